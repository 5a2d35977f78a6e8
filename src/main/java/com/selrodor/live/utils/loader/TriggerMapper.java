package com.selrodor.live.utils.loader;

/**
 * Map CUE services to their corresponding trigger. Used to set the appropriate service for the symbol
 * @param <In> the expected map input parameter
 * @param <Out> the expected map output
 */
public interface TriggerMapper<In, Out> {
}

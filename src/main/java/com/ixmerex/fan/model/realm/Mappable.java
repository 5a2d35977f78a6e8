package com.ixmerex.fan.model.realm;

/**
 * An interface to indicate whether the implementing object can be/contains a map point
 */
public interface Mappable {
    /**
     * @return whether this object can be put on a map
     */
    boolean isMappable();
}

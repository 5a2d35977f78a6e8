/*
 * Declares a single callback that reports a boolean result for a back press.
 */
package com.selrodor.live.fragments;

public interface BackPressHandler {

    boolean onBackPressed();
}

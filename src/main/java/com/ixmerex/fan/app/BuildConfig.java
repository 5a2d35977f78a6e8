/*
 * Build-time switches of this flavour of the app. IS_HIGH_SCHOOL: the high-school flavour, which
 * hides the demographics and affiliation segments, the map menu and some statistics.
 */
package com.ixmerex.fan.app;

public final class BuildConfig {
    public static final boolean IS_HIGH_SCHOOL = false;
}

/*
 * Declares three constants, HOME, AWAY and NEUTRAL, whose declaration order fixes their ordinals
 * at 0, 1 and 2.
 */
package com.ixmerex.fan.app.model;

public enum Venue {
    HOME,
    AWAY,
    NEUTRAL

}

/*
 * The two sides of a game as the app's team sees it: us and them.
 */
package com.ixmerex.fan.model;

public enum Side {
    US,
    THEM
}

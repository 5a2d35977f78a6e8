package com.selrodor.engine;

/**
 * Auto-generated REsources class.
 */
public final class R {
    private R() {}
}

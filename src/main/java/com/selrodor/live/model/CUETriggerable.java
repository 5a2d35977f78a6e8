/*
 * Shared contract for the light show, live controller and selfie cam models. Each one reports its
 * owning service and a fixed type code from the constants below, and CUETone copies that code into
 * its type field.
 */
package com.selrodor.live.model;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CUETriggerable {
    @Keep
    int TYPE_UNKNOWN = 0;
    @Keep
    int TYPE_UPN = 1;
    @Keep
    int TYPE_LIGHTSHOW = 2;
    @Keep
    int TYPE_SELFIECAM = 3;
    @Keep
    int TYPE_TRIVIA = 4;
    @Keep
    int TYPE_LIVE = 5;
    @Keep
    int TYPE_MESSAGING = 6;
    @Keep
    int TYPE_DJ = 7;

    /**
     * A source-retained marker for ints that hold type codes. It lists no allowed values, so it
     * does not restrict what the compiler accepts.
     */
    @Keep
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {

    }

    CUEService getService();

    @Type
    int getType();
}

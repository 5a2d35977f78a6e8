package com.belrelia.sdk.core.exceptions;

/**
 * A failed HTTP call: the message and the HTTP status (or -1 when no answer came).
 */
public class NetworkException extends Exception {

    private final int errorCode;

    public NetworkException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

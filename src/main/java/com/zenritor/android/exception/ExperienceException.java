package com.zenritor.android.exception;

/**
 * A failed Experience SDK call: an API request that could not be built, sent or answered.
 */
public class ExperienceException extends Exception {

    public ExperienceException(String message) {
        super(message);
    }

    public ExperienceException(String message, Throwable cause) {
        super(message, cause);
    }
}

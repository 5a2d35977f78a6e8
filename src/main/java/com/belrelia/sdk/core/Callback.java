package com.belrelia.sdk.core;

/**
 * Result of an SDK call: the value on success, the cause on failure.
 */
public interface Callback {

    void onSuccess(Object object);

    void onFailure(Exception exception);
}

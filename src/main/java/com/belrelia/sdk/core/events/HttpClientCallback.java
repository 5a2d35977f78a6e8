package com.belrelia.sdk.core.events;

import com.belrelia.sdk.core.exceptions.NetworkException;

/**
 * Callback for any http client
 */
public interface HttpClientCallback {

    void onSuccess(Object object);
    void onFailure(NetworkException exception);
}

/*
 * Result of one call to the app's content API (EndpointService): the response, whose records are
 * already stored, or the call type and a message.
 */
package com.ixmerex.fan.service.aws;

public interface AwsCallback {
    void onSuccess(AwsResponse response);

    void onFailure(String type, String message);
}

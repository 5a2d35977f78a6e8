/*
 * Result of a server search (EndpointService.doSearch).
 */
package com.ixmerex.fan.service.aws;

public interface SearchCallback {
    void onSuccess(SearchResponse response);

    void onFailure(String message);
}

/*
 * Builds an HttpClient for a base URL; each call makes a new one.
 */
package com.belrelia.sdk.core.http;

public class HttpClientFactory {

    public static HttpClient create(String baseUrl) {
        return new HttpClient(baseUrl);
    }
}

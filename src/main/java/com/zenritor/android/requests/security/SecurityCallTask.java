/*
 * Runs the nonce GET off the main thread as an AsyncTask. doInBackground takes the first
 * NonceRequest and sends its URL and headers through Apache HttpClient. The response body is the
 * task's result. Any failure, including a non-200 status, is printed and becomes the string "[]",
 * so callers get a body string rather than an exception.
 */
package com.zenritor.android.requests.security;

import android.os.AsyncTask;

import com.zenritor.android.exception.ExperienceException;

import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

public class SecurityCallTask extends AsyncTask<NonceRequest, Void, String> {
    @Override
    protected String doInBackground(NonceRequest... nonceRequests) {
        // Only the first request is used; calling execute with no arguments would throw
        // ArrayIndexOutOfBoundsException here.
        NonceRequest nonceRequest = nonceRequests[0];
        String result = null;

        try {
            result = sendGetRequest(nonceRequest.getUrl(), nonceRequest.getHeaders());
        } catch (ExperienceException e) {
            // Error logged, do nothing
        }

        return result;
    }

    private String sendGetRequest(String url, Map<String, String> headers) throws ExperienceException {
        try (CloseableHttpClient httpclient = HttpClientBuilder.create().build()) {
            // Attempt to use the api. Must be done as a background task
            //noinspection ConstantConditions
            HttpGet get = new HttpGet(url);

            // add headers
            for (Map.Entry<String, String> keyValue : headers.entrySet()) {
                get.setHeader(keyValue.getKey(), keyValue.getValue());
            }

            HttpResponse response = httpclient.execute(get);
            Integer statusCode = response.getStatusLine().getStatusCode();
            // The ExperienceException thrown here is caught by this method's own catch below, so a
            // non-200 response also ends in "[]".
            if (statusCode != HttpStatus.SC_OK) {
                throw new ExperienceException("Non-OK status code for Security call: " + statusCode);
            } else {
                return EntityUtils.toString(response.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "[]";
    }
}

/*
 * Runs an Experience API call off the main thread as an AsyncTask. doInBackground takes the first
 * EventInfoRequest and POSTs its JSON entity to its URL with its headers. The response body is the
 * task's result; a failed call, including a status other than 200, is logged and cancels the task,
 * so that the caller's get() throws.
 */
package com.zenritor.android.core.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.zenritor.android.exception.ExperienceException;
import com.zenritor.android.model.api.EventInfoRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RestCallTask extends AsyncTask<EventInfoRequest, Void, String> {
    @Override
    protected String doInBackground(EventInfoRequest... requests) {
        EventInfoRequest request = requests[0];
        try {
            return sendPostRequest(request.getUrl(), request.getHeaders(), request.getEntity());
        } catch (IOException | ExperienceException e) {
            Log.e("ExpappSDK", "Experience API call to " + request.getRoute() + " failed", e);
            // Cancelled, the task makes the caller's get() throw; an exception thrown here would
            // instead end the app from the background thread.
            cancel(false);
            return null;
        }
    }

    private String sendPostRequest(String url, Map<String, String> headers, String entity)
            throws IOException, ExperienceException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(entity.getBytes(StandardCharsets.UTF_8));
            }

            int statusCode = connection.getResponseCode();
            if (statusCode != HttpURLConnection.HTTP_OK) {
                throw new ExperienceException("Non-OK status code for Experience API call: " + statusCode);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}

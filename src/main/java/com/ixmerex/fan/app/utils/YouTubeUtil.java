/*
 * Extracts a video id from a YouTube URL. For youtube.com hosts it reads the v parameter of a
 * /watch path, and for youtu.be hosts it takes the path after the leading slash. Any other URL
 * returns null, and parse failures are logged and also return null.
 */
package com.ixmerex.fan.app.utils;

import android.net.Uri;

import timber.log.Timber;

public class YouTubeUtil {
    public static String getVideoId(String url) {
        if (url == null) return null;

        String videoId = null;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A URL without a host makes getHost return null; the resulting exception is caught
            // below, and the method returns null.
            if (host.endsWith("youtube.com")) {
                if (uri.getPath().equals("/watch")) {
                    videoId = uri.getQueryParameter("v");
                }
            } else if (host.endsWith("youtu.be")) {
                videoId = uri.getPath().substring(1);
            }
        } catch (Exception ex) {
            Timber.e(ex, "Unexpected error parsing YouTube url");
        }

        return videoId;
    }
}

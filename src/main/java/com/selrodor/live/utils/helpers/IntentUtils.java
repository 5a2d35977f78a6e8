/*
 * Builds ACTION_VIEW intents: a chooser for opening a URL and a map intent built from a geo URI.
 */
package com.selrodor.live.utils.helpers;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntentUtils {
    public static Intent createViewChooser(@NonNull String url, @Nullable String title) {
        final Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A null title leaves the chooser without a custom heading.
        return Intent.createChooser(urlIntent, title);
    }

    public static Intent createMapIntent(double latitude, double longitude,
                                         @Nullable String label, @Nullable String src) {
        // The coordinates go in the query, with a 0,0 center. For example, 40.5, -73.2 and the
        // label "Gate A" give "geo:0,0?q=40.5,-73.2(Gate%20A)".
        final StringBuilder uri = new StringBuilder()
                .append("geo:")
                .append("0,0")
                .append("?q=")
                .append(latitude)
                .append(",")
                .append(longitude);

        if (!TextUtils.isEmpty(label)) {
            uri.append("(").append(Uri.encode(label)).append(")");
        }

        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
    }
}

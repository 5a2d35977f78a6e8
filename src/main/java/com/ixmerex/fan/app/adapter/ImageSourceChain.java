/*
 * Combines fallback image sources behind one ImageSource. Callers build it through chain, because
 * the constructor is private.
 */
package com.ixmerex.fan.app.adapter;

import android.net.Uri;

import com.ixmerex.fan.app.model.ImageSource;

/** Asks its sources in order and gives the first image found. */
public class ImageSourceChain implements ImageSource {

    private final ImageSource[] sources;

    private ImageSourceChain(ImageSource... sources) {
        this.sources = sources;
    }

    public static ImageSource chain(ImageSource... sources) {
        return new ImageSourceChain(sources);
    }

    @Override
    public Uri getImageUri() {
        for (ImageSource source : sources) {
            // Null entries are skipped. With no sources, or no source that finds an image, the
            // result is null.
            Uri uri = source == null ? null : source.getImageUri();
            if (uri != null) {
                return uri;
            }
        }
        return null;
    }
}

/*
 * Shared singleton ImageSource that stands for no image; getImageUri always returns null, so
 * callers must handle a null Uri.
 */
package com.ixmerex.fan.app.adapter;

import android.net.Uri;

import com.ixmerex.fan.app.model.ImageSource;

/**
 * Representation of no image
 */
public class NullImageSource implements ImageSource {

    public static final NullImageSource INSTANCE = new NullImageSource();
    private NullImageSource() {
        // singleton
    }

    @Override
    public Uri getImageUri() {
        return null;
    }
}

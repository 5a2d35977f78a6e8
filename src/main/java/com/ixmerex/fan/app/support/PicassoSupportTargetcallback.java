/*
 * Listener contract for a Picasso bitmap load: gets the loaded Bitmap with its source, the failure
 * with its error drawable, or the placeholder.
 */
package com.ixmerex.fan.app.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

public interface PicassoSupportTargetcallback {

    void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

    void onBitmapFailed(Exception e, Drawable errorDrawable);

    void onPrepareLoad(Drawable placeHolderDrawable);
}

package com.ixmerex.fan.app.model;

import android.net.Uri;

/** Where an image comes from; null when there is none. */
public interface ImageSource {

    Uri getImageUri();
}

/*
 * Loads an image into the given ImageView.
 */
package com.ixmerex.fan.app.service;

import android.widget.ImageView;

public interface ImageUriLoader {

  void load(ImageView imageView);
}

/*
 * Provides a fluent image loader. configure() returns a new ConfigurableImageUriLoader, whose
 * source methods settle on one Uri and whose other methods set a placeholder, a strategy and a
 * callback. load(ImageView) builds a Picasso request through ImageLoader, hands it to the
 * strategy, and tags the view with the Uri so a repeat call for the same image is skipped.
 * ImageLoader.init must have run.
 */
package com.ixmerex.fan.app.service;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmerex.fan.app.adapter.AttachmentImageSource;
import com.ixmerex.fan.app.model.ImageSource;
import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.model.realm.Attachment;
import com.google.common.base.Strings;
import com.squareup.picasso.RequestCreator;

public class ImageUriLoaderFactory {

  public static final int NO_PLACEHOLDER = 0;

  private static RequestCreator picasso(Uri imageUri) {
    return ImageLoader.picasso(imageUri);
  }

  public static ConfigurableImageUriLoader configure() {
    return new ConfigurableImageUriLoader();
  }


  public static class ConfigurableImageUriLoader implements ImageUriLoader {

    private Uri resolvedUri;
    private int placeholder;
    private ImageLoadingStrategy strategy = ImageLoadingStrategy.DEFAULT_STRATEGY;

    private PicassoSupportCallback callback;

    @SuppressWarnings("WeakerAccess")
    public ConfigurableImageUriLoader placeholder(@DrawableRes int drawableId) {
      // Negative ids become NO_PLACEHOLDER. For example, -1 becomes 0, and no placeholder is
      // applied.
      this.placeholder = drawableId > -1 ? drawableId : NO_PLACEHOLDER;

      return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public ConfigurableImageUriLoader strategy(@NonNull ImageLoadingStrategy strategy) {
      this.strategy = strategy;

      return this;
    }

    @SuppressWarnings("WeakerAccess")
    public ConfigurableImageUriLoader source(@NonNull ImageSource imageSource) {
      // The first source that yields a non-null Uri wins. In source(a).source(b), b is used only
      // if a gave null.
      if (resolvedUri == null) {
        resolvedUri = imageSource.getImageUri();
      }

      return this;
    }

    public ConfigurableImageUriLoader source(@Nullable Uri imageUri) {
      if (resolvedUri == null) {
        resolvedUri = imageUri;
      }

      return this;
    }

    public ConfigurableImageUriLoader source(@Nullable String imageUri) {
      // A null or empty string leaves the Uri unset, so a later source call can still supply one.
      if (resolvedUri == null && !Strings.isNullOrEmpty(imageUri)) {
        resolvedUri = Uri.parse(imageUri);
      }

      return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public ConfigurableImageUriLoader source(@NonNull Attachment... attachments) {
      // Goes through source(ImageSource), so the same first-wins rule applies.
      return source(new AttachmentImageSource(attachments));
    }

    @SuppressWarnings("WeakerAccess")
    public ConfigurableImageUriLoader callback(PicassoSupportCallback callback) {
      this.callback = callback;

      return this;
    }

    public void load() {
      // Fetches into the caches only; no view is touched.
      picasso(resolvedUri).fetch();
    }

    @Override
    public void load(ImageView imageView) {
      // A load is skipped only when the view already has a drawable and its tag equals the
      // resolved Uri. A null Uri never matches, so the request is always made.
      if (resolvedUri == null || imageView.getDrawable() == null || !resolvedUri.equals(imageView.getTag())) {
        RequestCreator requestCreator = picasso(resolvedUri);

        if (placeholder != NO_PLACEHOLDER) {
          requestCreator.placeholder(placeholder);
        }

        strategy.loadWithCallback(requestCreator, imageView, callback);

        // The tag is set once the request has been handed off. A repeat call with the same Uri is
        // then skipped once the view has a drawable.
        imageView.setTag(resolvedUri);
      }
    }
  }
}

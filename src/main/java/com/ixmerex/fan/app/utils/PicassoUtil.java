/*
 * Wraps image loading so callers can pass an optional callback; each wrapper checks it for null
 * before forwarding, so a null callback just ignores outcomes. PrepareTarget adapts a
 * PicassoSupportTargetcallback to a Picasso Target for LoadIntoTarget. The LoadWithImageLoader
 * overloads route an attachment or URL through the ImageUriLoaderFactory builder with a chosen
 * strategy and optional placeholder. The three Strat methods apply a fixed resize or fit mode to
 * an already prepared RequestCreator before loading into a view.
 */
package com.ixmerex.fan.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.app.support.PicassoSupportTargetcallback;
import com.ixmerex.fan.model.realm.Attachment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

public class PicassoUtil {

    public static Target PrepareTarget(Context context, final PicassoSupportTargetcallback
            callback) {
        // Picasso holds Targets weakly, so the caller must keep a strong reference to this object
        // until loading finishes, or the callbacks may never fire.
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                if (callback != null) {
                    callback.onBitmapLoaded(bitmap, from);
                }
            }

            @Override
            public void onBitmapFailed(Exception e, final Drawable drawable) {
                if (callback != null) {
                    // The exception is not passed on: the callback receives null in its place,
                    // plus the error drawable.
                    callback.onBitmapFailed(null, drawable);
                }
            }

            @Override
            public void onPrepareLoad(final Drawable drawable) {
                if (callback != null) {
                    callback.onPrepareLoad(drawable);
                }
            }
        };
    }

    /**
     * Loads asynchronously through the Picasso singleton; the target's methods report the outcome.
     */
    public static void LoadIntoTarget(Context context, String url, Target target) {
        Picasso.get().load(url).into(target);
    }

    public static void LoadWithImageLoader(Attachment attachment, ImageLoadingStrategy strategy, int placeHolderResId, final PicassoSupportCallback picassoSupportCallback, android.widget.ImageView ImageView) {
        // A placeholder id of 0 means none, since 0 is never a valid Android resource id, so this
        // branch leaves placeholder() out of the chain.
        if (placeHolderResId == 0) {
            // The inner callback forwards success and error to the caller's callback only when one
            // was given.
            ImageUriLoaderFactory.configure().source(attachment).strategy(strategy).callback(new PicassoSupportCallback() {
                @Override
                public void onSuccess() {
                    if (picassoSupportCallback != null) {
                        picassoSupportCallback.onSuccess();
                    }
                }

                @Override
                public void onError() {
                    if (picassoSupportCallback != null) {
                        picassoSupportCallback.onError();
                    }
                }
            }).load(ImageView);
        } else {
            // Same chain as the branch above, with the placeholder shown while loading.
            ImageUriLoaderFactory.configure().source(attachment).strategy(strategy).placeholder(placeHolderResId).callback(new PicassoSupportCallback() {
                @Override
                public void onSuccess() {
                    if (picassoSupportCallback != null) {
                        picassoSupportCallback.onSuccess();
                    }
                }

                @Override
                public void onError() {
                    if (picassoSupportCallback != null) {
                        picassoSupportCallback.onError();
                    }
                }
            }).load(ImageView);
        }
    }

    public static void LoadWithImageLoader(String url, ImageLoadingStrategy strategy, int placeHolderResId, final PicassoSupportCallback picassoSupportCallback, android.widget.ImageView ImageView) {
        // URL overload with the same placeholder rule as the attachment version; only the source
        // passed to the builder differs.
        if (placeHolderResId == 0) {
            ImageUriLoaderFactory.configure().source(url).strategy(strategy).callback(new PicassoSupportCallback() {
                @Override
                public void onSuccess() {
                    if (picassoSupportCallback != null) {
                        picassoSupportCallback.onSuccess();
                    }
                }

                @Override
                public void onError() {
                    if (picassoSupportCallback != null) {
                        picassoSupportCallback.onError();
                    }
                }
            }).load(ImageView);
        } else {
            ImageUriLoaderFactory.configure().source(url).strategy(strategy).placeholder(placeHolderResId).callback(new PicassoSupportCallback() {
                @Override
                public void onSuccess() {
                    if (picassoSupportCallback != null) {
                        picassoSupportCallback.onSuccess();
                    }
                }

                @Override
                public void onError() {
                    if (picassoSupportCallback != null) {
                        picassoSupportCallback.onError();
                    }
                }
            }).load(ImageView);
        }
    }

    public static void LoadRotateStrat(RequestCreator creator, ImageView view, final PicassoSupportCallback callback) {
        // Scales down to fit within rotate_image_width by rotate_image_height, keeping the aspect
        // ratio. For example, a 2000x1000 image in a 400x400 box becomes 400x200. onlyScaleDown
        // leaves images smaller than the box at their own size.
        creator.resizeDimen(R.dimen.rotate_image_width, R.dimen.rotate_image_height).centerInside().onlyScaleDown().into(view, new Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                // The exception is dropped, so callers only learn that loading failed.
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    public static void LoadCenterCropStrat(RequestCreator creator, ImageView view, final PicassoSupportCallback callback) {
        // fit() waits for the view's measured size and resizes to it; centerCrop fills the view
        // and crops whatever overflows.
        creator.fit().centerCrop().into(view, new Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    public static void LoadCenterInsideStrat(RequestCreator creator, ImageView view, final PicassoSupportCallback callback) {
        // Scales the whole image to fit inside the measured view, leaving blank space on one axis
        // when the aspect ratios differ.
        creator.fit().centerInside().into(view, new Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}

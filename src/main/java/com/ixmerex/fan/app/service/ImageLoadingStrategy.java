/*
 * Finishes a Picasso request into an image view in one of four fittings, each reporting the
 * outcome to an optional PicassoSupportCallback. DEFAULT_STRATEGY calls into() itself and adapts
 * Picasso's Callback. The other three constants hand the request, view and callback to
 * PicassoUtil. Callers pick a constant, as TeamActivityUtils does with CENTER_INSIDE for the sport
 * icon.
 */
package com.ixmerex.fan.app.service;

import android.widget.ImageView;

import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

/** How a Picasso request is fitted into its image view. */
public enum ImageLoadingStrategy {
    DEFAULT_STRATEGY {
        @Override
        public void loadWithCallback(RequestCreator requestCreator, ImageView imageView, final PicassoSupportCallback callback) {
            // A null callback is allowed and simply receives nothing. On failure the exception is
            // dropped, because PicassoSupportCallback.onError takes no argument.
            requestCreator.into(imageView, new Callback() {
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
    },
    CENTER_CROP {
        @Override
        public void loadWithCallback(RequestCreator requestCreator, ImageView imageView, PicassoSupportCallback callback) {
            // The callback is passed on unchanged, so null handling is left to PicassoUtil.
            PicassoUtil.LoadCenterCropStrat(requestCreator, imageView, callback);
        }
    },
    CENTER_INSIDE {
        @Override
        public void loadWithCallback(RequestCreator requestCreator, ImageView imageView, PicassoSupportCallback callback) {
            PicassoUtil.LoadCenterInsideStrat(requestCreator, imageView, callback);
        }
    },
    CENTER_ROTATE {
        @Override
        public void loadWithCallback(RequestCreator requestCreator, ImageView imageView, PicassoSupportCallback callback) {
            PicassoUtil.LoadRotateStrat(requestCreator, imageView, callback);
        }
    };

    public abstract void loadWithCallback(RequestCreator requestCreator, ImageView imageView, PicassoSupportCallback callback);
}

/*
 * Recolors every layer of a Lottie animation, or removes that recoloring, by registering a
 * callback, typed on ColorFilter, for the "**" path on the view. setColorFilter first registers
 * the callback that returns null and then registers one that returns a fixed color filter.
 */
package com.selrodor.live.utils;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class LottieUtils {
    public static void clearColorFilter(@NonNull LottieAnimationView lottieView) {
        lottieView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>() {
            @Override
            public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                return null;
            }
        });
    }

    public static void setColorFilter(@NonNull LottieAnimationView lottieView, @ColorInt int color) {
        clearColorFilter(lottieView);

        lottieView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<ColorFilter>() {
            @Override
            public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                // SRC_ATOP paints the color only where the layer already has pixels, so shapes
                // keep their outline and alpha while taking on one solid color.
                return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        });
    }
}

/*
 * Loads drawables across API levels and makes tinted copies. Tinting always works on a bitmap
 * copy, so the drawable passed in keeps its own colors.
 */
package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class DrawableUtils {

    public static Drawable getDrawable(Resources res, @DrawableRes int drawableResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return res.getDrawable(drawableResId, null);
        } else {
            return res.getDrawable(drawableResId);
        }
    }

    /**
     * Loads the resource and then applies the same copy-and-tint path as the Drawable overload.
     */
    public static Drawable getTintedDrawable(Resources res, @DrawableRes int drawableRes, @ColorRes int tintColor) {
        return getTintedDrawable(res, getDrawable(res, drawableRes), tintColor);
    }


    public static Drawable getTintedDrawable(Resources res, Drawable drawable, @ColorRes int tintColor) {
        int color;
        // The color is resolved before the null check, so a missing drawable still costs a
        // resource lookup and then returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = res.getColor(tintColor, null);
        } else {
            color = res.getColor(tintColor);
        }
        if (drawable != null) {
            drawable = cloneDrawble(res, drawable);
            // SRC_IN keeps only the drawable's opaque pixels and paints them the tint color,
            // keeping the icon's shape.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            return drawable;
        }
        return null;
    }

    public static Drawable cloneDrawble(Resources res, Drawable drawable) {
        // The cast requires a BitmapDrawable, and any other drawable type throws
        // ClassCastException. The mutable ARGB_8888 copy gives the color filter a bitmap that is
        // not shared with the source.
        Bitmap icon = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        return new BitmapDrawable(res, icon);
    }
}

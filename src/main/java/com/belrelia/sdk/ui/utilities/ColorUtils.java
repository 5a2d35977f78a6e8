/*
 * Resolves color resources across API levels and rebuilds a color with a chosen alpha.
 */
package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

public class ColorUtils {

    /**
     * alpha_percent is passed unchanged as the alpha channel of Color.argb, which takes 0 to 255;
     * 128 gives about half opacity.
     */
    public static int setColorAlpha(Resources res, int colorId, int alpha_percent) {
        int color = getColor(res, colorId);
        return Color.argb(alpha_percent, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getColor(Resources res, int colorId) {
        // The two-argument getColor with a theme exists from API 23; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return res.getColor(colorId, null);
        } else {
            return res.getColor(colorId);
        }
    }

}

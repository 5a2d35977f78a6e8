/*
 * Converts dp to whole pixels with the system display density, rounded.
 */
package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;

public class UnitUtils {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

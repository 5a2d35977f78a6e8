/*
 * Converts dp to pixels and gives the display's metrics, for the SDK's dialogs and sheets.
 */
package com.dranotix.presencesdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DeviceDimensionHelper {
    private DeviceDimensionHelper() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(int dp, Context context) {
        return dp * getDisplayMetrics(context).density;
    }
}

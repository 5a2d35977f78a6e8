/*
 * Stand-in for the ticket-presence SDK's team logo loader (the sign-in service hands the SDK the
 * team's logo; see PresenceSDK). Without it the logo is a plain disc in the app's branding colour,
 * of the size asked for in dp, handed to the listener at once.
 */
package com.dranotix.presencesdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class BrandLogoHelper {

    public interface LogoImageLoadedListener {
        void onLogoImageLoaded(Drawable logo);
    }

    private BrandLogoHelper() {
    }

    public static void loadBrandLogoImage(Context context, int size, LogoImageLoadedListener listener) {
        GradientDrawable logo = new GradientDrawable();
        logo.setShape(GradientDrawable.OVAL);
        logo.setColor(PresenceSdkBrandingColor.getBrandingColor(context));
        int pixels = (int) DeviceDimensionHelper.convertDpToPixel(size, context);
        logo.setSize(pixels, pixels);
        listener.onLogoImageLoaded(logo);
    }
}

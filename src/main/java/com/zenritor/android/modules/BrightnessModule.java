/*
 * Lets the app push screen brightness to the maximum and later restore the user's own level and
 * brightness mode, writing both through system settings. The constructor takes a snapshot of the
 * current level and mode. maxBrightness refreshes that snapshot before raising the level, and
 * resetBrightness writes it back. Every level write goes through adjustBrightness, which changes
 * nothing unless the activity reports permission to write settings.
 */
package com.zenritor.android.modules;

import android.content.Context;
import android.provider.Settings;

import com.zenritor.android.activities.ExperienceWebViewActivity;

public class BrightnessModule {

    public static final int MAX_BRIGHTNESS = 255;

    private ExperienceWebViewActivity activity;

    Context context;
    public int userBrightness;
    private int userBrightnessMode;

    public BrightnessModule( Context context ) {
        this.context = context;
        // The context must be an ExperienceWebViewActivity, or this cast throws; the activity is
        // used only for the permission check.
        activity = (ExperienceWebViewActivity) context;
        userBrightness = Settings.System.getInt( context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0 );
        userBrightnessMode = Settings.System.getInt( context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC );
    }

    /**
     * Example: with the level at 120 in automatic mode, the first call sees 120, saves 120 and
     * automatic, then sets 255 in manual mode. The next call sees 255 and restores 120 and
     * automatic.
     */
    public void toggleBrightness() {
        int brightness = Settings.System.getInt( context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0 );
        if( brightness != MAX_BRIGHTNESS ) {
            maxBrightness();
        }else {
            resetBrightness();
        }
    }

    public void maxBrightness() {
        // Remember the user's brightness before modifying it
        int currentBrightness = Settings.System.getInt( context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0 );
        // This is skipped when the level is already at the maximum, so a second maxBrightness call
        // does not replace the saved level with 255.
        if( currentBrightness != MAX_BRIGHTNESS ) {
            userBrightness = currentBrightness;
            userBrightnessMode = Settings.System.getInt( context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC );
        }

        boolean success = adjustBrightness( MAX_BRIGHTNESS );

        // In case user has auto-brightness enabled, we don't want it to override the brightness we set
        if( success ) {
            Settings.System.putInt( context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL );
        }
    }

    public void resetBrightness() {
        // The saved mode is restored only if the saved level was written.
        boolean success = adjustBrightness( userBrightness );
        if( success ) {
            Settings.System.putInt( context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                userBrightnessMode );
        }
    }

    private boolean adjustBrightness( int brightness ) {
        boolean success;
        if( activity.hasSettingsWritePermission() ) {
            Settings.System.putInt( context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness );
            success = true;
        }else {
            success = false;
        }
        return success;
    }
}

/*
 * Configures and starts the Presence SDK for this app. configurePresenceSDK passes the endpoint
 * and app name, brands the SDK with the navbar_2 color, and picks the DARK theme when that color
 * is light (luminance above 0.5), otherwise LIGHT. launchPresenceSDK starts the SDK's flow for a
 * request code and listener. configureExperienceSDK maps the app's stored ExperienceConfiguration
 * onto the SDK's own builder.
 */
package com.ixmerex.fan.app.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.login.PresenceLoginListener;
import com.dranotix.presencesdk.util.PresenceSdkTheme;

public class TicketmasterUtil {
    public static void configurePresenceSDK(Context context, String endpoint) {
        PresenceSDK.getPresenceSDK(context).setConfig(endpoint, context.getString(R.string.app_name), true);

        int color = context.getResources().getColor(R.color.navbar_2);
        PresenceSDK.getPresenceSDK(context).setBrandingColor(color);

        // Example: white has luminance 1.0 and gets DARK, while black at 0.0 gets LIGHT; a color
        // at exactly 0.5 also gets LIGHT.
        if (ColorUtils.calculateLuminance(color) > 0.5) {
            PresenceSDK.getPresenceSDK(context).setTheme(PresenceSdkTheme.DARK);
        } else {
            PresenceSDK.getPresenceSDK(context).setTheme(PresenceSdkTheme.LIGHT);
        }
    }

    public static void launchPresenceSDK(Context context, AppCompatActivity activity, int requestCode, PresenceLoginListener listener) {
        PresenceSDK.getPresenceSDK(context).start(activity, requestCode, listener);
    }

    public static void configureExperienceSDK(PresenceSDK presenceSDK, ExperienceConfiguration experienceConfiguration) {
        // The stored app id is an int and is converted to a string for the builder.
        com.dranotix.presencesdk.ExperienceConfiguration.Builder experienceBuilder =
            new com.dranotix.presencesdk.ExperienceConfiguration.Builder(
                experienceConfiguration.getSubdomain(),
                Integer.toString(experienceConfiguration.getAppId()),
                experienceConfiguration.getAppName(),
                experienceConfiguration.getAppSource());

        // The API key is set on the builder separately from its constructor arguments.
        experienceBuilder.setApiKey(experienceConfiguration.getApiKey());

        presenceSDK.setExperienceConfiguration(experienceBuilder.build());
    }
}

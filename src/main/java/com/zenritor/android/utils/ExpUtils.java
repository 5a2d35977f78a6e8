/*
 * Looks up app resources by name at run time through Resources.getIdentifier in the host app's
 * package. Typed helpers cover colors, ids, drawables, strings and booleans, and there is a
 * null-or-empty string test.
 */
package com.zenritor.android.utils;

import android.content.Context;
import android.os.Build;

public class ExpUtils {
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getColorResource(Context context, String name) {
        // An unknown name yields id 0, which getColor rejects with Resources.NotFoundException;
        // the string and boolean forms instead check for 0 and return the default.
        int resourceId = getResourceId(context, name, "color");
        // API 23 and later use the overload that takes a theme, passed as null here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(resourceId, null);
        } else {
            //noinspection deprecation
            return context.getResources().getColor(resourceId);
        }
    }

    public static int getIdResource(Context context, String name) {
        return getResourceId(context, name, "id");
    }

    public static int getDrawableResource(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    public static String getResource(Context context, String key, String defaultValue) {
        int resourceId = getResourceId(context, key, "string");
        if (resourceId > 0) {
            return context.getResources().getString(resourceId);
        }
        return defaultValue;
    }

    public static boolean getResource(Context context, String key, boolean defaultValue) {
        int resourceId = getResourceId(context, key, "bool");
        if (resourceId > 0) {
            return context.getResources().getBoolean(resourceId);
        }
        return defaultValue;
    }

    public static boolean hasValue(String string) {
        return string != null && !string.equals("");
    }
}

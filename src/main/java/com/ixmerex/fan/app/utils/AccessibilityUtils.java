/*
 * Sends a spoken announcement through the system accessibility service, but only while that
 * service is enabled, so screen readers read out the given text.
 */
package com.ixmerex.fan.app.utils;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Functions related to accessibility
 */

public class AccessibilityUtils {
    private static AccessibilityManager manager;

    public static void doAnnoucement(Context context, String annoucement) {

        // The manager is cached in a static field from the first non-null context, so later calls
        // with a null context still work and simply leave the package name unset.
        if (manager == null && context != null) {
            manager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        }

        if(manager != null && manager.isEnabled()) {
            final AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            if (context != null) {
                event.setPackageName(context.getPackageName());
            }
            event.getText().add(annoucement);
            manager.sendAccessibilityEvent(event);
        }
    }
}

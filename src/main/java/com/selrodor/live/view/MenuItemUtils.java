package com.selrodor.live.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.annotation.NonNull;

/**
 * Gives a menu item an icon of its own, so that tinting it leaves the other items' icons as they
 * are, and sets its tint level.
 */
public final class MenuItemUtils {
    private MenuItemUtils() {
    }

    public static void setIconTint(@NonNull Context context, @NonNull MenuItem item, int level) {
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon = icon.mutate();
            icon.setLevel(level);
            item.setIcon(icon);
        }
    }
}

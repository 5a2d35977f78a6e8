/*
 * Where a baseball or softball inning stands, as the live game state gives it: top or bottom half
 * (shown with an arrow icon), or the break in the middle or at the end (shown as text before the
 * inning, e.g. "Mid 5th").
 */
package com.ixmerex.fan.model;

import com.ixmerex.fan.app.R;

public enum InningProgress {
    TOP("Top", R.drawable.ic_inning_top),
    MIDDLE("Mid", 0),
    BOTTOM("Bot", R.drawable.ic_inning_bottom),
    END("End", 0);

    private final String value;
    private final int icon;

    InningProgress(String value, int icon) {
        this.value = value;
        this.icon = icon;
    }

    /** The state's text ("top", "Middle", "mid", ...), or null when it names none. */
    public static InningProgress getValue(String inningProgress) {
        if (inningProgress != null) {
            for (InningProgress progress : values()) {
                if (progress.name().equalsIgnoreCase(inningProgress.trim())
                        || progress.value.equalsIgnoreCase(inningProgress.trim())) {
                    return progress;
                }
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }
}

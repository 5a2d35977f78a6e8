package com.ixmerex.fan.app.widget;

import android.content.BroadcastReceiver;

/** A screen part that refreshes itself when its receiver gets a data broadcast. */
public interface Updateable {

    /** The receiver to register while the screen is shown, or null for none. */
    BroadcastReceiver getUpdateReceiver();
}

/*
 * Answers each wake-up broadcast by reporting an OK result code, but only for ordered broadcasts,
 * the only kind that pass a result back to their sender.
 */
package com.ixmerex.fan.app.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class PushNotificationWakeUpReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        setResult(Activity.RESULT_OK);
    }

    private void setResult(int resultCode) {
        if (isOrderedBroadcast()) {
            setResultCode(resultCode);
        }
    }
}

/*
 * Carries heard tones inside the app through LocalBroadcastManager. sendTone broadcasts the tone
 * under a fixed action and reports whether any receiver took it, while a subclass registers itself
 * and gets each non-empty tone through onTone. The registered flag makes unregister act only after
 * a register.
 */
package com.selrodor.live.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives tones sent through the local broadcast manager.
 *
 */
public abstract class ToneReceiver extends BroadcastReceiver {

    private final AtomicBoolean registered = new AtomicBoolean(false);

    public static boolean sendTone(@NonNull Context context, @NonNull String tone) {
        Intent intent = new Intent("com.selrodor.live.broadcast.TONE_RECEIVED");
        intent.putExtra("extra:tone", tone);
        // Returns false when no registered receiver matches the action, which CueTriggerHandler
        // takes as the signal to post a notification.
        return LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void unregister(@NonNull Context context) {
        // compareAndSet lets only one of several unregister calls reach the manager, so repeated
        // or unmatched calls do nothing.
        if (registered.compareAndSet(true, false)) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignore intents we don't care about.
        if (!intent.getAction().equals("com.selrodor.live.broadcast.TONE_RECEIVED")) {
            return;
        }

        // Pass these events back to the subclass.
        String triggerId = intent.getStringExtra("extra:tone");
        if (!TextUtils.isEmpty(triggerId)) {
            onTone(triggerId);
        }
    }

    public void register(@NonNull Context context) {
        IntentFilter filter = new IntentFilter("com.selrodor.live.broadcast.TONE_RECEIVED");
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
        registered.set(true);
    }

    protected abstract void onTone(@NonNull String tone);

}

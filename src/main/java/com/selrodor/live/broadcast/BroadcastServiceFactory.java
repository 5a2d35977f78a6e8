/*
 * Builds the relay service only when the cue_relay_ble resource flag is on and the device supports
 * it, and returns null otherwise so that callers skip relaying.
 */
package com.selrodor.live.broadcast;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.cuetv.broadcast.service.CUEBroadcastService;
import com.selrodor.live.R;

public class BroadcastServiceFactory {

    @Nullable
    static CUEBroadcastService createService(@NonNull Context context) {
        final boolean ble = context.getResources().getBoolean(R.bool.cue_relay_ble);
        final boolean supported = CUEBroadcastService.Companion.isSupported(context);
        if (ble && supported) {
            // The application context is passed so the service does not hold an Activity.
            return CUEBroadcastService.Companion.create(context.getApplicationContext(), "00000001-0000-1000-8000-00805f9b34fb", null);
        }
        return null;
    }
}

/*
 * Receives triggers from the CUEEngine singleton while started: start installs this object as the
 * engine's receiver callback and stop clears it. run parses each raw trigger and tracks it in
 * analytics unless its mode is 1. It then passes mode, raw indices and latency to the resolver.
 */
package com.selrodor.live.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selrodor.engine.CUEEngine;
import com.selrodor.engine.CUEReceiverCallbackInterface;
import com.selrodor.engine.CUETrigger;
import com.selrodor.live.analytics.Analytics;
import com.selrodor.live.analytics.AnalyticsEvent;

class EngineTriggerReceiver extends ToneProcessor implements CUEReceiverCallbackInterface {

    @NonNull
    private final Context context;

    EngineTriggerReceiver(@NonNull Context context, @NonNull CueToneMediator.ToneResolver listener) {
        super(listener);
        // Unlike in BleTriggerReceiver, the context is stored as given, not as its application
        // context.
        this.context = context;
    }

    @Override
    public void start() {
        CUEEngine.getInstance().setReceiverCallback(this);
    }

    @Override
    public void stop() {
        CUEEngine.getInstance().setReceiverCallback(null);
    }

    @Override
    public void run(@NonNull String rawTrigger) {

        //parse raw trigger
        CUETrigger trigger = CUETrigger.parse(rawTrigger);

        int mode = trigger.getMode();
        String rawIndices = trigger.getRawIndices();
        if (1 != mode) {
            //log the heard trigger unless mode is 1
            Analytics.track(context, new AnalyticsEvent.Builder("event_triggerHeard")
                    .put("trigger", rawIndices).build());
        }
        // Latency is widened to long for resolve; mode-1 triggers still reach the resolver even
        // though they are not tracked.
        getListener().resolve(mode, rawIndices, (long) trigger.getLatency());
    }

}

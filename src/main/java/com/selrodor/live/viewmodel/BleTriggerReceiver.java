/*
 * Turns broadcast tone triggers into resolver calls. start registers a ToneReceiver with the
 * application context and stop unregisters it. Each received trigger is tracked as an analytics
 * event and resolved with mode 0 and latency 0.
 */
package com.selrodor.live.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selrodor.live.analytics.Analytics;
import com.selrodor.live.analytics.AnalyticsEvent;
import com.selrodor.live.broadcast.ToneReceiver;

public class BleTriggerReceiver extends ToneProcessor {
    private final ToneReceiver receiver;
    @NonNull
    private final Context context;

    BleTriggerReceiver(@NonNull Context context, @NonNull CueToneMediator.ToneResolver listener) {
        super(listener);
        this.receiver = new ToneReceiver() {
            @Override protected void onTone(@NonNull String trigger) {

                // context is assigned after this receiver is built, but onTone only runs after
                // start has registered it, by which time context is set.
                Analytics.track(BleTriggerReceiver.this.context, new AnalyticsEvent.Builder("event_bleTrigger")
                        .put("trigger", trigger)
                        .build());

                getListener().resolve(0, trigger, 0L);
            }
        };
        this.context = context.getApplicationContext();
    }

    @Override
    public void start() {
        receiver.register(context);
    }

    @Override
    public void stop() {
        receiver.unregister(context);
    }

}

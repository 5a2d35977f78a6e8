/*
 * Handles each trigger heard by a listener. It relays the trigger through the optional broadcast
 * service and loads the saved cue data once. Then, for every UPN that contains the trigger and has
 * BLE enabled, it hands the tone to any registered ToneReceiver, or posts a notification if none
 * takes it.
 */
package com.selrodor.live.broadcast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient;
import com.selrodor.cuetv.broadcast.service.CUEBroadcastService;
import com.selrodor.cuetv.broadcast.utils.CUEBroadcastUtils;
import com.selrodor.live.CUEActivity;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.upn.CUEUpn;
import com.selrodor.live.model.upn.CUEUpnContainer;
import com.selrodor.live.notification.NotificationHelper;
import com.selrodor.live.repository.CueDataRepository;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.helpers.CueHelper;

/**
 * Reads pings from the broadcast manager and displays the tone to the user
 *
 */
class CueTriggerHandler implements CUEBroadcastClient.OnCueTriggerListener {

    @NonNull
    private final Context appContext;
    private final CueDataRepository repository;
    @Nullable
    private final CUEBroadcastService service;

    CueTriggerHandler(@NonNull Context context, @Nullable CUEBroadcastService broadcastService) {
        appContext = context.getApplicationContext();
        service = broadcastService;
        repository = new CueDataRepository(appContext);
    }

    private void showNotification(@NonNull String title, @Nullable String body, @Nullable String trigger) {
        Intent intent = new Intent(appContext, CUEActivity.class);
        // NEW_TASK is needed to start an activity from this non-Activity context, and CLEAR_TASK
        // makes the tap open CUEActivity in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (trigger != null) {
            intent.putExtra("arg:trigger", trigger);
        }

        NotificationHelper.show(appContext, title, body, intent);
    }

    @Override
    public void onCueTriggerHeard(@NonNull String trigger) {
        Log.i("CUEBleTriggerProcessor", "BLE Trigger heard: " + trigger);
        if (service != null) {
            // The trigger is converted to bytes only when there is a service to relay it; without
            // one, the tone is still handled locally.
            byte[] signal = CUEBroadcastUtils.INSTANCE.convertIndicesToByteArray(trigger);
            service.broadcast(signal);
        }

        AppExecutors.init();

        // then try to fetch the tones: the repository reads them on its executor, so they are
        // taken when it posts them
        final LiveData<CUEData> cueData = repository.loadData();
        // observeForever must be called on the main thread. Removing the observer in its first
        // onChanged makes each trigger act on exactly one value, so later data updates do not show
        // the tone again.
        cueData.observeForever(new Observer<CUEData>() {
            @Override
            public void onChanged(@Nullable CUEData data) {
                cueData.removeObserver(this);
                if (data != null) {
                    showTone(data, trigger);
                }
            }
        });
    }

    private void showTone(@NonNull CUEData data, @NonNull String trigger) {
        // Several containers can match one trigger, and each one sends the tone again. Because
        // NotificationHelper reuses one notification id, a later notification replaces an earlier
        // one.
        for (CUEUpnContainer upnContainer : data.getServices().getUpns()) {
            if (CueHelper.findTrigger(upnContainer, trigger) == null) {
                continue;
            }

            CUEUpn upn = upnContainer.getUpn();
            if (!upn.isBleEnabled()) {
                continue;
            }

            // Only notify when no active receiver took the tone
            if (!ToneReceiver.sendTone(appContext, trigger)) {
                showNotification(
                        upn.getBleTitle(),
                        upn.getBleBody(),
                        upn.getBleShowUpnOnTap() ? trigger : null
                );
            }
        }
    }
}

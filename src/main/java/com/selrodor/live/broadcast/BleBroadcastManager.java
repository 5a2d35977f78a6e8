package com.selrodor.live.broadcast;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient;
import com.selrodor.cuetv.broadcast.service.CUEBroadcastService;

/**
 * Control CUE Broadcast Receiving and Broadcasting
 *
 */
public class BleBroadcastManager {

    @Nullable
    private final CUEBroadcastService service;
    private final CUEBroadcastClient client;

    BleBroadcastManager(@NonNull Context context) {
        Context appContext = context.getApplicationContext();
        service = BroadcastServiceFactory.createService(appContext);

        CueTriggerHandler handler = new CueTriggerHandler(appContext, service);

        client = CUEBroadcastClient.FACTORY.create(appContext, "00000001-0000-1000-8000-00805f9b34fb", handler, null);
    }

    public String[] getPermissions() {
        return client.requiredPermissions();
    }

    public void start() {
        client.start();
    }

    public void shutdown() {
        client.stop();
        if (service != null) {
            service.release();
        }
    }
}

/*
 * Bridges scan results to a trigger listener: each delivered broadcast builds a fresh relay
 * service, trigger handler and listener, then hands the intent to the base scanner receiver, and
 * each found device is forwarded to that listener.
 */
package com.selrodor.live.broadcast;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.selrodor.cuetv.broadcast.receiver.ble.CUEBleTriggerListener;
import com.selrodor.cuetv.broadcast.receiver.ble.scanner.CUEBleScannerReceiver;
import com.selrodor.cuetv.broadcast.service.CUEBroadcastService;

/**
 * CUE Broadcast Cue Trigger Receiver
 */
public class CUEBleBroadcastReceiver extends CUEBleScannerReceiver {

    private CUEBleTriggerListener triggerListener;

    @Override
    public void onDeviceFound(@NonNull BluetoothDevice device, int rssi, ScanRecord scanRecord) {
        // Before the first onReceive the listener is null, so found devices are dropped.
        if (triggerListener != null) {
            triggerListener.onDeviceFound(device, rssi, scanRecord);
        }
    }

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        CUEBroadcastService broadcastService = BroadcastServiceFactory.createService(context);
        CueTriggerHandler handler = new CueTriggerHandler(context, broadcastService);

        // Set before super.onReceive so that any device callback made during that delivery has a
        // listener.
        triggerListener = new CUEBleTriggerListener("00000001-0000-1000-8000-00805f9b34fb", handler);
        super.onReceive(context, intent);
    }
}

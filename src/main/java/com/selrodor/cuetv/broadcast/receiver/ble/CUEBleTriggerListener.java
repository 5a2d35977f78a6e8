/*
 * Filters Bluetooth LE scan results down to the service data advertised under one configured
 * service UUID, parses it into a trigger string and hands each new trigger to the client's
 * listener. onDeviceFound handles each scan result and drops it at the first missing piece.
 * onTriggerFound then suppresses a trigger equal to the one last delivered.
 */
package com.selrodor.cuetv.broadcast.receiver.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.annotation.Keep;

import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient;
import com.selrodor.cuetv.broadcast.receiver.ble.scanner.CUEScanResultListener;
import com.selrodor.cuetv.broadcast.utils.CUEBroadcastUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;

@Keep
public class CUEBleTriggerListener implements CUEScanResultListener
{
    public static final Companion Companion;
    private static final boolean DEBUG = false;
    private static final String TAG;
    private final ParcelUuid serviceUuid;
    private final CUEBroadcastClient.OnCueTriggerListener listener;
    /**
     * Starts null so the first trigger always passes the equality check. Nothing resets it, so a
     * repeat is suppressed however long after the first it arrives.
     */
    private String lastTrigger;
    
    static {
        Companion = new Companion(null);
        TAG = CUEBleTriggerListener.class.getSimpleName();
    }
    
    public CUEBleTriggerListener(final String uuid, final CUEBroadcastClient.OnCueTriggerListener listener) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        this.listener = listener;
        // ParcelUuid.fromString rejects a malformed UUID string with an IllegalArgumentException,
        // so a bad uuid fails at construction rather than during scanning.
        this.serviceUuid = ParcelUuid.fromString(uuid);
    }
    
    @Override
    public void onDeviceFound(final BluetoothDevice bluetoothDevice, final int rssi, final ScanRecord scanRecord) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, "device");
        if (scanRecord == null) {
            return;
        }
        final Map<ParcelUuid, byte[]> serviceData = scanRecord.getServiceData();
        if (serviceData == null) {
            return;
        }
        if (CUEBleTriggerListener.DEBUG) {
            Log.d(CUEBleTriggerListener.TAG, bluetoothDevice.getName() + " " + bluetoothDevice.getAddress() + " " + rssi);
            for (final Map.Entry<ParcelUuid, byte[]> entry : serviceData.entrySet()) {
                final ParcelUuid key = entry.getKey();
                final byte[] array = entry.getValue();
                Log.d(CUEBleTriggerListener.TAG, key + " " + Arrays.toString(array));
            }
        }
        // Other services in the same advertisement are ignored; only the entry keyed by the
        // configured UUID is used.
        final byte[] data = serviceData.get(this.serviceUuid);
        if (data == null) {
            return;
        }
        // A null result means the payload did not parse as a message, and the scan result is
        // ignored.
        final String message = CUEBroadcastUtils.INSTANCE.parseMessage(data);
        if (message == null) {
            return;
        }
        this.onTriggerFound(message);
    }
    
    protected void onTriggerFound(final String trigger) {
        Intrinsics.checkParameterIsNotNull(trigger, "trigger");
        // Only consecutive duplicates are dropped: the triggers A, A, B, A deliver A, B, A.
        if (Intrinsics.areEqual(this.lastTrigger, trigger)) {
            return;
        }
        final CUEBroadcastClient.OnCueTriggerListener listener = this.listener;
        if (listener != null) {
            listener.onCueTriggerHeard(trigger);
        }
        this.lastTrigger = trigger;
    }
    
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final Object marker) {
            this();
        }
    }
}

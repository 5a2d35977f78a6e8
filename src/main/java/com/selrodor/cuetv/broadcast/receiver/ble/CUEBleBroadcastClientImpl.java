/*
 * Implements the cue client over Bluetooth LE by tying a Bluetooth state listener to a scanner
 * that feeds scan results into one shared trigger listener. start requests Bluetooth and starts
 * watching its state, and the state callback creates a scanner on enable and stops and discards it
 * on disable. stop and release both stop any scanner, clear the field and stop the state watch, so
 * a later start can get a fresh scanner only through the state callback.
 */
package com.selrodor.cuetv.broadcast.receiver.ble;

import android.content.Context;

import com.selrodor.cuetv.broadcast.receiver.CUEBroadcastClient;
import com.selrodor.cuetv.broadcast.receiver.ble.scanner.BleScanner;
import com.selrodor.cuetv.broadcast.utils.ble.BluetoothStateListener;
import com.selrodor.cuetv.broadcast.utils.ble.CUEBleUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CUEBleBroadcastClientImpl implements CUEBroadcastClient
{
    public static final Companion Companion;
    private static final String TAG;
    private static final String[] REQUIRED_PERMISSIONS;
    private final OnCueTriggerListener listener;
    private final CUEBleTriggerListener triggerListener;
    private final BluetoothStateListener bluetoothListener;
    /**
     * Non-null only while Bluetooth was last reported on and the client has not been stopped
     * since; both the state callback and stop read and write it.
     */
    private BleScanner scanner;
    
    static {
        Companion = new Companion(null);
        TAG = CUEBleBroadcastClientImpl.class.getSimpleName();
        REQUIRED_PERMISSIONS = new String[] { "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_FINE_LOCATION" };
    }
    
    public CUEBleBroadcastClientImpl(final Context context, final String uuid, final OnCueTriggerListener listener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        // Built once here and handed to every scanner the callback creates, so its memory of the
        // last trigger survives scanner recreation and stop/start cycles.
        this.triggerListener = new CUEBleTriggerListener(uuid, this.getListener());
        this.bluetoothListener = new BluetoothStateListener(context) {
            // Creates the scanner once Bluetooth is on and drops it when Bluetooth goes off.
            @Override
            public void isEnabled(final boolean enabled) {
                BleScanner newScanner;
                if (enabled) {
                    // Repeated enabled reports keep the existing scanner: the sequence on, on, off
                    // creates one scanner, then stops it and leaves the field null.
                    if (CUEBleBroadcastClientImpl.this.scanner != null) {
                        return;
                    }
                    newScanner = BleScanner.factory.create(context, CUEBleBroadcastClientImpl.this.triggerListener);
                }
                else {
                    if (CUEBleBroadcastClientImpl.this.scanner != null) {
                        CUEBleBroadcastClientImpl.this.scanner.stop();
                    }
                    newScanner = null;
                }
                CUEBleBroadcastClientImpl.this.scanner = newScanner;
            }
        };
    }
    
    @Override
    public OnCueTriggerListener getListener() {
        return this.listener;
    }
    
    @Override
    public String[] requiredPermissions() {
        return CUEBleBroadcastClientImpl.REQUIRED_PERMISSIONS;
    }
    
    @Override
    public void start() {
        CUEBleUtils.INSTANCE.enableBluetooth();
        this.bluetoothListener.start();
    }
    
    @Override
    public void stop() {
        // A second stop finds the field already null and only stops the state watch again.
        final BleScanner scanner = this.scanner;
        if (scanner != null) {
            scanner.stop();
        }
        this.scanner = null;
        this.bluetoothListener.stop();
    }
    
    @Override
    public void release() {
        this.stop();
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

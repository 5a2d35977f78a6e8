/*
 * Implements the broadcast service on top of a BLE advertiser that exists only while Bluetooth is
 * reported on. A Bluetooth state listener creates the advertiser when Bluetooth turns on and
 * clears it when Bluetooth turns off. broadcast sends only while an advertiser exists. init runs
 * on ON_START, enables Bluetooth and starts the listener; release runs on ON_DESTROY, stops
 * advertising and stops the listener.
 */
package com.selrodor.cuetv.broadcast.service.ble;

import android.Manifest;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.selrodor.cuetv.broadcast.service.CUEBroadcastService;
import com.selrodor.cuetv.broadcast.utils.CUEBroadcastUtils;
import com.selrodor.cuetv.broadcast.utils.ble.BluetoothStateListener;
import com.selrodor.cuetv.broadcast.utils.ble.CUEBleUtils;
import com.selrodor.cuetv.broadcast.service.ble.advertiser.BleAdvertiser;

import kotlin.jvm.internal.Intrinsics;

public final class CUEBroadcastServiceImpl implements CUEBroadcastService {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = CUEBroadcastServiceImpl.class.getSimpleName();
    /**
     * These are the permissions returned by requiredPermissions; the same array instance is
     * returned on every call.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Written by the listener callback and read by broadcast and release. It is null before the
     * listener reports Bluetooth on and again after it reports Bluetooth off.
     */
    private BleAdvertiser advertiser;
    private final BluetoothStateListener bluetoothListener;
    private final String uuid;
    private final int timeoutMillis;

    /**
     * @param context       context for the Bluetooth state listener
     * @param uuid          UUID passed to the advertiser
     * @param timeoutMillis timeout passed to the advertiser
     */
    public CUEBroadcastServiceImpl(Context context,
                                   String uuid,
                                   int timeoutMillis) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");

        this.uuid = uuid;
        this.timeoutMillis = timeoutMillis;
        this.bluetoothListener = new BluetoothStateListener(context) {
            @Override
            public void isEnabled(boolean isEnabled) {
                if (isEnabled) {
                    // Keeps an existing advertiser, so repeated enabled reports don't replace it.
                    if (CUEBroadcastServiceImpl.this.advertiser != null) {
                        return;
                    }
                    CUEBroadcastServiceImpl.this.advertiser = BleAdvertiser.factory.create(
                        CUEBroadcastServiceImpl.this.uuid, CUEBroadcastServiceImpl.this.timeoutMillis);
                } else {
                    // Clearing the advertiser makes broadcast a no-op until Bluetooth is reported
                    // enabled again.
                    CUEBroadcastServiceImpl.this.advertiser = null;
                }
            }
        };
    }

    public CUEBroadcastServiceImpl(Context context, String uuid, int timeoutMillis, int mask,
                                   Object marker) {
        // Bit 4 of mask selects the default timeout: a mask of 4 gives 5000 ms whatever
        // timeoutMillis is, while a mask of 0 keeps timeoutMillis. The marker is ignored.
        this(context, uuid, (mask & 4) != 0 ? 5000 : timeoutMillis);
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor.
         */
        public Companion(Object marker) {
            this();
        }
    }

    /**
     * Sends the prepared message through the current advertiser, if there is one.
     *
     * @param bytes bytes converted from the symbol indices
     */
    @Override
    public void broadcast(byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, "bytes");

        // With no advertiser the bytes are dropped silently; otherwise prepareMessage wraps them
        // before advertising starts.
        BleAdvertiser bleAdvertiser = this.advertiser;
        if (bleAdvertiser != null) {
            bleAdvertiser.startAdvertising(
                CUEBroadcastUtils.INSTANCE.prepareMessage(bytes));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void init() {
        // Enables Bluetooth before starting the state listener; the advertiser is created only
        // once the listener reports Bluetooth on.
        CUEBleUtils.INSTANCE.enableBluetooth();
        this.bluetoothListener.start();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        BleAdvertiser bleAdvertiser = this.advertiser;
        if (bleAdvertiser != null) {
            bleAdvertiser.stopAdvertising();
        }
        this.bluetoothListener.stop();
    }

    @Override
    public String[] requiredPermissions() {
        return REQUIRED_PERMISSIONS;
    }
}

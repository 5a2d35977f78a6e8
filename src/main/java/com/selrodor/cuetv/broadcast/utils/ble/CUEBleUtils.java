package com.selrodor.cuetv.broadcast.utils.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

/**
 * Bluetooth helpers of the broadcast client and service.
 */
public final class CUEBleUtils {
    public static final CUEBleUtils INSTANCE = new CUEBleUtils();

    private CUEBleUtils() {
    }

    /** Switches the device's Bluetooth on when it is off; false where the device has none. */
    @SuppressLint("MissingPermission")
    public final boolean enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled() || adapter.enable();
    }
}

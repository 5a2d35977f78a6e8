/*
 * Callback through which every scanner reports a found device with its signal strength and parsed
 * advertisement record; the record can be null.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

import androidx.annotation.Keep;

@Keep
public interface CUEScanResultListener {

    void onDeviceFound(BluetoothDevice device, int rssi, ScanRecord scanRecord);
}

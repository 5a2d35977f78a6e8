/*
 * Scans on API 21 and later through BluetoothLeScanner with a ScanCallback, while BaseScanner
 * repeats start and stop on its timer. Single results and batches both reach the listener the same
 * way, as device, signal strength and record, and scan failures are only logged. Each start uses
 * settings from ScanSettingsFactory and a null filter list, so every advertising device in range
 * is reported.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.util.Log;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class LollipopScanner extends BaseScanner {

    private final CUEScanResultListener listener;
    /**
     * One callback object is kept for the scanner's whole life because stopScan identifies the
     * scan to stop by the same callback that was passed to startScan.
     */
    private final ScanCallback scanCallback;

    public LollipopScanner(CUEScanResultListener listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        this.scanCallback = new ScanCallback() {
            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(results, "results");
                for (ScanResult result : results) {
                    CUEScanResultListener scanListener = LollipopScanner.getListener(LollipopScanner.this);
                    BluetoothDevice device = result.getDevice();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) device, "result.device");
                    scanListener.onDeviceFound(device, result.getRssi(), result.getScanRecord());
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                // The error code becomes the message, so a failed scan is logged from
                // the callback thread.
                Log.e("LollipopScanner", "Scan failed: " + Integer.valueOf(errorCode).toString());
            }

            @Override
            public void onScanResult(int callbackType, ScanResult scanResult) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scanResult, "result");
                CUEScanResultListener scanListener = LollipopScanner.getListener(LollipopScanner.this);
                BluetoothDevice device = scanResult.getDevice();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) device, "result.device");
                scanListener.onDeviceFound(device, scanResult.getRssi(), scanResult.getScanRecord());
            }
        };
    }

    public static final CUEScanResultListener getListener(LollipopScanner scanner) {
        return scanner.listener;
    }

    @Override
    protected void startScan() {
        // When Bluetooth is off, or getBluetoothLeScanner returns null, this cycle starts nothing
        // and the next start is tried after the pause.
        if (getBluetoothAdapter().isEnabled()) {
            ScanSettings settings = ScanSettingsFactory.instance.buildSettings();
            BluetoothLeScanner scanner = getBluetoothAdapter().getBluetoothLeScanner();
            if (scanner != null) {
                scanner.startScan(null, settings, this.scanCallback);
            }
        }
    }

    @Override
    protected void stopScan() {
        // Exceptions from stopping are swallowed so that cancel and the timer keep running.
        try {
            if (getBluetoothAdapter().isEnabled()) {
                BluetoothLeScanner scanner = getBluetoothAdapter().getBluetoothLeScanner();
                if (scanner != null) {
                    scanner.stopScan(this.scanCallback);
                }
            }
        } catch (Exception e) {
        }
    }
}

package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public final class PendingIntentScanner implements BleScanner {

    private static final String TAG = PendingIntentScanner.class.getSimpleName();
    public static final Companion Companion = new Companion(null);
    private final BluetoothAdapter bluetoothAdapter;
    private final Context context;
    private final CUEScanResultListener listener;
    private PendingIntent pendingIntent;
    private final CUEBleScannerReceiver receiver;

    public PendingIntentScanner(Context context, CUEScanResultListener listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        // The application context keeps the receiver from outliving a shorter-lived context.
        this.context = context.getApplicationContext();
        // The anonymous receiver just forwards each found device to the supplied listener.
        this.receiver = new CUEBleScannerReceiver() {
            @Override
            public void onDeviceFound(BluetoothDevice bluetoothDevice, int rssi, ScanRecord scanRecord) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bluetoothDevice, "device");
                PendingIntentScanner.getListener(PendingIntentScanner.this).onDeviceFound(bluetoothDevice, rssi, scanRecord);
            }
        };
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) defaultAdapter, "BluetoothAdapter.getDefaultAdapter()");
        this.bluetoothAdapter = defaultAdapter;
        // A device without Bluetooth fails construction rather than later scans.
        if (this.bluetoothAdapter == null) {
            throw new IllegalStateException("Bluetooth is not available");
        }
    }

    public static final CUEScanResultListener getListener(PendingIntentScanner scanner) {
        return scanner.listener;
    }

    @Override
    public void stop() {
        // Unregistering and stopping only happen when a pending intent exists; the field is
        // cleared in every case.
        PendingIntent currentIntent = this.pendingIntent;
        if (currentIntent != null) {
            CUEBleScannerReceiver scannerReceiver = this.receiver;
            Context appContext = this.context;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) appContext, "context");
            // The receiver is unregistered before the platform scan is stopped, so later queued
            // broadcasts are not delivered.
            scannerReceiver.unregister(appContext);
            BluetoothLeScanner bluetoothLeScanner = this.bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner != null) {
                // The same PendingIntent instance must be passed that started the scan, or nothing
                // stops.
                bluetoothLeScanner.stopScan(currentIntent);
            }
        }
        this.pendingIntent = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }
}

/*
 * Scans on platforms before API 21 through the adapter's startLeScan and stopLeScan, with
 * BaseScanner driving the start and stop cycle. Its callback turns the raw advertisement bytes
 * into a ScanRecord by calling a parseFromBytes method found by reflection. It then passes the
 * device, signal strength and record to the listener. When the bytes are null or no such method
 * was found, the listener gets a null record.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.os.Build;

import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class LegacyScanner extends BaseScanner {

    private final CUEScanResultListener listener;
    private final BluetoothAdapter.LeScanCallback leScanCallback;
    /**
     * Null when ScanRecord exposes no public method named parseFromBytes; every callback then
     * reports a null record.
     */
    private final Method parseFromBytesMethod;

    public LegacyScanner(CUEScanResultListener listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        // parseFromBytes is looked up by reflection; the first match is used
        Method[] methods = ScanRecord.class.getMethods();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) methods, "ScanRecord::class.java.methods");
        // getMethods lists only public methods, inherited ones included; the loop keeps the first
        // one named parseFromBytes and stops there.
        Method method = null;
        for (Method it : methods) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) it, "method");
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) it.getName(), (Object) "parseFromBytes")) {
                method = it;
                break;
            }
        }
        this.parseFromBytesMethod = method;
        this.leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecordBytes) {
                try {
                    CUEScanResultListener scanListener = LegacyScanner.getListener(LegacyScanner.this);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) device, "device");
                    Object scanRecord = null;
                    if (scanRecordBytes != null) {
                        Method parseMethod = LegacyScanner.getParseFromBytesMethod(LegacyScanner.this);
                        if (parseMethod != null) {
                            // The byte array is passed as the single argument; for a static
                            // method, invoke ignores the receiver argument.
                            scanRecord = parseMethod.invoke(JavaClassPropertyReference.instance, new Object[]{scanRecordBytes});
                        }
                    }
                    scanListener.onDeviceFound(device, rssi, (ScanRecord) scanRecord);
                } catch (Throwable thrown) {
                    // Any failure, whether from the reflective call or from the listener,
                    // propagates out of the callback instead of being swallowed.
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions from the reflective call unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    public static final CUEScanResultListener getListener(LegacyScanner scanner) {
        return scanner.listener;
    }

    public static final Method getParseFromBytesMethod(LegacyScanner scanner) {
        return scanner.parseFromBytesMethod;
    }

    @Override
    protected void startScan() {
        // Does nothing while Bluetooth is off; the next cycle tries again after the pause.
        if (getBluetoothAdapter().isEnabled()) {
            getBluetoothAdapter().startLeScan(this.leScanCallback);
        }
    }

    @Override
    protected void stopScan() {
        // Errors from stopping are ignored, so stop and the timed cycle go on even if the adapter
        // changes state mid-call.
        try {
            if (getBluetoothAdapter().isEnabled()) {
                getBluetoothAdapter().stopLeScan(this.leScanCallback);
            }
        } catch (Exception e) {
        }
    }
}

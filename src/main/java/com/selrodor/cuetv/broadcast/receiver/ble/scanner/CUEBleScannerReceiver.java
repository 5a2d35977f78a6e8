/*
 * Receives broadcasts of scan results delivered through a PendingIntent and hands each result to
 * the subclass's onDeviceFound, which is the only method subclasses supply. register and
 * unregister attach the receiver to a context for ACTION_BLE_SCAN. The isRegistered flag turns a
 * repeated call to either one into a no-op, so callers may pair them loosely.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
@TargetApi(Build.VERSION_CODES.O)
public abstract class CUEBleScannerReceiver extends BroadcastReceiver implements CUEScanResultListener {

    /**
     * The action that the scanning PendingIntent's broadcasts carry, and the only one the
     * registered filter matches.
     */
    public static final String ACTION_BLE_SCAN = "com.selrodor.cuetv.broadcast.ble.scanner.ACTION_BLE_SCAN";

    public static final Companion Companion = new Companion(null);

    /**
     * True between a register call and the next unregister call; the flag is kept per receiver
     * instance.
     */
    private boolean isRegistered;

    @Override
    public void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intent, "intent");
        // A broadcast with no result list, such as one lacking the extra, is ignored.
        ArrayList<ScanResult> scans = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
        if (scans == null) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) scans, "scans");
        // Results are forwarded in list order with one onDeviceFound call each, on the main
        // thread, since registration passes no handler.
        for (ScanResult scan : scans) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) scan, "scan");
            BluetoothDevice device = scan.getDevice();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) device, "scan.device");
            onDeviceFound(device, scan.getRssi(), scan.getScanRecord());
        }
    }

    public final void register(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        if (isRegistered) {
            return;
        }
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver
        // this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, new IntentFilter(ACTION_BLE_SCAN), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, new IntentFilter(ACTION_BLE_SCAN));
        }
        isRegistered = true;
    }

    public final void unregister(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        if (!isRegistered) {
            return;
        }
        // The flag guards this call because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(this);
        isRegistered = false;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }
}

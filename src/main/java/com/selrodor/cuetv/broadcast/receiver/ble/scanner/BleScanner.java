/*
 * Chooses and builds the scanner for the running platform version; each returned scanner starts
 * scanning as part of its construction, and stop ends it.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.content.Context;
import android.os.Build;

public interface BleScanner {

    Factory factory = Factory.instance;

    void stop();

    static final class Factory {

        static final Factory instance = new Factory();

        private Factory() {
        }

        public final BleScanner create(Context context, CUEScanResultListener listener) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listener, "listener");
            // API 26 and above gets a PendingIntentScanner, 21 to 25 a LollipopScanner, and older
            // versions a LegacyScanner; an API 23 device, for example, gets a LollipopScanner.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return new PendingIntentScanner(context, listener);
            }
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? new LollipopScanner(listener)
                    : new LegacyScanner(listener);
        }
    }
}

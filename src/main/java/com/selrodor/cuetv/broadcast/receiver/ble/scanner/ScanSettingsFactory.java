package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.bluetooth.le.ScanSettings;
import android.os.Build;

public final class ScanSettingsFactory {

    public static final ScanSettingsFactory instance;

    private ScanSettingsFactory() {
    }

    /**
     * Low-latency, unbatched scan settings, with extra options only where the API level offers
     * them.
     */
    public final ScanSettings buildSettings() {
        ScanSettings.Builder scanSettings = new ScanSettings.Builder().setScanMode(2).setReportDelay(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reports first matches only, in aggressive match mode, with several matches allowed
            // per filter.
            scanSettings.setCallbackType(1).setMatchMode(1).setNumOfMatches(3);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Legacy advertisements only, on all supported PHYs.
            scanSettings.setLegacy(true).setPhy(255);
        }
        ScanSettings settings = scanSettings.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) settings, "scanSettings.build()");
        return settings;
    }

    static {
        instance = new ScanSettingsFactory();
    }
}

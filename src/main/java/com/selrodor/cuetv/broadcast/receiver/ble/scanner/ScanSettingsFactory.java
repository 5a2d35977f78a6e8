/*
 * Builds the ScanSettings used by both the callback and the PendingIntent scanners, adding options
 * by platform version; a single instance is made in the static initializer.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.bluetooth.le.ScanSettings;
import android.os.Build;

public final class ScanSettingsFactory {

    public static final ScanSettingsFactory instance;

    private ScanSettingsFactory() {
    }

    public final ScanSettings buildSettings() {
        // Low-latency mode with a report delay of 0 delivers each result at once rather than in
        // batches.
        ScanSettings.Builder scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setReportDelay(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reports every match, in aggressive match mode, with several matches allowed
            // per filter.
            scanSettings.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE).setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Legacy mode limits results to legacy advertisements, and the PHY setting scans on
            // every PHY the adapter supports.
            scanSettings.setLegacy(true).setPhy(ScanSettings.PHY_LE_ALL_SUPPORTED);
        }
        ScanSettings settings = scanSettings.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) settings, "scanSettings.build()");
        return settings;
    }

    static {
        instance = new ScanSettingsFactory();
    }
}

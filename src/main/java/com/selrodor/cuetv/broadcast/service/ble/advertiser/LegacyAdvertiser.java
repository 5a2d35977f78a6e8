/*
 * Advertises through the single-advertisement BluetoothLeAdvertiser API used before Android O.
 * Each start first stops whatever is running. It then builds settings from the fixed timeout and
 * data from the payload, and hands both to the platform together with one long-lived callback.
 * Because that same callback instance is passed to both start and stop, stopAdvertising can end
 * the running advertisement. The callback itself only logs the outcome.
 */
package com.selrodor.cuetv.broadcast.service.ble.advertiser;

import android.annotation.TargetApi;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class LegacyAdvertiser extends BleAdvertiser {

    public static final LegacySettingsFactory settingsFactory = new LegacySettingsFactory();
    private static final String TAG = LegacyAdvertiser.class.getSimpleName();

    /**
     * One instance for the object's lifetime, because the platform identifies the advertisement to
     * stop by this callback.
     */
    private final AdvertiseCallback callback = (AdvertiseCallback) new LegacyCallback();

    public LegacyAdvertiser(final String serviceUuid, final int timeout) {
        super(serviceUuid, timeout);
    }

    @Override
    public void startAdvertising(byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, "bytes");
        // Starting again with a callback that is still running is reported as
        // ADVERTISE_FAILED_ALREADY_STARTED, so the old advertisement is ended first.
        stopAdvertising();
        AdvertiseSettings mSettings = LegacySettingsFactory.settingsFor(settingsFactory, getTimeout());
        // If the payload is too large this throws, and the previous advertisement has already been
        // stopped at that point.
        AdvertiseData mData = buildAdvertiseData(getServiceUuid(), bytes);
        Log.d(TAG, "Starting advertising: " + mData);
        BluetoothLeAdvertiser mAdvertiser = getAdvertiser();
        // With no LE advertiser, start is a silent no-op.
        if (mAdvertiser != null) {
            mAdvertiser.startAdvertising(mSettings, mData, callback);
        }
    }

    @Override
    public void stopAdvertising() {
        Log.d(TAG, "Stopping advertising");
        BluetoothLeAdvertiser mAdvertiser = getAdvertiser();
        if (mAdvertiser != null) {
            mAdvertiser.stopAdvertising(callback);
        }
    }

    public static final class LegacySettingsFactory {
        private LegacySettingsFactory() {
        }

        /**
         * The timeout is in milliseconds, and 0 means no limit. The platform builder rejects
         * values above 180000 ms with IllegalArgumentException. Settings are non-connectable, high
         * power and low latency.
         */
        private AdvertiseSettings createSettings(int timeout) {
            return new AdvertiseSettings.Builder()
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                    .setConnectable(false)
                    .setTimeout(timeout)
                    .build();
        }

        /**
         * Static helper that simply delegates to the given instance's private builder.
         */
        public static final AdvertiseSettings settingsFor(LegacySettingsFactory factory, int timeout) {
            return factory.createSettings(timeout);
        }

    }

    private final class LegacyCallback extends AdvertiseCallback {
        @Override
        public void onStartFailure(int errorCode) {
            String message;
            switch (errorCode) {
                case ADVERTISE_FAILED_DATA_TOO_LARGE :
                    message = "Message is too large"; break;
                case ADVERTISE_FAILED_TOO_MANY_ADVERTISERS :
                    message = "Too many advertisers"; break;
                case ADVERTISE_FAILED_ALREADY_STARTED :
                    message = "Previous advertise is still running"; break;
                case ADVERTISE_FAILED_INTERNAL_ERROR :
                    message = "Internal error"; break;
                case ADVERTISE_FAILED_FEATURE_UNSUPPORTED :
                    message = "Feature not supported"; break;
                default :
                    return;
            }
            Log.w(TAG, message);
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            Intrinsics.checkParameterIsNotNull(settingsInEffect, "settingsInEffect");
            Log.d(TAG, "Advertising successfully started: " + settingsInEffect);
        }
    }
}

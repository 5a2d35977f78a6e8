/*
 * Advertises through the Android O advertising-set API, keeping one AdvertisingSet and swapping
 * its data instead of creating a new set each time. The first start asks the platform for a set.
 * ExtendedCallback stores the set when the platform reports it started and clears it when the set
 * stops. Later starts therefore disable the stored set, replace its data and re-enable it with a
 * fresh duration. The size limit comes from the LE advertising data length the adapter reports,
 * capped at the legacy limit because the set uses legacy advertising PDUs.
 */
package com.selrodor.cuetv.broadcast.service.ble.advertiser;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

@TargetApi(Build.VERSION_CODES.O)
public final class ExtendedAdvertiser extends BleAdvertiser {

    public static final ExtendedAdvertiser.ExtendedParamsFactory paramsFactory = new ExtendedAdvertiser.ExtendedParamsFactory();
    private static final String TAG = ExtendedAdvertiser.class.getSimpleName();

    /**
     * The same instance is passed to startAdvertisingSet and stopAdvertisingSet, which is how the
     * platform finds the set to stop.
     */
    private final AdvertisingSetCallback callback = (AdvertisingSetCallback) new ExtendedCallback();

    /**
     * Null until onAdvertisingSetStarted runs and again after onAdvertisingSetStopped; it is
     * written from the callback and read in startAdvertising.
     */
    private AdvertisingSet advertisingSet;

    /** True from a request for a new set until the platform reports it started. */
    private boolean startPending;

    /** Data from starts issued while a set request is pending; applied once the set starts. */
    private AdvertiseData pendingData;

    public ExtendedAdvertiser(final String serviceUuid, final int timeout) {
        super(serviceUuid, timeout);
    }

    @Override
    public void startAdvertising(byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, "bytes");
        AdvertiseData data = buildAdvertiseData(getServiceUuid(), bytes);
        // the advertising set takes its duration in units of 10 ms
        int duration = getTimeout() / 10;
        AdvertisingSet currentSet = advertisingSet;
        if (currentSet != null) {
            // Disabling before the data is replaced and then re-enabling restarts the duration
            // countdown with the new payload; the trailing 0 sets no limit on advertising events.
            currentSet.enableAdvertising(false, 0, 0);
            currentSet.setAdvertisingData(data);
            currentSet.enableAdvertising(true, duration, 0);
        } else if (startPending) {
            // A set has been requested but not reported yet; its data is replaced once it starts.
            pendingData = data;
        } else {
            // A new set is requested only while no set is stored and no request is pending.
            AdvertisingSetParameters params = ExtendedParamsFactory.parametersFor(paramsFactory);
            Log.d(TAG, "Starting advertising: " + data);
            BluetoothLeAdvertiser mAdvertiser = getAdvertiser();
            if (mAdvertiser != null) {
                // The three nulls leave out scan-response data, periodic parameters and periodic
                // data; the 0 after duration means no event limit.
                startPending = true;
                mAdvertiser.startAdvertisingSet(
                        params,
                        data,
                        null,
                        null,
                        null,
                        duration,
                        0,
                        callback
                );
            }
        }
    }

    @Override
    public int getMaxMessageSize() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // This throws if the device has no adapter.
        Intrinsics.checkExpressionValueIsNotNull(adapter, "BluetoothAdapter.getDefaultAdapter()");
        int maximumAdvertisingDataLength = adapter.getLeMaximumAdvertisingDataLength();
        // Example: an adapter reporting 1650 is still capped at the base 31 of legacy mode, and a
        // report of 0 or less falls back to the base 31.
        return maximumAdvertisingDataLength > 0
                ? Math.min(maximumAdvertisingDataLength, super.getMaxMessageSize())
                : super.getMaxMessageSize();
    }

    @Override
    public void stopAdvertising() {
        Log.d(TAG, "Stopping advertising");
        BluetoothLeAdvertiser mAdvertiser = getAdvertiser();
        if (mAdvertiser != null) {
            mAdvertiser.stopAdvertisingSet(callback);
            startPending = false;
            pendingData = null;
        }
    }

    public static final class ExtendedParamsFactory {
        private ExtendedParamsFactory() {
        }

        private AdvertisingSetParameters createParameters() {
            // Uses legacy advertising PDUs rather than extended ones, non-connectable, at high
            // power with the high interval constant.
            return new AdvertisingSetParameters.Builder()
                    .setTxPowerLevel(AdvertisingSetParameters.TX_POWER_HIGH)
                    .setInterval(AdvertisingSetParameters.INTERVAL_HIGH)
                    .setLegacyMode(true)
                    .setConnectable(false)
                    .build();
        }

        public static final AdvertisingSetParameters parametersFor(
                ExtendedAdvertiser.ExtendedParamsFactory factory) {
            return factory.createParameters();
        }

    }

    private final class ExtendedCallback extends AdvertisingSetCallback {
        @Override
        public void onAdvertisingSetStarted(AdvertisingSet set, int txPower, int status) {
            // The set is stored whatever the status is, before the status is examined.
            advertisingSet = set;
            startPending = false;
            AdvertiseData next = pendingData;
            pendingData = null;
            if (next != null && set != null) {
                set.setAdvertisingData(next);
            }
            String message;
            // Success only logs. Known failure codes map to a warning, and unknown codes return
            // silently.
            switch (status) {
                case AdvertisingSetCallback.ADVERTISE_SUCCESS :
                    Log.d(TAG, "Advertising successfully started");
                    return;
                case AdvertisingSetCallback.ADVERTISE_FAILED_DATA_TOO_LARGE :
                    message = "Message is too large"; break;
                case AdvertisingSetCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS :
                    message = "Too many advertisers"; break;
                case AdvertisingSetCallback.ADVERTISE_FAILED_ALREADY_STARTED :
                    message = "Previous advertise is still running"; break;
                case AdvertisingSetCallback.ADVERTISE_FAILED_INTERNAL_ERROR :
                    message = "Internal error"; break;
                case AdvertisingSetCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED :
                    message = "Feature not supported"; break;
                default :
                    return;
            }
            Log.w(TAG, message);
        }

        @Override
        public void onAdvertisingSetStopped(AdvertisingSet set) {
            Log.d(TAG, "Advertising successfully stopped");
            // Clearing the set sends the next start down the path that requests a new set.
            advertisingSet = null;
        }

        /**
         * Data and enable results are only logged; a failed status here does not change the stored
         * set.
         */
        @Override
        public void onAdvertisingDataSet(AdvertisingSet advertisingSet, int status) {
            Log.d(TAG, "Advertising data set: " + status);
        }

        @Override
        public void onAdvertisingEnabled(AdvertisingSet advertisingSet, boolean enable, int status) {
            Log.d(TAG, "Advertising enabled=" + enable);
        }
    }
}

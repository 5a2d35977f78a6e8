/*
 * Defines the common base for broadcasting a small byte payload as BLE service data under one
 * service UUID, and picks the concrete advertiser for the running Android version. The constructor
 * fetches the device's LE advertiser once. Subclasses read it, the UUID and the timeout through
 * the protected getters, wrap payloads with buildAdvertiseData, and implement start and stop.
 * getMaxMessageSize sets the limit that buildAdvertiseData enforces, and subclasses may raise it.
 */
package com.selrodor.cuetv.broadcast.service.ble.advertiser;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;
import android.os.ParcelUuid;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class BleAdvertiser {

    public static final AdvertiserFactory factory = new AdvertiserFactory();

    private final String serviceUuid;
    private final int timeout;
    /**
     * Can be null when the adapter returns no LE advertiser, so subclasses check it before every
     * call.
     */
    private BluetoothLeAdvertiser advertiser;

    public BleAdvertiser(final String serviceUuid, final int timeout) {
        super();
        Intrinsics.checkParameterIsNotNull(serviceUuid, "uuid");
        this.serviceUuid = serviceUuid;
        this.timeout = timeout;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Construction fails outright on devices with no Bluetooth adapter.
        if (adapter == null) throw new IllegalStateException("Bluetooth adapter is not available");
        advertiser = adapter.getBluetoothLeAdvertiser();
    }

    public final AdvertiseData buildAdvertiseData(String serviceId, byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(serviceId, "uuid");
        Intrinsics.checkParameterIsNotNull(bytes, "bytes");
        // The service data structure spends a length byte, a type byte and the UUID bytes of the packet.
        int maxMessageSize = getMaxMessageSize() - 2 - uuidLength(serviceId);
        // With the base limit and a 128-bit UUID, a 13-byte payload passes and a 14-byte one throws
        // here, before the radio is touched.
        if (bytes.length > maxMessageSize) throw new IllegalArgumentException("Message is too big: " + bytes.length + ". Max is " + maxMessageSize);
        // A string that is not a valid UUID makes fromString throw IllegalArgumentException.
        ParcelUuid serviceUuid = ParcelUuid.fromString(serviceId);
        AdvertiseData build = new AdvertiseData.Builder()
                .addServiceData(serviceUuid, bytes)
                .build();
        Intrinsics.checkExpressionValueIsNotNull(build, "AdvertiseData.Builder()\n…\n                .build()");
        return build;
    }

    private static int uuidLength(String serviceId) {
        UUID uuid = UUID.fromString(serviceId);
        long msb = uuid.getMostSignificantBits();
        if (uuid.getLeastSignificantBits() != 0x800000805F9B34FBL || (msb & 0xFFFFFFFFL) != 0x1000L) return 16;
        return (msb >>> 48) == 0 ? 2 : 4;
    }

    public abstract void startAdvertising(byte[] bytes);

    /**
     * This is the base limit; ExtendedAdvertiser replaces it with the length the adapter reports.
     */
    public int getMaxMessageSize() {
        return 31;
    }

    public abstract void stopAdvertising();

    protected final BluetoothLeAdvertiser getAdvertiser() {
        return advertiser;
    }

    protected final String getServiceUuid() {
        return serviceUuid;
    }

    protected final int getTimeout() {
        return timeout;
    }

    public static final class AdvertiserFactory {
        private AdvertiserFactory() {
        }

        public final BleAdvertiser create(String uuid, int timeout) {
            Intrinsics.checkParameterIsNotNull(uuid, "uuid");
            // API 26 and later get the advertising-set implementation, and older releases get the
            // single-advertisement one.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new ExtendedAdvertiser(uuid, timeout)
                    : new LegacyAdvertiser(uuid, timeout);
        }

    }

}

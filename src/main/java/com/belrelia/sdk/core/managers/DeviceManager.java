/*
 * Keeps one Device, built on first use from the platform name and DeviceUtils' device id, and
 * hands the same object to every caller.
 */
package com.belrelia.sdk.core.managers;

import com.belrelia.sdk.core.models.Device;
import com.belrelia.sdk.core.utils.DeviceUtils;

/**
 * The device the SDK runs on, as its calls describe it.
 */
public class DeviceManager {

    private static DeviceManager instance;

    private Device currentDevice;

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    public Device getCurrentDevice() {
        // The device is built lazily, so its id is read once per process.
        if (currentDevice == null) {
            currentDevice = new Device("Android", DeviceUtils.getDeviceId());
        }
        return currentDevice;
    }
}

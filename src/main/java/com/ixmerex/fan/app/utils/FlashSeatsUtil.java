package com.ixmerex.fan.app.utils;

import android.app.Application;
import android.content.Context;

import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;

public class FlashSeatsUtil {

    private FlashSeatsUtil() {}

    public static FlashSeatsUtil GetInstance() {
        return null;
    }

    public void launchActivity(
            Context currentActivity,
            Application application,
            FlashSeatsConfiguration configuration
    ) {
    }

    public void setEnvironment() {
    }
}

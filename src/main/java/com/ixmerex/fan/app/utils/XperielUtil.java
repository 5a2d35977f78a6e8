/*
 * Exposes an instance-style API whose methods do nothing: getInstance and getConfigs return null,
 * size returns 0, and the void methods have empty bodies.
 */
package com.ixmerex.fan.app.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixmerex.fan.model.realm.XperielAppConfig;

import java.util.ArrayList;

public class XperielUtil {
    private XperielUtil() {}

    public static XperielUtil getInstance() {
        return null;
    }

    public ArrayList<XperielAppConfig> getConfigs() {
        return null;
    }
    public void handleNotification(Bundle bundle) {}
    public void setupExperial(FragmentActivity fragmentActivity) {}
    public int size() {return 0;}
    public void startXperielActivity(Context context, int id) {}
}

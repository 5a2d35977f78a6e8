/*
 * Acts on the version file. An app older than the lowest allowed version opens UpgradeActivity
 * with that version as extra appVersion. An Android release below the lowest supported one marks
 * the app as no longer supported (NoLongerSupportedUtils) and opens UpgradeActivity in that mode
 * until the user has accepted it. Otherwise, and when the file can't be had, the splash screen
 * goes on (SplashActivity.startApp).
 */
package com.ixmerex.fan.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Strings;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.activity.SplashActivity;
import com.ixmerex.fan.app.activity.UpgradeActivity;
import com.ixmerex.fan.app.utils.NoLongerSupportedUtils;

import logging.AppLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchVersionCallback implements Callback<FetchVersionService.VersionInfo> {

    private final Context context;

    public FetchVersionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<FetchVersionService.VersionInfo> call, Response<FetchVersionService.VersionInfo> response) {
        FetchVersionService.VersionInfo info = response.body();
        new Handler(Looper.getMainLooper()).post(() -> handle(response.isSuccessful() ? info : null));
    }

    @Override
    public void onFailure(Call<FetchVersionService.VersionInfo> call, Throwable t) {
        AppLogger.logError(t, "Version check failed");
        new Handler(Looper.getMainLooper()).post(() -> handle(null));
    }

    private void handle(FetchVersionService.VersionInfo info) {
        if (info != null) {
            boolean unsupported = Build.VERSION.SDK_INT < info.minimumSdkVersion;
            NoLongerSupportedUtils.setNoLongerSupported(context, unsupported);
            if (!Strings.isNullOrEmpty(info.minimumVersion) && compareVersions(App.version(), info.minimumVersion) < 0) {
                openUpgrade(info.minimumVersion);
                return;
            }
            if (unsupported && !NoLongerSupportedUtils.getNotSupportedAccepted(context)) {
                openUpgrade("");
                return;
            }
        }
        if (context instanceof SplashActivity) {
            ((SplashActivity) context).startApp();
        }
    }

    private void openUpgrade(String requiredVersion) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.putExtra("appVersion", requiredVersion);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Compares dotted version numbers part by part ("1.10" is after "1.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] left = Strings.nullToEmpty(a).split("\\.");
        String[] right = Strings.nullToEmpty(b).split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = Integer.compare(part(left, i), part(right, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}

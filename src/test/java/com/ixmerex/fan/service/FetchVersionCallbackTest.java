/*
 * Checks FetchVersionCallback, which reads the server's minimum app version and minimum Android
 * SDK level. From them it decides whether the start goes on or UpgradeActivity is launched. Each
 * call to answer() hands a successful Retrofit response to a new callback, lets the main looper
 * run, and returns the next activity the application started, or null if none.
 */
package com.ixmerex.fan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixmerex.fan.app.activity.UpgradeActivity;
import com.ixmerex.fan.app.utils.NoLongerSupportedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** The version gate of the start (the app's version is 1.0, from the manifest). */
@RunWith(RobolectricTestRunner.class)
public class FetchVersionCallbackTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent answer(String minimumVersion, int minimumSdkVersion) {
        FetchVersionService.VersionInfo info = new FetchVersionService.VersionInfo();
        info.minimumVersion = minimumVersion;
        info.minimumSdkVersion = minimumSdkVersion;
        new FetchVersionCallback(app).onResponse(null, Response.success(info));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent out of the queue, so each answer sees only what
        // its own response started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anOlderAppIsSentToTheUpgradeScreenWithTheRequiredVersion() {
        // 1.10 is newer than the app's 1.0 because parts compare as numbers: in the second part,
        // 10 is greater than 0.
        Intent upgrade = answer("1.10", 21);
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("1.10", upgrade.getStringExtra("appVersion"));
        // An equal version and an empty one with SDK 0 both let the start go on.
        assertNull(answer("1.0", 21));
        assertNull(answer("", 0));
    }

    @Test
    public void anUnsupportedAndroidIsToldSoUntilTheUserAccepts() {
        // A minimum SDK of 1000 is above the running level, so the unsupported path is taken and
        // UpgradeActivity starts with an empty appVersion.
        Intent unsupported = answer("1.0", 1000);
        assertTrue(NoLongerSupportedUtils.isNoLongerSupported(app));
        assertEquals("", unsupported.getStringExtra("appVersion"));

        NoLongerSupportedUtils.setNotSupportedAccepted(app, true);
        // Once the user has accepted, the same answer starts nothing.
        assertNull(answer("1.0", 1000));
    }

    @Test
    public void versionsCompareByNumberPartByPart() {
        // Compared as numbers, 9 is less than 10; a text comparison would put "1.9" after "1.10".
        assertTrue(FetchVersionCallback.compareVersions("1.9", "1.10") < 0);
        // Missing parts count as zero, so "2" equals "2.0.0".
        assertEquals(0, FetchVersionCallback.compareVersions("2", "2.0.0"));
        // The "-beta" suffix doesn't stop the comparison: the second part decides it, 1 against 0.
        assertTrue(FetchVersionCallback.compareVersions("2.1-beta", "2.0") > 0);
    }
}

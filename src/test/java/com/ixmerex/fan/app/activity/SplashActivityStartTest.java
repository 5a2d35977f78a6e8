package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The start: the launcher from the manifest, with MainApplication, against the stand-in server. It
 * also serves as the README's start command: it prints the visible text of the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityStartTest {

    @Test
    public void firstStartChecksTheVersionLoadsTheDataAndShowsOnboarding() {
        StandInServer.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View onboarding = splash.findViewById(R.id.onboardingWorkflow);
        // The layout shows the onboarding view until the version check answers; the splash art goes once the start ends.
        idleUntil(() -> splash.findViewById(R.id.splashBackground).getVisibility() == View.GONE);

        System.out.println("Screen reached: " + visibleText(splash.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, onboarding.getVisibility());
        assertEquals("Sample University", App.dataService().fetchSchool().getName());
        assertEquals(2, App.dataService().fetchAllArenas("name", io.realm.Sort.ASCENDING).size());
    }

    /** Runs the main looper until the condition holds; the calls answer on the network threads. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    static String visibleText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}

/*
 * Exercises the JavaScript bridge that ExperienceWebViewActivity registers on its WebView under
 * ExpAppJSBridge.BRIDGE_NAME. Tests call its methods directly and read Robolectric's shadows for
 * the effects: observer broadcasts, location, SMS and email intents, notifications, vibration,
 * barcode scanning through CaptureActivity, and brightness through system settings. Before each
 * test the fan hub door is opened as an app would open it: launching through ExperienceSDK, then
 * replaying the recorded intent into a real activity. One test checks that destroying the screen
 * drops its location listener.
 */
package com.zenritor.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenritor.android.DoorPages;
import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.activities.ExperienceWebViewActivity;
import com.zenritor.android.events.ExpObserver;
import com.zenritor.android.integration.zxing.CaptureActivity;
import com.zenritor.android.integration.zxing.integrator.IntentIntegrator;
import com.zenritor.android.model.BroadcastType;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.modules.BrightnessModule;
import com.zenritor.android.requests.doors.FanHubRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExpAppJSBridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can drive the screen's lifecycle (pause, resume, destroy) after setup.
     */
    private ActivityController<ExperienceWebViewActivity> controller;
    private ExperienceWebViewActivity screen;
    private ShadowWebView web;
    private ExpAppJSBridge bridge;

    @Before
    public void openDoor() {
        // Camera and fine location are granted before the screen is built; the second test finds a
        // location listener already registered right after setup.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        ExpappConfig config = new ExpappConfig("toad", "42", "Fan", "fanApp");
        config.setBaseUrl(StandInServer.start().url("exp/"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExperienceSDK.sharedExperienceSDK(config).launchExperienceActivity(host, new UserInfo(), new FanHubRequest());
        Intent door = shadowOf(host).getNextStartedActivityForResult().intent;
        controller = Robolectric.buildActivity(ExperienceWebViewActivity.class, door).setup();
        screen = controller.get();
        web = shadowOf(DoorPages.webViewOf(screen));
        // The object registered under the bridge name, so tests call the same instance the page
        // would.
        bridge = (ExpAppJSBridge) web.getJavascriptInterface(ExpAppJSBridge.BRIDGE_NAME);
    }

    /**
     * Records the payload extra of every broadcast it receives; getBroadcastType returns
     * EXP_PURCHASE, and the test expects only that type to arrive.
     */
    static class PurchaseObserver extends ExpObserver {
        final List<String> payloads = new ArrayList<>();

        @Override
        public BroadcastType getBroadcastType() {
            return BroadcastType.EXP_PURCHASE;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            payloads.add(intent.getStringExtra("payload"));
        }
    }

    @Test
    public void pageCalls_reachTheAppAndTheDevice() throws Exception {
        PurchaseObserver observer = new PurchaseObserver();
        ExperienceSDK.addExperienceObserver(app, observer);
        bridge.broadcastEvent("EXP_PURCHASE", "{\"upgrade\":\"ev-1001\"}");
        // This name matches no observer's type, and the assertion expects only the first payload.
        bridge.broadcastEvent("OTHER_EVENT", "{}");
        // Broadcast delivery is queued on the main looper, so the looper is drained before the
        // payloads are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("{\"upgrade\":\"ev-1001\"}"), observer.payloads);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.5);
        here.setLongitude(-74.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Read with getString, which also accepts numbers, so the coordinates are compared as
        // text: 40.5 and -74.25.
        JSONObject location = new JSONObject(bridge.getLocation());
        assertEquals("40.5", location.getString("latitude"));
        assertEquals("-74.25", location.getString("longitude"));

        // The comma-and-space list becomes an smsto URI joined by semicolons with the spaces
        // dropped: "555-0100, 555-0101" gives smsto:555-0100;555-0101.
        bridge.sendSms("555-0100, 555-0101", "See you at the gate");
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals("smsto:555-0100;555-0101", sms.getDataString());
        assertEquals("See you at the gate", sms.getStringExtra("sms_body"));

        bridge.sendEmail("a@example.com,b@example.com", "Seats", "Row 5");
        // getNextStartedActivity removes what it returns, so this is the email intent and not the
        // SMS one.
        Intent email = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The comma-separated addresses become the EXTRA_EMAIL array, one element per address.
        assertEquals(Arrays.asList("a@example.com", "b@example.com"),
                Arrays.asList(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Seats", email.getStringExtra(Intent.EXTRA_SUBJECT));

        bridge.sendLocalNotification("Gates open", "Doors open at six");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification carries the first argument as its content title.
        assertEquals("Gates open", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());

        bridge.vibrate();
        // The vibration length is the bridge's own constant, not a value chosen by the page.
        assertEquals(ExpAppJSBridge.VIBRATION_DURATION_IN_MS,
                shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void closingTheScreenBeforeAnyFix_stopsTheLocationUpdates() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A listener is already registered here, though this test never simulates a fix.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // Destroying through the controller must unregister it even though no location was ever
        // delivered.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void scanBarcodes_returnsTheDecodedCodesToThePage() throws Exception {
        // The bridge starts the scanner for a result; receiveResult below matches the result back
        // to this launch.
        bridge.scanBarcodes();
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The recorded intent is turned into a real CaptureActivity, so its frame handling can be
        // driven without a camera.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // A synthetic frame is handed in directly; null stands in the camera argument of the
        // preview callback.
        capture.onPreviewFrame(frameShowing("TICKET-4411-A"), null);
        // One decoded frame is enough for the capture screen to finish with RESULT_OK.
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

        // Delivers the capture's result intent to the screen as the reply to the original scan
        // intent.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // The screen answers the page by loading a javascript: URL that passes the decoded texts
        // to barcodesScanned as a JSON array.
        assertEquals("javascript:ExpAppBridge.barcodesScanned([\"TICKET-4411-A\"]);", web.getLastLoadedUrl());
    }

    @Test
    public void maxBrightness_asksForTheSettingsPermissionFirst_thenTurnsTheScreenUpAndBack() {
        ContentResolver settings = app.getContentResolver();
        // The level that resetBrightness must restore later.
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 80);
        ShadowAppOpsManager appOps = shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE));
        // MODE_ERRORED for WRITE_SETTINGS leaves the app without permission to write system
        // settings.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Drops intents started during setup, so the next started activity is the one from
        // maxBrightness.
        shadowOf(screen).clearNextStartedActivities();

        bridge.maxBrightness();
        // Without the permission, the bridge opens the write-settings screen and leaves brightness
        // at 80.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(80, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, -1));

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Pause then resume stands for returning from that screen; with the permission now
        // allowed, the screen applies maximum brightness without another bridge call.
        controller.pause().resume();
        assertEquals(BrightnessModule.MAX_BRIGHTNESS, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, -1));

        // Reset puts back the saved 80 and sets the brightness mode to automatic.
        bridge.resetBrightness();
        assertEquals(80, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    /** An NV21 preview frame (640 x 480, the camera's preview size) with a QR code in its middle. */
    private static byte[] frameShowing(String text) throws Exception {
        int width = 640;
        int height = 480;
        // A 300 x 300 module matrix, indexed directly by the x and y of the loops below.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 stores width*height luma bytes followed by half as many interleaved chroma bytes:
        // 640*480*3/2 = 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        // Every byte starts at 0xFF, so the luma plane is white; the loop writes only luma bytes.
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                if (code.get(x, y)) {
                    // Dark modules become luma 0, shifted to the middle of the frame: (640-300)/2
                    // = 170 columns and (480-300)/2 = 90 rows.
                    frame[(y + 90) * width + x + 170] = 0;
                }
            }
        }
        return frame;
    }
}

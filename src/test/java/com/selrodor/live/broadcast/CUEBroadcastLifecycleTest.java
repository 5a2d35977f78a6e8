/*
 * Drives the live activity and the background broadcast job under Robolectric to check how trigger
 * scanning and relaying follow the app between foreground and background. The Air shadow captures
 * what would go on air. scan() feeds a built ScanResult through the PendingIntent of the active
 * scan. Every test starts and ends in newProcess, which resets ProcessLifecycleOwner, the view
 * model factory and LocalBroadcastManager, so no test inherits another's application state. Going
 * to the background takes both stopping the activity and idling the main looper for 700 ms, as
 * leaveTheApp does.
 */
package com.selrodor.live.broadcast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.PeriodicAdvertisingParameters;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.ParcelUuid;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrodor.cuetv.broadcast.utils.CUEBroadcastUtils;
import com.selrodor.live.CUEActivity;
import com.selrodor.live.CUEController;
import com.selrodor.live.CUEFragment;
import com.selrodor.live.R;
import com.selrodor.live.fragments.CUEUpnFragment;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.selrodor.live.viewmodel.CUEToneViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The custom runner and the Air shadow apply to every test in the class; the shadow replaces only
 * BluetoothLeAdvertiser.
 */
@RunWith(ManifestProvidersRunner.class)
@Config(shadows = CUEBroadcastLifecycleTest.Air.class)
public class CUEBroadcastLifecycleTest {
    /**
     * The 16-bit UUID 0x0001 placed in the Bluetooth base UUID; scan() writes this same UUID into
     * its service data, and advertised data is looked up under this key.
     */
    private static final ParcelUuid CUE_SERVICE = ParcelUuid.fromString("00000001-0000-1000-8000-00805f9b34fb");

    /** The radio: what an advertising set puts on the air. */
    @Implements(BluetoothLeAdvertiser.class)
    public static class Air extends ShadowBluetoothLeAdvertiser {
        /**
         * Static because Robolectric creates the shadow instances itself; it holds the data of the
         * last advertising set started.
         */
        static AdvertiseData advertised;

        @Implementation
        protected void startAdvertisingSet(AdvertisingSetParameters parameters, AdvertiseData advertiseData,
                AdvertiseData scanResponse, PeriodicAdvertisingParameters periodicParameters,
                AdvertiseData periodicData, int duration, int maxExtendedAdvertisingEvents, AdvertisingSetCallback callback) {
            // Only the main advertising data is kept; the callback is never invoked, and
            // parameters, scan response and periodic data are dropped.
            advertised = advertiseData;
        }
    }

    private Application app;
    private ActivityController<CUEActivity> live;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void phone() throws ReflectiveOperationException {
        // Reset here as well as in leave(), so the first test of the run also starts from a fresh
        // process state.
        newProcess();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // Declares BLE on the shadow package manager so the code under test finds it available.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Cleared so an assertion can only see what this test advertised.
        Air.advertised = null;
    }

    /** The user leaves the app. */
    @After
    public void leave() throws ReflectiveOperationException {
        if (live != null) {
            // Walks the activity down in lifecycle order; leaveTheApp then lets
            // ProcessLifecycleOwner dispatch its delayed stop, so the app's background handling
            // runs before the process state is reset.
            live.pause().stop().destroy();
            leaveTheApp();
        }
        newProcess();
    }

    /**
     * Each test is a new process: its process lifecycle has none of the other tests' observers nor
     * counts their activities that were left started, its view models and local broadcasts get its
     * own application.
     */
    static void newProcess() throws ReflectiveOperationException {
        Field registry = ProcessLifecycleOwner.class.getDeclaredField("mRegistry");
        registry.setAccessible(true);
        // A new registry drops every observer that earlier tests' applications added.
        registry.set(ProcessLifecycleOwner.get(), new LifecycleRegistry(ProcessLifecycleOwner.get()));
        for (String counter : new String[]{"mStartedCounter", "mResumedCounter"}) {
            Field count = ProcessLifecycleOwner.class.getDeclaredField(counter);
            count.setAccessible(true);
            // Zeroed so activities left started by an earlier test don't count as running.
            count.setInt(ProcessLifecycleOwner.get(), 0);
        }
        for (String sent : new String[]{"mPauseSent", "mStopSent"}) {
            Field flag = ProcessLifecycleOwner.class.getDeclaredField(sent);
            flag.setAccessible(true);
            // With pause and stop marked as already sent, the next test's first activity start and
            // resume dispatch ON_START and ON_RESUME, as in a fresh process.
            flag.setBoolean(ProcessLifecycleOwner.get(), true);
        }
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Cleared so the next getInstance builds a factory for the current test's application.
        factory.set(null, null);
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // Likewise cleared so the next LocalBroadcastManager binds to the current application.
        broadcasts.set(null, null);
    }

    /** The user opens the live experience, as the app does, with every permission that it asks for. */
    private CUEActivity openLive() {
        // The api key "arena" is the same one the job test passes to fetchCueTheme.
        Intent intent = new Intent(app, CUEActivity.class).putExtra("arg:api_key", "arena");
        live = Robolectric.buildActivity(CUEActivity.class, intent).setup();
        return live.get();
    }

    /** ProcessLifecycleOwner takes the app to the background 700 ms after its last activity stops. */
    private static void leaveTheApp() {
        // Idling the main looper by 700 ms runs that delayed message; the background observers
        // fire only then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds, each also draining the main looper so that
        // posted results are delivered.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that becomes true on the last idle
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A trigger as another phone's relay advertises it: the CUE service's data, "CUE" and the symbols. */
    static byte[] relayMessage(String trigger) {
        return CUEBroadcastUtils.INSTANCE.prepareMessage(CUEBroadcastUtils.INSTANCE.convertIndicesToByteArray(trigger));
    }

    /** The radio hands a scan result over to the PendingIntent that the scan was started with. */
    static void scan(byte[] message) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // For a 6-byte message the array is 10 bytes: byte 0 is 9 (type, two UUID bytes and six
        // message bytes), byte 3 stays 0 as the UUID's high byte, and the message fills bytes 4 to
        // 9.
        byte[] advertisement = new byte[4 + message.length];
        advertisement[0] = (byte) (3 + message.length);
        advertisement[1] = 0x16; // service data of a 16-bit UUID, 0x0001, low byte first
        advertisement[2] = 0x01;
        System.arraycopy(message, 0, advertisement, 4, message.length);
        // The RSSI of -60 and the timestamp of 0 are fixed values the tests never check.
        ScanResult result = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(advertisement), -60, 0);
        // Only the first active scan receives the result, carried as the result list extra in the
        // Intent that the PendingIntent is sent with.
        shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().get(0).pendingIntent().send(
                RuntimeEnvironment.getApplication(), 0, new Intent().putParcelableArrayListExtra(
                        BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, new ArrayList<>(Collections.singletonList(result))));
    }

    @Test
    public void triggerScannedInTheForegroundOpensItsCardAndIsRelayed() throws Exception {
        CUEActivity activity = openLive();
        CUEDataViewModel data = ViewModelProviders.of(activity).get(CUEDataViewModel.class);
        // The trigger is scanned only after the cue data has loaded.
        waitFor(() -> data.getCueData().getValue() != null);
        CUEFragment screen = (CUEFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cue_fragment);

        scan(relayMessage("4.5.6"));

        CUEToneViewModel tones = ViewModelProviders.of(activity).get(CUEToneViewModel.class);
        // The card appears asynchronously as the child fragment tagged cue-main, so the test polls
        // for it before reading the tone.
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("cue-main") instanceof CUEUpnFragment);
        CUETone tone = tones.getTrigger().getValue();
        assertEquals("4.5.6", tone.getTrigger());
        assertEquals(201, tone.getId());
        // The same bytes going back out under the CUE service UUID show that the phone relays what
        // it heard.
        assertArrayEquals(relayMessage("4.5.6"), Air.advertised.getServiceData().get(CUE_SERVICE));
    }

    @Test
    public void inTheBackgroundTheJobTakesOverTheScanUntilTheAppIsBack() {
        openLive();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // In the foreground the screen holds exactly one scan and no job is scheduled.
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans().size());
        assertTrue(jobs.getAllPendingJobs().isEmpty());

        live.pause().stop();
        leaveTheApp();
        // After the 700 ms background delay, a job for CUEBroadcastReceiverService is pending.
        assertEquals(CUEBroadcastReceiverService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());

        live.restart().resume();
        // Returning to the foreground cancels the job again.
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }

    @Test
    public void stoppedInTheBackgroundItEndsBothTheScanAndTheJob() throws ReflectiveOperationException {
        CUEActivity activity = openLive();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        live.pause().stop();
        leaveTheApp();
        assertEquals(1, jobs.getAllPendingJobs().size());

        // The lifecycle object is private to the fragment, so reflection reaches it to call stop
        // while the app is in the background.
        Field broadcast = CUEFragment.class.getDeclaredField("mBroadcastLifecycle");
        broadcast.setAccessible(true);
        ((CUEBroadcastLifecycle) broadcast.get(activity.getSupportFragmentManager().findFragmentById(R.id.cue_fragment))).stop();

        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans().isEmpty());
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }

    @Test
    public void theJobScansAndNotifiesTheTriggerItHears() throws Exception {
        String[] fetched = new String[1];
        // Called directly because no activity is opened in this test; the callback's key marks the
        // fetch as done.
        CUEController.fetchCueTheme(app, "arena", apiKey -> fetched[0] = apiKey); // as the app's splash does
        waitFor(() -> fetched[0] != null);
        BroadcastJobs.schedule(app);

        // the platform runs the scheduled job: it creates its service and starts the job with its parameters
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        JobService service = Robolectric.buildService(
                Class.forName(job.getService().getClassName()).asSubclass(JobService.class)).create().get();
        // JobParameters is built through its platform constructor with the job's id and extras and
        // the rest empty; true from onStartJob means the job keeps running, so its scan stays
        // active for scan() to use.
        assertTrue(service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                false, false, false, null, null, null)));
        scan(relayMessage("4.5.6"));

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification is posted asynchronously after the scan, hence the wait.
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Team store", notification.extras.getString(Notification.EXTRA_TITLE));
        // The job relays the same message it heard, as the foreground screen does.
        assertArrayEquals(relayMessage("4.5.6"), Air.advertised.getServiceData().get(CUE_SERVICE));
    }
}

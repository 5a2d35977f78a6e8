/*
 * Runs the audio engine end to end under Robolectric. A second engine, built through its private
 * constructor, renders a trigger or live cue into samples. Those samples are queued in the air
 * field, and a microphone source feeds them to the process-wide engine that the opened activity
 * listens with. Each test opens the activity for the "arena" key, plays a sound, then idles the
 * main looper until the decoded tone reaches CUEToneViewModel and the screen or torch reacts. The
 * engine singleton is released before and after every test, so no recorder outlives the test that
 * made it.
 */
package com.selrodor.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioSystem;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.live.CUEActivity;
import com.selrodor.live.R;
import com.selrodor.live.fragments.CUELightShowFragment;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.selrodor.live.viewmodel.CUEToneViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioSystem;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CUEEngineTest.UltrasonicAudio.class)
public class CUEEngineTest {

    /** The phone's audio hardware: its output runs at 48 kHz, as the engine needs. */
    @Implements(AudioSystem.class)
    public static class UltrasonicAudio extends ShadowAudioSystem {
        @Implementation
        protected static int getPrimaryOutputSamplingRate() {
            return 48000;
        }
    }

    /** The sounds put here, for the microphone to hear. */
    private final ConcurrentLinkedQueue<short[]> air = new ConcurrentLinkedQueue<>();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void microphone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every AudioRecord made from here on reads this source, so the engine hears exactly what
        // play() queued, with silence between sounds.
        ShadowAudioRecord.setSource(microphone(air));
        // the engine is one per process: a recorder left by another test is let go
        CUEEngine.getInstance().release();
    }

    @After
    public void quiet() {
        // The engine is released before the source is cleared, so its recorder is let go while the
        // source it reads from is still set.
        CUEEngine.getInstance().release();
        ShadowAudioRecord.clearSource();
    }

    /** What the microphone hears: silence, except for the sounds put in the air, each heard whole. */
    public static ShadowAudioRecord.AudioRecordSource microphone(Queue<short[]> air) {
        return new ShadowAudioRecord.AudioRecordSource() {
            // sound is the array being read and heard the index of its next sample; both persist
            // across calls, so one sound can span several reads.
            private short[] sound;
            private int heard;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    // A spent or missing sound is replaced by the next queued one. With
                    // 1024-sample reads, a 25600-sample sound from play() lasts 25 reads, and a
                    // queued follow-on sound starts mid-read.
                    if (sound == null || heard == sound.length) {
                        sound = air.poll();
                        heard = 0;
                    }
                    // Once the queue is empty, sound is null and the rest of the buffer is filled
                    // with zeros.
                    audioData[offsetInShorts + i] = sound != null ? sound[heard++] : 0;
                }
                // Pausing only when nothing is left keeps a silent read loop from spinning; the
                // return value always reports a full read.
                if (sound == null) sleep(5);
                return sizeInShorts;
            }
        };
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it, so the thread can still see
            // the interruption.
            Thread.currentThread().interrupt();
        }
    }

    static void waitFor(BooleanSupplier condition) {
        // At most 400 rounds of 25 ms, about ten seconds of wall time; each round idles the main
        // looper so that work posted by the engine's threads, such as LiveData updates, is
        // delivered.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that became true in the last round
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The arena's live screen, once its data is loaded. */
    private static CUEActivity openArena() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CUEActivity.class).putExtra("arg:api_key", "arena");
        // setup() takes the activity through create, start and resume before the data wait.
        CUEActivity activity = Robolectric.buildActivity(CUEActivity.class, intent).setup().get();
        CUEDataViewModel data = ViewModelProviders.of(activity).get(CUEDataViewModel.class);
        waitFor(() -> data.getCueData().getValue() != null);
        return activity;
    }

    /** Another phone's engine, as in the demo, sends the trigger (or live cue) through its transmit path. */
    private void play(String trigger, boolean live) throws Exception {
        // The private no-arg constructor gives an engine separate from getInstance()'s, so sending
        // leaves the listening engine's state untouched.
        Constructor<CUEEngine> newEngine = CUEEngine.class.getDeclaredConstructor();
        newEngine.setAccessible(true);
        CUEEngine sender = newEngine.newInstance();
        sender.setTransmittingEnabled(true);
        if (live) sender.queueLive(trigger); else sender.queueTrigger(trigger);
        // Read by its exact declared name; renaming the field in CUEEngine makes this throw
        // NoSuchFieldException.
        Field controller = CUEEngine.class.getDeclaredField("transmitingController");
        controller.setAccessible(true);
        CUETransmittingController speaker = (CUETransmittingController) controller.get(sender);
        // 100 buffers of 256 samples give 25600 samples, about 0.53 s at 48000 Hz, queued as one
        // entry.
        short[] sound = new short[100 * 256];
        for (int i = 0; i < 100; i++) {
            System.arraycopy(speaker.readSoundBuffer(256, 48000), 0, sound, i * 256, 256);
        }
        air.add(sound);
        // Safe to turn off here, because the samples are already copied into the air.
        sender.setTransmittingEnabled(false);
    }

    @Test
    public void triggerHeardFromTheMicrophoneStartsItsLightShow() throws Exception {
        CUEActivity activity = openArena();
        // The engine is already recording once the arena data is in, before any sound plays.
        assertTrue(CUEEngine.getInstance().isListening());

        play("1.2.3", false);

        CUEToneViewModel tones = ViewModelProviders.of(activity).get(CUEToneViewModel.class);
        waitFor(() -> tones.getTrigger().getValue() != null);
        CUETone tone = tones.getTrigger().getValue();
        assertEquals("1.2.3", tone.getTrigger());
        assertEquals(101, tone.getId());
        assertEquals(2, tone.getType());
        // A positive latency shows that the engine timed the detection.
        assertTrue(tone.getDetectionLatency() > 0);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.cue_fragment);
        // The light show replaces the cue-main child fragment asynchronously, so this needs its
        // own wait.
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("cue-main") instanceof CUELightShowFragment);
    }

    @Test
    public void liveCueToFlashHeardAgainWhileOnStillTurnsTheTorchOffThreeSecondsLater() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // Camera "0" reports a flash unit, so the app has a torch it can switch.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", flash);
        CUEActivity activity = openArena();
        CUEToneViewModel tones = ViewModelProviders.of(activity).get(CUEToneViewModel.class);

        play("5.0.1", true); // the live manager's cue that enables flashing
        waitFor(() -> tones.getTrigger().getValue() != null);
        CUETone first = tones.getTrigger().getValue();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        play("5.0.1", true);
        // Compared by identity: the second detection posts a new CUETone even though the trigger
        // is the same.
        waitFor(() -> tones.getTrigger().getValue() != first);

        // Only the looper's clock moves; a torch-off posted with a delay of up to three seconds
        // runs within this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}

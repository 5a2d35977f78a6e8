/*
 * Runs the screens that a heard tone can open inside CUEActivity, against the local server from
 * StandInServer: trivia, pushed cards, the demo page and the selfie camera. Tones are mostly
 * delivered through ToneReceiver; in one test they travel instead from a speaker shadow to the
 * microphone source. setUp clears two process-wide caches that would otherwise hold another test's
 * application, starts the server, grants every permission and fixes ANDROID_ID. close() destroys
 * the activity that open() built and clears the view model factory again. This waitFor ties the
 * looper's clock to wall time, while waitInSteps moves it in larger steps.
 */
package com.selrodor.live;

import static com.selrodor.live.CUEActivityTest.PERMISSIONS;
import static com.selrodor.live.CUEActivityTest.data;
import static com.selrodor.live.CUEActivityTest.pick;
import static com.selrodor.live.CUEActivityTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selrodor.engine.CUEEngine;
import com.selrodor.engine.CUEEngineTest;
import com.selrodor.engine.CUEEngineTest.UltrasonicAudio;
import com.selrodor.live.broadcast.ToneReceiver;
import com.selrodor.live.fragments.CUELightShowFragment;
import com.selrodor.live.fragments.CUESelfieCamFragment;
import com.selrodor.live.fragments.CUETriviaGameFragment;
import com.selrodor.live.fragments.CUETriviaInstructionsFragment;
import com.selrodor.live.fragments.CUEUpnFragment;
import com.selrodor.live.view.CountdownProgressBar;
import com.selrodor.live.view.ScoreView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The screens that a heard tone opens in the live experience, from CUEActivity with arg:api_key. */
@RunWith(RobolectricTestRunner.class)
public class CUEToneJobsTest {

    /**
     * Set only by open(); close() dereferences it, so every test must open an activity or close()
     * throws NullPointerException.
     */
    private ActivityController<CUEActivity> opened;

    private CUEActivity open(String apiKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CUEActivity.class).putExtra("arg:api_key", apiKey);
        // Kept as a controller rather than just the activity, so close() can drive its lifecycle.
        opened = Robolectric.buildActivity(CUEActivity.class, intent).setup();
        return opened.get();
    }

    /** Closes the screen, so that it hears no more tones. */
    @After
    public void close() throws Exception {
        opened.pause().stop().destroy();
        // Cleared again afterwards, so the next test never gets a factory built on this test's
        // application.
        forgetViewModelFactory();
    }

    /** Lifecycle 2.2 keeps one view model factory a process, holding the application of the test that made it. */
    private static void forgetViewModelFactory() throws Exception {
        // sInstance is static, so set(null, null) writes it without a receiver; the next request
        // for the factory then builds a new one.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /**
     * FileProvider keeps each authority's paths in a process-wide cache, made from the application of the first test
     * that created or asked the provider (the tests on ManifestProvidersRunner create it): this test's photos lie
     * under its own application's directories.
     */
    private static void forgetFileProviderPaths() throws Exception {
        // The cache map is static, read with a null receiver and cleared, so the next FileProvider
        // lookup builds paths from this test's application.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs the main looper until the condition holds, its clock kept in step with the wall clock
     * that the trivia game's schedule reads.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long last = System.currentTimeMillis();
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            // Each round advances the looper by the wall time that actually passed, for example 23
            // ms if the sleep ran long. This keeps delayed callbacks and wall-clock reads in
            // agreement across at most 400 rounds.
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
            last = now;
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper in steps of a tenth of a second until the condition holds, for a shown window's slow frames. */
    private static void waitInSteps(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds: about 20 s of looper time in roughly 4 s of wall time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        // Both caches are cleared before the server starts and before anything creates a view
        // model or a file provider.
        forgetViewModelFactory();
        forgetFileProviderPaths();
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // A fixed ANDROID_ID, distinct from the rival deviceId posted in the trivia test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "fan-device");
    }

    private static String text(CUEActivity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if no
        // view with it is on screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void triviaToneRunsTheGameAndRanksTheScoreAmongTheServersOthers() throws Exception {
        // The rival's score of 500 for service 401 is on the server before the game starts, so the
        // final rank is counted among two devices.
        post("cue/trivia/score", "{\"serviceId\":401,\"deviceId\":\"rival\",\"score\":500}");
        CUEActivity activity = open("arena-games");
        waitFor(() -> data(activity).getCueData().getValue() != null);

        ToneReceiver.sendTone(activity, "1.4.1");

        waitFor(() -> screen(activity) instanceof CUETriviaInstructionsFragment);
        assertEquals("Two questions: the faster you answer, the more you score.", text(activity, R.id.cue_trivia_instructions_rules));
        activity.findViewById(R.id.cue_trivia_instructions_start).performClick();
        waitFor(() -> screen(activity) instanceof CUETriviaGameFragment);
        waitFor(() -> text(activity, R.id.cue_trivia_question).startsWith("How many players"));
        CountdownProgressBar countdown = activity.findViewById(R.id.cue_trivia_count_down);
        // The answer is given only once the countdown has started.
        waitFor(() -> countdown.getProgress() > 0);
        ViewGroup answers = activity.findViewById(R.id.cue_trivia_answers_layout);
        assertEquals("Six", ((TextView) answers.getChildAt(1)).getText().toString());
        answers.getChildAt(1).performClick();
        int score = ((ScoreView) activity.findViewById(R.id.cue_trivia_score_view)).getScore();
        // Strictly between 500 and 1000: above the rival's 500, which the rank of 1 of 2 below
        // depends on.
        assertTrue(score > 500 && score < 1000);

        // The second question is left unanswered and the game moves on by itself; between
        // questions, the gap view shows the score so far.
        waitFor(() -> text(activity, R.id.cue_trivia_question).startsWith("How long"));
        assertEquals(score, ((ScoreView) activity.findViewById(R.id.cue_trivia_gap_score_view)).getScore());
        // The result text comes after the schedule runs out; the unanswered question leaves the
        // score unchanged.
        waitFor(() -> text(activity, R.id.cue_trivia_question).equals("You won! You ranked 1 of 2."));
        assertEquals(score, ((ScoreView) activity.findViewById(R.id.cue_trivia_score_view)).getScore());
        assertEquals(activity.getString(R.string.trivia_form_result_submit), text(activity, R.id.cue_trivia_form_submit));

        ((EditText) activity.findViewById(R.id.cue_trivia_form_fullname)).setText("Pat Fan");
        ((EditText) activity.findViewById(R.id.cue_trivia_form_email)).setText("pat@fans.example");
        ((EditText) activity.findViewById(R.id.cue_trivia_form_phone)).setText("5551234567");
        activity.findViewById(R.id.cue_trivia_form_submit).performClick();
        // Sending the form relabels its button to continue, while the form stays visible.
        waitFor(() -> text(activity, R.id.cue_trivia_form_submit).equals(activity.getString(R.string.trivia_form_result_continue)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cue_trivia_form_layout).getVisibility());
    }

    @Test
    public void pushedCardsShowTheirPageImagesAndMapAndTheirButtonsOpenWhatTheyName() throws Exception {
        CUEActivity activity = open("arena-games");
        waitFor(() -> data(activity).getCueData().getValue() != null);

        ToneReceiver.sendTone(activity, "1.1.1");

        waitFor(() -> screen(activity) instanceof CUEUpnFragment);
        // The card's page is loaded into a WebView from the server's files.
        assertEquals("http://127.0.0.1:18080/files/cue/concessions.html",
                shadowOf((WebView) activity.findViewById(R.id.cue_upn_web)).getLastLoadedUrl());
        ViewGroup buttons = activity.findViewById(R.id.cue_upn_buttons);
        buttons.getChildAt(0).performClick();
        // The first button opens the same page through a chooser that wraps a view intent.
        Intent page = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:18080/files/cue/concessions.html", page.getDataString());
        buttons.getChildAt(1).performClick();
        // The location label is URL-encoded in the geo query.
        assertEquals("geo:0,0?q=40.5,-73.2(Section%20104)", shadowOf(activity).getNextStartedActivity().getDataString());
        buttons.getChildAt(2).performClick();
        // The third button closes the card and returns to the light show.
        waitFor(() -> screen(activity) instanceof CUELightShowFragment);

        ToneReceiver.sendTone(activity, "1.1.2");
        waitFor(() -> screen(activity) instanceof CUEUpnFragment);
        // The second card shows an image, and its first button closes the card.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cue_upn_image).getVisibility());
        ((ViewGroup) activity.findViewById(R.id.cue_upn_buttons)).getChildAt(0).performClick();
        waitFor(() -> screen(activity) instanceof CUELightShowFragment);

        ToneReceiver.sendTone(activity, "1.1.3");
        waitFor(() -> screen(activity) instanceof CUEUpnFragment);
        assertEquals("Gate A", text(activity, R.id.cue_upn_map));
        // On the third card the map label is itself the link, opening the geo intent for its
        // location.
        activity.findViewById(R.id.cue_upn_map).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("geo:0,0?q=40.5,-73.2(Gate%20A)"));
    }

    /** Opens the trivia game's page from the demo list and waits until its send button can be pressed. */
    private static View triviaDemoSend(CUEActivity activity) throws Exception {
        waitFor(() -> data(activity).getCueData().getValue() != null);
        pick(activity, R.id.nav_demo);
        RecyclerView demos = activity.findViewById(R.id.cue_demo_list);
        // The demo list holds two entries once laid out, and the trivia game is the second.
        waitFor(() -> demos.getChildCount() == 2);
        assertEquals(activity.getString(R.string.cue_demo_trivia_title), ((TextView) demos.getChildAt(1).findViewById(R.id.cue_demo_item_title)).getText().toString());
        demos.getChildAt(1).performClick();
        // The send button exists only once the demo page is shown, and is waited on until it is
        // enabled.
        waitFor(() -> activity.findViewById(R.id.cue_demo_submit) != null && activity.findViewById(R.id.cue_demo_submit).isEnabled());
        return activity.findViewById(R.id.cue_demo_submit);
    }

    @Test
    public void demoSendsTheTriggerOfAGameFromTheListAndItsHeardToneOpensTheGame() throws Exception {
        CUEActivity activity = open("arena-games");
        triviaDemoSend(activity);
        // Opening the demo page turns on transmitting in the engine singleton.
        assertTrue(CUEEngine.getInstance().isTransmittingEnabled());
        activity.findViewById(R.id.cue_demo_submit).performClick(); // queueTrigger throws unless transmitting is enabled

        // The demo trigger is delivered through ToneReceiver rather than played through a speaker.
        ToneReceiver.sendTone(activity, "0.2.3");

        // The game opens in the screen's own child manager under the cue-demo tag, not in place of
        // cue-main.
        waitFor(() -> screen(activity).getChildFragmentManager().findFragmentByTag("cue-demo") instanceof CUETriviaInstructionsFragment);
    }

    /** The phone's speaker, which its own microphone hears, as a one-phone demo plays. */
    @Implements(AudioTrack.class)
    public static class ShadowAudioTrackHeard extends ShadowAudioTrack {
        /**
         * Static, so it outlives a single test; the test that uses it clears it first.
         */
        static final Queue<short[]> air = new ConcurrentLinkedQueue<>();

        @Implementation
        protected static int native_get_output_sample_rate(int stream) {
            return 48000;
        }

        @Implementation
        protected int native_get_playback_rate() {
            return 48000;
        }

        @Implementation
        protected int native_write_short(short[] sound, int offset, int size, int format, boolean blocking) {
            // Copied, so the queued sound stays unchanged if the caller reuses its array; the
            // write is reported as complete.
            air.add(Arrays.copyOfRange(sound, offset, offset + size));
            return size;
        }
    }

    @Test
    @Config(shadows = {UltrasonicAudio.class, ShadowAudioTrackHeard.class})
    public void demoPlaysTheGamesDemoTriggerOfTheDataAndItsHeardToneOpensTheGame() throws Exception {
        // Cleared because the static queue may still hold samples from an earlier test.
        ShadowAudioTrackHeard.air.clear();
        // The microphone now reads whatever the app's own AudioTrack writes, so the sound goes
        // from speaker to microphone within one phone.
        ShadowAudioRecord.setSource(CUEEngineTest.microphone(ShadowAudioTrackHeard.air));
        // Opened with the plain arena key, whose data carries the game's demo trigger.
        CUEActivity activity = open("arena");

        // No tone is delivered by hand here, so the game opens only if the engine decodes the
        // sound it played.
        triviaDemoSend(activity).performClick();

        waitFor(() -> screen(activity).getChildFragmentManager().findFragmentByTag("cue-demo") instanceof CUETriviaInstructionsFragment);
    }

    @Test
    public void demoLeavesAComfortableVolumeAndGivesTheFansOwnBackWhenThePageCloses() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 7 of 15. It is left alone on the first send, while 15 comes down to 9
        // on the next, so the test expects a ceiling of 9 rather than a fixed level.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0); // of 15
        CUEActivity activity = open("arena-games");
        View send = triviaDemoSend(activity);

        send.performClick();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
        // Send is pressed again only once it is enabled again.
        waitFor(send::isEnabled);
        send.performClick();
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        waitFor(send::isEnabled);
        send.performClick();

        // Closing the page restores 15, the level set before the later sends.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.cue_demo_submit) == null);
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Robolectric's legacy BitmapFactory (Arm hosts have no native graphics) ignores inBitmap, and
     * Fresco's decoder asks for the pooled bitmap back, as a device gives it.
     */
    @Implements(BitmapFactory.class)
    public static class ShadowBitmapFactoryReusing extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeStream(InputStream stream, Rect padding, BitmapFactory.Options options) {
            // Decoded by the legacy shadow first; without an inBitmap in the options, the result
            // is returned as it is.
            Bitmap decoded = ShadowBitmapFactory.decodeStream(stream, padding, options);
            if (decoded == null || options == null || options.inBitmap == null) {
                return decoded;
            }
            int[] pixels = new int[decoded.getWidth() * decoded.getHeight()];
            decoded.getPixels(pixels, 0, decoded.getWidth(), 0, 0, decoded.getWidth(), decoded.getHeight());
            // The pooled bitmap takes the decoded size and config, then its pixels, so the caller
            // gets back the very object it passed in.
            options.inBitmap.reconfigure(decoded.getWidth(), decoded.getHeight(), decoded.getConfig());
            options.inBitmap.setPixels(pixels, 0, decoded.getWidth(), 0, 0, decoded.getWidth(), decoded.getHeight());
            return options.inBitmap;
        }
    }

    /** Robolectric's legacy ImageDecoder misses SDK 35's way of opening a file, which MediaStore's insertImage takes. */
    @Implements(ImageDecoder.class)
    public static class ShadowImageDecoderOfFiles extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor file, long length, boolean preferAnimation, ImageDecoder.Source source) throws IOException {
            // Reads the descriptor as a stream through the stream form of nCreate, with a 16 KiB
            // scratch buffer.
            return nCreate(new FileInputStream(file), new byte[16 * 1024], preferAnimation, source);
        }
    }

    @Test
    @Config(shadows = {ShadowBitmapFactoryReusing.class, ShadowImageDecoderOfFiles.class})
    public void selfieCamToneTakesThePhotoThenSavesAndSharesItWithTheGamesFilter() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front-facing camera at id 0 for the selfie screen to open.
        ShadowCamera.addCameraInfo(0, front);
        CUEActivity activity = open("arena-games");
        waitFor(() -> data(activity).getCueData().getValue() != null);

        ToneReceiver.sendTone(activity, "1.3.1");

        waitFor(() -> screen(activity) instanceof CUESelfieCamFragment);
        waitFor(() -> "Smile for the big screen!".equals(text(activity, R.id.selfie_cam_title_view)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selfie_cam_count_down_view).getVisibility());
        // the count down ends in a photo, which Fresco shows once the window is; then the filters come up
        waitFor(() -> activity.findViewById(R.id.selfie_cam_image).getVisibility() == View.VISIBLE);
        // Robolectric leaves the window hidden, where a device's window manager shows it
        ((ViewRootImpl) activity.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        // Larger looper steps give the now-visible window time to draw the filter list.
        waitInSteps(() -> activity.findViewById(R.id.selfie_cam_filters_recycler_view) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.selfie_cam_filters_image).getVisibility()); // "No filter" first
        RecyclerView filters = activity.findViewById(R.id.selfie_cam_filters_recycler_view);
        // Only a Blue item whose left edge lies past the list's middle is clicked, and only the
        // first such item. If none matches, nothing is clicked and the next wait times out.
        for (int i = 0; i < filters.getChildCount(); i++) {
            View filter = filters.getChildAt(i);
            if ("Blue".contentEquals(((TextView) filter).getText()) && filter.getLeft() > filters.getWidth() / 2) {
                filter.performClick();
                break;
            }
        }
        waitInSteps(() -> activity.findViewById(R.id.selfie_cam_filters_image).getVisibility() == View.VISIBLE);

        Thread.sleep(1100);   // photo files are named to the second: the saved copy must not take the shot's name
        activity.findViewById(R.id.selfie_cam_filters_save_text).performClick();
        waitInSteps(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        // The first insert into the content resolver is the saved photo.
        ShadowContentResolver.InsertStatement row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals("image/jpeg", row.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar action views the saved image, whose data is a row under the inserted
        // collection's URI.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(row.getUri() + "/"));

        activity.findViewById(R.id.selfie_cam_filters_share_button).performClick();
        // The chooser starts after work that follows the click, hence the wait.
        waitInSteps(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("At the arena tonight", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri photo = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Shared through a FileProvider authority whose path cache setUp cleared, so the paths
        // resolve under this test's application.
        assertEquals("com.ixmerex.fan.app.cue.provider", photo.getAuthority());
        // Decoding bounds only gives width and height without pixels. 4 times the height equals 5
        // times the width exactly when width to height is 4:5, e.g. 800 by 1000.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(photo)) {
            BitmapFactory.decodeStream(in, null, size);
        }
        assertTrue(size.outWidth > 0);
        assertEquals(4 * size.outHeight, 5 * size.outWidth); // cut to 4:5, the filter drawn on it
    }

    /** Posts JSON to the stand-in server, as another fan's device would. */
    private static void post(String path, String json) throws Exception {
        // start() returns the server object whose url(path) builds the request address.
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.start().url(path)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any response code other than 201 fails the test, so the posted score must be accepted
        // before the game runs.
        assertEquals(201, connection.getResponseCode());
    }
}

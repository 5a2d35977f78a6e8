/*
 * Robolectric tests of the audio player that MainActivity's sliding panel hosts. Each test calls
 * listen, which loads the school configuration and promotions, binds the media service, opens a
 * promotion's screen and taps its listen button. The tests then drive playback through the panel's
 * buttons, the notification's action, audio-focus changes or the presenter's lifecycle calls. They
 * check the panel's views and the notification with id 0. waitFor steps the main looper's clock
 * and the panel's scroller together so animations and the player's timed work advance. After each
 * test the player is closed and MainActivity's static audio resource is cleared.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The audio player: a listen button opens MainActivity's panel and plays the stream through MediaPlayerService. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    /**
     * Set by listen, which each test calls first, so closePlayer has a screen to close.
     */
    private MainActivity activity;

    /** Closes the player as its close button does, so no broadcast or schedule timer of MainActivity's outlives the test. */
    @After
    public void closePlayer() {
        activity.onMediaPlayerClose();
        // The audio resource is static on MainActivity, so it would carry into the next test's
        // screen unless cleared here.
        MainActivity.setAudioResource(null);
    }

    @Test
    public void aListenButtonPlaysTheStreamWhichThePanelAndTheNotificationPauseAndResume() throws Exception {
        listen("promo-audio");
        SlidingUpPanelLayout panel = activity.findViewById(R.id.slidingUpPanel);
        View live = activity.findViewById(R.id.broadcastLiveContainer);
        View paused = activity.findViewById(R.id.broadcastStopped);
        View buffering = activity.findViewById(R.id.broadcastProgressBar);
        // the panel, hidden until now, shows the broadcast playing
        waitFor(activity, () -> panel.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN && panel.getPanelState() != SlidingUpPanelLayout.PanelState.DRAGGING
                && live.getVisibility() == View.VISIBLE && paused.getVisibility() == View.GONE && buffering.getVisibility() == View.GONE);
        // The panel's header shows the stream's name.
        assertEquals("Tiger Radio", ((TextView) activity.findViewById(R.id.headerTitle)).getText().toString());
        Notification playing = notification();
        // The notification is posted on a channel whose id is the app's id.
        assertEquals(App.appId(), playing.getChannelId());
        assertEquals("Tiger Radio", playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // While the stream plays, the notification's first action is Stop; after a pause it
        // becomes Play.
        assertEquals("Stop", playing.actions[0].title.toString());

        // The play/pause button swaps the live view for the paused one.
        activity.findViewById(R.id.playPauseController).performClick();
        waitFor(activity, () -> paused.getVisibility() == View.VISIBLE && live.getVisibility() == View.GONE);
        Notification pausedNotification = notification();
        assertEquals("Play", pausedNotification.actions[0].title.toString());

        // Sending the Play action's PendingIntent resumes playback just as tapping it in the
        // notification would.
        pausedNotification.actions[0].actionIntent.send();
        waitFor(activity, () -> live.getVisibility() == View.VISIBLE);

        panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED); // dragged down to its header, whose close button shows
        // setPanelState animates, and waitFor's computeScroll calls carry the panel to its
        // collapsed state.
        waitFor(activity, () -> panel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
        activity.findViewById(R.id.close).performClick();
        // Closing hides the panel and removes the notification, so notification() returns null.
        waitFor(activity, () -> panel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN && notification() == null);
    }

    @Test
    public void theStreamResumesWhenAShortInterruptionGivesTheAudioBack() throws Exception {
        listen("promo-audio");
        View live = activity.findViewById(R.id.broadcastLiveContainer);
        View paused = activity.findViewById(R.id.broadcastStopped);
        waitFor(activity, () -> live.getVisibility() == View.VISIBLE && paused.getVisibility() == View.GONE);
        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The last audio-focus request is the one the service made when playback began; calling
        // its listener directly plays the part of the system.
        AudioManager.OnAudioFocusChangeListener service = shadowOf(audioManager).getLastAudioFocusRequest().listener;

        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT); // e.g. a navigation prompt
        // A transient loss pauses the stream as the pause button does.
        waitFor(activity, () -> paused.getVisibility() == View.VISIBLE && live.getVisibility() == View.GONE);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Regaining focus resumes the stream with no tap.
        waitFor(activity, () -> live.getVisibility() == View.VISIBLE && paused.getVisibility() == View.GONE);
    }

    @Test
    public void aStreamThatCannotBePlayedShowsTheError() throws Exception {
        // This promotion's stream cannot be played, so the player reports the error.
        listen("promo-audio-off-air");
        // the panel's title (the promotion's page has a title of its own)
        TextView title = ((ViewGroup) activity.findViewById(R.id.slidingUpPanel)).getChildAt(1).findViewById(R.id.title);
        // contentEquals compares the string with the title's CharSequence.
        waitFor(activity, () -> activity.getString(R.string.audio_error_404).contentEquals(title.getText()));
        // The live view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.broadcastLiveContainer).getVisibility());
    }

    @Test
    public void aReloadWhileThePlayerStillConnectsPlaysTheStream() throws Exception {
        listen("promo-audio");
        View live = activity.findViewById(R.id.broadcastLiveContainer);
        waitFor(activity, () -> live.getVisibility() == View.VISIBLE);
        activity.getMediaPlayerPresenter().onStop();
        activity.getMediaPlayerPresenter().onStart(); // the screen is back: its player connects anew
        activity.getMediaPlayerPresenter().reloadAudioResource(); // the reload button, tapped before it has
        // Even after the player reconnects and is reloaded at once, the stream still reaches the
        // live state and posts its notification.
        waitFor(activity, () -> live.getVisibility() == View.VISIBLE && notification() != null);
    }

    /** The promotion's screen, as its card opens it, with its listen button tapped. */
    private void listen(String promotionId) throws InterruptedException {
        // The content calls finish before the screen opens, and the media service is bound before
        // the screen's player connects to it.
        AppScreens.loadContent("school configuration", "promotions");
        AppScreens.bindMediaPlayerService();
        activity = PromotionContentActivityTest.open(promotionId);
        // The audio container is the listen button on the promotion's page.
        activity.findViewById(R.id.audioContainer).performClick();
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow returns the notification posted with id 0, or null when none is
        // showing, which the close test relies on.
        return shadowOf(manager).getNotification(0);
    }

    /** Runs the main looper, its clock going on as the player's thread waits on it, and the panel's frames until the condition holds. */
    private static void waitFor(MainActivity activity, BooleanSupplier condition) throws InterruptedException {
        // Each pass checks the condition, then advances the main looper's clock by 10 ms, steps
        // the panel's scroller and sleeps 10 ms so other threads can run; it stops after 20 s of
        // real time.
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            activity.findViewById(R.id.slidingUpPanel).computeScroll();
        }
        // Fails with "timed out" if the condition still does not hold when the loop ends.
        assertEquals("timed out", true, condition.getAsBoolean());
    }
}

/*
 * Drives the audio panel through a media session connection whose lifecycle the screen must
 * follow. onStart builds one MediaBrowserCompat and connects. onConnected creates the controller,
 * then does one of three things: it runs a play that was put off, restores the panel for a
 * broadcast still running, or hides the controls. onStop unregisters and disconnects.
 * mediaController is non-null only between onConnected and onStop. Every command checks it, and
 * play() uses the playWhenConnected flag to defer until the connection is made. The connecting
 * flag stops a second connect while one is pending.
 */
package com.ixmerex.fan.app.model.presenter;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.view.MediaPlayerView;
import com.ixmerex.fan.app.service.MediaPlayerService;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.parceler.Parcels;

/**
 * Connects the audio player panel of a screen to the media session of MediaPlayerService: it
 * hands the service the broadcast to play (its URL as the media id, the AudioResource in the
 * extras), sends play, pause and stop, and reports the session's playback states back to the view.
 */
public class MediaPlayerPresenter {

    private final MainActivity activity;
    private final MediaPlayerView view;
    private MediaBrowserCompat mediaBrowser;
    private MediaControllerCompat mediaController;
    private SlidingUpPanelLayout slidingView;
    private AudioResource audioResource;
    private boolean playWhenConnected;
    private boolean connecting;

    /**
     * For each non-null state the general view hook runs first, then at most one specific hook.
     * States not listed, such as STATE_NONE, reach only the general hook.
     */
    private final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (state == null) {
                return;
            }
            view.onPlaybackStateChanged(state);
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_BUFFERING:
                case PlaybackStateCompat.STATE_CONNECTING:
                    view.onBufferingOrConnecting(state);
                    break;
                case PlaybackStateCompat.STATE_PLAYING:
                    view.onAudioPlay(state);
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    view.onAudioPause(state);
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    view.onAudioStop(state);
                    break;
                case PlaybackStateCompat.STATE_ERROR:
                    view.onError(state);
                    break;
                default:
                    break;
            }
        }
    };

    private final MediaBrowserCompat.ConnectionCallback connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            connecting = false;
            // The session token is only available once connected, so the controller cannot be
            // built any earlier.
            mediaController = new MediaControllerCompat(activity, mediaBrowser.getSessionToken());
            mediaController.registerCallback(controllerCallback);
            PlaybackStateCompat state = mediaController.getPlaybackState();
            // The flag is cleared before play(), so a later reconnect does not start playback
            // again. The controller now exists, so play() sends the commands instead of deferring.
            if (playWhenConnected) {
                playWhenConnected = false;
                play();
            } else if (audioResource != null && state != null && state.getState() != PlaybackStateCompat.STATE_NONE
                    && state.getState() != PlaybackStateCompat.STATE_STOPPED) {
                // a broadcast is still going on from an earlier screen
                view.setupView(audioResource);
                view.showPlaybackControls();
                // Replays the current state through the callback so the panel shows play or pause
                // at once, instead of waiting for the next change.
                controllerCallback.onPlaybackStateChanged(state);
            } else {
                view.hidePlaybackControls();
            }
        }

        @Override
        public void onConnectionFailed() {
            // Clearing the flag lets the next onStart try to connect again.
            connecting = false;
            view.hidePlaybackControls();
        }
    };

    public MediaPlayerPresenter(MainActivity activity, MediaPlayerView view) {
        this.activity = activity;
        this.view = view;
    }

    public void onStart() {
        if (mediaBrowser == null) {
            mediaBrowser = new MediaBrowserCompat(activity, new ComponentName(activity, MediaPlayerService.class), connectionCallback, null);
        }
        // Connects only when neither connected nor already connecting, so repeated onStart or
        // play() calls during a pending connection issue no second connect().
        if (!mediaBrowser.isConnected() && !connecting) {
            connecting = true;
            mediaBrowser.connect();
        }
    }

    public void onStop() {
        if (mediaController != null) {
            mediaController.unregisterCallback(controllerCallback);
            mediaController = null;
        }
        // Also disconnects a connection that is still pending, which cancels it.
        if (mediaBrowser != null && (mediaBrowser.isConnected() || connecting)) {
            mediaBrowser.disconnect();
        }
        connecting = false;
    }

    public void onDestroy() {
        // Dropping the browser after onStop makes the next onStart build a new one.
        onStop();
        mediaBrowser = null;
        slidingView = null;
    }

    public void setSlidingView(SlidingUpPanelLayout slidingView) {
        this.slidingView = slidingView;
        if (slidingView != null) {
            slidingView.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    // Slide offsets and panel state changes are passed straight to the view.
                    view.onMediaPlayerPanelSlide(panel, slideOffset);
                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    view.onPanelStateChanged(panel, previousState, newState);
                }
            });
        }
    }

    public boolean isSlidingViewSet() {
        return slidingView != null;
    }

    public AudioResource getAudioResource() {
        return audioResource;
    }

    /** Shows the player with the broadcast and starts playing it. */
    public void openAudioPlayer(AudioResource audioResource) {
        // Stored before play(), because a deferred play reads it once the connection is made.
        this.audioResource = audioResource;
        view.setupView(audioResource);
        view.onAudioPlayerOpen();
        play();
    }

    /** Plays the current broadcast again from its stream (after an error or a stop). */
    public void reloadAudioResource() {
        if (audioResource != null) {
            play();
        }
    }

    /**
     * PLAYING or BUFFERING pauses, and PAUSED resumes. Any other state, or a null state, restarts
     * the stream through play(). Unlike play(), this returns without connecting when there is no
     * controller.
     */
    public void playPauseAudio() {
        if (mediaController == null) {
            return;
        }
        PlaybackStateCompat state = mediaController.getPlaybackState();
        if (state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
            mediaController.getTransportControls().pause();
        } else if (state != null && state.getState() == PlaybackStateCompat.STATE_PAUSED) {
            mediaController.getTransportControls().play();
        } else {
            play();
        }
    }

    public void stopAudio() {
        if (mediaController != null) {
            mediaController.getTransportControls().stop();
        }
    }

    public void closeMediaPlayer() {
        stopAudio();
        // Cleared after stopping, so a later onConnected hides the controls instead of restoring
        // the panel.
        audioResource = null;
        view.onMediaPlayerClose();
    }

    private void play() {
        if (mediaController == null) {
            // not connected yet: play once the session is reached
            playWhenConnected = true;
            // Starts a connection if none is in progress. onConnected then calls play() again.
            onStart();
            return;
        }
        Bundle extras = new Bundle();
        // Parcels.wrap makes the AudioResource parcelable so it can travel in the extras under
        // MediaPlayerService.AUDIO_RESOURCE.
        extras.putParcelable(MediaPlayerService.AUDIO_RESOURCE, Parcels.wrap(audioResource));
        // The broadcast's media URL serves as the media id.
        mediaController.getTransportControls().playFromMediaId(audioResource.getMediaUrl(), extras);
        mediaController.getTransportControls().play();
    }
}

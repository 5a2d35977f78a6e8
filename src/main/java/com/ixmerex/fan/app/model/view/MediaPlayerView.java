/*
 * Callbacks the media player presenter sends to the screen's audio panel. It forwards playback
 * states, shows or hides the controls, opens and closes the panel, and passes on the panel's slide
 * and state changes.
 */
package com.ixmerex.fan.app.model.view;

import android.content.Context;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.ixmerex.fan.app.model.MediaResource;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** The audio player panel as the media player presenter drives it. */
public interface MediaPlayerView {

    void onAudioPlayerOpen();

    void onBufferingOrConnecting(PlaybackStateCompat playbackState);

    void onAudioPlay(PlaybackStateCompat playbackState);

    void onAudioPause(PlaybackStateCompat playbackState);

    void onAudioStop(PlaybackStateCompat playbackState);

    void onError(PlaybackStateCompat playbackState);

    void hidePlaybackControls();

    void showPlaybackControls();

    /**
     * Called for every non-null state before the state-specific hook, so an implementation may
     * receive two calls for one change.
     */
    void onPlaybackStateChanged(PlaybackStateCompat playbackState);

    void onMediaPlayerClose();

    void onMediaPlayerPanelSlide(View panel, float slideOffset);

    void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState);

    /**
     * The presenter passes its AudioResource here.
     */
    void setupView(MediaResource mediaResource);

    Context getContext();
}

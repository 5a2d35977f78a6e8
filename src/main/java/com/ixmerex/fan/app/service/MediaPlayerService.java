/*
 * Runs a background audio service that exposes a media session to browser clients in this app,
 * plays one stream URI through ExoPlayer, and mirrors player state into the session's playback
 * state and a media-style notification. A client first sends play-from-media-id with the URI and a
 * parceled AudioResource. That stores the URI and publishes session metadata with a launcher-icon
 * placeholder, which a fetched banner bitmap may later replace. A later play command prepares the
 * source, requests audio focus, goes foreground and starts playback. Pause and stop report the
 * listening session through RemoteLogger using the static start timestamp, and relaxResources
 * tears everything down when the service is destroyed.
 */
package com.ixmerex.fan.app.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;
import com.ixmerex.fan.app.support.PicassoSupportTargetcallback;
import com.ixmerex.fan.app.utils.MediaStyleHelper;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import logging.AppLogger;

import java.util.List;

import org.parceler.Parcels;

/**
 * The service is its own audio-focus listener and its own ExoPlayer event listener, so focus
 * changes and player state changes both act on the single mediaPlayer and mediaSession fields.
 */
public class MediaPlayerService
        extends MediaBrowserServiceCompat
        implements AudioManager.OnAudioFocusChangeListener, Player.EventListener {

    /**
     * Bundle key under which onPlayFromMediaId expects a Parcels-wrapped AudioResource.
     */
    public static final String AUDIO_RESOURCE = "audioResource";

    /**
     * Custom metadata keys that updateMediaSessionMetadata writes and
     * createAudioResourceFromMetadata reads back, so an AudioResource can be rebuilt from the
     * session metadata alone; the audio state is stored as its enum ordinal.
     */
    public static final String METADATA_KEY_AUDIO_STATE = "android.media.metadata.AUDIO_STATE";
    public static final String METADATA_KEY_BANNER_EXTERNAL_URL = "android.media.metadata.BANNER_EXTERNAL_URL";
    public static final String METADATA_KEY_BANNER_URL = "android.media.metadata.BANNER_URL";
    public static final String METADATA_KEY_AUDIO_EVENT_ID = "android.media.metadata.AUDIO_EVENT_ID";
    public static final String METADATA_KEY_EVENT_NAME = "android.media.metadata.EVENT_NAME";
    public static final String METADATA_KEY_AUDIO_START_TIME = "android.media.metadata.START_TIME";
    public static final String METADATA_KEY_AUDIO_END_TIME = "android.media.metadata.END_TIME";

    /**
     * Shared meter passed only to factories built with buildDataSourceFactory(true); the manifest
     * factories built with false get none.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    /**
     * Request code for the content PendingIntent that opens HomeActivity from the notification.
     */
    private final static int NOTIFICATION_INTENT_REQUEST_CODE = 0;

    /**
     * Id used to post, replace and cancel the media notification; the foreground notification in
     * onStartCommand is posted under id 1 instead.
     */
    private static final int NOTIFICATION_ID = 0;

    /**
     * Built once in initializePlayer with the bandwidth meter and reused by buildMediaSource for
     * every media, chunk and segment load.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private SimpleExoPlayer mediaPlayer;
    private MediaSessionCompat mediaSession;
    private Handler mainHandler;

    /**
     * Stream URI stored by onPlayFromMediaId and read by onPlay; while it is null or empty,
     * setupAudio leaves the player's current source in place.
     */
    private String audioUri;
    /**
     * Wall-clock milliseconds at which playback was last started; zero means no timed session is
     * open, and endAudioSession resets it after logging. Being static, it is shared by every
     * instance of the service.
     */
    private static long startTime = 0;

    /**
     * Created lazily by initNotification and reused; each show method clears its actions before
     * adding its own.
     */
    private NotificationCompat.Builder builder;
    /**
     * Picasso target created on the first fetchImage call and reused for every later banner load.
     */
    private Target loadtarget;
    /**
     * Set on a transient focus loss when playback was on, consumed on the next focus gain, and
     * cleared by onPause so a user pause is not undone when focus comes back.
     */
    private boolean resumeOnFocusGain;


    /**
     * Pauses playback when audio output is about to switch to the speaker; it does nothing if the
     * player is missing or already paused, and it does not log an audio session end.
     */
    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(mediaPlayer != null){
                if(mediaPlayer.getPlayWhenReady()){
                    mediaPlayer.setPlayWhenReady(false);
                }
            }
        }
    };

    /**
     * Transport commands from controllers, media buttons and the notification arrive here and act
     * on mediaPlayer and mediaSession.
     */
    private MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {

        @Override
        public void onPrepare() {
            super.onPrepare();
        }

        @Override
        public void onPlay() {
            super.onPlay();

            // Each play builds and prepares a fresh source for the stored URI before focus is
            // requested, so a denied request leaves the player prepared but not playing.
            setupAudio(audioUri);
            if (!successfullyRetrievedAudioFocus()) {
                return;
            }
            if(mediaSession == null || mediaPlayer == null){
                return;
            }

            // Recorded before playback starts so endAudioSession can compute the listening
            // duration from it.
            startTime = System.currentTimeMillis();

            mediaSession.setActive(true);
            // On Android O and later a service started with startForegroundService must call
            // startForeground soon after, which onStartCommand does; older versions use a plain
            // start.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(getApplicationContext(), MediaPlayerService.class));
            }else{
                startService(new Intent(getApplicationContext(), MediaPlayerService.class));
            }

            mediaPlayer.setPlayWhenReady(true);
            // Expects onPlayFromMediaId to have published metadata and MainActivity to hold an
            // audio resource, since both are read here without null checks.
            RemoteLogger.logAudioSession(mediaSession.getController().getMetadata().getString(METADATA_KEY_EVENT_NAME),
                    MainActivity.getAudioResource().getMediaUrl(),
                    true);
        }

        @Override
        public void onPause() {
            super.onPause();
            // Cleared so that a focus gain arriving after a user pause does not restart playback.
            resumeOnFocusGain = false;

            if(mediaPlayer != null){
                mediaPlayer.setPlayWhenReady(false);
                endAudioSession();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            if (mediaPlayer != null) {
                // Stopping moves the player to idle, which onPlayerStateChanged turns into a
                // stopped playback state, an inactive session and a removed notification.
                mediaPlayer.stop();
                endAudioSession();
            }
        }

        @Override
        public void onPlayFromMediaId(String audioUri, Bundle bundle) {
            super.onPlayFromMediaId(audioUri, bundle);
            // The media id is the stream URI itself; it is kept for the next onPlay.
            MediaPlayerService.this.audioUri = audioUri;
            // The class loader must be set before reading the parcelable so that the AudioResource
            // wrapper inside the bundle can be unmarshalled.
            bundle.setClassLoader(AudioResource.class.getClassLoader());
            AudioResource selectedAudio = Parcels.unwrap(bundle.getParcelable(AUDIO_RESOURCE));
            // The banner loads asynchronously; metadata is first published below with the launcher
            // icon, and onBitmapLoaded republishes it with the fetched bitmap.
            if (!Strings.isNullOrEmpty(selectedAudio.getBannerImageUrl())) {
                fetchImage(selectedAudio.getBannerImageUrl());
            }
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            updateMediaSessionMetadata(selectedAudio, defaultBitmap);
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            super.onCommand(command, extras, cb);
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            return super.onMediaButtonEvent(mediaButtonEvent);
        }
    };

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stopping here leads to onDestroy, which calls relaxResources.
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The player is built before the session, because the session callback acts on it, and the
        // noisy receiver is registered last; relaxResources undoes all three.
        initializePlayer();
        initMediaSession();
        initNoisyReceiver();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Only allow browsing from this app's own package
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            // The root id is the app name and there are no extras; a null return refuses the
            // connection for any other package.
            return new BrowserRoot(getString(R.string.app_name), null);
        }
        return null;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // There is nothing to browse, so every parent gets a null child list.
        result.sendResult(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Builds a minimal notification whose channel id is App.appId(), marks it ongoing and goes
        // foreground, which satisfies the startForegroundService call in onPlay. START_NOT_STICKY
        // keeps the system from recreating the service after it is killed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // shows the long-running music service notification
            Notification notification = new Notification.Builder(this, App.appId())
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(App.appId())
                    .setAutoCancel(true)
                    .build();
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            startForeground(1, notification);
            return START_NOT_STICKY;
        } else {
            return super.onStartCommand(intent, flags, startId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the focus, session, player, receiver and notification after the base class is
        // torn down.
        relaxResources();
    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {

            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                if (mediaPlayer != null) {
                    // Playback resumes if it was already requested or if a transient loss paused
                    // it; the flag is then cleared and the volume restored to full after any
                    // earlier ducking.
                    mediaPlayer.setPlayWhenReady(mediaPlayer.getPlayWhenReady() || resumeOnFocusGain);
                    resumeOnFocusGain = false;
                    mediaPlayer.setVolume(1.0f);
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time. Stop playback
                if (mediaPlayer.getPlayWhenReady()) {
                    mediaPlayer.setPlayWhenReady(false);
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time, but we have to stop
                // playback. We don't release the media player because playback
                // is likely to resume
                resumeOnFocusGain = mediaPlayer.getPlayWhenReady();
                mediaPlayer.setPlayWhenReady(false);
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                if (mediaPlayer != null)
                    mediaPlayer.setVolume(.3f);

                break;
        }
    }

    /**
     * Uses an adaptive track selector and the default load control, builds the shared data source
     * factory with the bandwidth meter, and registers this service for player events so the state
     * callbacks below run.
     */
    private void initializePlayer() {

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        DefaultLoadControl loadControl = new DefaultLoadControl();

        mediaDataSourceFactory = buildDataSourceFactory(true);


        // Make ready for adaptive streaming by passing our track selector.
        mediaPlayer = new SimpleExoPlayer.Builder(getApplicationContext()).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        // Without this listener, no playback state, notification or error would reach the session.
        mediaPlayer.addListener(this);
    }

    /**
     * An empty URI returns early, so onPlay then continues with whatever source was prepared
     * before, if any.
     */
    private void setupAudio(String audioUri) {

        if (Strings.isNullOrEmpty(audioUri)) {
            return;
        }

        // A null override makes buildMediaSource infer the type from the URI's last path segment.
        MediaSource mediaSource = buildMediaSource(Uri.parse(audioUri), null);

        mediaPlayer.prepare(mediaSource);

    }

    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {

        // The type comes from the file extension, e.g. a last segment of playlist.m3u8 gives HLS,
        // stream.mpd gives DASH and stream.mp3 gives TYPE_OTHER for progressive playback.
        int type = Util.inferContentType(!TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension : uri.getLastPathSegment());

        // For media urls that contain both an .smil and an m3u8 inside
        // override to treat as HLS
        String lastPathSeg = uri.getLastPathSegment();
        if (lastPathSeg != null) {
            // Example: a path ending in /m3u8/stream.smil would infer as TYPE_OTHER from the .smil
            // segment, but because the full URI contains m3u8 it is switched to HLS.
            if (lastPathSeg.contains(".smil") && uri.toString().contains("m3u8")) {
                type = C.TYPE_HLS;
            }
        }

        switch (type) {
            case C.TYPE_SS:
                // SmoothStreaming and DASH load chunks through the metered factory and manifests
                // through an unmetered one.
                return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(false)).createMediaSource(uri);
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(false)).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory, new DefaultExtractorsFactory())
                        .createMediaSource(uri);
            default: {
                // This exception escapes setupAudio, so onPlay ends before focus is requested.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * The flag decides whether both the DefaultDataSourceFactory and the HTTP factory it delegates
     * network URIs to report to the shared bandwidth meter.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return new DefaultDataSourceFactory(MediaPlayerService.this, useBandwidthMeter ? BANDWIDTH_METER : null,
                buildHttpDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null)
        );
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // The user agent is built by ExoPlayer from the app context and a fixed app label.
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(getApplicationContext(), "FanX"), bandwidthMeter);
    }

    private void initMediaSession() {

        // No media button receiver component or pending intent is given, so media buttons reach
        // this session through the flags set below.
        mediaSession = new MediaSessionCompat(getApplicationContext(), "Tag", null, null);
        mediaSession.setCallback(mediaSessionCallback);
        mediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Registering the token during onCreate lets connecting browser clients obtain a
        // controller for this session.
        setSessionToken(mediaSession.getSessionToken());
    }

    private void initNoisyReceiver() {
        //Handles headphones coming unplugged.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Registered once in onCreate and unregistered in relaxResources.
        registerReceiver(noisyReceiver, intentFilter);
    }

    /**
     * Requests lasting focus on the music stream with this service as listener; only an immediate
     * grant counts as success.
     */
    private boolean successfullyRetrievedAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        int result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void setMediaPlaybackState(int state) {
        setMediaPlaybackState(state, null);
    }

    /**
     * Chooses the allowed actions from the state: PLAYING allows play/pause, pause and stop;
     * PAUSED and ERROR allow play/pause and play; any other state, such as stopped or buffering,
     * allows play/pause, play and pause.
     */
    private void setMediaPlaybackState(int state, String errorMessage) {
        PlaybackStateCompat.Builder playbackstateBuilder = new PlaybackStateCompat.Builder();

        if (state == PlaybackStateCompat.STATE_PLAYING) {
            playbackstateBuilder.setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_PAUSE |
                            PlaybackStateCompat.ACTION_STOP);
        } else if (state == PlaybackStateCompat.STATE_PAUSED) {
            playbackstateBuilder.setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_PLAY);
        } else if (state == PlaybackStateCompat.STATE_ERROR) {
            playbackstateBuilder.setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_PLAY);
            //This will set state to STATE_ERROR, and wait for user to press PLAY again to reattempt playing audio
        } else {
            playbackstateBuilder.setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_PLAY |
                            PlaybackStateCompat.ACTION_PAUSE);
        }

        if (!Strings.isNullOrEmpty(errorMessage)) {
            // An error message is attached only when it is non-empty, so STATE_ERROR from a source
            // error without a mapped message carries none.
            playbackstateBuilder.setErrorMessage(errorMessage);
        }
        // The position is reported as unknown and the speed as zero whatever the state.
        playbackstateBuilder.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f);

        mediaSession.setPlaybackState(playbackstateBuilder.build());
    }

    /**
     * Creates the shared builder, links it to HomeActivity with clear-top and single-top flags,
     * adds a placeholder Stop action with no intent, shows action 0 in compact view, and posts it
     * at once; callers then replace its actions.
     */
    private void initNotification() {
        builder = MediaStyleHelper.from(this, mediaSession);

        Intent appIntent = new Intent(getApplicationContext(), HomeActivity.class);
        appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), NOTIFICATION_INTENT_REQUEST_CODE, appIntent, 0);

        // Add a stop button
        builder.addAction(
                new NotificationCompat.Action(
                        R.drawable.ic_media_stop
                        , "Stop"
                        , null));

        // Take advantage of MediaStyle features - NOTE: Remember to include the media session!
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(0)
                .setMediaSession(mediaSession.getSessionToken()));

        builder.setSmallIcon(R.mipmap.ic_launcher);

        builder.setContentIntent(pi);


        // Display the notification
        NotificationManagerCompat.from(MediaPlayerService.this).notify(NOTIFICATION_ID, builder.build());
    }

    private void showPlayingNotification() {

        if(builder == null){
            initNotification();
        }

        // Clearing leaves exactly one action, which is index 0 and therefore the one shown in the
        // compact view.
        builder.mActions.clear();

        // Although labelled Stop, the action sends a play/pause media button event to this
        // session.
        builder.addAction(
                new NotificationCompat.Action(
                        R.drawable.ic_media_stop
                        , "Stop"
                        , MediaButtonReceiver.buildMediaButtonPendingIntent(
                        MediaPlayerService.this,
                        PlaybackStateCompat.ACTION_PLAY_PAUSE)));

        Notification notification = builder.build();
        // Ongoing and no-clear keep the notification from being swiped away while audio plays.
        notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        NotificationManagerCompat.from(MediaPlayerService.this).notify(NOTIFICATION_ID, notification);
    }

    private void showPausedNotification() {

        if(builder == null){
            initNotification();
        }

        builder.mActions.clear();

        // Add a play button
        builder.addAction(
                new NotificationCompat.Action(
                        R.drawable.ic_media_play
                        , "Play"
                        , MediaButtonReceiver.buildMediaButtonPendingIntent(
                        MediaPlayerService.this,
                        PlaybackStateCompat.ACTION_PLAY_PAUSE)));

        Notification notification = builder.build();
        // Unlike the playing notification, this one is not ongoing and is dismissed when tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManagerCompat.from(MediaPlayerService.this).notify(NOTIFICATION_ID, notification);
    }


    private void deleteNotification() {
        // Called when the player goes idle, removing the controls after a stop or a failed load.
        NotificationManagerCompat.from(MediaPlayerService.this).cancel(NOTIFICATION_ID);
    }

    /**
     * Inverts updateMediaSessionMetadata so that fetchImage can republish the same fields with a
     * new bitmap. Title and subtitle are copied only when non-empty, and the state is looked up by
     * ordinal; a missing state key reads as 0 and maps to the first AudioState constant.
     */
    private AudioResource createAudioResourceFromMetadata(@NonNull MediaMetadataCompat selectedAudio) {
        AudioResource resource = new AudioResource();
        resource.setMediaUrl(selectedAudio.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
        if(selectedAudio.getDescription().getTitle() != null && selectedAudio.getDescription().getTitle().length() > 0) {
            resource.setTitle(selectedAudio.getDescription().getTitle().toString());
        }
        if(selectedAudio.getDescription().getSubtitle() != null && selectedAudio.getDescription().getSubtitle().length() > 0){
            resource.setSubtitle(selectedAudio.getDescription().getSubtitle().toString());
        }
        resource.setEventName(selectedAudio.getString(METADATA_KEY_EVENT_NAME));
        resource.setState(AudioState.values()[(int) selectedAudio.getLong(METADATA_KEY_AUDIO_STATE)]);
        resource.setBannerExternalUrl(selectedAudio.getString(METADATA_KEY_BANNER_EXTERNAL_URL));
        resource.setBannerImageUrl(selectedAudio.getString(METADATA_KEY_BANNER_URL));
        resource.setAudioStartTime(selectedAudio.getLong(METADATA_KEY_AUDIO_START_TIME));
        resource.setAudioEndTime(selectedAudio.getLong(METADATA_KEY_AUDIO_END_TIME));
        resource.setEventId(selectedAudio.getString(METADATA_KEY_AUDIO_EVENT_ID));

        return resource;
    }

    private void updateMediaSessionMetadata(AudioResource selectedAudio, Bitmap albumArt) {
        // We need metadata for the lock screen, notification controls, Bluetooth control, Android Auto, etc.

        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
        // The same bitmap is stored under the display icon, album art and art keys, so each of
        // them gets the placeholder or the fetched banner.
        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, albumArt);

        //Lock Screen
        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt);
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, selectedAudio.getMediaUrl());

        //Support both METADATA_KEY_ART and METADATA_KEY_ALBUM_ART for lock screen artwork
        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, albumArt);

        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, selectedAudio.getTitle());
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, selectedAudio.getSubtitle());

        // The stream is always described as track 1 of 1.
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 1L);
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1L);

        metadataBuilder.putString(METADATA_KEY_BANNER_EXTERNAL_URL, selectedAudio.getBannerExternalUrl());
        metadataBuilder.putString(METADATA_KEY_BANNER_URL, selectedAudio.getBannerImageUrl());
        metadataBuilder.putString(METADATA_KEY_EVENT_NAME, selectedAudio.getEventName());
        // Stored as an ordinal because metadata holds longs, not enums.
        metadataBuilder.putLong(METADATA_KEY_AUDIO_STATE, selectedAudio.getState().ordinal());
        metadataBuilder.putLong(METADATA_KEY_AUDIO_START_TIME, selectedAudio.getAudioStartTime());
        metadataBuilder.putLong(METADATA_KEY_AUDIO_END_TIME, selectedAudio.getAudioEndTime());
        metadataBuilder.putString(METADATA_KEY_AUDIO_EVENT_ID, selectedAudio.getEventId());

        // Setting metadata replaces all earlier keys, which is why every field is written on each
        // update.
        mediaSession.setMetadata(metadataBuilder.build());
    }

    private void fetchImage(@NonNull String imageUrl) {
        if (loadtarget == null) {
            // The callback rebuilds the resource from whatever metadata the session holds when the
            // bitmap arrives and republishes it with the new artwork; failures and placeholders
            // leave the current artwork as it is.
            loadtarget = PicassoUtil.PrepareTarget(this, new PicassoSupportTargetcallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Only update the artwork when the session still holds metadata
                    if (hasMetadata()) {
                        MediaMetadataCompat currentMetadataCompat = mediaSession.getController().getMetadata();
                        updateMediaSessionMetadata(createAudioResourceFromMetadata(currentMetadataCompat), bitmap);
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    /* Do nothing */
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    /* Do nothing */
                }
            });
        }

        // Each call loads a new URL into the same target.
        PicassoUtil.LoadIntoTarget(this, imageUrl, loadtarget);
    }

    /**
     * Guards the image callback against a released or empty session.
     */
    private boolean hasMetadata() {
        return mediaSession != null && mediaSession.getController() != null && mediaSession.getController().getMetadata() != null;
    }


    //Release all media resources held by the service
    public void relaxResources() {
        // Steps run in order, so an IllegalArgumentException, such as unregisterReceiver throwing
        // because the receiver is not registered, is logged and skips the later steps.
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            audioManager.abandonAudioFocus(this);

            mediaSession.release();

            mediaPlayer.release();

            unregisterReceiver(noisyReceiver);

            NotificationManagerCompat.from(MediaPlayerService.this).cancel(NOTIFICATION_ID);

        }catch (IllegalArgumentException argEx) {
            AppLogger.logError(argEx);
        }
    }

    /**
     * Ends the remote session and logs a session-end record with the event name, or an empty name
     * if no metadata exists. A duration record follows only when a start time is set, and the
     * reset afterwards ensures that a pause followed by a stop logs the duration once.
     */
    private void endAudioSession() {
        RemoteLogger.endAudioSession();
        //end audio tracking
        RemoteLogger.logAudioSession(
                (mediaSession != null
                        && mediaSession.getController() != null
                        && mediaSession.getController().getMetadata() != null) ? mediaSession.getController().getMetadata().getString(MediaPlayerService.METADATA_KEY_EVENT_NAME): "",
                MainActivity.getAudioResource().getMediaUrl(),
                false);

        if (startTime != 0) {
            RemoteLogger.logAudioSession(
                    getAudioDuration(),
                    mediaSession.getController().getMetadata().getString(MediaPlayerService.METADATA_KEY_EVENT_NAME),
                    MainActivity.getAudioResource().getMediaUrl(),
                    RemoteLogger.RemoteLogEvent.audio_session_end);
        }

        startTime = 0;
    }

    /**
     * Example: started at 1000 ms and ended at 126500 ms gives 125500 ms, which integer division
     * turns into "125" seconds.
     */
    private String getAudioDuration() {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long durationSec = duration / 1000;
        return Long.toString(durationSec);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        AppLogger.logDebug("ExoPlayer: Tracks changed");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        AppLogger.logDebug("ExoPlayer: Loading changed: %b", isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        AppLogger.logDebug("ExoPlayer: Player State changed: %b  playbackState: %d", playWhenReady, playbackState);

        // Maps ExoPlayer states to session states. Idle stops and deactivates the session and
        // removes the notification. Buffering shows buffering while playback is requested,
        // otherwise paused with the paused notification. Ready shows playing or paused with the
        // matching notification. Ended changes nothing.
        switch (playbackState) {
            case Player.STATE_IDLE:
                // Need to disable the controller
                setMediaPlaybackState(PlaybackStateCompat.STATE_STOPPED);
                mediaSession.setActive(false);
                deleteNotification();
                break;
            case Player.STATE_BUFFERING:
                if (playWhenReady) {
                    // No notification is shown here, so the previous notification stays while
                    // buffering.
                    setMediaPlaybackState(PlaybackStateCompat.STATE_BUFFERING);
                } else {
                    setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                    showPausedNotification();
                }
                break;
            case Player.STATE_READY:
                if (playWhenReady) {
                    setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                    showPlayingNotification();
                } else {
                    setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                    showPausedNotification();
                }
                break;
            case Player.STATE_ENDED:
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        AppLogger.logError(error, "ExoPlayer: Player error");
        // The cause's message is appended to the generic error text; it is empty when there is no
        // cause or message.
        String cause = error.getCause() != null && error.getCause().getMessage() != null ? error.getCause().getMessage() : "";

        String displayError = null;
        // Source errors get specific messages: unrecognized formats get the playback error, and
        // HTTP failures whose message contains 403 or 404 get their own strings. Other HTTP
        // failures get the generic text with the cause, and any other source cause leaves the
        // message null.
        if(error.type == ExoPlaybackException.TYPE_SOURCE) {
            Throwable t = error.getCause();
            if(t != null) {
                if(t instanceof UnrecognizedInputFormatException) {
                    displayError = getApplicationContext().getString(R.string.audio_playback_error);
                } else if (t instanceof HttpDataSource.HttpDataSourceException) {
                    String message = t.getMessage();
                    if(message.contains("403")) {
                        displayError = getApplicationContext().getString(R.string.audio_error_403_retry);
                    } else if (message.contains("404")) {
                        displayError = getApplicationContext().getString(R.string.audio_error_404);
                    } else {
                        displayError = getApplicationContext().getString(R.string.unexpected_error) + "-" + cause;
                    }

                }
            }
        } else {
            displayError = getApplicationContext().getString(R.string.unexpected_error) + "-" + cause;
        }

        // The error state allows play again, and a new play prepares the source from the stored
        // URI.
        setMediaPlaybackState(PlaybackStateCompat.STATE_ERROR, displayError);
    }

}

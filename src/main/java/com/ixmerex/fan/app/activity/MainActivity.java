/*
 * Base screen for content pages: it is started with a parceled AppContext, then either redirects
 * to the team, AR or home screen or adds a fragment for that context, and it hosts a sliding-up
 * audio player panel. MediaPlayerPresenter drives the panel through the MediaPlayerView callbacks,
 * and each playback state maps to one private view-setup method. For scheduled audio, a 5-second
 * interval moves the shared AudioResource from Today to Live and from Live to Past, re-running
 * updateFromState on each change. The resource, the subscription and its observer are static, so
 * all instances of this activity share them. This class never assigns mediaPlayerPresenter, yet
 * lifecycle and click handlers call it, so subclasses are expected to supply it in
 * injectDependencies, which onCreate runs first.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ar.ArActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;
import com.ixmerex.fan.app.model.MediaResource;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.model.view.MediaPlayerView;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.service.RemoteLogger;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.Observable;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Timed;

import io.reactivex.disposables.Disposable;

import logging.AppLogger;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormat;
import org.parceler.Parcels;

/**
 * Also receives status-bar insets on Lollipop and later, and implements the player view contract
 * so the presenter can update the panel directly.
 */
public abstract class MainActivity extends BaseActivity implements ScrimInsetsFrameLayout.OnInsetsCallback, MediaPlayerView {

    /**
     * Intent extra key under which launch stores the parceled AppContext and handleIntent reads it
     * back.
     */
    public static final String APP_CONTEXT = "appContext";
    /**
     * Intent extra key for the tapped card's on-screen x position, which later chooses the exit
     * animation in finishTransition.
     */
    public static final String CARD_X_LOCATION = "CARD_X_LOCATION";
    private static final String AUDIO_PLAYER_STATE = "audioPlayerState";
    private static final String AUDIO_PLAYER_PANEL_STATE = "audioPlayerPanelState";

    /**
     * Static, so every MainActivity instance reads and changes the same resource; setupView, the
     * subtitle text and the interval checks all read it.
     */
    private static AudioResource audioResource;
    /**
     * Guards subscribe and dispose so at most one interval subscription exists at a time across
     * all instances.
     */
    private static boolean isSubscribed;
    private static Disposable sub;
    private static DisposableObserver<Timed<Long>> audioIntervalObserver;

    @BindView(R.id.mainScrimInset)
    ScrimInsetsFrameLayout mainScrimInset;
    /**
     * Nullable because the layout may lack it; pushHomeCardsUp returns early when it is absent.
     */
    @BindView(R.id.activity_home_top)
    @Nullable
    RelativeLayout activity_home_top;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.slidingUpPanel)
    SlidingUpPanelLayout slidingUpPanelLayout;
    /**
     * Play/pause button inside the expanded panel, which stays fully opaque while the header
     * controls fade out.
     */
    @BindView(R.id.playPauseController)
    ImageView playPauseController;
    /**
     * Header play/pause button; its alpha falls to 0 as the panel expands, and click and close
     * handling test that alpha.
     */
    @BindView(R.id.playPause)
    ImageView playPause;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.broadcastProgressBar)
    ProgressBar broadcastProgressBar;
    @BindView(R.id.headerProgressBar)
    ProgressBar headerProgressBar;
    @BindView(R.id.title)
    RobotoTextView title;
    @BindView(R.id.headerTitle)
    RobotoTextView headerTitle;
    @BindView(R.id.description)
    RobotoTextView description;
    @BindView(R.id.audioAlbumArt)
    ImageView audioAlbumArt;
    @BindView(R.id.iconExpand)
    ImageView iconExpand;
    @BindView(R.id.iconCollapse)
    ImageView iconCollapse;
    @BindView(R.id.collapsedMediaController)
    LinearLayout collapsedMediaController;
    @BindView(R.id.broadcastStopped)
    RobotoTextView broadcastStopped;
    @BindView(R.id.broadcastLiveContainer)
    LinearLayout broadcastLiveContainer;
    @BindView(R.id.reload_audio)
    RobotoTextView reloadAudio;
    MediaPlayerPresenter mediaPlayerPresenter;
    protected ActionBarDrawerToggle drawerToggle;
    /**
     * Stays 0 when the screen was opened without a card view, which always selects the leftmost
     * exit animation.
     */
    protected int cardXLocationOnScreen = 0;
    /**
     * Taken from the audio resource in setupView and opened in an in-app web view when the album
     * art is tapped.
     */
    private String bannerExternalUrl;

    /**
     * Plain launch with no transition: wraps the context with Parceler so it survives the intent
     * round trip.
     */
    public static <T extends MainActivity> void launch(final Activity activity, final AppContext appContext, final
    Class<T>
            activityClass) {
        final Intent intent = new Intent(activity, activityClass);
        intent.putExtra(APP_CONTEXT, Parcels.wrap(appContext));
        ActivityCompat.startActivity(activity, intent, null);
    }

    /**
     * Launch that animates out of a tapped card. Without a card image or drawable it falls back to
     * the plain launch. Otherwise it records the card's screen x for the exit animation and picks
     * a scale-up transition from the image.
     */
    public static <T extends MainActivity> void launch(final Activity activity, final AppContext appContext, View
            view, final
            Class<T>
            activityClass) {
        ImageView imageView = (ImageView) view.findViewById(R.id.cardContentImage);
        if (imageView == null || imageView.getDrawable() == null) {
            launch(activity, appContext, activityClass);
            return;
        }
        // getLocationOnScreen fills index 0 with x and index 1 with y; only x is stored.
        int[] tmpLocation = new int[2];
        view.getLocationOnScreen(tmpLocation);

        final Intent intent = new Intent(activity, activityClass);
        intent.putExtra(APP_CONTEXT, Parcels.wrap(appContext));
        intent.putExtra(CARD_X_LOCATION, tmpLocation[0]);
        final Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // With no bitmap the animation scales up from the card's own bounds; with one, the bitmap
        // serves as the growing thumbnail.
        if (bitmap == null) {
            Bundle opts = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                    view.getWidth(), view.getHeight()).toBundle();
            ActivityCompat.startActivity(activity, intent, opts);
        } else {
            Bundle opts = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(imageView, bitmap, 0, 0).toBundle();
            ActivityCompat.startActivity(activity, intent, opts);
        }
    }

    /**
     * The order matters: dependencies come first so the presenter exists before any lifecycle call
     * uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        cardXLocationOnScreen = getIntent().getIntExtra(CARD_X_LOCATION, 0);
        // The inset callback is registered only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setInsetListener();
        }

        // On recreation savedInstanceState is non-null, so the intent is not routed again and no
        // second fragment is added.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    /**
     * Presenter start failures are logged rather than thrown, so the activity still starts without
     * a working player.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            mediaPlayerPresenter.onStart();
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mediaPlayerPresenter.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayerPresenter.onDestroy();
        dispose();
    }

    /**
     * Runs on every resume: replaces the drawer indicator with an up arrow, keeps the drawer
     * locked shut, and makes the navigation icon act like back.
     */
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getDrawerToggle().setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

            }
        }
    }

    /**
     * Menu handling is delegated to the current view type, which decides what each toolbar item
     * does for this context.
     */
    @Override
    protected boolean processMenuSelection(MenuItem item) {
        return currentAppContext.getViewType().processToolbarMenuSelection(this, currentAppContext, item);
    }

    /**
     * When an existing instance gets a new intent, it is routed the same way as in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Built lazily on first use; the open and close overrides only forward to the superclass.
     */
    public ActionBarDrawerToggle getDrawerToggle() {
        if (drawerToggle == null) {
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R
                    .string.close_drawer) {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }
            };
        }
        return drawerToggle;
    }

    /**
     * Flips the start-side drawer; with syncState true the toggle icon is redrawn to match the new
     * drawer state.
     */
    public void toggleDrawer(boolean syncState) {
        if (drawerLayout == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
        if (syncState) {
            getDrawerToggle().syncState();
        }
    }

    /**
     * Routes on the view type of the AppContext extra. TEAM and AR open their own activities,
     * anything else becomes a fragment here, and a missing context goes home. Each redirect calls
     * finish so this screen does not stay in the back stack.
     */
    protected void handleIntent(Intent intent) {
        //Get the passed in app context
        AppContext appContext = null;
        if (intent != null && intent.hasExtra(APP_CONTEXT)) {
            appContext = Parcels.unwrap(intent.getParcelableExtra(APP_CONTEXT));
        }
        try {
            if (appContext != null) {
                if(appContext.getViewType() == ViewType.TEAM){
                    Intent teamIntent = new Intent(this, TeamActivity.class);
                    // The team screen gets only the context id, under the key "team_id".
                    teamIntent.putExtra("team_id", appContext.getId());
                    startActivity(teamIntent);
                    finish();
                } else if (appContext.getViewType() == ViewType.AR){
                    startActivity(new Intent(this, ArActivity.class));
                    finish();
                } else {
                    addFragment(appContext);
                }
            } else {
                //If we have no app context just launch the home activity
                HomeActivity.launch(this);
                finish();
            }
        } catch (Throwable ex){
            AppLogger.error(ex, "Defaulting to HOME");
            HomeActivity.launch(this);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return processMenuSelection(item);
    }

    /**
     * Pushes the toolbar below the status bar by setting its top margin to the reported inset.
     */
    @Override
    public void onInsetsChanged(Rect insets) {
        if(toolbar != null) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            mlp.topMargin = insets.top;

            //Clear the top space for the toolbar
            int originalInsetTop = insets.top;
            // The inset's top is raised by the toolbar height and then restored at the end, so the
            // caller's Rect leaves this method unchanged.
            insets.top += toolbar.getHeight();

            toolbar.setLayoutParams(mlp);

            //Set the top space back
            insets.top = originalInsetTop;
        }
    }

    /**
     * Called first in onCreate; subclasses use it to supply their dependencies, including the
     * presenter.
     */
    abstract protected void injectDependencies();

    protected void setInsetListener() {
        //Only do on lollipop
        mainScrimInset.setOnInsetsCallback(this);
    }

    /**
     * Exit animation depends on which third of the screen the card was in. With a 1080-pixel-wide
     * display, xpos is 360: a card at x 200 uses scale_down_25, x 500 uses scale_down_50, and x
     * 900 uses scale_down_75.
     */
    @Override
    protected void finishTransition() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int xpos = point.x/3;
        int anim;
        if(cardXLocationOnScreen <= xpos){
            anim = R.anim.scale_down_25;

        } else if(cardXLocationOnScreen <= xpos*2){
            anim = R.anim.scale_down_50;
        } else {
            anim = R.anim.scale_down_75;
        }

        finish();
        // overridePendingTransition is called right after finish so it applies to this closing
        // transition.
        overridePendingTransition(R.anim.fade_in, anim);
    }

    public DrawerLayout getDrawerLayout(){
        return drawerLayout;
    }

    /**
     * Header taps are ignored once the header button is fully transparent (panel expanded), so
     * only the visible control acts.
     */
    @OnClick({R.id.playPause, R.id.playPauseController})
    void onPlayPauseClick(View view) {
        // The first condition keeps this alpha check off playPauseController, which is never
        // faded.
        if (view.getId() == playPause.getId() && playPause.getAlpha() <= 0) {
            return;
        }
        mediaPlayerPresenter.playPauseAudio();
    }

    /**
     * Works only while the header controls are at least partly visible. It logs the tap, closes
     * the player, and stops the schedule timer.
     */
    @OnClick(R.id.close)
    void onCloseClick(View view) {
        if (playPause.getAlpha() > 0) {
            RemoteLogger.logAudioEvent(audioResource.getEventName(), getAudioResource().getMediaUrl(), RemoteLogger
                    .RemoteLogEvent.audio_close_player_tap);
            mediaPlayerPresenter.closeMediaPlayer();
            dispose();
        }
    }

    /**
     * Logs the tap with the current audio title, or null when the presenter has no resource, then
     * opens the banner URL in app.
     */
    @OnClick(R.id.audioAlbumArt)
    void onBannerImageClick() {
        AudioResource tmpAudioResource = mediaPlayerPresenter.getAudioResource();
        if (tmpAudioResource != null) {
            RemoteLogger.logAudioPlayerBannerImageTapEvent(tmpAudioResource.getTitle(), bannerExternalUrl);
        } else {
            RemoteLogger.logAudioPlayerBannerImageTapEvent(null, bannerExternalUrl);
        }

        UiUtil.openInternalWebview(this, bannerExternalUrl);
    }

    /**
     * Tapping the collapsed bar flips between collapsed and expanded; hidden, dragging or anchored
     * panels are left as they are.
     */
    @OnClick(R.id.collapsedMediaController)
    void onCollapsedMediaController() {
        if (slidingUpPanelLayout == null) {
            return;
        }

        if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * The sliding view is handed to the presenter once, on whichever callback comes first. A
     * hidden or collapsed panel is then fully expanded.
     */
    @Override
    public void onAudioPlayerOpen() {
        if (!mediaPlayerPresenter.isSlidingViewSet()) {
            mediaPlayerPresenter.setSlidingView(slidingUpPanelLayout);
        }
        if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.HIDDEN) ||
                slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.COLLAPSED)
                ) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**
     * These single-state callbacks reuse the same view setups as onPlaybackStateChanged, so both
     * paths give the same UI.
     */
    @Override
    public void onBufferingOrConnecting(PlaybackStateCompat playbackState) {
        setConnectingView(playbackState);
    }

    @Override
    public void onAudioPlay(PlaybackStateCompat playbackState) {
        setAudioPlayingView(playbackState);
    }

    @Override
    public void onAudioPause(PlaybackStateCompat playbackState) {
        setAudioPausedView(playbackState);
    }

    @Override
    public void onAudioStop(PlaybackStateCompat playbackState) {
        setAudioStoppedView(playbackState);
    }

    @Override
    public void onError(PlaybackStateCompat playbackState) {
        setAudioErrorView(playbackState);
    }


    /**
     * Null checks let the presenter call these before the panel is bound.
     */
    @Override
    public void hidePlaybackControls() {
        if (slidingUpPanelLayout != null) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }

    @Override
    public void showPlaybackControls() {
        if (slidingUpPanelLayout != null) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }


    /**
     * Maps each media-session state to one view setup; buffering and connecting share the
     * connecting view, and other states are only logged.
     */
    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
        if (!mediaPlayerPresenter.isSlidingViewSet()) {
            mediaPlayerPresenter.setSlidingView(slidingUpPanelLayout);
        }

        switch (playbackState.getState()) {
            case PlaybackStateCompat.STATE_BUFFERING:
            case PlaybackStateCompat.STATE_CONNECTING: {
                setConnectingView(playbackState);
            }
            break;
            case PlaybackStateCompat.STATE_PAUSED: {
                setAudioPausedView(playbackState);
            }
            break;
            case PlaybackStateCompat.STATE_PLAYING: {
                setAudioPlayingView(playbackState);
            }
            break;
            case PlaybackStateCompat.STATE_STOPPED: {
                setAudioStoppedView(playbackState);
            }
            break;
            case PlaybackStateCompat.STATE_ERROR: {
                setAudioErrorView(playbackState);
            }
            break;
            default:
                AppLogger.debug("Playback State is not handled: %d", playbackState.getState());
                break;
        }
    }

    /**
     * Hides the panel, removes the bottom padding it needed, and stops the schedule timer.
     */
    @Override
    public void onMediaPlayerClose() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        pushHomeCardsUp(false);
        dispose();
    }

    /**
     * While the collapsed controller is on screen, the bottom padding equals its height so the
     * controller does not cover the home content.
     */
    private void pushHomeCardsUp(boolean push) {
        if (activity_home_top == null) {
            return;
        }

        if (push) {
            activity_home_top.setPadding(0, 0, 0,
                    getResources().getDimensionPixelOffset(R.dimen.collapsed_media_controller_h));
        } else {
            activity_home_top.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * The header controls get 1 minus the curve value and the album art gets the curve value
     * itself, so they cross-fade as the panel slides. At an offset where the curve gives 0.3,
     * header controls sit at 0.7 alpha and the art at 0.3.
     */
    @Override
    public void onMediaPlayerPanelSlide(View panel, float slideOffset) {
        playPause.setAlpha(1 - UiUtil.exponentialDelayedGrowth(slideOffset));
        close.setAlpha(1 - UiUtil.exponentialDelayedGrowth(slideOffset));
        headerProgressBar.setAlpha(1 - UiUtil.exponentialDelayedGrowth(slideOffset));

        audioAlbumArt.setAlpha(UiUtil.exponentialDelayedGrowth(slideOffset));

        // Swaps the expand and collapse icons in step with the same slide offset.
        UiUtil.swapViewsAnimation(slideOffset, iconExpand, iconCollapse);
    }

    /**
     * Only audio resources fill the panel. updateFromState comes first so the timer and the play
     * control match the schedule before the titles and subtitle are written.
     */
    @Override
    public void setupView(MediaResource mediaResource) {
        if (mediaResource instanceof AudioResource) {
            // State, subtitle and banner URL come from the static audioResource, while the titles
            // come from the mediaResource argument.
            updateFromState(audioResource.getState());
            title.setText(mediaResource.getTitle());
            headerTitle.setText(mediaResource.getTitle());
            description.setText(getAudioSubtitleText(audioResource.getState()));
            bannerExternalUrl = audioResource.getBannerExternalUrl();
            if (!mediaPlayerPresenter.isSlidingViewSet()) {
                mediaPlayerPresenter.setSlidingView(slidingUpPanelLayout);
            }
            // The placeholder shows until the banner image loads.
            ImageUriLoaderFactory.configure()
                    .source(((AudioResource) mediaResource).getBannerImageUrl())
                    .placeholder(R.drawable.ph_audio)
                    .load(audioAlbumArt);
            // Sets the art's alpha for the panel's current state, since no slide callback may have
            // run yet.
            setupBannerImageAlpha();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Once the panel settles, the art is set fully opaque or fully invisible, whatever alpha the
     * last slide offset left.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout
            .PanelState
            newState) {
        setupBannerImageAlpha();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main;
    }

    public MediaPlayerPresenter getMediaPlayerPresenter() {
        return mediaPlayerPresenter;
    }

    /**
     * Shows the broadcast status views that match the given playback state.
     *
     * @param playbackStateCompat - the state of the broadcast object.
     */
    private void showAudioPlayerBroadcastStatus(PlaybackStateCompat playbackStateCompat) {
        switch (playbackStateCompat.getState()) {
            // Only while buffering or connecting is the header button disabled, and the broadcast
            // progress bar replaces the live and stopped labels.
            case PlaybackStateCompat.STATE_BUFFERING:
            case PlaybackStateCompat.STATE_CONNECTING:
                broadcastProgressBar.setVisibility(View.VISIBLE);
                broadcastLiveContainer.setVisibility(View.GONE);
                broadcastStopped.setVisibility(View.GONE);
                playPause.setEnabled(false);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                broadcastProgressBar.setVisibility(View.GONE);
                broadcastLiveContainer.setVisibility(View.GONE);
                broadcastStopped.setVisibility(View.VISIBLE);
                playPause.setEnabled(true);
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                broadcastProgressBar.setVisibility(View.GONE);
                broadcastLiveContainer.setVisibility(View.VISIBLE);
                broadcastStopped.setVisibility(View.GONE);
                playPause.setEnabled(true);
                break;
            // Stopped and error both hide every broadcast indicator.
            case PlaybackStateCompat.STATE_STOPPED:
            case PlaybackStateCompat.STATE_ERROR:
                broadcastProgressBar.setVisibility(View.GONE);
                broadcastLiveContainer.setVisibility(View.GONE);
                broadcastStopped.setVisibility(View.GONE);
                playPause.setEnabled(true);
                break;
            default:
                AppLogger.debug("Playback State is not handled: %d", playbackStateCompat.getState());
                break;
        }
    }

    /**
     * This method allows us to centralize which view we show when.
     *
     * @param show - whether or not to show the progress bar.
     */
    private void showHeaderProgressBar(boolean show) {
        if (show) {
            playPause.setVisibility(View.GONE);
            headerProgressBar.setVisibility(View.VISIBLE);
        } else {
            playPause.setVisibility(View.VISIBLE);
            headerProgressBar.setVisibility(View.GONE);
        }
    }

    private void setConnectingView(PlaybackStateCompat playbackState) {
        showHeaderProgressBar(true);
        showAudioPlayerBroadcastStatus(playbackState);
    }

    /**
     * While playing, both buttons show the stop icon. A hidden panel is revealed collapsed and the
     * content padded; a panel the user already opened keeps its state.
     */
    private void setAudioPlayingView(PlaybackStateCompat playbackState) {
        showHeaderProgressBar(false);
        showAudioPlayerBroadcastStatus(playbackState);
        playPause.setImageResource(R.drawable.ic_stop);
        playPauseController.setImageResource(R.drawable.ic_stop);
        if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.HIDDEN)) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            pushHomeCardsUp(true);
        }
    }

    /**
     * Same reveal rule as playing, but with the play icon.
     */
    private void setAudioPausedView(PlaybackStateCompat playbackState) {
        showHeaderProgressBar(false);
        showAudioPlayerBroadcastStatus(playbackState);
        playPause.setImageResource(R.drawable.ic_play);
        playPauseController.setImageResource(R.drawable.ic_play);
        if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.HIDDEN)) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            pushHomeCardsUp(true);
        }
    }

    /**
     * Unlike playing and paused, stopping never reveals a hidden panel.
     */
    private void setAudioStoppedView(PlaybackStateCompat playbackState) {
        showHeaderProgressBar(false);
        showAudioPlayerBroadcastStatus(playbackState);
        playPause.setImageResource(R.drawable.ic_play);
        playPauseController.setImageResource(R.drawable.ic_play);
    }

    private void setAudioErrorView(PlaybackStateCompat playbackState) {
        showHeaderProgressBar(false);
        showAudioPlayerBroadcastStatus(playbackState);
        playPause.setImageResource(R.drawable.ic_play);
        playPauseController.setImageResource(R.drawable.ic_play);
        // An error with a null or empty message shows the generic unexpected-error text, and the
        // subtitle is cleared.
        if (playbackState.getErrorMessage() == null || playbackState.getErrorMessage().length() < 1) {
            title.setText(getString(R.string.unexpected_error));
        } else {
            title.setText(playbackState.getErrorMessage());
        }
        description.setText(null);
    }

    private void setConnectionErrorView() {
        title.setText(getString(R.string.not_connected));
        description.setText(null);
        headerProgressBar.setVisibility(View.GONE);
        broadcastProgressBar.setVisibility(View.GONE);
    }

    /**
     * Dragging and anchored states are skipped here, leaving the alpha that
     * onMediaPlayerPanelSlide set.
     */
    private void setupBannerImageAlpha() {
        if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            audioAlbumArt.setAlpha(1.f);
        } else if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED ||
                slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
            audioAlbumArt.setAlpha(0.f);
        }
    }

    private boolean shouldPlayAudio() {
        long now = System.currentTimeMillis() / 1000;
        if (now < audioResource.getAudioStartTime()) {
            return false;
        } else if (now > audioResource.getAudioEndTime()) {
            audioResource.setState(AudioState.Past);
            return false;
        }
        return true;
    }

    /**
     * Posted to the UI thread so the interval callbacks can call it through updateFromState. It
     * fades the panel button back in, makes it clickable, and shows the live description.
     */
    private void enableAudio() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playPauseController.setAlpha(1.0f);
                playPauseController.setBackgroundColor(Color.TRANSPARENT);
                playPauseController.setClickable(true);
                description.setText(getResources().getString(R.string.audio_details_scheduled_description_live));
            }
        });
    }

    /**
     * Disable the audio so it can not be played back.
     */
    private void disableAudio() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Half alpha plus no clicks marks the control as unavailable; playback is also
                // stopped and the live label hidden.
                playPauseController.setAlpha(0.5f);
                playPauseController.setClickable(false);
                mediaPlayerPresenter.stopAudio();
                broadcastLiveContainer.setVisibility(View.GONE);
                mediaPlayerPresenter.onStop();
            }
        });
    }

    /**
     * Updates the interval subscription, the subtitle and whether the audio
     * can be played for the given state.
     *
     * @param audioState - the state of the audio.
     */
    private void updateFromState(AudioState audioState) {
        switch (audioState) {
            case Upcoming:
                dispose();
                description.setText(getAudioSubtitleText(AudioState.Upcoming));
                disableAudio();
                break;
            case Today:
                subscribe();
                description.setText(getAudioSubtitleText(AudioState.Today));
                disableAudio();
                break;
            case Past:
                dispose();
                description.setText(getAudioSubtitleText(AudioState.Past));
                disableAudio();
                break;
            case Live:
                subscribe();
                description.setText(getAudioSubtitleText(AudioState.Live));
                enableAudio();
                break;
            default:
                //This is not handled.
                break;
        }
    }

    /**
     * Will return the correct text based on the audio that is set.
     *
     * @param audioState - the audio state that the audio is (or will be).
     * @return - the string of text.
     */
    private String getAudioSubtitleText(AudioState audioState) {
        String message;
        switch (audioState) {
            case Upcoming:
                message = getResources().getString(
                        R.string.audio_details_scheduled_description_upcoming,
                        AudioUtil.timeStringFromEpoch(audioResource.getAudioStartTime()),
                        AudioUtil.dateStringFromEpoch(audioResource.getAudioStartTime())
                );
                break;
            case Today:
                // The Today text reads like "starts in 2 hours and 30 minutes": with now at 13:00
                // and start at 15:30, the period has seconds and millis removed before the default
                // Joda formatter prints it.
                DateTime now = DateTime.now();
                // Seconds are turned into milliseconds for DateTime; 1000L keeps the product in
                // long arithmetic.
                DateTime startDate = new DateTime(audioResource.getAudioStartTime() * 1000L);

                PeriodType periodType = PeriodType.standard().withSecondsRemoved().withMillisRemoved();
                Period period = new Period(now, startDate, periodType);
                String time = PeriodFormat.getDefault().print(period);
                message = getResources().getString(
                        R.string.audio_details_scheduled_description_today,
                        time,
                        AudioUtil.timeStringFromEpoch(audioResource.getAudioStartTime())
                );
                break;
            case Past:
                message = getResources().getString(R.string.audio_details_scheduled_description_past);
                break;
            case Live:
                // Live audio shows the resource's own subtitle instead of a schedule text.
                message = audioResource.getSubtitle();
                break;
            default:
                message = "";
                break;
        }
        return message;
    }

    /**
     * Static setter; the new resource is seen by every instance and by the running interval
     * observer.
     */
    public static void setAudioResource(AudioResource newAudioResource) {
        audioResource = newAudioResource;
    }

    public static AudioResource getAudioResource() {
        return audioResource;
    }

    /**
     * Marks the audio as past once its end time has gone by.
     */
    private void checkToChangePast() {
        long now = getNow();
        if (audioResource.getAudioEndTime() > audioResource.getAudioStartTime() &&
                now > audioResource.getAudioEndTime()) {
            audioResource.setState(AudioState.Past);
            updateFromState(AudioState.Past);
        }
    }

    /**
     * Both bounds are strict: with start 1000 and end 4600, now 1000 is not yet live but 1001 is.
     */
    private void checkToChangeLive() {
        long now = getNow();
        if (now > audioResource.getAudioStartTime() && now < audioResource.getAudioEndTime()) {
            audioResource.setState(AudioState.Live);
            updateFromState(AudioState.Live);
        }
    }

    /**
     * Current time in epoch seconds, the same unit as the resource's start and end times.
     */
    private long getNow() {
        return (System.currentTimeMillis()) / 1000;
    }

    /**
     * Idempotent: a second call while subscribed keeps the existing interval rather than stacking
     * another.
     */
    private void subscribe() {
        if (!isSubscribed) {
            sub = audioIntervalObservable().subscribeWith(audioIntervalObserver());
            isSubscribed = true;
        }
    }

    /**
     * The observer is cleared along with the subscription. It captures the activity that built it,
     * so the next subscribe creates a fresh one bound to the calling activity.
     */
    private void dispose() {
        if (isSubscribed) {
            sub.dispose();
            isSubscribed = false;
            audioIntervalObserver = null;
        }
    }

    /**
     * Emits every 5 seconds, each tick wrapped with timing information; only the tick itself is
     * used.
     */
    private Observable<Timed<Long>> audioIntervalObservable() {
        return Observable
                .interval(5, TimeUnit.SECONDS)
                .timeInterval();
    }

    /**
     * Built once and cached in the static field until dispose clears it. Each tick checks only
     * Live (for end) and Today (for start), and the check is posted to the UI thread because it
     * updates views.
     */
    private DisposableObserver<Timed<Long>> audioIntervalObserver() {
        if (audioIntervalObserver == null) {
            audioIntervalObserver = new DisposableObserver<Timed<Long>>() {
                @Override
                public void onNext(Timed<Long> value) {
                    if (audioResource.getState() == AudioState.Live) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkToChangePast();
                            }
                        });
                    } else if (audioResource.getState() == AudioState.Today) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkToChangeLive();
                            }
                        });
                    }
                }

                // Stream errors and completion are ignored; the timer stays marked as subscribed
                // until dispose.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };
        }
        return audioIntervalObserver;
    }

    /**
     * Asks the presenter to fetch the audio resource again.
     */
    @OnClick(R.id.reload_audio)
    void onReloadClick(View view) {
        mediaPlayerPresenter.reloadAudioResource();
    }


}

/*
 * Runs a light show inside a fragment by turning flash events from a shared CUELightShowViewModel
 * into camera torch and strobe, tone, vibration, link, audio, image and background-color actions.
 * onActivityCreated wires observers for the show's active flag, its flash events, the light-show
 * map and prefetch results. A tone passed to triggerTone is stored in mTone and handed to the view
 * model through gotTrigger. The running flag drives the start, end and cancel callbacks, and
 * canceling (also done in onStop) releases the camera, media player and UI, then resumes tone
 * listening. Audio whose resource is not ready yet is parked in mDelayedPlayback until a matching
 * "raw" prefetch result arrives.
 */
package com.selrodor.live.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.live.LightShowListener;
import com.selrodor.live.R;
import com.selrodor.live.analytics.Analytics;
import com.selrodor.live.analytics.AnalyticsEvent;
import com.selrodor.live.camera.CameraController;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.repository.prefetch.PrefetchResult;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.helpers.ColorEffects;
import com.selrodor.live.utils.helpers.LightShowHelper;
import com.selrodor.live.viewmodel.CUEDataViewModel;
import com.selrodor.live.viewmodel.CUEToneViewModel;
import com.selrodor.live.viewmodel.CUEViewModelFactory;
import com.selrodor.live.viewmodel.lightshow.AnimationFlashEvent;
import com.selrodor.live.viewmodel.lightshow.CUELightShowViewModel;
import com.selrodor.live.viewmodel.lightshow.ColorFlashEvent;
import com.selrodor.live.viewmodel.lightshow.FlashEvent;
import com.selrodor.live.viewmodel.lightshow.FlashPattern;
import com.selrodor.live.viewmodel.lightshow.IdleEvent;
import com.selrodor.live.viewmodel.lightshow.LabelEvent;
import com.selrodor.live.viewmodel.lightshow.MediaUriEvent;
import com.selrodor.live.viewmodel.lightshow.PauseEvent;
import com.selrodor.live.viewmodel.lightshow.SwitchPattern;
import com.selrodor.live.viewmodel.lightshow.TimedValueEvent;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for light show fragment in library. Provides boilerplate code. If you want to create
 * custom light show, implement fragment, extending {@link BaseLightShowFragment}
 */
@Keep
public class BaseLightShowFragment extends BaseCUEFragment {
    private static final boolean DEBUG = false;

    private static final String TAG = "BaseLightShowFragment";

    /**
     * Reads the show from mLightShowViewModel, which is assigned only in onActivityCreated, so
     * calling this earlier throws a NullPointerException.
     */
    protected LightShow getLightShow() {
        return mLightShowViewModel.getCurrentShow();
    }

    /**
     * Returns the tone stored by triggerTone, which stays null until a tone arrives and is reset
     * to null by releaseLightShow.
     */
    @Override
    protected CUETone getTone() {
        return mTone;
    }

    private SimpleDraweeView mLightShowImageForeground;
    private View mLightShowBackground;

    @Nullable
    private CUETone mTone = null;

    @Nullable
    private View mCameraOverlay;

    private boolean mIsLightShowRunning = false;

    @Nullable
    private LightShowListener mListener;

    private CUELightShowViewModel mLightShowViewModel;
    private CUEToneViewModel mToneViewModel;

    private View mRootView;

    private int mPrimaryColor;

    /**
     * Pending play requests keyed by the event's key, kept until a prefetch result with a matching
     * URL arrives or releaseLightShow clears the map.
     */
    private Map<String, TimedValueEvent> mDelayedPlayback = new HashMap<>();

    /**
     * Subclass hook: when it returns true, image and color requests still update their views but
     * no longer force those views to VISIBLE.
     */
    protected boolean isUiBlocked() {
        return false;
    }

    /**
     * Picks a handler by flashType and casts the event to the subtype that handler expects, so an
     * event whose type code does not match its class throws ClassCastException. Codes not listed
     * (for example 9) return false, which lets a subclass override call super and handle the rest
     * itself.
     */
    protected boolean processRequest(@NonNull FlashEvent event) {
        switch (event.flashType) {
            case 1:
                processTorchRequest((SwitchPattern) event);
                return true;

            case 2:
                processStrobeRequest((FlashPattern) event);
                return true;

            case 3:
                processToneRequest((PauseEvent) event);
                return true;

            case 5:
                processLinkRequest((MediaUriEvent) event);
                return true;

            case 4:
                processVibrateRequest((IdleEvent) event);
                return true;

            case 8:
                processPlayRequest((TimedValueEvent) event);
                return true;

            case 10:
                processPrefetchRequest((LabelEvent) event);
                return true;

            case 7:
                processImageRequest((AnimationFlashEvent) event);
                return true;

            case 6:
                processColorRequest((ColorFlashEvent) event);
                return true;
        }

        return false;
    }

    private void processToneRequest(@NonNull PauseEvent event) {
        mToneViewModel.processTone(event.duration);
    }

    /**
     * Period and on are independent: a pattern with only a period changes the strobe rate and
     * returns without starting or stopping anything. Example: on=true, intensity=200,
     * duration=1000 calls startStrobe(200) and then stopStrobeAfter(1200), so the strobe runs 1000
     * after its delayed start.
     */
    private void processStrobeRequest(@NonNull FlashPattern pattern) {
        CameraController cameraController = getCameraController();
        if (pattern.period != null) {
            cameraController.setStrobeRate(pattern.period);
        }

        if (pattern.on == null) {
            return;
        }

        // The intensity field serves as the start delay, and a null intensity means no delay.
        long delay = pattern.intensity != null ? pattern.intensity : 0;
        if (pattern.on) {
            cameraController.startStrobe(delay);

            if (pattern.duration != null) {
                cameraController.stopStrobeAfter(pattern.duration + delay);
            }
        } else {
            cameraController.stopStrobe();
        }
    }

    /**
     * A non-null duration selects the timed enable or disable call; without one, the torch is
     * switched on or off with no time limit.
     */
    private void processTorchRequest(@NonNull SwitchPattern pattern) {
        CameraController cameraController = getCameraController();
        if (pattern.duration != null) {
            if (pattern.enabled) {
                cameraController.enableTorchFor(pattern.duration);
            } else {
                cameraController.disableTorchFor(pattern.duration);
            }
        } else if (pattern.enabled) {
            cameraController.enableTorch();
        } else {
            cameraController.disableTorch();
        }
    }

    /**
     * When repeat is true the URI is shown through an alert built with the current show; otherwise
     * an ACTION_VIEW intent is started at once, using the fragment's context.
     */
    private void processLinkRequest(@NonNull MediaUriEvent event) {
        if (event.repeat) {
            LightShowHelper.showAlert(requireContext(), event.uri, getLightShow());
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, event.uri);
            requireContext().startActivity(intent);
        }
    }

    private void processVibrateRequest(@NonNull IdleEvent event) {
        LightShowHelper.vibrate(requireContext());
    }

    private void processPlayRequest(@NonNull TimedValueEvent event) {
        // the track is played later, once its resource has been prefetched
        if (playMedia(requireContext(), event.key, event.level, event.timestamp) == null) {
            // A second pending request with the same key replaces the first, so only the latest
            // one plays once the resource loads.
            mDelayedPlayback.put(event.key, event);
        }
    }

    @Nullable
    private MediaPlayer mMediaPlayer;

    /**
     * Sets the field to null after release so that a second call, or a later playMedia, does not
     * touch a released player.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Always releases any current player first, so at most one track plays at a time. A null
     * result from playTrack is what processPlayRequest treats as "not available yet".
     */
    @Nullable
    private MediaPlayer playMedia(@NonNull Context context, @NonNull String uri, float level, long timeStamp) {
        releaseMediaPlayer();
        mMediaPlayer = LightShowHelper.playTrack(context, uri, level, timeStamp);
        return mMediaPlayer;
    }

    private void processPrefetchRequest(@NonNull LabelEvent event) {
        CUEDataViewModel cueDataViewModel = getCueDataViewModel();
        cueDataViewModel.prefetchResource(event.label);
    }

    /**
     * With a URL, the image is loaded with the animation and fade flag. Without a URL but with an
     * animation, only the existing image's visibility is animated. With neither, only the
     * visibility change above takes effect.
     */
    private void processImageRequest(@NonNull AnimationFlashEvent event) {
        if (!isUiBlocked()) {
            mLightShowImageForeground.setVisibility(View.VISIBLE);
        }

        String imageUrl = event.url;
        if (imageUrl != null) {
            LightShowHelper.setImage(mLightShowImageForeground, imageUrl, event.animation, event.fadeIn);
        } else {
            if (event.animation != null) {
                LightShowHelper.animateVisibility(mLightShowImageForeground, event.animation, event.fadeIn);
            }
        }
    }

    private void processColorRequest(@NonNull ColorFlashEvent event) {
        if (!isUiBlocked()) {
            mLightShowBackground.setVisibility(View.VISIBLE);
        }

        // The primary color cached in onActivityCreated is passed as the base color for the
        // background animation.
        LightShowHelper.animateBackground(mLightShowBackground, event.config, mPrimaryColor, event.repeat);
    }

    @Keep
    public static BaseLightShowFragment newInstance() {
        return new BaseLightShowFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Cached once here because releaseLightShow and every color request reuse it as the reset
        // and base color.
        mPrimaryColor = ContextCompat.getColor(requireContext(), R.color.cue_primary_color);

        // Scoped to the activity, so this view model, and the show state it holds, is shared with
        // other fragments of the same activity.
        mLightShowViewModel = ViewModelProviders.of(requireActivity()).get(CUELightShowViewModel.class);
        // Ignores null values and cases with no current show, so start and end callbacks always
        // receive a non-null show. This observer uses the fragment itself as lifecycle owner,
        // while the others below use the view lifecycle owner.
        LiveDataUtils.reObserve(mLightShowViewModel.getActive(), this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean started) {
                if (started == null) {
                    return;
                }

                LightShow currentShow = mLightShowViewModel.getCurrentShow();
                if (currentShow == null) {
                    return;
                }

                if (started) {
                    onLightShowStarted(currentShow);
                } else {
                    onLightShowEnded(currentShow);
                }
            }
        });

        LiveDataUtils.reObserve(mLightShowViewModel.getFlashEvents(), getViewLifecycleOwner(), new Observer<FlashEvent>() {
            @Override
            public void onChanged(@Nullable FlashEvent request) {
                if (request == null) {
                    return;
                }

                processRequest(request);
            }
        });

        // The tone view model is created on the activity scope through a factory that receives the
        // data view model, so it must be built after getCueDataViewModel returns.
        CUEDataViewModel cueDataViewModel = getCueDataViewModel();
        LiveDataUtils.reObserve(cueDataViewModel.getLightShows(), getViewLifecycleOwner(), mLightShowsObserver);
        LiveDataUtils.reObserve(cueDataViewModel.getPrefetchResource(), getViewLifecycleOwner(), mLightShowsAudioObserver);
        mToneViewModel = ViewModelProviders.of(requireActivity(), new CUEViewModelFactory(cueDataViewModel)).get(CUEToneViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is kept only when the host context implements LightShowListener; otherwise
        // every callback that would notify it does nothing.
        if (context instanceof LightShowListener) {
            mListener = (LightShowListener) context;
        }
    }

    /**
     * The running check makes repeated start notifications a no-op. Analytics logs
     * "light_show_demo" or "light_show" with the tone's trigger, but only when a tone is set.
     */
    @CallSuper
    protected void onLightShowStarted(@NonNull LightShow show) {
        if (mIsLightShowRunning) {
            return;
        }

        CUETone tone = getTone();

        mIsLightShowRunning = true;
        if (mListener != null) {
            mListener.onLightShowStarted(tone);
        }

        if (tone != null) {
            Analytics.logEvent(requireContext(), new AnalyticsEvent.Builder(tone.isDemo() ?
                    "light_show_demo" :
                    "light_show")
                    .addParam("trigger", tone.getTrigger()).build());
        }
    }

    /**
     * Unlike cancel, a normal end only clears the flag and notifies the listener; it does not call
     * releaseLightShow.
     */
    @CallSuper
    protected void onLightShowEnded(@NonNull LightShow show) {
        if (!mIsLightShowRunning) {
            return;
        }

        mIsLightShowRunning = false;

        if (mListener != null) {
            mListener.onLightShowEnded();
        }
    }

    /**
     * Returns early when nothing is running, so onStop does not release the camera or restart
     * listening for an idle fragment.
     */
    @CallSuper
    protected void onLightShowCanceled() {
        if (!mIsLightShowRunning) {
            return;
        }

        releaseLightShow();

        mIsLightShowRunning = false;
        if (mListener != null) {
            mListener.onLightShowCanceled();
        }
    }

    @Override
    public boolean isRunning() {
        return mIsLightShowRunning;
    }

    /**
     * Cancels before super.onStop so the release steps run while the fragment still has its
     * context.
     */
    @Override
    public void onStop() {
        onLightShowCanceled();
        super.onStop();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cue_fragment_base_light_show, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRootView = view.findViewById(R.id.light_show_root);

        mCameraOverlay = view.findViewById(R.id.light_show_camera_overlay);

        mLightShowBackground = view.findViewById(R.id.light_show_color_background);
        mLightShowImageForeground = view.findViewById(R.id.light_show_image_foreground);
    }

    @Override
    protected boolean isToneRequired() {
        return false;
    }

    // Whether a light show may be started by the given tone
    boolean possibleLightShowByTone(@Nullable CUEData cueData, @Nullable String toneTrigger) {
        return true;
    }

    @Override
    protected int getCameraType() {
        return -1;
    }

    /**
     * Passes only when neither the microphone nor the camera permission is denied. Otherwise it
     * asks the permission controller for CAPTURE_PERMISSIONS and returns false, which keeps the
     * light-shows observer from triggering a tone.
     */
    protected boolean checkPermissions() {
        int audioPermission = requireActivity().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO);
        int cameraPermission = requireActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA);

        if (audioPermission != PackageManager.PERMISSION_DENIED && cameraPermission != PackageManager.PERMISSION_DENIED) {
            return true;
        }
        getPermissionController().requestPermissions(CAPTURE_PERMISSIONS);
        return false;
    }

    /**
     * The theme color from the new data tints the root view and, when the layout has one, also
     * shows and tints the camera overlay.
     */
    @Override
    protected void onCUEDataUpdate(@NonNull CUEData cueData) {
        super.onCUEDataUpdate(cueData);

        int color = ColorEffects.getThemeColor(requireContext(), cueData);
        mRootView.setBackgroundColor(color);

        if (mCameraOverlay != null) {
            mCameraOverlay.setVisibility(View.VISIBLE);
            mCameraOverlay.setBackgroundColor(color);
        }
    }

    /**
     * Clears the tone and pending playback, stops the media player and releases the camera before
     * resetting the views, and only then restarts tone listening for the next show.
     */
    protected void releaseLightShow() {
        mTone = null;
        mLightShowViewModel.stopShow();

        mDelayedPlayback.clear();
        releaseMediaPlayer();

        CameraController cameraController = getCameraController();
        cameraController.release();

        mLightShowBackground.setBackgroundColor(mPrimaryColor);
        mLightShowImageForeground.setImageResource(0);

        startToneListening();
    }

    /**
     * The tone is stored before any check in gotTrigger, so a tone ignored now is retried by
     * mLightShowsObserver when light-show data arrives.
     */
    public void triggerTone(@NonNull CUETone tone) {
        mTone = tone;
        gotTrigger(tone);
    }

    protected void onToneHandled(@NonNull CUETone tone) {

    }

    /**
     * Drops the trigger when the fragment is detached, a show is already running, or no CUE data
     * is loaded yet. onToneHandled runs only when the view model's playTone accepts the tone.
     */
    private void gotTrigger(@NonNull CUETone tone) {
        if (!isAdded()) {
            return;
        }

        if (mIsLightShowRunning) {
            return;
        }

        CUEDataViewModel cueDataViewModel = getCueDataViewModel();
        if (cueDataViewModel == null) {
            return;
        }

        CUEData cueData = cueDataViewModel.getCueData().getValue();
        if (cueData == null) {
            return;
        }

        if (!possibleLightShowByTone(cueData, tone.getTrigger())) {
            return;
        }

        if (mLightShowViewModel.playTone(cueData, tone)) {
            onToneHandled(tone);
        }
    }

    @NonNull
    private final Observer<Map<String, LightShow>> mLightShowsObserver = new Observer<Map<String, LightShow>>() {
        @Override
        public void onChanged(@Nullable Map<String, LightShow> lightShowMap) {
            if (lightShowMap == null) {
                return;
            }

            CUETone tone = getTone();
            if (!checkPermissions() || tone == null || TextUtils.isEmpty(tone.getTrigger())) {
                return;
            }

            BaseLightShowFragment.this.triggerTone(tone);
        }
    };

    @NonNull
    private final Observer<PrefetchResult> mLightShowsAudioObserver = new Observer<PrefetchResult>() {
        @Override
        public void onChanged(@Nullable PrefetchResult result) {
            if (result == null || !result.isLoaded()) {
                return;
            }

            String handle = result.getUrl();
            String type = result.getType();

            TimedValueEvent playRequest = mDelayedPlayback.get(handle);
            if (playRequest != null) {
                if ("raw".equals(type)) {
                    playMedia(requireContext(), playRequest.key, playRequest.level, playRequest.timestamp);
                    mDelayedPlayback.remove(handle);
                }
            }
        }
    };
}

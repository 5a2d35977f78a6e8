/*
 * Starts a UPN when a tone of type 1 matches a UPN container in the CUE data, then drives the UI
 * only through UpnListener callbacks. startUpn picks a map, image or web view from the UPN type,
 * and every accepted type also gets its buttons. Button taps come back through onButtonClick,
 * which needs a started UPN. For auto-swiping images a private Handler posts a repeating message
 * that calls showNextImage. The controller must be registered as a lifecycle observer so that
 * release clears those messages when the owner is destroyed.
 */
package com.selrodor.live.repository;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.upn.CUEUpn;
import com.selrodor.live.model.upn.CUEUpnButton;
import com.selrodor.live.model.upn.CUEUpnContainer;
import com.selrodor.live.utils.helpers.CueHelper;
import com.selrodor.live.utils.helpers.IntentUtils;

import java.util.List;

/**
 * Controller that shows UPN content and handles its buttons.
 */
public class UpnController implements LifecycleObserver {

    /**
     * Receives every UI request; the controller holds no views itself.
     */
    @NonNull
    private final UpnListener mListener;
    /**
     * Set by startUpn. While it is non-null, handleTone ignores every tone and onButtonClick may
     * run.
     */
    @Nullable
    private CUEUpn mActiveUpn;
    /**
     * Created only for auto-swipe image UPNs and null otherwise, so each use checks for null.
     */
    private AutoSwipeHandler mAutoSwipeHandler;

    public UpnController(@NonNull final UpnListener listener) {
        mListener = listener;
    }

    /**
     * Returns true only if startUpn accepts the UPN. The first container for which
     * CueHelper.matchesTone is true wins, even if its UPN is then rejected.
     */
    public boolean handleTone(@NonNull final CUEData cueData, @NonNull final CUETone tone) {
        if (mActiveUpn != null) {
            return false;
        }
        // only UPN tones are handled here
        if (tone.getType() != 1) {
            return false;
        }
        for (CUEUpnContainer container : cueData.getServices().getUpns()) {
            if (CueHelper.matchesTone(container, tone)) {
                return startUpn(container.getUpn());
            }
        }
        return false;
    }

    /**
     * The index goes straight to List.get, so it must lie within the active UPN's button list or
     * an IndexOutOfBoundsException is thrown. Actions other than the three below do nothing.
     */
    public void onButtonClick(int index) {
        if (mActiveUpn == null) {
            throw new IllegalStateException("UPN is not running");
        }

        CUEUpnButton button = mActiveUpn.getButtons().get(index);
        switch (button.getAction()) {
            case "dismiss":
                mListener.cancelUpn();
                break;

            case "openMaps": {
                Intent intent = IntentUtils.createMapIntent(button.getLat(),
                        button.getLng(),
                        button.getLocationTitle(),
                        button.getLocationSubtitle());
                mListener.startIntent(intent);
                break;
            }

            case "openUrl": {
                Intent intent = IntentUtils.createViewChooser(button.getUrl(), button.getTitle());
                mListener.startIntent(intent);
                break;
            }
        }
    }

    /**
     * Dropping every queued message stops the repeating swipe; without this the handler keeps
     * calling showNextImage after destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (mAutoSwipeHandler != null)
            mAutoSwipeHandler.removeCallbacksAndMessages(null);
    }

    private boolean startUpn(@NonNull CUEUpn upn) {
        switch (upn.getType()) {
            case "Web View": {
                String url = upn.getUrl();
                // TextUtils.isEmpty rejects both a null and an empty URL.
                if (TextUtils.isEmpty(url))
                    return false;

                mListener.prepareWebview(url);
                break;
            }

            case "Image": {
                List<String> images = upn.getImages();
                if (images == null)
                    return false;// No images to show = ignore tone

                // new Handler() binds to the looper of the calling thread, so startUpn must run on
                // a looper thread. The handler is created before prepareImages but started after
                // it, so the first delay counts from when the images are in place.
                if (upn.isAutoSwipe()) {
                    mAutoSwipeHandler = new AutoSwipeHandler(upn.getAutoSwipeDuration());
                }

                mListener.prepareImages(images);
                if (mAutoSwipeHandler != null) {
                    mAutoSwipeHandler.restart();
                }
                break;
            }

            case "Map View": {
                mListener.prepareMap(upn.getLat(), upn.getLng(), upn.getLocationTitle(), upn.getLocationSubtitle());
                break;
            }

            // Unknown types return false and never reach prepareButtons.
            default:
                return false;
        }

        // Reached only by the three accepted types.
        mActiveUpn = upn;
        mListener.prepareButtons(upn.getButtons());

        return true;
    }

    private void nextImage() {
        mListener.showNextImage();
    }

    /**
     * Restarts the full delay from now, which postpones the next automatic swipe. It does nothing
     * when auto-swipe is off.
     */
    public void resetAutoSwipe() {
        if (mAutoSwipeHandler != null) {
            mAutoSwipeHandler.restart();
        }
    }

    private class AutoSwipeHandler extends Handler {

        private final long delayMs;

        AutoSwipeHandler(@IntRange(from = 0) long delayMs) {
            this.delayMs = delayMs;
        }

        /**
         * Clearing first keeps a single pending message, so repeated restarts never stack swipes.
         */
        void restart() {
            removeCallbacksAndMessages(null);
            sendEmptyMessageDelayed(1, delayMs);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message advances one image and schedules the next. With a delay of 3000 the
            // image changes every 3 seconds until release or restart clears the queue.
            if (msg.what == 1) {
                removeMessages(1);

                nextImage();
                sendEmptyMessageDelayed(1, delayMs);
            }
        }
    }

    /**
     * Callbacks the host UI implements. The prepare calls come from startUpn; the others come from
     * button and swipe handling.
     */
    public interface UpnListener {
        void prepareMap(double lat, double lng, @Nullable String title, @Nullable String subtitle);

        void prepareImages(@NonNull List<String> images);

        void prepareWebview(@NonNull String uri);

        void prepareButtons(@NonNull List<CUEUpnButton> buttons);

        void cancelUpn();

        void showNextImage();

        void startIntent(@NonNull Intent intent);
    }
}

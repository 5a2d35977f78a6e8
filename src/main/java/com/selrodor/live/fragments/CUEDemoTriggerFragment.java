/*
 * Shows a demo page that waits for a demo trigger from an activity-scoped view model and then lets
 * the user play it through the CUE engine. When CUE data arrives, the demo type from the fragment
 * arguments is sent to the view model. Its demo result comes back to mTriggerObserver, which
 * stores the trigger and plays the closing Lottie segment. The end of that animation enables the
 * submit button and switches the texts to the ready state. A tap notifies the host listener,
 * queues the trigger and locks the button for a short delay, and onStop restores the music volume
 * and switches transmitting off.
 */
package com.selrodor.live.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.selrodor.engine.CUEEngine;
import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.helpers.VolumeUtils;
import com.selrodor.live.viewmodel.CUEDemoViewModel;

@Keep
public class CUEDemoTriggerFragment extends BaseCUEFragment {

    private static final String BUNDLE_ARG_DEMO_TYPE = "cue:demo_type";
    /**
     * Milliseconds the submit button stays disabled after a tap before mEnableDemoButton enables
     * it again.
     */
    private static final long BUTTON_DISABLED_DELAY = 1500L;

    /**
     * Stores the demo type in the arguments bundle, which survives fragment re-creation;
     * onCUEDataUpdate reads it back from there.
     */
    @Keep
    static CUEDemoTriggerFragment newInstance(int demoType) {
        CUEDemoTriggerFragment fragment = new CUEDemoTriggerFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt(BUNDLE_ARG_DEMO_TYPE, demoType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private LottieAnimationView mIconImage;
    private View mDemoSubmitButton;
    private TextView mDemoTitle;
    private TextView mDemoDescription;

    private DemoLoadingListener mListener;
    private CUEDemoViewModel mViewModel;

    /**
     * Posted on mUiHandler after each tap, so it runs on the main thread where touching the view
     * is allowed.
     */
    private final Runnable mEnableDemoButton = new Runnable() {
        @Override
        public void run() {
            mDemoSubmitButton.setEnabled(true);
        }
    };

    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Music volume from before the first demo play since the last onStop; onStop restores it and
     * resets it to null.
     */
    @Nullable//if no trigger is available no need to adjust volume
    private Integer mPreviousVolume = null;

    /**
     * Last demo trigger from the view model, null until one arrives; the animation end listener
     * enables the submit button only when it is set.
     */
    private String mTriggerUri;
    @NonNull
    private final Observer<String> mTriggerObserver = new Observer<String>() {
        public void updateTrigger(@Nullable String trigger) {
            boolean hasTrigger = trigger != null;
            CUEDemoTriggerFragment.this.mTriggerUri = trigger;
            // A trigger stops the loading animation and plays frames 120 to 180 once; the end of
            // that run fires the animator listener added in onViewCreated.
            if (hasTrigger) {
                mIconImage.cancelAnimation();
                mIconImage.setRepeatCount(0);
                mIconImage.setMinAndMaxFrame(120, 180);
                mIconImage.playAnimation();
            }
        }

        @Override
        public void onChanged(@Nullable String trigger) {
            updateTrigger(trigger);
        }
    };

    /**
     * Synchronized so two calls cannot interleave between reading and storing mPreviousVolume.
     */
    private synchronized void playDemoTrack(@NonNull final String triggerUri) {
        if (!isAdded()) {//isDestroyed, isDetached
            return;
        }
        //sync because of this
        final Integer previousVolume = VolumeUtils.normalizeMusicVolume(requireContext());
        // Only the first play keeps the returned volume, or replaces a stored -1, so a second tap
        // does not overwrite the original level with the already normalized one.
        if (mPreviousVolume == null || mPreviousVolume == -1) {
            mPreviousVolume = previousVolume;
        }
        CUEEngine.getInstance().queueTrigger(triggerUri);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity get the same view model
        // instance.
        mViewModel = ViewModelProviders.of(requireActivity()).get(CUEDemoViewModel.class);
        // Bound to the view lifecycle owner rather than the fragment, so delivery follows the
        // lifetime of the current view.
        LiveDataUtils.reObserve(mViewModel.getDemoResult(), getViewLifecycleOwner(), mTriggerObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = SupportFragmentUtils.getListener(this, DemoLoadingListener.class);
    }

    @Override
    protected void onCUEDataUpdate(@NonNull CUEData cueData) {
        // The demo result is not returned here; it arrives later through mTriggerObserver.
        final int demoType = getArguments().getInt(BUNDLE_ARG_DEMO_TYPE);
        mViewModel.requestDemo(cueData, demoType);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cue_fragment_demo_page, container, false);
    }

    @Override
    protected int getCameraType() {
        return Integer.MIN_VALUE;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The engine transmits only while this page is started; onStop turns it off again.
        CUEEngine.getInstance().setTransmittingEnabled(true);
    }

    @Override
    public void onStop() {
        if (mPreviousVolume != null) {
            VolumeUtils.setMusicVolume(requireContext(), mPreviousVolume);
            mPreviousVolume = null;
        }
        CUEEngine.getInstance().setTransmittingEnabled(false);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //noinspection ConstantConditions
        mIconImage = (LottieAnimationView) view.findViewById(R.id.cue_demo_image);
        mIconImage.setAnimation(R.raw.cue_demo_loading);

        // Before a trigger is known, the loading animation is capped at frame 120, which keeps the
        // 120 to 180 segment for the trigger. The check is repeated inside the listener because a
        // trigger may arrive while the composition is still loading.
        if (mTriggerUri == null) {
            mIconImage.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    if (mTriggerUri == null) {
                        mIconImage.setMaxFrame(120);
                    }
                }
            });
        }

        mIconImage.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A run that ends without a trigger leaves the button disabled.
                mDemoSubmitButton.setEnabled(mTriggerUri != null);

                mDemoTitle.setText(R.string.cue_demo_ready);
                mDemoDescription.setText(R.string.cue_demo_ready_description);
            }
        });

        mDemoTitle = (TextView) view.findViewById(R.id.cue_demo_title);
        mDemoTitle.setText(R.string.cue_demo_loading);
        mDemoDescription = (TextView) view.findViewById(R.id.cue_demo_description);
        mDemoDescription.setText(R.string.cue_demo_loading_description);

        mDemoSubmitButton = view.findViewById(R.id.cue_demo_submit);
        // Starts disabled; only the animation end listener or mEnableDemoButton enables it.
        mDemoSubmitButton.setEnabled(false);
        mDemoSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is enabled only when mTriggerUri is non-null, which matches the
                // listener's non-null parameter.
                mListener.onDemoLoadingFinished(mTriggerUri);
                //noinspection ConstantConditions
                mDemoSubmitButton.setEnabled(false);
                playDemoTrack(mTriggerUri);
                mUiHandler.postDelayed(mEnableDemoButton, BUTTON_DISABLED_DELAY);
            }
        });
    }

    interface DemoLoadingListener {
        void onDemoLoadingFinished(@NonNull String demoTrigger);
    }
}

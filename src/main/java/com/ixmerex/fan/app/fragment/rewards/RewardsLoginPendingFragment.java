/*
 * Holds the user on a waiting screen after sign-in and polls the account profile call until it
 * succeeds. The view replaces the base fragment's buttons with a skip link and shows the
 * configured introduction image. onCreateView starts the first "account profile" call and creates
 * the retry task. Each onFailure while the fragment is added reschedules that task after
 * TIME_TO_RETRY, and onSuccess opens RewardsOptionsActivity on the profile and finishes this
 * activity. Skipping, or tapping the toolbar close icon, leaves through goHome instead.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsOptionsActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;

public class RewardsLoginPendingFragment extends RewardsBaseFragment implements AwsCallManager.CallManagerCallback {
    Handler handler;
    Runnable retryTask;
    RewardsConfiguration config;
    RewardsHomeActivity homeActivity;
    AwsCallManager callManager;
    /**
     * This is a delay in milliseconds for Handler.postDelayed, so a failed profile call is retried
     * after 30 seconds.
     */
    private static final int TIME_TO_RETRY = 30000;

    public static RewardsLoginPendingFragment newInstance() {
        return new RewardsLoginPendingFragment();
    }

    /**
     * This is overridable, so a subclass can supply another layout for the bottom area.
     */
    public int getLayoutResource() {
        return R.layout.rewards_login_pending_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View content = inflater.inflate(getLayoutResource(), null);
        bottomArea = (FrameLayout)rootView.findViewById(R.id.screen_specific_additional);
        bottomArea.addView(content);

        config = App.dataService().fetchRewardsConfiguration();
        homeActivity = (RewardsHomeActivity)getActivity();

        homeActivity.setToolbarIcon(R.drawable.ic_x);
        homeActivity.setToolbarNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
        callManager = new AwsCallManager(getActivity());
        callManager.addCall("account profile");
        // setupRetry runs just after this, so handler and retryTask exist only once this method
        // has finished; onFailure posts retryTask on handler.
        callManager.doCalls(this);
        RemoteLogger.logPageView(RemoteLogger.Page.rewards_email_verification_first_time_page);

        setupRetry();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setBottomPaddingVisibility(false);
        homeActivity.setRightTextVisibility(false);
        setupBottomButtons();
        setupBottomLinkText();
        setupTopImage();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a pending retry, so no profile call is started after the fragment leaves its
        // activity.
        handler.removeCallbacks(retryTask);
    }

    protected void setupBottomButtons() {
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
    }

    protected void setupBottomLinkText() {
        bottomLinkText.setText(R.string.skip_for_now);

        bottomLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_verify_skip_tap);
                goHome();
            }
        });
    }

    protected void setupTopImage() {
        if(config != null && config.getIntroductionImage() != null) {
            ImageUriLoaderFactory.configure()
                    .source(config.getIntroductionImage())
                    .placeholder(R.drawable.ph_rewards)
                    .load(topImage);
        }
    }

    /**
     * Finishes the host and records STATE_PENDING_RETRY, then notifies and clears any stored
     * splash activity.
     */
    protected void goHome() {
        homeActivity.finish();
        homeActivity.setCurrentState(RewardsHomeActivity.STATE_PENDING_RETRY);

        if(RewardsHomeActivity.getSplashActivity() != null) {
            RewardsHomeActivity.getSplashActivity().endTextOnClick();
            RewardsHomeActivity.setSplashActivity(null);
        }
    }

    /**
     * The splash activity is notified but, unlike in goHome, is left set.
     */
    private void gotoProfile() {
        if(RewardsHomeActivity.getSplashActivity() != null) {
            RewardsHomeActivity.getSplashActivity().endTextOnClick();
        }
        homeActivity.setCurrentState(RewardsHomeActivity.STATE_PROFILE);
        Intent intent = new Intent(getActivity(), RewardsOptionsActivity.class);
        intent.putExtra("goto_profile", true);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onSuccess() {
        // isAdded keeps callbacks that arrive after detachment, when getActivity could be null,
        // from navigating.
        if (isAdded()) {
            gotoProfile();
        }
    }

    @Override
    public void onUpdate(String funcName) {
        //do nothing
    }

    @Override
    public void onFailure(String reason) {
        if (isAdded()) {
            // Each failure while the fragment is added schedules exactly one more attempt, so
            // polling continues until a call succeeds or the fragment detaches.
            handler.postDelayed(retryTask, TIME_TO_RETRY);
        }
    }

    private void setupRetry() {
        retryTask = new Runnable() {
            @Override
            public void run() {
                //Retry the user profile call.
                callManager = new AwsCallManager(getActivity());
                // A new AwsCallManager is built for each attempt, and its results come back to
                // this fragment's callbacks.
                callManager.addCall("account profile");
                callManager.doCalls(RewardsLoginPendingFragment.this);
            }
        };

        // Handler() binds to the current thread's Looper; it is created from onCreateView on the
        // main thread, so the retries run there.
        handler = new Handler();
    }
}

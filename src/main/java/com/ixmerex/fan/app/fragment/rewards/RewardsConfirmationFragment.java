/*
 * Shows the rewards confirmation screen inside RewardsHomeActivity. It builds on the base shell,
 * adds its own content layout, logs the page view, and flags the user as a rewards member for
 * segmented push notifications. Once the view is bound, it configures the top image and two
 * buttons. Continue moves the host to its profile state, finishes it and releases the
 * SplashActivity that RewardsIntroFragment stored on RewardsHomeActivity. The second button
 * advances the host to the profile phase without finishing it.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.SplashActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.service.RemoteLogger;

public class RewardsConfirmationFragment extends RewardsBaseFragment {
    private RewardsConfiguration config;
    /**
     * Captured in onCreateView by casting the host, so the host must be a RewardsHomeActivity;
     * both button listeners use this reference.
     */
    private RewardsHomeActivity homeActivity;

    public static RewardsConfirmationFragment newInstance() {
        RewardsConfirmationFragment fragment = new RewardsConfirmationFragment();
        return fragment;
    }

    public RewardsConfirmationFragment() {
        setUseRichText(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View additional = inflater.inflate(R.layout.rewards_confirmation_screen, null);
        // Found by id here because ButterKnife binding only happens later in onViewCreated; this
        // screen's own layout is added into that container.
        bottomArea = view.findViewById(R.id.screen_specific_additional);
        bottomArea.addView(additional);

        homeActivity = (RewardsHomeActivity)getActivity();

        // Runs on every view creation, so a recreated view logs the page again and re-registers
        // the tags.
        RemoteLogger.logPageView(RemoteLogger.Page.rewards_email_verified_page);

        registerPushNotifcationGroup();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // May be null; setupTopImage checks for that before reading it.
        config = App.dataService().fetchRewardsConfiguration();

        // Collapses the onboarding spacer and hides the link text, which this screen does not use.
        setBottomPaddingVisibility(false);
        bottomLinkText.setVisibility(View.GONE);
        ((RewardsHomeActivity)getActivity()).removeToolbarNavigationIcon();
        setupTopImage();
        setupBottomButtons();
    }

    private void setupTopImage() {
        // Without a configuration or an introduction image, nothing is loaded and the top image
        // keeps what the layout gives it.
        if (config == null || config.getIntroductionImage() == null) return;

        ImageUriLoaderFactory.configure()
            .source(config.getIntroductionImage())
            .placeholder(R.drawable.ph_rewards)
            .load(topImage);
    }
    private void setupBottomButtons() {
        positiveButton.setText(R.string.continue_string);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_verified_continue_tap);
                homeActivity.setCurrentState(RewardsHomeActivity.STATE_PROFILE);
                getActivity().finish();

                // After the host is finished, the SplashActivity stored statically on
                // RewardsHomeActivity is notified and the reference is cleared, so it is used once
                // and not held afterward.
                SplashActivity spl = RewardsHomeActivity.getSplashActivity();
                if (spl != null) {
                    spl.endTextOnClick();
                    RewardsHomeActivity.setSplashActivity(null);
                }
            }
        });

        negativeButton.setText(R.string.preview_my_profile);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_verified_preview_profile_tap);
                homeActivity.gotoNextPhase(RewardsHomeActivity.STATE_PROFILE);
            }
        });
    }

    private void registerPushNotifcationGroup() {
        // Stores a true flag under the rewards member key in a private preferences file, then
        // sends the current notification tags to the mobile service. apply() updates the in-memory
        // preferences at once and writes to disk in the background.
        getActivity().getSharedPreferences(getActivity().getString(R.string.segmented_notification_prefs), Activity.MODE_PRIVATE).edit()
                .putBoolean(getString(R.string.rewards_member_tag), true)
                .apply();

        App.mobileService().registerTags(UiUtil.getNotificationTags(getActivity()));
    }
}

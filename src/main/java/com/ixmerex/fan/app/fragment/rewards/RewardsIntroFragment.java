/*
 * Shows the rewards introduction during onboarding, hosted by SplashActivity. It reuses the base
 * shell without rich text, adds its own title and body layout, hides the top image, and fills the
 * text from the stored rewards configuration with string-resource fallbacks. The accept button
 * opens RewardsHomeActivity after storing the host on it, and RewardsConfirmationFragment later
 * uses and clears that reference. The decline button asks the host to finish onboarding, and the
 * link opens the rules screen. Each screen opened here slides up from the bottom.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.SplashActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsRulesAndRegulations;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.service.RemoteLogger;

public class RewardsIntroFragment extends RewardsBaseFragment {
    @BindView(R.id.intro_header)
    TextView introTitle;
    @BindView(R.id.intro_text)
    TextView introText;
    @BindView(R.id.parent_container)
    RelativeLayout parentContainer;

    /**
     * May be null when no configuration is stored; each setup method that reads it checks for null
     * first.
     */
    RewardsConfiguration config;

    public static RewardsIntroFragment newInstance() {
        RewardsIntroFragment fragment = new RewardsIntroFragment();
        return fragment;
    }

    public RewardsIntroFragment() {
        setUseRichText(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View additional = inflater.inflate(R.layout.rewards_intro_fragment, null);
        // Looked up by id because ButterKnife only binds in onViewCreated; this screen's layout
        // goes into that container.
        bottomArea = view.findViewById(R.id.screen_specific_additional);
        bottomArea.addView(additional);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds both the base fields and this class's fields through
        // RewardsIntroFragment_ViewBinding.
        ButterKnife.bind(this, view);
        config = App.dataService().fetchRewardsConfiguration();

        // Collapses the onboarding spacer to zero height.
        setBottomPaddingVisibility(false);

        setupTopImage();
        setupTitle();
        setupBodyText();
        setupBottomButtons();
        setupBottomLink();

        RemoteLogger.logPageView(RemoteLogger.Page.rewards_intro_page);
    }

    private void setupTopImage() {
        // Hides the whole image block, not just the image, so it takes no space.
        topImageParent.setVisibility(View.GONE);
    }
    private void setupTitle() {
        // Falls back to the default title when there is no configuration or it has no title; an
        // empty title is shown as is.
        String title = config != null ? config.getIntroductionTitle() : null;
        title = title == null ? getString(R.string.rewards_intro_default_title) : title;
        introTitle.setText(title);
    }
    private void setupBodyText() {
        String bodyText = config != null ? config.getIntroductionMessage() : null;
        bodyText = bodyText == null ? getString(R.string.intro_text_placeholder) : bodyText;
        introText.setText(bodyText);
    }

    private void setupBottomButtons() {
        // The Boolean can be null, so only an explicit true selects the student opt-in label.
        if(config != null &&
           config.getEnableStudentAffirmation() != null &&
           config.getEnableStudentAffirmation()) {
            positiveButton.setText(R.string.opt_into_student_rewards);
        } else {
            positiveButton.setText(getString(R.string.yes_exclamation));
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_intro_yes_tap);
                gotoRewardsHome();
            }
        });
        // After this id change at runtime, findViewById calls with negative_button no longer find
        // this button.
        negativeButton.setId(R.id.opt_out);
        negativeButton.setText(R.string.not_now);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes a SplashActivity host; the null check only covers a fragment
                // that is no longer attached.
                SplashActivity activity = (SplashActivity) getActivity();
                if(activity != null) {
                    RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_intro_not_now_tap);
                    // A delay of 0 finishes onboarding without waiting.
                    activity.finishOnBoardingDelayed(0);
                }
            }
        });
    }

    private void setupBottomLink() {
        bottomLinkText.setText(R.string.learn_more);
        bottomLinkText.setClickable(true);
        bottomLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_intro_learn_more_tap);
                gotoRules();
            }
        });
    }

    private void gotoRules() {
        Intent intent = new Intent(getActivity(), RewardsRulesAndRegulations.class);
        ActivityCompat.startActivity(getActivity(), intent, null);
        // Called right after startActivity, so the new screen slides up from the bottom and the
        // current one has no exit animation.
        getActivity().overridePendingTransition(R.anim.pull_in_bottom, 0);
    }

    private void gotoRewardsHome() {
        Intent intent = new Intent(getActivity(), RewardsHomeActivity.class);
        // Stores the host statically on RewardsHomeActivity, so RewardsConfirmationFragment can
        // notify and clear it later; the cast requires a SplashActivity host.
        RewardsHomeActivity.setSplashActivity((SplashActivity)getActivity());
        ActivityCompat.startActivity(getActivity(), intent, null);
        getActivity().overridePendingTransition(R.anim.pull_in_bottom, 0);
    }
}

/*
 * Shows the rewards account options menu inside RewardsOptionsActivity. Each option has a handler
 * that logs a tap event and then navigates: to the edit-profile phase, to the feedback screen with
 * a subject extra, to the rules screen, or to an in-app web view for the terms or privacy page.
 * The generated RewardsOptionsFragment_ViewBinding attaches these handlers when ButterKnife.bind
 * runs in onViewCreated. Sign-out removes the stored state and token and marks the account as not
 * authenticated. It then deletes the cached rewards data, returns home and registers the
 * notification tags again with the rewards-member flag turned off.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.FeedbackActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsOptionsActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsRulesAndRegulations;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.service.RemoteLogger;

public class RewardsOptionsFragment extends Fragment {
    /**
     * The host activity, cached in onViewCreated; editProfile needs it before the first click.
     */
    RewardsOptionsActivity accountOptionsActivity;

    public static RewardsOptionsFragment newInstance() {
        return new RewardsOptionsFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so root layout parameters are not resolved against a container.
        View view = inflater.inflate(R.layout.fragment_reward_options, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The cast throws if this fragment is hosted by any activity other than
        // RewardsOptionsActivity.
        accountOptionsActivity = (RewardsOptionsActivity) getActivity();
        accountOptionsActivity.setRightTextVisibility(false);

        RemoteLogger.logPageView(RemoteLogger.Page.rewards_options_page);
    }

    @OnClick(R.id.editProfile)
    public void editProfile() {
        RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_profile_options_edit_profile_tap);
        accountOptionsActivity.gotoNextPhase(RewardsOptionsActivity.EDIT_PROFILE);
    }

    @OnClick(R.id.report_a_problem)
    public void reportProblem() {
        RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_profile_options_feedback_report_problem_tap);
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        // The feedback screen gets its subject through the "subject" extra; this option and
        // giveFeedback differ only in that string and the logged event.
        intent.putExtra("subject", getString(R.string.report_a_problem));
        startActivity(intent);
    }

    @OnClick(R.id.give_feedback)
    public void giveFeedback() {
        RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_profile_options_feedback_other_tap);
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        intent.putExtra("subject", getString(R.string.rewards));
        startActivity(intent);
    }

    @OnClick(R.id.view_rules_and_regs)
    public void viewRulesAndRegs() {
        RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_profile_options_rules_tap);
        startActivity(new Intent(getActivity(), RewardsRulesAndRegulations.class));
    }

    @OnClick(R.id.view_tos)
    public void viewTos() {
        UiUtil.openInternalWebview(getActivity(), getString(R.string.tos_url));
    }

    @OnClick(R.id.view_privacy)
    public void viewPrivacy() {
        // The privacy URL resource is a format string, and the app id string is substituted into
        // it.
        String url = String.format(getString(R.string.privacy_url), getString(R.string.APP_ID));
        UiUtil.openInternalWebview(getActivity(), url);
    }

    @OnClick(R.id.sign_out)
    public void logout() {
        // log this event to remote logging service
        RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_profile_sign_out_tap);

        // Clear the Rewards ID from phone.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Each removal is committed on its own with a synchronous write, so state and token are
        // gone from disk before authentication is switched off.
        prefs.edit().remove("current_state").commit();
        prefs.edit().remove("token").commit();
        AccountManager.getInstance(getActivity()).setAuthenticated(false);

        // Clear out Rewards data and go back Rewards Home.
        App.dataService().deleteRewardsInfo();
        ((RewardsOptionsActivity) getActivity()).goHome();

        // apply updates the in-memory preferences at once, so the member flag already reads false
        // when the notification tags are gathered on the next line.
        getActivity().getSharedPreferences(getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE).edit().putBoolean(getString(R.string.rewards_member_tag), false).apply();
        App.mobileService().registerTags(UiUtil.getNotificationTags(getActivity()));
    }
}

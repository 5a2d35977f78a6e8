/*
 * Shows the rewards rules screen on top of the shared layout from RewardsBaseFragment.
 * onCreateView adds the rules layout into the base screen's extra area. onViewCreated then binds
 * views, reads the stored rewards configuration once into config, and fills the top image, the
 * rules HTML, the bottom button, and the notification and location status rows. The status rows
 * read the live notification setting and a stored location preference. Their second action opens
 * either the system's page for this app or the in-app settings screen, and dismissing finishes the
 * hosting activity.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.SettingsActivity;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.service.RemoteLogger;

public class RewardsRulesAndRegulationsFragment extends RewardsBaseFragment {
    public static RewardsRulesAndRegulationsFragment newInstance() {
        return new RewardsRulesAndRegulationsFragment();
    }

    @BindView(R.id.notification_action_1)
    RobotoTextView notificationAction1;
    @BindView(R.id.notification_action_2)
    RobotoTextView notificationAction2;

    @BindView(R.id.location_action_1)
    RobotoTextView locationAction1;
    @BindView(R.id.location_action_2)
    RobotoTextView locationAction2;

    /**
     * Read once in onViewCreated and may be null; in that case the image area is hidden and the
     * bundled placeholder rules text is shown.
     */
    RewardsConfiguration config;

    public RewardsRulesAndRegulationsFragment()
    {
        // Turns the base class's rich-text option off before any view is built.
        setUseRichText(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The four status TextViews bound later live inside the layout added here, so it must be
        // attached before onViewCreated runs ButterKnife.bind.
        this.bottomArea = view.findViewById(R.id.screen_specific_additional);

        View additionalView = inflater.inflate(R.layout.activity_rewards_rules_and_regulations, null);
        bottomArea.addView(additionalView);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the setup calls, which all touch bound views.
        ButterKnife.bind(this, view);

        // Fetched before the setup calls because the image and body text read it.
        config = App.dataService().fetchRewardsConfiguration();

        setupTopImage();
        setupBodyText();
        setupBottomButtons();
        setupNotifications();
        setupLocationSettings();
        setBottomPaddingVisibility(false);

        RemoteLogger.logPageView(RemoteLogger.Page.rewards_rules_page);
    }

    private void setupTopImage()
    {
        // With no configuration or no rules image, the whole image area is removed instead of
        // showing the placeholder.
        if (config == null || config.getRulesImage() == null) {
             topImageParent.setVisibility(View.GONE);
        } else {
            ImageUriLoaderFactory.configure().source(config.getRulesImage()).placeholder(R.drawable.ph_rewards).load(topImage);
        }
    }

    private void setupBodyText()
    {
        String formattedRulesText = null;

        // Formatted text wins over unformatted text; if both are null, or config is null, a
        // bundled string is used so the WebView never gets null.
        if (config != null) {
            if (config.getFormattedRulesText() != null) {
                formattedRulesText = config.getFormattedRulesText();
            } else {
                formattedRulesText = config.getUnformattedRulesText();
            }
        }

        if (formattedRulesText == null) {
            formattedRulesText = getString(R.string.rules_regs_testing);
        }

        // The HTML is loaded from a string with no base URL.
        textArea.loadDataWithBaseURL(null, formattedRulesText, "text/html", "utf-8", null);

        // Any link tapped in the rules HTML is logged and opened in the app's internal web view;
        // returning true keeps the WebView from navigating itself, so the rules stay on screen.
        textArea.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                RemoteLogger.logRewardsRulesLinkTap(url);
                UiUtil.openInternalWebview(getContext(), url);
                return true;
            }
        });
    }

    private void setupBottomButtons()
    {
        bottomLinkText.setVisibility(View.GONE);
        positiveButton.setText(R.string.got_it);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_rules_dismiss_tap);
                // Dismiss closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        negativeButton.setVisibility(View.GONE);
    }

    private void setupNotifications()
    {
        boolean notificationsEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();

        //Reset second notification action
        notificationAction2.setClickable(false);
        notificationAction2.setOnClickListener(null);

        // When notifications are on, the second action is hidden and the first row only reports
        // that; when they are off, the second action links to this app's page in the system
        // settings.
        if (notificationsEnabled) {
            notificationAction1.setText(R.string.rewards_notifications_on);
            notificationAction2.setVisibility(View.GONE);
        } else {
            notificationAction1.setText(R.string.rewards_opted_out_notifications);
            notificationAction2.setText(R.string.rewards_opted_out_notifications_action);
            notificationAction2.setClickable(true);
            notificationAction2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_rules_notifications_settings_tap);
                    gotoSystemSettings();
                }
            });
        }
    }

    private void setupLocationSettings() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        locationAction2.setClickable(false);
        locationAction2.setOnClickListener(null);

        String pref_location = getString(R.string.pref_location);
        // No stored location preference means no choice was ever made: the status line is hidden
        // and the second action offers opt-in, and unlike the opted-out case this tap is not
        // logged.
        if (!sharedPreferences.contains(pref_location)) {
            locationAction1.setVisibility(View.GONE);
            locationAction2.setText(R.string.rewards_opt_into_location);
            locationAction2.setClickable(true);
            locationAction2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoAppSettings();
                }
            });
        } else {
            // The stored flag chooses between the "already on" text and an opted-out message with
            // a link to the in-app settings screen.
            if (sharedPreferences.getBoolean(pref_location, true)) {
                locationAction1.setText(R.string.rewards_location_already_on);
                locationAction2.setVisibility(View.GONE);
            } else {
                locationAction1.setText(R.string.rewards_opted_out_location);
                locationAction2.setText(R.string.rewards_opted_out_location_action);
                locationAction2.setClickable(true);
                locationAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_rules_location_settings_tap);
                        gotoAppSettings();
                    }
                });
            }
        }

    }

    private void gotoSystemSettings()
    {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI names this app, so the app-details settings page opens for it.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void gotoAppSettings()
    {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        ActivityCompat.startActivity(getActivity(), intent, null);
        // The settings screen slides in from the bottom, and an exit animation of 0 means this
        // screen does not animate out.
        getActivity().overridePendingTransition(R.anim.pull_in_bottom, 0);
    }
}

/*
 * Builds the navigation drawer and routes its taps to other screens. It shows or hides entries
 * based on stored segments, sections, the light-show config, rewards, ticketing configurations and
 * in-venue experiences. onCreateView binds the views, sets up an optional sponsor logo, fills the
 * entries through initializeDrawerItems and updateConfigBasedItems, and adds a one-shot layout
 * listener that brings the sponsor into view. onResume refreshes the version and last-update text
 * and requests the "sections" data, then re-runs initializeDrawerItems on success. Most entries
 * call toggleDrawer on the host and start their screen after a delay, so the host activity must be
 * a MainActivity.
 */
package com.ixmerex.fan.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrodor.live.CUEActivity;
import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.BuildConfig;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.DrawerActivity;
import com.ixmerex.fan.app.activity.FeedbackActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.RedeemablesActivity;
import com.ixmerex.fan.app.activity.SectionActivity;
import com.ixmerex.fan.app.activity.SegmentsActivity;
import com.ixmerex.fan.app.activity.SettingsActivity;
import com.ixmerex.fan.app.activity.TicketmasterActivity;
import com.ixmerex.fan.app.activity.TicketsAndPassesActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.model.Segment;
import com.ixmerex.fan.app.model.SegmentManager;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.utils.ExperienceHelper;
import com.ixmerex.fan.app.utils.FlashSeatsUtil;
import com.ixmerex.fan.app.utils.XperielUtil;
import com.ixmerex.fan.model.realm.Cue;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration;
import com.ixmerex.fan.model.realm.XperielAppConfig;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;

import io.realm.RealmList;

import java.util.List;

public class DrawerFragment extends Fragment {

    @BindView(R.id.drawer_scroll_layout) ScrollView scrollView;
    @BindView(R.id.ll_event_tracking) LinearLayout eventTrackingDrawerItem;
    @BindView(R.id.ll_section) LinearLayout sectionsDrawerItem;
    @BindView(R.id.ll_affiliation) LinearLayout demographicsDrawerItem;
    @BindView(R.id.lastUpdate) RobotoTextView lastUpdate;
    @BindView(R.id.version) RobotoTextView version;
    @BindView(R.id.reset_onboarding) LinearLayout resetOnboarding;
    @BindView(R.id.reset_rewards_signup) LinearLayout resetRewardsSignup;
    @BindView(R.id.footer) RelativeLayout footer;
    @BindView(R.id.lightshow) LinearLayout lightshow;
    @BindView(R.id.rewards) LinearLayout rewards;
    @BindView(R.id.lightshow_label) RobotoTextView lightshow_label;
    @BindView(R.id.in_venue_events_container) LinearLayout inVenue;
    @BindView(R.id.tickets_and_passes_container) LinearLayout ticketsAndPassesContainer;
    @BindView(R.id.logo_drawer_sponsor) ImageView logoDrawerSponsor;
    @BindView(R.id.version_info) RelativeLayout versionInfo;
    @BindView(R.id.drawer_top_layout) RelativeLayout drawerTopLayout;

    private BroadcastReceiver updateReceiver;
    /**
     * Both segments are built in initializeDrawerItems to decide visibility; they are rebuilt on
     * tap so the launched screen gets current data.
     */
    private Segment eventTrackingSegment;
    private Segment demographicsSegment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_drawer, container, false);

        ButterKnife.bind(this, view);

        // The logo is looked up by resource name; when it is absent, the sponsor image, its
        // padding and its accessibility setup are all skipped.
        Drawable logo = UiUtil.getDrawableRes(getContext(), "logo_drawer");

        if(logo != null) {
            logoDrawerSponsor.setImageDrawable(logo);
            logoDrawerSponsor.setVisibility(View.VISIBLE);

            // Extra top padding separates the version info from the sponsor logo, but only when
            // the logo is shown.
            versionInfo.setPadding(
                    0,
                    getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half),
                    0,
                    0);

            // Without a sponsor URL, the logo is hidden from accessibility services, since onClick
            // ignores taps on it when the URL is empty.
            if(Strings.isNullOrEmpty(getString(R.string.url_logo_drawer_sponsor))) {
                logoDrawerSponsor.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } else {
                logoDrawerSponsor.setContentDescription("App Sponsor Image, Click to visit");
            }
        }

        // Below API 23 (Marshmallow), the top layout gets a small top padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && drawerTopLayout != null) {
            drawerTopLayout.setPadding(0,getResources().getDimensionPixelSize(R.dimen.margin_extra_short), 0, 0);
        }

        initializeDrawerItems();

        // The listener removes itself first, so the sponsor check runs only once, after the first
        // layout pass, when positions and heights are known.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if(!isSponsorOnScreen()) {
                    // Asking the parent to focus the logo passes up the view tree, which lets the
                    // enclosing ScrollView scroll the logo into view.
                    logoDrawerSponsor.getParent().requestChildFocus(logoDrawerSponsor, logoDrawerSponsor);
                }
            }
        });

        updateConfigBasedItems();

        // When the version is shown in settings, the footer that carries it here is hidden.
        if (getResources().getBoolean(R.bool.show_version_in_settings)) {
            footer.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Compares the scroll view's hit rectangle, in its parent's coordinates, with the logo's Y and
     * height. The inequalities are strict, so a logo touching an edge counts as off-screen. For
     * example, bounds 0..800 and a logo at Y 750 with height 100 give a bottom of 850, which is
     * over 800, so the result is false.
     */
    public boolean isSponsorOnScreen() {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);

        float sponsorTop = logoDrawerSponsor.getY();
        float sponsorBottom = sponsorTop + logoDrawerSponsor.getHeight();

        return scrollBounds.top < sponsorTop && scrollBounds.bottom > sponsorBottom;
    }

    /**
     * Runs on creation and again after each successful sections fetch. Event-tracking and
     * affiliation entries are only ever hidden here, while sections switches both ways.
     */
    private void initializeDrawerItems() {
        SegmentManager segmentManager = new SegmentManager(getActivity());
        eventTrackingSegment = segmentManager.buildSegmentsFor(UiUtil.SegmentType.EVENT_TYPES, true);
        demographicsSegment = segmentManager.buildSegmentsFor(UiUtil.SegmentType.DEMOGRAPHICS, true);

        if (eventTrackingSegment.isEmpty())
            eventTrackingDrawerItem.setVisibility(View.GONE);

        // Affiliation is also hidden in every high-school build, whatever the segments hold.
        if (demographicsSegment.isEmpty() || BuildConfig.IS_HIGH_SCHOOL)
            demographicsDrawerItem.setVisibility(View.GONE);

        if(App.dataService().fetchAllSections().isEmpty()) {
            sectionsDrawerItem.setVisibility(View.GONE);
        } else {
            sectionsDrawerItem.setVisibility(View.VISIBLE);
        }

        // Any exception in this block silently skips its remaining steps. For example, a failing
        // appId() leaves the light-show and in-venue entries at their layout defaults.
        try {
            // Both reset entries are shown only when the app id equals "AKTECH", ignoring case.
            if(App.appId().equalsIgnoreCase("AKTECH")) {
                resetOnboarding.setVisibility(View.VISIBLE);
                resetRewardsSignup.setVisibility(View.VISIBLE);
            }

            Cue cueConfig = App.dataService().fetchCueConfig();
            if (cueConfig != null) {
                lightshow.setVisibility(View.VISIBLE);
                lightshow_label.setText(cueConfig.getTitle());
            }

            XperielUtil xp = XperielUtil.getInstance();
            // The in-venue container is shown whenever an XperielUtil instance exists;
            // setupInVenue fills in its rows.
            if(xp != null) {
                inVenue.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Gives, for example, "v 3.1 (42)" for version name 3.1 and version code 42.
        String versionName = "v " + App.version() + " (" + App.versionCode() + ")";
        version.setText(versionName);
        lastUpdate();

        // Every resume requests the "sections" data; the toast on failure is shown only while the
        // fragment still has an activity.
        AwsCallManager callManager = new AwsCallManager(getActivity());
        callManager.addCall("sections");
        callManager.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onSuccess() {
                initializeDrawerItems();
            }

            @Override
            public void onFailure(String reason) {
                if (getActivity() != null)
                    Toast.makeText(getActivity(), R.string.unable_to_get_settings, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUpdate(String s) {
                // do nothing
            }
        });
    }

    private void lastUpdate() {
        // Shows the stored last-fetch timestamp through UiUtil.getDate.
        long timestamp = App.dataService().getLastFetchedTimestamp();
        DisplayableDate dd = UiUtil.getDate(timestamp);
        lastUpdate.setText(dd.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A single handler for all listed ids. The preferences are read up front but used only by the
     * two reset cases.
     */
    @OnClick({R.id.ll_event_tracking,
            R.id.ll_section,
            R.id.ll_affiliation,
            R.id.notification_settings,
            R.id.reset_onboarding,
            R.id.reset_rewards_signup,
            R.id.redeemables,
            R.id.feedback,
            R.id.lightshow,
            R.id.rewards,
            R.id.logo_drawer_sponsor,
            R.id.footer,
            R.id.btn_drawer_exit})
    void onClick(View v) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        switch (v.getId()) {
            case R.id.ll_section:
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.choose_section_tap);
                buttonOnClick(SectionActivity.class, null);
                break;
            case R.id.ll_event_tracking:
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.choose_section_tap);
                // Rebuilt at tap time rather than reusing the copy from initializeDrawerItems, so
                // the segments screen gets current data.
                eventTrackingSegment = new SegmentManager(getActivity()).buildSegmentsFor(UiUtil.SegmentType.EVENT_TYPES, true);
                onStartSegmentActivity(eventTrackingSegment);
                break;
            case R.id.ll_affiliation:
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.choose_section_tap);
                demographicsSegment = new SegmentManager(getActivity()).buildSegmentsFor(UiUtil.SegmentType.DEMOGRAPHICS, true);
                onStartSegmentActivity(demographicsSegment);
                break;
            case R.id.notification_settings:
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.settings_tap);
                buttonOnClick(SettingsActivity.class, null);
                break;
            case R.id.reset_onboarding:
                // Clearing the welcome-viewed flag makes onboarding count as not yet seen.
                sharedPreferences.edit().putBoolean(getResources().getString(R.string.welcome_viewed), false).apply();
                break;
            case R.id.reset_rewards_signup:
                // Each key removal is committed synchronously on its own editor.
                sharedPreferences.edit().remove("current_state").commit();
                sharedPreferences.edit().remove("token").commit();
                break;
            case R.id.redeemables:
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.my_gameday_offers_tap);
                buttonOnClick(RedeemablesActivity.class, null);
                break;
            case R.id.feedback:
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.feedback_tap);
                buttonOnClick(FeedbackActivity.class, null);
                break;
            case R.id.lightshow:
                RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.light_show_tap);
                // The light-show entry becomes visible only when fetchCueConfig returned a config
                // during initializeDrawerItems; its API key is passed on under "arg:api_key".
                Cue config = App.dataService().fetchCueConfig();

                Intent cueIntent = new Intent(getActivity(), CUEActivity.class);
                cueIntent.putExtra("arg:api_key", config.getApiKey());
                startActivity(cueIntent);
                break;
            case R.id.logo_drawer_sponsor: {
                String sponsorUrl = getString(R.string.url_logo_drawer_sponsor);

                // A sponsor tap does nothing when no URL is configured; otherwise it logs the tap
                // and opens the URL in the internal webview.
                if(!Strings.isNullOrEmpty(sponsorUrl)) {
                    RemoteLogger.logSponsorLogoTapEvent(sponsorUrl);
                    UiUtil.openInternalWebview(getContext(), sponsorUrl);
                }
                break;
            }
            case R.id.rewards:
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_profile_tap);
                startActivity(new Intent(getActivity(), RewardsHomeActivity.class));
                break;
            case R.id.footer: {
                String fnoxUrl = getString(R.string.fno_website_url);

                if(!Strings.isNullOrEmpty(fnoxUrl)) {
                    RemoteLogger.logSponsorLogoTapEvent(fnoxUrl);
                    UiUtil.openInternalWebview(getContext(), fnoxUrl);
                }
                break;
            }
            // The exit button only calls toggleDrawer(false) and launches nothing.
            case R.id.btn_drawer_exit:
                getMainActivity().toggleDrawer(false);
                break;
        }
    }

    private void onStartSegmentActivity(Segment segment) {
        // The segment is passed as a Parcelable extra under "segment" to SegmentsActivity.
        Bundle bundle = new Bundle();
        bundle.putParcelable("segment", segment);
        buttonOnClick(SegmentsActivity.class, bundle);

    }

    /**
     * Calls toggleDrawer(true) first, then launches the activity 200 ms later through a Handler on
     * the current thread's looper. getActivity() is read only when the Runnable runs.
     */
    private <T extends DrawerActivity> void buttonOnClick(final Class<T> drawerActivity, @Nullable final Bundle extras) {
        getMainActivity().toggleDrawer(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DrawerActivity.launch(getActivity(), drawerActivity, extras);
            }
        }, 200);
    }

    private MainActivity getMainActivity() {
        // The cast throws ClassCastException if the host is not a MainActivity.
        return (MainActivity) getActivity();
    }

    /**
     * Called from onCreateView. Rewards is only ever hidden here, never shown again. The tickets
     * section is rebuilt only when at least one of the three ticketing features is enabled for the
     * school.
     */
    public void updateConfigBasedItems() {

        School school = App.dataService().fetchSchool();

        AccountManager accountManager = AccountManager.getInstance(getActivity());

        if(!accountManager.isRewardsEnabled()) {
            rewards.setVisibility(View.GONE);
        }

        if (EnabledFeaturesUtil.isTicketmasterEnabled(school) || EnabledFeaturesUtil.isFlashSeatsEnabled(school) || EnabledFeaturesUtil.isExperienceTicketingEnabled(school)) {
            ExperienceConfiguration exApp = null;
            List<TicketmasterPresenceConfiguration> tmPres = null;
            RealmList<FlashSeatsConfiguration> fsConfigs = null;

            if (school != null) {
                exApp = school.getExpappConfiguration();
                tmPres = school.getTicketmasterPresenceConfigurations();
                fsConfigs = school.getFlashSeatsConfiguration();
            }

            // Clearing before rebuilding keeps repeated calls from adding duplicate rows.
            ticketsAndPassesContainer.removeAllViews();

            // If none of these configurations exist, hide the container.
            if (exApp == null && tmPres == null && fsConfigs == null) {
                ticketsAndPassesContainer.setVisibility(View.GONE);
            } else {

                // The count adds up the entries in tmPres, the exApp doors and fsConfigs. For
                // example, 0 + 1 + 0 = 1 gives one row named after the door that opens it
                // directly, while 2 + 1 + 0 = 3 gives a single generic tickets-and-passes row.
                int count = 0;

                if (tmPres != null) {
                    count += tmPres.size();
                }
                if (exApp != null) {
                    count += exApp.getDoors().size();
                }

                if (fsConfigs != null) {
                    count += fsConfigs.size();
                }

                if (count == 0) {
                    ticketsAndPassesContainer.setVisibility(View.GONE);
                } else if (count == 1) {
                    ticketsAndPassesContainer.setVisibility(View.VISIBLE);
                    // With a count of 1, exactly one list holds one entry; the checks pick that
                    // list in the order tmPres, exApp doors, fsConfigs.
                    if (tmPres != null && tmPres.size() > 0) {
                        if (tmPres.size() == 1) {
                            // The single tmPres row uses the fixed my_ticketmaster string rather
                            // than the config's title.
                            ticketsAndPassesContainer.addView(createTicketsAndPassesItems(getString(R.string.my_ticketmaster), getResources().getDrawable(R.drawable.ic_int_ticket_master), tmPres.get(0), null, null));
                        } else {
                            for (int i = 0; i < tmPres.size(); i++) {
                                ticketsAndPassesContainer.addView(createTicketsAndPassesItems(tmPres.get(i).getTitle(), getResources().getDrawable(R.drawable.ic_int_ticket_master), tmPres.get(i), null, null));
                            }
                        }
                    } else if (exApp != null && exApp.getDoors().size() > 0) {
                        if (exApp.getDoors().size() == 1) {
                            ticketsAndPassesContainer.addView(createTicketsAndPassesItems(exApp.getDoors().get(0).getName(), null, null, exApp, null));
                        }
                    } else {
                        // Reached when neither tmPres nor the doors have entries, so the single
                        // counted entry comes from fsConfigs.
                        for (final FlashSeatsConfiguration fsConfig: fsConfigs) {
                            ticketsAndPassesContainer.addView(createTicketsAndPassesItems(fsConfig.getTitle(), null, null, null, fsConfig));
                        }
                    }

                } else {
                    // With two or more entries in total, one generic row opens the combined
                    // TicketsAndPassesActivity.
                    ticketsAndPassesContainer.setVisibility(View.VISIBLE);
                    ticketsAndPassesContainer.addView(createTicketsAndPassesItems(getString(R.string.tickets_and_passes), null, null, null, null));
                }
            }
        }
        // In-venue rows are rebuilt on every call, even when no ticketing feature is enabled.
        setupInVenue();
    }

    /**
     * Inflates a row with no parent. The first non-null config in the order tmPres, exApp,
     * flashSeats decides what a tap opens; with all three null, the row opens
     * TicketsAndPassesActivity.
     */
    private View createTicketsAndPassesItems(String label, Drawable icon, TicketmasterPresenceConfiguration ticketmasterPresenceConfiguration, ExperienceConfiguration exApp, final FlashSeatsConfiguration flashSeatsConfiguration) {
        View subView = LayoutInflater.from(getActivity()).inflate(R.layout.tickets_and_passes_drawer_item, null);
        RobotoTextView labelView = subView.findViewById(R.id.tickets_and_passes_label);
        labelView.setText(label);

        if (icon != null) {
            ImageView image = (ImageView) subView.findViewById(R.id.tickets_and_passes_icon);
            image.setImageDrawable(icon);
        }

        subView.setOnClickListener(v -> {
            RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.tickets_and_passes_tap);

            if (ticketmasterPresenceConfiguration == null && exApp == null && flashSeatsConfiguration == null) {
                startActivity(new Intent(getActivity(), TicketsAndPassesActivity.class));
            } else if (ticketmasterPresenceConfiguration != null) {
                Intent intent = new Intent(getActivity(), TicketmasterActivity.class);
                // Passes the config's Android consumer key under "ticketmaster_consumer_key".
                intent.putExtra("ticketmaster_consumer_key", ticketmasterPresenceConfiguration.getAndroid().getConsumerKey());
                startActivity(intent);
            } else if (exApp != null) {
                // A single door is opened directly through ExperienceHelper; with any other door
                // count, the combined screen opens.
                if (exApp.getDoors().size() == 1) {
                    ExperienceDoorConfiguration exDoor = exApp.getDoors().get(0);
                    ExperienceHelper.openDoor(App.dataService().fetchSchool(), (AppCompatActivity) getActivity(), exDoor.getDoorType(), exDoor.getParameter());
                } else {
                    startActivity(new Intent(getActivity(), TicketsAndPassesActivity.class));
                }
            } else {
                FlashSeatsUtil.GetInstance().launchActivity(this.getActivity(), this.getActivity().getApplication(), flashSeatsConfiguration);
            }
        });

        return subView;
    }

    private void setupInVenue() {
        // Returns before touching any views when the fragment is not attached to an activity.
        if( isDetached() || !isAdded() ) {
            return;
        }

        School school = App.dataService().fetchSchool();
        XperielUtil xp = XperielUtil.getInstance();

        // Cleared first, so if the feature is disabled or no instance exists, the container is
        // left empty.
        inVenue.removeAllViews();

        if(!EnabledFeaturesUtil.isXperialEnabled(school) || xp == null ) {
            return;
        }

        // setupExperial runs before size and getConfigs are read below.
        xp.setupExperial(getActivity());

        if(xp.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for(int i = 0; i < xp.size(); i++) {

                final XperielAppConfig config = xp.getConfigs().get(i);
                // This copy of the loop index is what the click listener passes to
                // startXperielActivity to select the matching config.
                final int position = i;
                View subView = inflater.inflate(R.layout.in_venue_menu_item, null);
                RobotoTextView label = (RobotoTextView)subView.findViewById(R.id.in_venue_item_label);
                label.setText(config.getName());
                subView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemoteLogger.logXperialTap(config.getName());
                        xp.startXperielActivity(getActivity(), position);
                    }
                });
                inVenue.addView(subView);
            }
        }
    }
}

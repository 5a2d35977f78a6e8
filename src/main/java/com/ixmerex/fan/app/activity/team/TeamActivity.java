/*
 * Shows a team's info, roster and staff as swipeable tabs above an ad footer. onCreate resolves
 * the team id and builds the tabs from the data service through setupPage, then starts a remote
 * "team detail" call. On success, setupPage runs again and rebuilds the tabs from a fresh read; on
 * either outcome the progress bar is hidden. When GOTO_ROSTER is set, the pager jumps to the
 * roster only after that call completes. The team, players and staff are exposed through public
 * getters and setters.
 */
package com.ixmerex.fan.app.activity.team;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoEditText;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.team.TeamViewPagerAdapter;
import com.ixmerex.fan.app.fragment.team.TeamDetail;
import com.ixmerex.fan.app.fragment.team.TeamRoster;
import com.ixmerex.fan.app.fragment.team.TeamStaff;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Coach;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Strings;

import java.util.List;

import org.parceler.Parcels;

public class TeamActivity extends AppCompatActivity implements AwsCallManager.CallManagerCallback {

    /**
     * Intent extra for the team id; when it is absent or empty, the id comes from an "appContext"
     * parcel instead.
     */
    public static final String TEAM_ID = "team_id";
    /**
     * Boolean extra asking the screen to open on the roster tab; it defaults to false.
     */
    public static final String GOTO_ROSTER = "goto_roster";

    @BindView(R.id.ad_container) RelativeLayout adContainer;
    @BindView(R.id.team_detail_static_ad) StaticAd staticAd;
    @BindView(R.id.team_detail_dfp_ad) DFPAd dfpAd;
    @BindView(R.id.toolbar) @Nullable Toolbar toolbar;
    @BindView(R.id.team_view_tabs) TabLayout tabLayout;
    @BindView(R.id.team_view_pager) ViewPager viewPager;
    @BindView(R.id.progress_bar) ProgressBar progressBar;


    private TeamViewPagerAdapter pagerAdapter;
    /**
     * True only while setupPage runs, so tab selections fired by rebuilding the pager or jumping
     * to the roster are not logged as user taps.
     */
    private boolean setup = false;

    /**
     * Stops a second listener from being added when setupPage runs again after the remote call.
     */
    private boolean tabListenerAdded = false;

    private boolean gotoRoster = false;
    /**
     * Set when the remote call succeeds or fails; gotoRoster waits for it.
     */
    private boolean udpateCallsComplete = false;

    private String teamId;
    private Team team;
    private List<Player> playerList;
    private List<Coach> staffList;

    private AwsCallManager callManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.team_activity);

        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.navbar_2));
            toolbar.setNavigationIcon(R.drawable.ic_up);
            toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides any open keyboard before going back.
                    hideSoftKeyboard(TeamActivity.this);
                    TeamActivity.this.onBackPressed();
                }
            });
            toolbar.setNavigationContentDescription(R.string.back);
            getSupportActionBar().setTitle("");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }

        // The TEAM_ID value wins; the appContext fallback is read only when that value is null or
        // empty.
        teamId = getIntent().getExtras().getString(TEAM_ID);

        if (Strings.isNullOrEmpty(teamId)) {
            AppContext appContext = Parcels.unwrap(getIntent().getParcelableExtra("appContext"));
            teamId = appContext.getId();
        }

        gotoRoster = getIntent().getExtras().getBoolean(GOTO_ROSTER, false);

        // Every view under parent except text fields hides the keyboard when touched.
        setupDismissKeyboard(findViewById(R.id.parent), this);

        setupPage();

        callManager = new AwsCallManager(this);
        // The team id is the argument of the "team detail" call. onSuccess reacts by rerunning
        // setupPage, which reads the data service again.
        callManager.addCall("team detail", teamId);

        // Still false here, so the gotoRoster inside the setupPage above did nothing, and the jump
        // waits for a callback.
        udpateCallsComplete = false;

        callManager.doCalls(this);

        progressBar.setVisibility(View.VISIBLE);

        RemoteLogger.logPageView(RemoteLogger.Page.team_detail_page);
    }

    /**
     * Tab order is fixed: Team Info always comes first, then Roster only when players exist, then
     * Staff only when coaches exist. For example, no players and two coaches give Team Info and
     * Staff, with Staff at index 1.
     */
    private void setupViews() {
        pagerAdapter.addFragments(getString(R.string.team_info), new TeamDetail());

        if (playerList != null && playerList.size() > 0) {
            pagerAdapter.addFragments(getString(R.string.roster), new TeamRoster());
        }

        if (staffList != null && staffList.size() > 0) {
            pagerAdapter.addFragments(getString(R.string.staff), new TeamStaff());
        }
    }

    /**
     * Each call creates a new pager adapter, so a second run rebuilds the tabs instead of
     * appending to them.
     */
    private void setupPage() {
        setup = true;
        team = App.dataService().fetchTeam(teamId);

        if (getSupportActionBar() != null && team != null &&
                !Strings.isNullOrEmpty(team.getName())) {
            getSupportActionBar().setTitle(team.getName());
        }

        playerList = App.dataService().fetchPlayersForTeamId(teamId);
        staffList = App.dataService().fetchCoachesForTeamId(teamId);

        // With at most three tabs, a limit of three keeps every page alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new TeamViewPagerAdapter(TeamActivity.this, getSupportFragmentManager());

        setupViews();

        viewPager.setAdapter(pagerAdapter);

        // The tabs take their titles from the adapter, and the listener below compares those
        // titles by text.
        tabLayout.setupWithViewPager(viewPager);

        setupAds();

        if (!tabListenerAdded) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (!setup) {
                        hideSoftKeyboard(TeamActivity.this);
                        // Titles are matched case-insensitively against the same strings that
                        // setupViews used for the tabs.
                        String title = tab.getText().toString();
                        if (title.equalsIgnoreCase(getString(R.string.team_info))) {
                            RemoteLogger.logTeamInfoTabSelect();
                        } else if (title.equalsIgnoreCase(getString(R.string.roster))) {
                            RemoteLogger.logRosterTabSelect();
                        } else if (title.equalsIgnoreCase(getString(R.string.staff))) {
                            RemoteLogger.logStaffTabSelect();
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) { }

                @Override
                public void onTabReselected(TabLayout.Tab tab) { }
            });
            tabListenerAdded = true;
        }

        gotoRoster();

        // Cleared last, so only selections made after setup reach the logging.
        setup = false;
    }

    @Override
    public void onUpdate(String message) {

    }

    @Override
    public void onSuccess() {
        // The flag is set before setupPage so that its gotoRoster can switch tabs.
        udpateCallsComplete = true;
        setupPage();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        // On failure the tabs built from local data stay as they are; only the pending roster jump
        // is tried.
        udpateCallsComplete = true;
        gotoRoster();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Index 1 is the roster only when players exist, since setupViews then puts Roster right after
     * Team Info. With an empty player list nothing happens, which keeps the jump from landing on
     * Staff.
     */
    public void gotoRoster() {
        if (udpateCallsComplete && gotoRoster) {
            if (playerList != null && playerList.size() > 0) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    public Team getTeam() { return this.team; }

    public void setTeam(Team team) { this.team = team; }

    public List<Player> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(List<Player> playerList) {
        this.playerList = playerList;
    }

    public List<Coach> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<Coach> staffList) {
        this.staffList = staffList;
    }

    /**
     * Chooses between the DFP ad and the static sponsor ad for the footer.
     */
    private void setupAds() {

        // DFP Configuration
        DfpConfiguration dfpConfiguration = App.dataService().fetchDfpConfiguration();

        School school = App.dataService().fetchSchool();
        boolean disableSponsors;
        if (school != null && school.getDisableStaticSponsors() != null) {
            disableSponsors = school.getDisableStaticSponsors();
        } else {
            disableSponsors = false;
        }

        // The DFP ad is used only when DFP is enabled for the school, a configuration exists and
        // disableStaticSponsors is true. A null school or null flag counts as false and gives the
        // static ad.
        if (EnabledFeaturesUtil.isDfpEnabled(school) && dfpConfiguration != null && disableSponsors) {
            // The team-detail footer server is preferred; a null or empty value falls back to the
            // default server.
            if (Strings.isNullOrEmpty(dfpConfiguration.getTeamDetailFooterServer(TeamActivity.this))) {
                dfpAd.init(dfpConfiguration.getDefaultDfpServer(TeamActivity.this));
            } else {
                dfpAd.init(dfpConfiguration.getTeamDetailFooterServer(TeamActivity.this));
            }
            dfpAd.bind();
            dfpAd.setVisibility(View.VISIBLE);
        } else {

            // Team Detail Static Ad
            staticAd.setupAd("TEAM-DETAIL/", teamId);
            staticAd.setActive(true);
        }
    }

    /**
     * Recursively attaches a touch listener to the given view and to every descendant that is not
     * a RobotoEditText, layout containers included. The listener returns false, so the touch still
     * reaches the view's normal handling. It does replace any touch listener set earlier on those
     * views.
     */
    public static void setupDismissKeyboard(View view, final Activity activity) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof RobotoEditText)) {
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(activity);
                return false;
            });
        }

        //If a layout container, iterate over children
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupDismissKeyboard(innerView, activity);
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}

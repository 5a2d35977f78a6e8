/*
 * Event screen for a game or, when the host activity supplies no game, for an act. It has a header
 * chosen per sport, a pager of stats, media and social tabs, a footer ad and optional
 * pull-to-refresh. Each resume queues a "game detail" request. On success the page is rebuilt and
 * DATALOAD_UPDATE is broadcast. The update receiver refetches the game or act and reruns setupPage
 * through updateFunction. The refreshing and currentlyLoading flags stop overlapping refreshes,
 * and active makes late callbacks skip UI work. When the school has Firestore enabled,
 * pull-to-refresh is off and the receiver reads local data without a server call.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.BuildConfig;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.adapter.GameDetailTabAdapter;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.EventsFragment;
import com.ixmerex.fan.app.fragment.UpdateableFragment;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.CustomViewPager;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Strings;

import logging.AppLogger;

public class EventDetailFragment extends UpdateableFragment implements AwsCallManager.CallManagerCallback {
    /**
     * Tab indexes for the full three-tab layout. High-school builds have no stats tab, so code
     * here subtracts or adds one to match.
     */
    public static final int STATS_TAB_POSITION = 0;
    public static final int MEDIA_TAB_POSITION = 1;
    public static final int CHATTER_TAB_POSITION = 2;
    /**
     * Compared case-insensitively with the activity's active sub-tab to decide whether the first
     * load opens the social tab.
     */
    public static final String ACTIVATE_SOCAL_TAB = "SOCIAL";

    /**
     * Bundle key that lets isFirstLoad survive recreation, so the initial tab jump is not
     * repeated.
     */
    private final static String IS_FIRST_LOAD_KEY = "isFirstLoad";
    /**
     * Tag used to find an existing header child fragment instead of adding a second one.
     */
    private final static String HEADER_FRAGMENT = "headerfragment";

    /**
     * Cleared once updateFunction has picked a starting tab.
     */
    private boolean isFirstLoad = true;

    /**
     * Re-entry guard for updateFunction.
     */
    private boolean currentlyLoading;
    /**
     * Drives the page when non-null. Act is only read from the activity when this is null.
     */
    private Game game;
    private Act act;
    /**
     * Created the first time the fragment resumes, then reused by later resumes and by
     * pull-to-refresh.
     */
    private AwsCallManager callManager;

    @BindView(R.id.detailDfpAd)
    DFPAd dfpAd;
    @BindView(R.id.detailStaticAd)
    StaticAd adContainer;
    @BindView(R.id.tabs_game_detail_view_pager)
    CustomViewPager tabsGameDetailViewPager;
    @BindView(R.id.tabs_game_detail)
    TabLayout tabGameDetail;
    @BindView(R.id.gameDetailHeader)
    FrameLayout gameDetailHeader;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The base layout cast to SwipeRefreshLayout, so the layout's root must be one.
     */
    private SwipeRefreshLayout swipeLayout;
    /**
     * True while the receiver's own server fetch is in flight. Broadcasts that arrive meanwhile
     * are dropped.
     */
    private boolean refreshing = false;
    /**
     * True between onResume and onPause. Callbacks arriving outside that window return early.
     */
    private boolean active = false;

    /**
     * Filled by MainApplication.component().inject(this) in onCreate.
     */
    EndpointService endpointService;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gamedetail;
    }

    @Override
    protected void onCreateView(View root, Bundle savedInstanceState) {
        super.onCreateView(root, savedInstanceState);

        if (getViewPager() != null) {
            getViewPager().setPagingEnabled(false);
        }

        // Game is read before setupViewPager because the stats tab is only added when a game
        // exists.
        game = ((EventDetailActivity) getActivity()).updateGame();
        if (game == null) {
            act = ((EventDetailActivity) getActivity()).updateAct();
        }
        setupViewPager();

        // Restores isFirstLoad so a recreated fragment keeps the tab the user already had.
        if (savedInstanceState != null) {
            isFirstLoad = savedInstanceState.getBoolean(IS_FIRST_LOAD_KEY);
        }

        //Create a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        swipeLayout = (SwipeRefreshLayout) baseLayout;
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.color_accent),
                getResources().getColor(R.color.color_primary),
                getResources().getColor(R.color.color_primary));


        final School school = App.dataService().fetchSchool();

        // With Firestore on, data arrives through the update receiver, so manual refresh is
        // disabled.
        if (school != null && EnabledFeaturesUtil.isFirestoreEnabled(school)) {
            // we want no pull to refresh
            swipeLayout.setEnabled(false);
        } else {
            // Manual refresh shows the spinner, queues a fresh game-detail call for the app
            // context id and notifies the activity. updateFunction is what turns the spinner off.
            final SwipeRefreshLayout.OnRefreshListener listener = () -> {
                swipeLayout.setRefreshing(true);
                callManager.addCall("game detail", getAppContext().getId());
                callManager.doCalls(EventDetailFragment.this);
                ((EventDetailActivity) getActivity()).onPageRefresh();
            };

            swipeLayout.setOnRefreshListener(listener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view work, so endpointService is set by the time onCreateView
        // runs.
        MainApplication.component().inject(this);
    }

    private boolean isViewPagerTouched;

    @Override
    public void onResume() {
        super.onResume();

        // The progress bar shows only while no game is known. onSuccess and onFailure both hide
        // it.
        if (game == null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Fetch the latest details from the server.
        if (callManager == null) {
            callManager = new AwsCallManager(getActivity());
        }
        callManager.addCall("game detail", getAppContext().getId());
        callManager.doCalls(this);

        setupAd();


        active = true;
        getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
    }

    @Override
    public void onPause() {
        super.onPause();

        active = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_FIRST_LOAD_KEY, isFirstLoad);

        // The static ad is deactivated when state is saved. setupAd in onResume turns it back on.
        adContainer.setActive(false);
    }

    /**
     * Shows the DFP footer ad only when the DFP feature is enabled, a configuration exists and the
     * school's disableStaticSponsors is true. Otherwise the static sponsor ad is set up for the
     * game's or act's team. Example: DFP enabled but disableStaticSponsors null gives false here,
     * so the static ad is used.
     */
    private void setupAd() {
        DfpConfiguration config = App.dataService().fetchDfpConfiguration();
        School school = App.dataService().fetchSchool();

        // A null school or a null flag both count as false, which avoids unboxing a null Boolean.
        boolean disableStaticSponsors = school != null && school.getDisableStaticSponsors() != null ? school.getDisableStaticSponsors() : false;

        boolean isDfpEnabled = EnabledFeaturesUtil.isDfpEnabled(school);

        if (isDfpEnabled && config != null && disableStaticSponsors) {
            // Falls back to the default DFP server when the game-detail footer server is null or
            // empty.
            if (Strings.isNullOrEmpty(config.getGameDetailFooterDfpServer(getActivity()))) {
                dfpAd.init(config.getDefaultDfpServer(getActivity()));
            } else {
                dfpAd.init(config.getGameDetailFooterDfpServer(getActivity()));
            }
            dfpAd.bind();
            dfpAd.setVisibility(View.VISIBLE);

        } else {
            if (game != null) {
                adContainer.setupAd("EVENT", game.getTeamId());
            } else {
                // Reached with game null, so this relies on act having been loaded.
                adContainer.setupAd("EVENT", act.getTeamId());
            }

            adContainer.setActive(true);
        }
    }

    @Override
    protected void setupPage(BaseFragment refreshingFragment) {
        // Game and act come from the host activity, so nothing is done once the fragment is
        // detached.
        if (getActivity() != null) {
            game = ((EventDetailActivity) getActivity()).updateGame();
            if (game == null) {
                act = ((EventDetailActivity) getActivity()).updateAct();
            }

            if (game != null) {
                EventsFragment.setSelectedEventId(game.getId());
                // Only the game path runs the base class setup and marks the selected event in
                // EventsFragment.
                super.setupPage(refreshingFragment);

                // An existing header is refreshed in place. A new one is built only when no header
                // with this tag exists, so the sport-specific class is chosen once.
                GameDetailBaseHeaderFragment header = (GameDetailBaseHeaderFragment) getChildFragmentManager().findFragmentByTag(HEADER_FRAGMENT);

                if (header == null) {
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

                    // Football, volleyball, soccer and basketball each get their own header.
                    // Baseball and softball share one, the default sport gets the generic header,
                    // and any other sport gets the scoreboard header.
                    SportEnum enumValue = SportEnum.getSport(game.getSport());

                    if (enumValue.isFootball()) {
                        header = new GameDetailFootballHeaderFragment();
                    } else if (enumValue.isVolleyball()) {
                        header = new GameDetailVolleyballHeaderFragment();
                    } else if (enumValue.isSoccer()) {
                        header = new GameDetailSoccerHeaderFragment();
                    } else if (enumValue.isBasketball()) {
                        header = new GameDetailBasketballHeaderFragment();
                    } else if (enumValue.isBaseball() || enumValue.isSoftball()) {
                        header = new GameDetailBaseballHeaderFragment();
                    } else if (enumValue.isDefaultSport()) {
                        header = new GameDetailGenericHeaderFragment();
                    } else {
                        header = new GameDetailScoreboardHeader();
                    }

                    fragmentTransaction.replace(gameDetailHeader.getId(), header, HEADER_FRAGMENT);
                    fragmentTransaction.commit();
                } else {
                    if (header != null) {
                        header.setupPage();
                    }
                }

                // In a HomeActivity host the drawer is locked closed and the up arrow shown. The
                // title is the game date without the time, since omitTime is true.
                if (getSupportActionBar() != null && getActivity() instanceof HomeActivity) {
                    HomeActivity homeActivity = (HomeActivity) getActivity();
                    homeActivity.getDrawerToggle().setDrawerIndicatorEnabled(false);
                    homeActivity.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                    ActionBar actionBar = getSupportActionBar();
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setTitle(getDisplayableGameDateTime(true));
                }
            } else if (act != null) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                ActHeaderFragment header = new ActHeaderFragment();

                fragmentTransaction.replace(gameDetailHeader.getId(), header, HEADER_FRAGMENT);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // DATALOAD_UPDATE is the same action onSuccess broadcasts.
        intentFilter.addAction("DATALOAD_UPDATE");
        intentFilter.addAction("DATALOAD_ERROR");
        intentFilter.addAction("STATS_UPDATED");

        return intentFilter;
    }

    @Override
    public BroadcastReceiver getUpdateReceiver() {
        // Built once and cached in updateReceiver, so repeated calls return the same instance.
        if (updateReceiver == null) {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Drops the broadcast while an earlier receiver fetch is still running.
                    if (refreshing) {
                        // bail we are updating
                        return;
                    }

                    final School school = App.dataService().fetchSchool();

                    // Firestore path: the latest game or act is reread from local data with no
                    // server call.
                    if (school != null && EnabledFeaturesUtil.isFirestoreEnabled(school)) {
                        // Clears refreshing even when bailing, so later broadcasts are not blocked
                        // forever.
                        if (!active || isDetached()) {
                            refreshing = false;
                            return;
                        }

                        if (game != null) {
                            game = App.dataService().fetchGame(game.getId());
                        } else {
                            act = App.dataService().fetchAct(act.getId());
                        }

                        updateFunction();

                        refreshing = false;
                    } else {
                        // Non-Firestore path: each broadcast gets its own AwsCallManager, which
                        // fetches game detail or, without a game, act detail by id.
                        final AwsCallManager innerCallManager = new AwsCallManager(getActivity());

                        // Set before the call starts, so broadcasts arriving during the fetch are
                        // ignored at the check above.
                        refreshing = true;
                        if (game != null) {
                            innerCallManager.addCall("game detail", game.getId());
                        } else {
                            innerCallManager.addCall("act detail", act.getId());
                        }

                        innerCallManager.doCalls(new AwsCallManager.CallManagerCallback() {
                            @Override
                            public void onSuccess() {
                                if (!active || isDetached()) {
                                    refreshing = false;
                                    return;
                                }

                                // After a successful call the stored game or act is reread so the
                                // rebuilt page shows the fetched values.
                                if (game != null) {
                                    game = App.dataService().fetchGame(game.getId());
                                } else {
                                    act = App.dataService().fetchAct(act.getId());
                                }

                                updateFunction();

                                refreshing = false;

                            }

                            @Override
                            public void onUpdate(String message) {

                            }

                            @Override
                            public void onFailure(String message) {
                                // On failure the page is still rebuilt from the data already held,
                                // and the flag is cleared so later broadcasts are handled.
                                updateFunction();
                                refreshing = false;
                            }
                        });
                    }
                }
            };
        }

        return updateReceiver;
    }

    /**
     * Stops the refresh spinner, picks a starting tab once per fragment, then rebuilds the page
     * through setupPage.
     */
    private void updateFunction() {
        // Runs before the re-entry check, so a nested call still stops the spinner.
        swipeLayout.setRefreshing(false);
        if (currentlyLoading) {
            return;
        }

        currentlyLoading = true;

        // Example: in a non-high-school build with active sub-tab "social", index 2 is selected; a
        // high-school build selects 1. For a future game without that sub-tab, media is selected:
        // index 1, or 0 in a high-school build.
        if (isFirstLoad && (game != null || act != null)) {
            isFirstLoad = false;

            EventDetailActivity activity = (EventDetailActivity) getActivity();
            if (activity != null && activity.getActiveSubTab() != null &&
                    activity.getActiveSubTab().equalsIgnoreCase(ACTIVATE_SOCAL_TAB)) {
                if (BuildConfig.IS_HIGH_SCHOOL) {
                    tabsGameDetailViewPager.setCurrentItem(CHATTER_TAB_POSITION - 1, true);
                } else {
                    tabsGameDetailViewPager.setCurrentItem(CHATTER_TAB_POSITION, true);
                }
            } else if (game != null && game.isGameStatus(UiUtil.RelativeDate.FUTURE)) {

                tabsGameDetailViewPager.setCurrentItem(BuildConfig.IS_HIGH_SCHOOL ? MEDIA_TAB_POSITION - 1 : MEDIA_TAB_POSITION, true);
            }
        }


        setupPage(EventDetailFragment.this);
        // Cleared only after setupPage returns, so calls made during setupPage return early.
        currentlyLoading = false;
        AppLogger.logMessage("*****  BroadcastReceiver -> onReceive : COMPLETED  *****");
    }

    /**
     * Builds a title from the game's epoch. With omitTime it is the date alone; otherwise it is
     * the time, two spaces, then the date. With no game it returns an empty string.
     */
    String getDisplayableGameDateTime(boolean omitTime) {
        String titleText = "";

        if (game != null) {
            DisplayableDate date = UiUtil.getDate(game.getEpoch());
            titleText = omitTime ? "" : date.getTime(false) + "  ";
            titleText += ModelUtil.valueOf(date.getDate());
        }

        return titleText;
    }

    private void setupViewPager() {
        AppContext appContext = getAppContext();


        final GameDetailTabAdapter adapter = new GameDetailTabAdapter(getChildFragmentManager());
        // The stats tab exists only in non-high-school builds with a game. Media and social always
        // follow, so there are three pages or two.
        if (!BuildConfig.IS_HIGH_SCHOOL && game != null) {
            adapter.addFrag(GameDetailTabStatsFragment.newInstance(appContext), getString(R.string.gamedetails_tab_stats));
        }
        adapter.addFrag(EventDetailTabMediaFragment.newInstance(appContext), getString(R.string.gamedetails_tab_media));
        adapter.addFrag(EventDetailTabSocialFragment.newInstance(appContext), getString(R.string.gamedetails_tab_social));

        tabsGameDetailViewPager.setAdapter(adapter);
        // A limit of 2 keeps every page, at most three, alive once it has been created.
        tabsGameDetailViewPager.setOffscreenPageLimit(2);
        tabGameDetail.setupWithViewPager(tabsGameDetailViewPager);

        final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppLogger.logFormat("OnPageSelected: %d", position);
                if (getActivity() != null) {
                    if (position == STATS_TAB_POSITION && ! BuildConfig.IS_HIGH_SCHOOL && game != null) {
                        RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.stats_tab_select);
                        // Enable rotation only on the stats tab
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

                        // This cast holds because index 0 is the stats fragment under the same
                        // condition that added it.
                        GameDetailTabStatsFragment fragment = (GameDetailTabStatsFragment) adapter.getItem(STATS_TAB_POSITION);
                        fragment.triggerOnScrollListener();

                        RemoteLogger.logPageView(RemoteLogger.Page.game_statistics_tab_page);

                    } else {
                        if (BuildConfig.IS_HIGH_SCHOOL) {
                            // Offset the position to compensate for the missing stats tab
                            position += 1;
                        }
                        if (position == MEDIA_TAB_POSITION) {
                            RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.tix_and_media_tab_select);

                            RemoteLogger.logPageView(RemoteLogger.Page.game_tix_and_media_tab_page);
                        } else if (position == CHATTER_TAB_POSITION) {
                            RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.chatter_tab_select);

                            RemoteLogger.logPageView(RemoteLogger.Page.game_social_tab_page);
                        }

                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // Re-enable swipe refresh outside the stats tab when pull to refresh is in use
                        School school = App.dataService().fetchSchool();
                        if (!(school != null && EnabledFeaturesUtil.isFirestoreEnabled(school))) {
                            swipeLayout.setEnabled(true);
                        }
                    }
                    RemoteLogger.logGeneralPageView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is disabled while the pager drags or settles so a horizontal
                // swipe is not taken as a refresh. Only onPageSelected turns it back on.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    swipeLayout.setEnabled(false);
                    // isViewPagerTouched is true only while the user is dragging.
                    isViewPagerTouched = true;
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    swipeLayout.setEnabled(false);
                    isViewPagerTouched = false;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isViewPagerTouched = false;
                }
            }
        };

        tabsGameDetailViewPager.addOnPageChangeListener(onPageChangeListener);

        // Trigger onPageSelected for current position
        tabsGameDetailViewPager.post(new Runnable() {
            @Override
            public void run() {
                onPageChangeListener.onPageSelected(tabsGameDetailViewPager.getCurrentItem());
            }
        });
    }

    public Game getGame() {
        return game;
    }

    public boolean isViewPagerTouched() {
        return isViewPagerTouched;
    }

    public CustomViewPager getViewPager() {
        return tabsGameDetailViewPager;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeLayout;
    }

    /**
     * Ignored after pause or detach. Otherwise it hides the progress bar, rebuilds the page and
     * broadcasts DATALOAD_UPDATE with UPDATED set to true, an action in this fragment's intent
     * filter.
     */
    @Override
    public void onSuccess() {
        if (!active || isDetached()) {
            return;
        }

        progressBar.setVisibility(View.GONE);

        setupPage(EventDetailFragment.this);
        Intent data = new Intent("DATALOAD_UPDATE");
        data.putExtra("UPDATED", true);
        if (getActivity() != null) {
            getActivity().sendBroadcast(data);
        }
    }

    @Override
    public void onUpdate(String message) {
    }

    /**
     * The progress bar is always hidden. The toast appears only when the fragment is added,
     * attached and visible and has an activity.
     */
    @Override
    public void onFailure(String message) {
        progressBar.setVisibility(View.GONE);
        if (isAdded() && !isDetached() && isVisible() && getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.unable_to_get_details), Toast.LENGTH_LONG).show();
        }
    }
}

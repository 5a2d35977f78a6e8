/*
 * Fills the stats tab of a game detail screen. When an update broadcast arrives, it reloads the
 * game, and a background task then gathers team statistics, period rows and player statistics.
 * From these it picks one of three panels: full stats, an external stats link, or a no-stats
 * notice. View work is posted to the main looper. There, the full-stats path builds one child
 * FragmentTransaction with a team comparison fragment, player-stat tab fragments for each side
 * and, for baseball and softball, summary fragments, and it reuses children it finds by tag. The
 * fields sport, gameStatistics and periodStats are written on the background thread and read by
 * the posted runnables, and the flags refreshing, active and currentlyLoading keep updates from
 * overlapping or touching a paused fragment.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.fragment.PlayerStatisticsFragment;
import com.ixmerex.fan.app.fragment.UpdateableFragment;
import com.ixmerex.fan.app.model.EventPlayerStats;
import com.ixmerex.fan.app.model.EventPlayerStatsHolder;
import com.ixmerex.fan.app.model.GameStat;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.model.SummaryStatsHolder;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.StickyScrollView;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.BaseballGameState;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameStatistics;
import com.ixmerex.fan.model.realm.GameStats;
import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.model.realm.PlayerStatConfig;
import com.ixmerex.fan.model.realm.PlayerStatistic;
import com.ixmerex.fan.model.realm.PlayerStatistics;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.SportStatConfig;
import com.ixmerex.fan.model.realm.StatConfig;
import com.ixmerex.fan.model.realm.StatTuple;
import com.ixmerex.fan.model.realm.SummaryStatConfig;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import logging.AppLogger;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Relies on its host throughout: getParentFragment is cast to EventDetailFragment and getActivity
 * to EventDetailActivity without type checks, so it only works inside that parent and activity.
 */
public class GameDetailTabStatsFragment extends UpdateableFragment {
    /**
     * Sort keys set on the runs, hits and errors rows built by prepareGameScoreListData for
     * baseball and softball, putting runs first, hits second and errors third.
     */
    private static final int RUNS_DISPLAY_ORDER = 1;
    private static final int HITS_DISPLAY_ORDER = 2;
    private static final int ERRORS_DISPLAY_ORDER = 3;

    /**
     * Shown wherever a stat value is missing or empty. The summary-stat loops also skip tuples
     * whose value is exactly this string.
     */
    private static final String ZERO = "0";

    /**
     * Tags for children of getChildFragmentManager. Each add method looks its child up by tag, so
     * a later load updates the existing fragment instead of adding a second one. The game
     * statistics tag is used with replace, which swaps the fragment in the gameStats container on
     * every load.
     */
    private static final String GAME_STATISTICS_FRAGMENT_TAG = "gameStatisticsFragment";
    private static final String TOP_PLAYER_STATISTICS_FRAGMENT_TAG = "topPlayerStatisticsFragment";
    private static final String TOP_GAME_SUMMARY_FRAGMENT_TAG = "topGameSummaryFragment";
    private static final String BOTTOM_TEAM_PLAYER_STATISTICS_FRAGMENT_TAG = "bottomTeamPlayerStatisticsFragment";
    private static final String BOTTOM_TEAM_GAME_SUMMARY_FRAGMENT_TAG = "bottomTeamGameSummaryFragment";

    /**
     * Labels passed to RemoteLogger for display rotations of 0, 90 and 270 degrees. A rotation of
     * 180 has no label and is not logged.
     */
    private static final String PORTRAIT = "portrait";
    private static final String LANDSCAPE_LEFT = "landscape_left";
    private static final String LANDSCAPE_RIGHT = "landscape_right";

    /**
     * Compared case-sensitively with game.getStatProvider() to decide whether the partner logo is
     * shown.
     */
    private static final String SPORTRADAR = "SPORTRADAR";

    /**
     * Value of a tab's substitution display setting that makes hasIndentation leave substitute
     * rows unindented.
     */
    private static final String FLAT = "flat";

    /**
     * Game being shown. It is reassigned from the activity in updateFunction and from the data
     * service in the update receiver, and every stats builder reads it.
     */
    private Game game;

    @BindView(R.id.statsScroll)
    StickyScrollView statsScroll;
    @BindView(R.id.statsLayout)
    LinearLayout statsLayout;
    @BindView(R.id.gameStats)
    LinearLayout gameStats;
    @BindView(R.id.awayStats)
    RelativeLayout awayStats;
    @BindView(R.id.noStats)
    RelativeLayout noStats;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.checkLater)
    RobotoTextView checkLater;
    @BindView(R.id.awayStatsButton)
    RobotoTextView awayStatsButton;
    @BindView(R.id.dateTime)
    RobotoTextView dateTime;
    @BindView(R.id.gameStart)
    RobotoTextView gameStart;
    @BindView(R.id.dateStatusMessage)
    RobotoTextView dateStatusMessage;
    @BindView(R.id.sportRadarLogo)
    ImageView sportRadarLogo;

    /**
     * Set in the background task of updateStats and again in addBottomTeamPlayerStats. It is read
     * by prepareGameScoreListData and by both summary builders, which need it set before they run.
     */
    private SportEnum sport;
    /**
     * Fetched once in onCreateView. EnabledFeaturesUtil uses it to decide whether statistics come
     * from the game object first or only from stored GameStats.
     */
    private School school;
    /**
     * Period rows for the score table. This field is reassigned only when the loaded statistics
     * carry periods.
     */
    private List<PeriodStat> periodStats;
    /**
     * Team statistics for the current load, taken either from the game itself or from stored
     * GameStats. gameHasStats reads it to choose which panel to show.
     */
    private GameStatistics gameStatistics;

    /**
     * Options menu captured in onCreateOptionsMenu, so that onConfigurationChanged can swap the
     * icon of the first item.
     */
    private Menu menu;

    /**
     * True while an AWS refresh is in flight. The receiver drops every broadcast until onSuccess
     * or onFailure clears it.
     */
    private boolean refreshing = false;
    /**
     * True between onResume and onPause. Updates that arrive while it is false fetch nothing into
     * the view.
     */
    private boolean active = false;

    /**
     * Lets configureOrientationSettings leave the pager's paging state alone on its first call,
     * changing only visibility.
     */
    private boolean firstRun = true;

    /**
     * Re-entry guard for updateFunction. See the note there on how long it stays set.
     */
    private boolean currentlyLoading;


    /**
     * Stores the AppContext, wrapped by Parceler, in the arguments under the AppContext class name
     * as key.
     */
    public static GameDetailTabStatsFragment newInstance(AppContext appContext) {
        GameDetailTabStatsFragment fragment = new GameDetailTabStatsFragment();
        Bundle args = new Bundle();
        args.putParcelable(AppContext.class.getName(), Parcels.wrap(appContext));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework would not invoke onCreateOptionsMenu for this fragment.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        super.onCreateView(rootView, savedInstanceState);

        // The parent is captured once here and used by the scroll listener for as long as the view
        // lives.
        final EventDetailFragment frag = (EventDetailFragment) getParentFragment();
        // Read once per view creation; the Firestore checks in the receiver, updateStats and
        // getPlayerStatics all use this value.
        school = App.dataService().fetchSchool();

        // Initial game from the host activity. updateFunction reads it again from the activity on
        // every update.
        game = ((EventDetailActivity) getActivity()).getGame();

        // The parent's pull-to-refresh is enabled only while this scroll view is at the top
        // (scrollY 0), the stats tab is the pager's current page and the pager is not being
        // touched. Otherwise a downward drag inside the stats list would start a refresh instead
        // of scrolling the content back up.
        statsScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if(frag.getViewPager().getCurrentItem() == EventDetailFragment.STATS_TAB_POSITION && !frag.isViewPagerTouched()) {
                    frag.getSwipeRefreshLayout().setEnabled(statsScroll.getScrollY() == 0);
                }
            }
        });

        // Applies the layout and paging settings for the current orientation and logs the
        // rotation, on every view creation.
        configureOrientationSettings(frag);
    }

    /**
     * In landscape, the team comparison block (gameStats) is hidden and pager swiping is turned
     * off; portrait shows the block and turns swiping back on. On the very first call only the
     * visibility changes and paging is left as the pager has it. firstRun is then cleared for all
     * later calls.
     */
    private void configureOrientationSettings(EventDetailFragment fragment) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!this.firstRun) {
                fragment.getViewPager().setPagingEnabled(false);
            }

            gameStats.setVisibility(View.GONE);
        } else {
            if (!this.firstRun) {
                fragment.getViewPager().setPagingEnabled(true);
            }

            gameStats.setVisibility(View.VISIBLE);
        }

        this.firstRun = false;

        // Rotation is read from the default display rather than from the configuration, so
        // landscape left and landscape right can be told apart. A null display skips logging.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (display != null) {
            if (display.getRotation() == Surface.ROTATION_0) {
                RemoteLogger.logOrientationChangeEvent(PORTRAIT);
            } else if (display.getRotation() == Surface.ROTATION_90) {
                RemoteLogger.logOrientationChangeEvent(LANDSCAPE_LEFT);
            } else if (display.getRotation() == Surface.ROTATION_270) {
                RemoteLogger.logOrientationChangeEvent(LANDSCAPE_RIGHT);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Allows the update receiver to reload data into the view. See getUpdateReceiver.
        active = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // From here on, broadcasts still clear the refresh state but leave the view untouched
        // until onResume.
        active = false;
    }

    @OnClick(R.id.awayStatsButton)
    protected void clickAwayStatsButton() {
        // There is nothing to open when the game has no external stats URL, so the tap is ignored
        // and not logged.
        if (Strings.isNullOrEmpty(game.getExternalStatsUrl())) {
            return;
        }

        // The tap is logged with the game id and the URL before the URL is opened in the in-app
        // web view.
        RemoteLogger.logExternalStatsLinkTap(game.getId(), game.getExternalStatsUrl(),
                RemoteLogger.RemoteLogEvent.external_stats_link_tap);

        UiUtil.openInternalWebview(getActivity(), game.getExternalStatsUrl());
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain every id bound by the @BindView fields, as well as the
        // topPlayerStats and bottomTeamPlayerStats containers used by the player-stat builders.
        return R.layout.fragment_gamedetail_stats;
    }

    @Override
    public BroadcastReceiver getUpdateReceiver() {
        // Built on first request and cached in the inherited updateReceiver field, so every later
        // call returns the same instance.
        if (updateReceiver == null) {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Check to ensure not currently active refresh
                    if (refreshing) {
                        return;
                    }

                    // For Firestore-enabled schools, the game is read straight from the local data
                    // service without a network call. All other schools first run an AWS "game
                    // detail" call for this game id and reload only if it succeeds. On both paths
                    // the view is rebuilt only while the fragment is resumed and not detached.
                    if (EnabledFeaturesUtil.isFirestoreEnabled(school)) {
                        if (active && !isDetached()) {
                            game = App.dataService().fetchGame(game.getId());
                            updateFunction();
                        }
                        // In this branch refreshing was never set, so clearing it only keeps the
                        // state consistent with the AWS branch.
                        refreshing = false;
                    } else {
                        AwsCallManager awsCallManager = new AwsCallManager(getActivity());
                        // Set before doCalls so that broadcasts arriving during the network round
                        // trip are dropped rather than starting parallel calls.
                        refreshing = true;
                        awsCallManager.addCall("game detail", game.getId());
                        awsCallManager.doCalls(new AwsCallManager.CallManagerCallback() {
                            @Override
                            public void onUpdate(String type) {

                            }

                            @Override
                            public void onSuccess() {
                                // The fragment may have been paused or detached while the call
                                // ran, so the state is checked again on completion.
                                if (active && !isDetached()) {
                                    game = App.dataService().fetchGame(game.getId());
                                    updateFunction();
                                }
                                refreshing = false;
                            }

                            @Override
                            public void onFailure(String failureMessage) {
                                // On failure the current display stays as it is, and the next
                                // broadcast may try again.
                                refreshing = false;
                            }
                        });
                    }
                }
            };
        }
        return updateReceiver;
    }

    private void updateFunction() {
        // Without a parent there is no swipe layout to stop and no date text to build, so the
        // update is logged and abandoned.
        if (getParentFragment() == null) {
            AppLogger.logError(new Exception(), "^^^^^  gameDetailFragment is NULL  ^^^^^");
            return;
        }
        ((EventDetailFragment) getParentFragment()).getSwipeRefreshLayout().setRefreshing(false);

        // currentlyLoading is cleared as soon as updateStats has started its background task. It
        // therefore blocks re-entry only during this synchronous call, not for the whole load.
        if (currentlyLoading) {
            return;
        }
        currentlyLoading = true;

        if (getActivity() != null) {
            // The activity's copy of the game replaces whatever the receiver just fetched. A null
            // game skips the load, and the panels stay as they were.
            game = ((EventDetailActivity) getActivity()).getGame();

            if (game != null) {
                updateStats();
            }
        }
        currentlyLoading = false;
    }

    private void updateStats() {
        // Data gathering runs off the main thread. displayStats then posts its view work to the
        // main looper, and that post is queued before the result message that triggers
        // onPostExecute. The chosen panel is therefore set up before the loading state is lifted.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (game != null) {
                    sport = SportEnum.getSport(game.getSport());

                    GameStatistics statistics = null;
                    // For Firestore schools, the statistics embedded in the game are tried first.
                    // Stored GameStats for the game id are the fallback, and the only source for
                    // other schools.
                    if (EnabledFeaturesUtil.isFirestoreEnabled(school)) {
                        statistics = game.getGameStatistics();
                    }

                    if (statistics == null) {
                        GameStats gameStats = App.dataService().fetchGameStatsByGameId(game.getId());

                        if (gameStats != null) {
                            statistics = gameStats.getTeamStatistics();
                        }
                    }
                    gameStatistics = statistics;

                    if(gameStatistics != null) {
                        periodStats = gameStatistics.getPeriods();
                    }

                    // ModelUtil reshapes the period list against the sport's minimum number of
                    // periods. Empty or missing lists are passed on as they are.
                    if (periodStats != null && !periodStats.isEmpty()) {
                        periodStats = ModelUtil.getRefactoredPeriodStats(periodStats, sport.getMinNumberOfPeriods());
                    }

                    // Runs on the background thread; every branch it picks posts its own view
                    // changes to the main looper.
                    displayStats();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Reveals the stats layout, hides the spinner and turns pager swiping back on
                // after every load, whichever panel displayStats chose.
                statsLayout.setVisibility(View.VISIBLE);
                loadingProgressBar.setVisibility(View.GONE);

                EventDetailFragment fragment = (EventDetailFragment) getParentFragment();
                if (fragment != null && fragment.getViewPager() != null) {
                    fragment.getViewPager().setPagingEnabled(true);
                }
            }
        }.execute();
    }

    private void displayStats() {
        // Three outcomes in priority order. Full stats when both sides have team statistics, the
        // external-link panel when only an external stats URL exists, and the no-stats notice
        // otherwise.
        if (gameHasStats()) {
            showStats();
        } else if (game != null && !Strings.isNullOrEmpty(game.getExternalStatsUrl())) {
            awayStats();
        } else {
            hideStats();
        }
    }

    private boolean gameHasStats() {
        // Both the team list and the opponent list must be non-empty. Data for only one side
        // counts as no stats.
        return gameStatistics != null && !gameStatistics.getTeam().isEmpty() && !gameStatistics.getOpponent().isEmpty();
    }

    private void showStats() {
        // The runnable may run after the fragment has left the screen, so it checks that the
        // fragment is attached and visible first and otherwise does nothing.
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded() && isVisible() && !isDetached()) {
                noStats.setVisibility(View.GONE);
                awayStats.setVisibility(View.GONE);
                statsScroll.setVisibility(View.VISIBLE);
                // The spinner is shown and the layout made invisible while the child fragments
                // attach. onPostExecute runs after this runnable and flips both back.
                loadingProgressBar.setVisibility(View.VISIBLE);
                statsLayout.setVisibility(View.INVISIBLE);

                // All child fragment changes for both sides go into this one transaction.
                // commitAllowingStateLoss avoids the exception a plain commit throws after
                // onSaveInstanceState, at the cost of losing this change if the state is later
                // restored.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                addStats(gameStatistics, periodStats, transaction);
                addPlayerStats(transaction);
                transaction.commitAllowingStateLoss();

                showHidePartnerLogo();
            }
        });
    }

    private void showHidePartnerLogo() {
        // The partner logo is shown only when the provider equals the SPORTRADAR constant exactly.
        // This method only ever makes the logo visible and never hides it.
        String statProvider = game.getStatProvider();
        if (!Strings.isNullOrEmpty(statProvider) && statProvider.equals(SPORTRADAR)) {
            sportRadarLogo.setVisibility(View.VISIBLE);
        }
    }

    private void hideStats() {
        // Switches to the no-stats panel and adapts its texts to the game's time notice, which is
        // compared case-insensitively.
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded() && isVisible() && !isDetached()) {
                noStats.setVisibility(View.VISIBLE);
                awayStats.setVisibility(View.GONE);
                statsScroll.setVisibility(View.GONE);
                String gameTimeNotice = game.getEventTimeNotice();

                // At most one notice applies. canceled replaces the start label and hides the date
                // and the check-later text; postponed and delayed show a status line and hide
                // check-later; all_day and suspended replace the start label and hide the date.
                // Any other notice changes nothing in this block.
                if (gameTimeNotice != null) {
                    if (gameTimeNotice.equalsIgnoreCase("canceled")) {
                        gameStart.setText(R.string.canceled_game_detail_time_notice);
                        dateTime.setVisibility(View.GONE);
                        checkLater.setVisibility(View.GONE);
                    } else if (gameTimeNotice.equalsIgnoreCase("postponed")) {
                        dateStatusMessage.setVisibility(View.VISIBLE);
                        checkLater.setVisibility(View.GONE);
                        dateStatusMessage.setText(R.string.event_status_message_postponed);
                    } else if (gameTimeNotice.equalsIgnoreCase("delayed")) {
                        dateStatusMessage.setVisibility(View.VISIBLE);
                        checkLater.setVisibility(View.GONE);
                        dateStatusMessage.setText(R.string.event_status_message_delayed);
                    } else if (gameTimeNotice.equalsIgnoreCase("all_day")) {
                        gameStart.setText(R.string.all_day_event);
                        dateTime.setVisibility(View.GONE);
                    } else if (gameTimeNotice.equalsIgnoreCase("suspended")) {
                        gameStart.setText(getString(R.string.event_status_message_suspended));
                        dateTime.setVisibility(View.GONE);
                    }
                }

                // Canceled games keep only the canceled label. For all other games the date text
                // is chosen here: tbd asks the parent for its TBD form (argument true), all_day
                // shows the all-day string, and anything else shows the normal date and time.
                if (gameTimeNotice == null || !gameTimeNotice.equalsIgnoreCase("canceled")) {
                    if (gameTimeNotice != null && gameTimeNotice.equalsIgnoreCase("tbd")) {
                        dateTime.setText(((EventDetailFragment)getParentFragment()).getDisplayableGameDateTime(true));
                    } else if (gameTimeNotice != null && gameTimeNotice.equalsIgnoreCase("all_day")) {
                        dateTime.setText(getString(R.string.all_day_event));
                    } else {
                        dateTime.setText(((EventDetailFragment)getParentFragment()).getDisplayableGameDateTime(false));
                    }

                    // setNoStatsMessage posts a second runnable that runs after this one and
                    // rewrites gameStart and checkLater, so its choices override the ones made
                    // above for those two views. dateStatusMessage and dateTime keep what was set
                    // here.
                    setNoStatsMessage();
                }
            }
        });
    }

    private void awayStats() {
        // Shows the panel with the external stats button. Notice handling follows hideStats,
        // except that canceled leaves check-later untouched, the date always uses the non-TBD
        // form, and no no-stats message follows.
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded() && isVisible() && !isDetached()) {
                noStats.setVisibility(View.GONE);
                awayStats.setVisibility(View.VISIBLE);
                statsScroll.setVisibility(View.GONE);
                String gameTimeNotice = game.getEventTimeNotice();

                if (gameTimeNotice != null) {
                    if (gameTimeNotice.equalsIgnoreCase("canceled")) {
                        gameStart.setText(R.string.canceled_game_detail_time_notice);
                        dateTime.setVisibility(View.GONE);
                    } else if (gameTimeNotice.equalsIgnoreCase("postponed")) {
                        dateStatusMessage.setVisibility(View.VISIBLE);
                        dateStatusMessage.setText(R.string.event_status_message_postponed);
                        checkLater.setVisibility(View.GONE);
                    } else if (gameTimeNotice.equalsIgnoreCase("delayed")) {
                        dateStatusMessage.setVisibility(View.VISIBLE);
                        dateStatusMessage.setText(R.string.event_status_message_delayed);
                        checkLater.setVisibility(View.GONE);
                    } else if (gameTimeNotice.equalsIgnoreCase("all_day")) {
                        gameStart.setText(R.string.all_day_event);
                        dateTime.setVisibility(View.GONE);
                    } else if (gameTimeNotice.equalsIgnoreCase("suspended")) {
                        gameStart.setText(getString(R.string.event_status_message_suspended));
                        dateTime.setVisibility(View.GONE);
                    }
                }

                // The date is filled in for every notice except canceled, whose label already
                // replaced it.
                if (gameTimeNotice == null || !gameTimeNotice.equalsIgnoreCase("canceled")) {
                    dateTime.setText(((EventDetailFragment)getParentFragment()).getDisplayableGameDateTime(false));
                }
            }
        });
    }

    private void setNoStatsMessage() {
        // Chooses the start label and the check-later text from the game's relative status.
        // Upcoming games, meaning future or today but not live, get starts-on for tbd, the
        // suspended text, or starts-at.
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded() && isVisible() && !isDetached()) {
                if (game != null) {
                    String eventTimeNotice = game.getEventTimeNotice();

                    if ((game.isGameStatus(UiUtil.RelativeDate.FUTURE) || game.isGameStatus(UiUtil.RelativeDate.TODAY))
                            && !game.isGameStatus(UiUtil.RelativeDate.LIVE)) {
                        if (eventTimeNotice != null && eventTimeNotice.equalsIgnoreCase("tbd")) {
                            gameStart.setText(R.string.game_starts_on);
                        } else if (eventTimeNotice != null && eventTimeNotice.equalsIgnoreCase("suspended")) {
                            gameStart.setText(getString(R.string.suspended_event));
                        } else {
                            gameStart.setText(R.string.game_starts_at);
                        }
                        checkLater.setText(R.string.check_later);

                        // Check-later is shown only for home or neutral games that have no time
                        // notice at all. For example, a home game tomorrow without a notice shows
                        // it, while the same game marked delayed hides it, as does any away game.
                        if (game.isHomeGame() || game.isNeutral()) {

                            if (eventTimeNotice != null) {
                                checkLater.setVisibility(View.GONE);
                            } else {
                                checkLater.setVisibility(View.VISIBLE);
                            }
                        } else {
                            checkLater.setVisibility(View.GONE);
                        }
                    } else if (game.isGameStatus(UiUtil.RelativeDate.LIVE) || game.isGameStatus(UiUtil.RelativeDate.COMPLETE) || game.isGameStatus(UiUtil.RelativeDate.PAST_GAME) || game.isGameStatus(UiUtil.RelativeDate.PAST)) {
                        if (eventTimeNotice != null && eventTimeNotice.equalsIgnoreCase("all_day")) {
                            gameStart.setText(R.string.all_day_event);
                        } else {
                            gameStart.setText(R.string.game_scheduled_to_start);
                        }
                        checkLater.setText(R.string.no_stats_available);
                        checkLater.setVisibility(View.VISIBLE);
                    } else {
                        // Any other status uses the upcoming labels, with check-later hidden.
                        if (eventTimeNotice != null && eventTimeNotice.equalsIgnoreCase("tbd")) {
                            gameStart.setText(R.string.game_starts_on);
                        } else if (eventTimeNotice != null && eventTimeNotice.equalsIgnoreCase("suspended")) {
                            gameStart.setText(getString(R.string.suspended_event));
                        } else {
                            gameStart.setText(R.string.game_starts_at);
                        }
                        checkLater.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Builds the team comparison fragment. Home and away stat tuples become key-to-value maps,
     * where a later tuple with the same key overwrites an earlier one. The sport's game stat
     * config then selects and labels the rows, and the period rows and score summary are passed
     * along with them.
     */
    private void addStats(GameStatistics gameStatistics, List<PeriodStat> periodStats, FragmentTransaction transaction) {
        // load team stats map
        Map<String, String> teamStatValues = new HashMap<>();
        Map<String, String> opponentStatValues = new HashMap<>();

        SportEnum.valueOf(game.getSport());
        if(gameStatistics != null) {
            if(gameStatistics.getHome() != null && gameStatistics.getHome().size() > 0) {
                for (StatTuple stat : gameStatistics.getHome()) {
                    teamStatValues.put(stat.getKey(), stat.getValue());
                }
            }

            if(gameStatistics.getAway() != null && gameStatistics.getAway().size() > 0) {
                for (StatTuple stat : gameStatistics.getAway()) {
                    opponentStatValues.put(stat.getKey(), stat.getValue());
                }
            }
        }

        // load configuration for game stats
        SportStatConfig sportConf = App.dataService().fetchSportGameStatConfig(game.getSport());

        // retrieve stat values to display
        ArrayList<GameStat> gameStats = getGameStats(sportConf, teamStatValues, opponentStatValues);

        // getPeriodStats returns a copy of the period rows, or an empty list when there are none.
        ArrayList<PeriodStat> periodStat = getPeriodStats(periodStats);

        ArrayList<PeriodStat> gameScores = prepareGameScoreListData();

        AppLogger.log("GameStatisticFragment created.");

        GameStatisticFragment statisticsFragment = GameStatisticFragment.newInstance(gameStats, periodStat, gameScores);
        // replace swaps out any fragment already in the gameStats container, so repeated loads
        // never stack comparison tables.
        transaction.replace(R.id.gameStats, statisticsFragment, GAME_STATISTICS_FRAGMENT_TAG);

    }

    /**
     * Rows follow the config map's iteration order and appear only for keys that at least one side
     * has; a side without the key shows 0. For example, config A, B, C with team A=5 and opponent
     * A=3, C=2 gives A as 5 vs 3 (background true) and C as 0 vs 2 (false), and B is skipped. The
     * result is empty when the config is null or either side has no stats.
     */
    private ArrayList<GameStat> getGameStats(SportStatConfig sportConf, Map<String, String> teamStatValues, Map<String, String> opponentStatValues) {
        if(!(sportConf != null && !teamStatValues.isEmpty() && !opponentStatValues.isEmpty())) {
            return new ArrayList<>();
        }

        ArrayList<GameStat> gameStats = new ArrayList<>();

        boolean rowBg = false;
        for (Map.Entry<String, String> entry : sportConf.getStatsConfigMap().entrySet()) {
            if (teamStatValues.containsKey(entry.getKey()) || opponentStatValues.containsKey(entry.getKey())) {
                String team = ZERO;
                if (teamStatValues.containsKey(entry.getKey())) {
                    team = teamStatValues.get(entry.getKey());
                }
                String opponent = ZERO;
                if (opponentStatValues.containsKey(entry.getKey())) {
                    opponent = opponentStatValues.get(entry.getKey());
                }
                // Toggled only for rows that are actually added, so skipped keys do not break the
                // alternating backgrounds.
                rowBg = !rowBg;

                GameStat gameStat = new GameStat(entry.getValue(), team, opponent, rowBg);
                gameStats.add(gameStat);
            }
        }

        return gameStats;
    }

    /**
     * Copies the rows into an ArrayList for GameStatisticFragment.newInstance; null becomes an
     * empty list.
     */
    private ArrayList<PeriodStat> getPeriodStats(List<PeriodStat> periodStats) {
        if(periodStats == null) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(periodStats);
        }
    }

    /**
     * Builds the score summary rows. Volleyball gets one unnamed row with the match score.
     * Baseball and softball get a runs row, plus hits and errors rows when the game state has
     * them. Every other sport gets an empty list. Reads the sport field, so updateStats must have
     * set it.
     */
    private ArrayList<PeriodStat> prepareGameScoreListData() {
        ArrayList<PeriodStat> gameScores = new ArrayList<>();

        if(game == null) {
            return gameScores;
        }

        if(sport.isVolleyball()) {
            PeriodStat periodStat = new PeriodStat();
            periodStat.setHomeScore(game.getHomeScore());
            periodStat.setAwayScore(game.getAwayScore());
            gameScores.add(periodStat);
        } else if(sport.isBaseball() || sport.isSoftball()) {
            BaseballGameState gameState = null;

            // Hits and errors come from the sport-specific game state, which is looked up only
            // when the game has any state at all.
            if (game.getGameState() != null) {
                gameState = game.getGameState().getSportGameState(sport);
            }

            //runs
            PeriodStat periodStat = new PeriodStat();
            periodStat.setDisplayName(getString(R.string.runs_header));
            // Missing scores count as 0, so the runs row is always present. A game with no scores
            // yet shows runs 0 and 0.
            if (game.getHomeScore() == null) {
                periodStat.setHomeScore(0);
            } else {
                periodStat.setHomeScore(game.getHomeScore());
            }

            if (game.getAwayScore() == null) {
                periodStat.setAwayScore(0);
            } else {
                periodStat.setAwayScore(game.getAwayScore());
            }

            periodStat.setOrder(RUNS_DISPLAY_ORDER);

            gameScores.add(periodStat);

            // Without a game state, only the runs row is returned.
            if (gameState != null) {
                //hits
                if(gameState.getHits() != null) {
                    PeriodStat periodStat2 = new PeriodStat();
                    periodStat2.setDisplayName(getString(R.string.hits_header));
                    if (gameState.getHits().getHome() == null) {
                        periodStat2.setHomeScore(0);
                    } else {
                        periodStat2.setHomeScore(gameState.getHits().getHome());
                    }

                    if (gameState.getHits().getAway() == null) {
                        periodStat2.setAwayScore(0);
                    } else {
                        periodStat2.setAwayScore(gameState.getHits().getAway());
                    }

                    periodStat2.setOrder(HITS_DISPLAY_ORDER);

                    gameScores.add(periodStat2);
                }

                //errors
                if(gameState.getErrors() != null) {
                    PeriodStat periodStat3 = new PeriodStat();
                    periodStat3.setDisplayName(getString(R.string.errors_header));
                    if (gameState.getErrors().getHome() == null) {
                        periodStat3.setHomeScore(0);
                    } else {
                        periodStat3.setHomeScore(gameState.getErrors().getHome());
                    }

                    if (gameState.getErrors().getAway() == null) {
                        periodStat3.setAwayScore(0);
                    } else {
                        periodStat3.setAwayScore(gameState.getErrors().getAway());
                    }

                    periodStat3.setOrder(ERRORS_DISPLAY_ORDER);

                    gameScores.add(periodStat3);
                }
            }
        }

        return gameScores;
    }


    /**
     * Builds the user side first and the opponent side second, all inside the transaction passed
     * in from showStats. Summary builders return early except for baseball and softball.
     */
    private void addPlayerStats(FragmentTransaction transaction) {
        // For USER's team stats
        addTopPlayerStats(transaction);
        addTopSummaryStats(transaction);

        // For OPPONENT team stats
        addBottomTeamPlayerStats(transaction);
        addBottomTeamSummaryStats(transaction);
    }

    // USER's team stats
    private void addTopPlayerStats(FragmentTransaction transaction) {
        // This is display names for player stat tabs
        LinkedHashMap<String, PlayerStatConfig> statConfig = ModelUtil.getPlayerStatConfig(App.dataService().fetchPlayerGameStatConfig(game.getSport()));
        // Builds the user side's player stat tabs, one holder per configured tab in config order.
        // summaryStatConfigKeys maps each stat attribute to its tab's display name, and that name
        // is then used as the key into playerStatsMap. A stat therefore reaches its tab only when
        // the display name is also the tab's key. Otherwise it falls back to a tab keyed general,
        // and it is dropped if no such tab exists.
        LinkedHashMap<String, EventPlayerStatsHolder> playerStatsMap = new LinkedHashMap<>();

        // Used for retrieving stats to display in tabs
        Map<String, String> summaryStatConfigKeys = Maps.newHashMap();

        // Create stat map
        for (Map.Entry<String, PlayerStatConfig> e: statConfig.entrySet()) {
            playerStatsMap.put(e.getKey(), new EventPlayerStatsHolder(e.getValue()));
            if (e.getValue().getStatConfigs() != null) {
                for (StatConfig sc: e.getValue().getStatConfigs()) {
                    summaryStatConfigKeys.put(sc.getAttribute(), e.getValue().getDisplayName());
                }
            }
        }

        // Get game player stats
        PlayerStatistics pstats = getPlayerStatics();

        // SportEnum.valueOf throws IllegalArgumentException when the game's sport string is not
        // exactly an enum constant name.
        SportEnum sportEnum = SportEnum.valueOf(game.getSport());

        if (pstats != null) {
            // For soccer, user team stats are taken from home
            List<PlayerStatistic> playerStats;
            // Soccer takes the user side from home; every other sport takes it from away, and the
            // totals below use the same side.
            if (sportEnum.isSoccer()) {
                playerStats = getFlatPlayerList(pstats.getHome());
            } else {
                playerStats = getFlatPlayerList(pstats.getAway());
            }

            // For saving all stats to map
            if (playerStats != null) {
                // Each stat tuple of a player is routed on its own, so one player can appear in
                // several tabs. Within a tab, the contains check, which relies on EventPlayerStats
                // equality, is meant to keep one row per player even when several of that player's
                // tuples land there.
                for (PlayerStatistic s: playerStats) {
                    for (StatTuple statTuple: s.getStatistics()) {
                        EventPlayerStatsHolder statHolder = playerStatsMap.get(summaryStatConfigKeys.get(statTuple.getKey()));

                        if (statHolder == null) {
                            statHolder = playerStatsMap.get("general");
                        }

                        if (statHolder != null) {
                            EventPlayerStats newPlayerValues = new EventPlayerStats();
                            newPlayerValues.setName(s.getName());
                            newPlayerValues.setNumber(s.getNumber());
                            newPlayerValues.setDisplayName(ModelUtil.getPlayerDisplayName(s.getNumber(), s.getName()));
                            newPlayerValues.setIndented(hasIndentation(statHolder, s));

                            // Holder-level team data, that is the home flag, the neutral flag, the
                            // logo and the team id, is written again for every routed tuple, with
                            // the same values each time.
                            statHolder.setHomeTeam(true);
                            statHolder.setNeutralGame(ModelUtil.isNeutralVenue(game));

                            Attachment logo = null;

                            if (sportEnum.isSoccer()) {
                                logo = game.getHomeTeamLogoImage();
                            } else {
                                logo = game.getAwayTeamLogoImage();
                            }

                            if(logo != null) {
                                statHolder.setLogo(logo);
                            }

                            statHolder.setTeamId(game.getHomeTeamId());

                            // Row values follow the tab's stat name order, with missing or empty
                            // stats shown as 0. For example, stat names G, A and a player with
                            // only G=1 give the row 1, 0.
                            if (!statHolder.getPlayerStats().contains(newPlayerValues)) {
                                for (String statKey: statHolder.getStatNames().keySet()) {
                                    String value = ModelUtil.findStat(s.getStatistics(), statKey);
                                    value = !Strings.isNullOrEmpty(value) ? value : ZERO;
                                    newPlayerValues.getOrderedStats().add(value);
                                }
                                statHolder.getPlayerStats().add(newPlayerValues);
                            }
                        }
                    }
                }
            }
        }

        // Filter out tabs without player stats
        List<EventPlayerStatsHolder> tabsData = Lists.newArrayList(Collections2.filter(new ArrayList<>(playerStatsMap.values()), new Predicate<EventPlayerStatsHolder>() {
            @Override
            public boolean apply(EventPlayerStatsHolder input) {
                return !input.getPlayerStats().isEmpty();
            }
        }));

        // gameStatistics is non-null here because this method runs only from showStats, after
        // gameHasStats held.
        if (sportEnum.isSoccer()) {
            addTotalsRow(tabsData, gameStatistics.getHome()); //home team is user
        } else {
            addTotalsRow(tabsData, gameStatistics.getAway());
        }

        // An existing child is updated even when the list is empty, while a new child is added
        // only when some tab has players.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TOP_PLAYER_STATISTICS_FRAGMENT_TAG);
        if(fragment != null && fragment instanceof PlayerStatisticsFragment) {
            AppLogger.log("PlayerStatisticFragment for TEAM player stats created.");

            ((PlayerStatisticsFragment) fragment).updateData(tabsData);
        } else if(!tabsData.isEmpty()) {
            AppLogger.log("PlayerStatisticFragment data for TEAM player stats updated.");

            transaction.add(R.id.topPlayerStats, PlayerStatisticsFragment.newInstance(tabsData), TOP_PLAYER_STATISTICS_FRAGMENT_TAG);
        }
    }

    private void addTopSummaryStats(FragmentTransaction transaction) {
        // Summary blocks exist only for baseball and softball; every other sport returns before
        // any config or statistics are read.
        if (!sport.isBaseball() && !sport.isSoftball()) {
            return;
        }

        // This is display names for player stat tabs
        LinkedHashMap<String, SummaryStatConfig> statConfig = ModelUtil.getSummaryStatConfig(App.dataService().fetchPlayerSummaryStatConfig(game.getSport()));
        // Uses the same tab routing as addTopPlayerStats, with two differences: tuples whose value
        // is exactly the ZERO string are skipped, and there is no general fallback, so unmatched
        // stats are dropped. Rows carry only the player's name.
        LinkedHashMap<String, SummaryStatsHolder> playerStatsMap = new LinkedHashMap<>();

        // Used for retrieving stats to display in tabs
        Map<String, String> summaryStatConfigKeys = Maps.newHashMap();

        // Create stat map
        for (Map.Entry<String, SummaryStatConfig> e: statConfig.entrySet()) {
            playerStatsMap.put(e.getKey(), new SummaryStatsHolder(e.getValue()));
            if (e.getValue().getStatConfigs() != null) {
                for (StatConfig sc: e.getValue().getStatConfigs()) {
                    summaryStatConfigKeys.put(sc.getAttribute(), e.getValue().getDisplayName());
                }
            }
        }

        // Get game player stats
        PlayerStatistics pstats = getPlayerStatics();

        if (pstats != null) {
            SportEnum sportEnum = SportEnum.valueOf(game.getSport());

            // For soccer, user team stats are taken from home
            List<PlayerStatistic> playerStats;
            if (sportEnum.isSoccer()) {
                playerStats = getFlatPlayerList(pstats.getHome());
            } else {
                playerStats = getFlatPlayerList(pstats.getAway());
            }

            // For saving all stats to map
            if (playerStats != null) {
                for (PlayerStatistic s: playerStats) {
                    for (StatTuple statTuple: s.getStatistics()) {

                        // Skipping zero values means a player is listed in a summary tab only if
                        // one of that player's non-zero stats maps there.
                        if (statTuple.getValue().equals(ZERO)) {
                            continue;
                        }

                        SummaryStatsHolder statHolder = playerStatsMap.get(summaryStatConfigKeys.get(statTuple.getKey()));
                        if (statHolder != null) {
                            EventPlayerStats newPlayerValues = new EventPlayerStats();
                            newPlayerValues.setName(s.getName());

                            statHolder.setHomeTeam(true);

                            Attachment logo = null;

                            if (sportEnum.isSoccer()) {
                                logo = game.getHomeTeamLogoImage();
                            } else {
                                logo = game.getAwayTeamLogoImage();
                            }

                            if(logo != null) {
                                statHolder.setLogo(logo);
                            }

                            statHolder.setTeamId(game.getHomeTeamId());

                            if (!statHolder.getPlayerStats().contains(newPlayerValues)) {
                                for (String statKey: statHolder.getStatNames().keySet()) {
                                    String value = ModelUtil.findStat(s.getStatistics(), statKey);
                                    value = !Strings.isNullOrEmpty(value) ? value : ZERO;
                                    newPlayerValues.getOrderedStats().add(value);
                                }
                                statHolder.getPlayerStats().add(newPlayerValues);
                            }
                        }
                    }
                }
            }

            // Filter out tabs without player stats
            List<SummaryStatsHolder> tabsData = Lists.newArrayList(Collections2.filter(new ArrayList<>(playerStatsMap.values()), new Predicate<SummaryStatsHolder>() {
                @Override
                public boolean apply(SummaryStatsHolder input) {
                    return !input.getPlayerStats().isEmpty();
                }
            }));

            // The user side's summary child shares the topPlayerStats container with its
            // player-stat child but has a separate tag, so each is found and updated on its own.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(TOP_GAME_SUMMARY_FRAGMENT_TAG);
            if(fragment != null && fragment instanceof GameSummaryStatsFragment) {
                AppLogger.log("GameSummaryStatsFragment for TEAM player stats created");

                ((GameSummaryStatsFragment) fragment).update(tabsData);
            } else if(!tabsData.isEmpty()) {
                AppLogger.log("GameSummaryStatsFragment for TEAM player stats created");

                transaction.add(R.id.topPlayerStats, GameSummaryStatsFragment.newInstance(tabsData), TOP_GAME_SUMMARY_FRAGMENT_TAG);
            }
        }
    }

    // OPPONENT team stats
    private void addBottomTeamPlayerStats(FragmentTransaction transaction) {
        // Mirror of addTopPlayerStats for the opponent. Soccer takes this side from away and every
        // other sport from home. Holders get the away team id, the home flag false and a default
        // logo drawable for when no team logo is set.
        LinkedHashMap<String, PlayerStatConfig> statConfig = ModelUtil.getPlayerStatConfig(App.dataService().fetchPlayerGameStatConfig(game.getSport()));
        LinkedHashMap<String, EventPlayerStatsHolder> playerStatsMap = new LinkedHashMap<>();
        Map<String, String> playerStatConfigKeys = Maps.newHashMap();
        // Refreshes the sport field, which addBottomTeamSummaryStats reads next.
        sport = SportEnum.getSport(game.getSport());

        // Create stat map
        for (Map.Entry<String, PlayerStatConfig> e: statConfig.entrySet()) {
            playerStatsMap.put(e.getKey(), new EventPlayerStatsHolder(e.getValue()));
            if (e.getValue().getStatConfigs() != null) {
                for (StatConfig sc: e.getValue().getStatConfigs()) {
                    playerStatConfigKeys.put(sc.getAttribute(), e.getValue().getDisplayName());
                }
            }
        }

        // Get game player stats
        PlayerStatistics pstats = getPlayerStatics();
        SportEnum sportEnum = SportEnum.valueOf(game.getSport());

        if (pstats != null) {
            // For soccer, opponent stats are taken from away
            List<PlayerStatistic> playerStats;
            if (sportEnum.isSoccer()) {
                playerStats = getFlatPlayerList(pstats.getAway());
            } else {
                playerStats = getFlatPlayerList(pstats.getHome());
            }

            // For saving all stats to map
            if (playerStats != null) {
                for (PlayerStatistic s: playerStats) {
                    for (StatTuple statTuple: s.getStatistics()) {
                        // Routing and the general fallback are the same as for the user side, but
                        // through this method's own attribute-to-tab map.
                        EventPlayerStatsHolder statHolder = playerStatsMap.get(playerStatConfigKeys.get(statTuple.getKey()));

                        if (statHolder == null) {
                            statHolder = playerStatsMap.get("general");
                        }

                        if (statHolder != null) {
                            EventPlayerStats newPlayerValues = new EventPlayerStats();
                            newPlayerValues.setName(s.getName());
                            newPlayerValues.setNumber(s.getNumber());
                            newPlayerValues.setDisplayName(ModelUtil.getPlayerDisplayName(s.getNumber(), s.getName()));
                            newPlayerValues.setIndented(hasIndentation(statHolder, s));

                            Attachment logo;
                            if (sportEnum.isSoccer()) {
                                logo = game.getAwayTeamLogoImage();
                            } else {
                                logo = game.getHomeTeamLogoImage();
                            }

                            if(logo != null) {
                                statHolder.setLogo(logo);
                            }

                            statHolder.setTeamId(game.getAwayTeamId());
                            statHolder.setHomeTeam(false);
                            statHolder.setNeutralGame(ModelUtil.isNeutralVenue(game));

                            statHolder.setDefaultLogo(R.drawable.logo_special_event);

                            if (!statHolder.getPlayerStats().contains(newPlayerValues)) {
                                for (String statKey: statHolder.getStatNames().keySet()) {
                                    String value = ModelUtil.findStat(s.getStatistics(), statKey);
                                    value = !Strings.isNullOrEmpty(value) ? value : ZERO;
                                    newPlayerValues.getOrderedStats().add(value);
                                }
                                statHolder.getPlayerStats().add(newPlayerValues);
                            }
                        }
                    }
                }
            }
        }

        // Filter out tabs without player stats
        List<EventPlayerStatsHolder> tabsData = Lists.newArrayList(Collections2.filter(new ArrayList<>(playerStatsMap.values()), new Predicate<EventPlayerStatsHolder>() {
            @Override
            public boolean apply(EventPlayerStatsHolder input) {
                return !input.getPlayerStats().isEmpty();
            }
        }));

        if (sportEnum.isSoccer()) {
            // The totals row comes from the same side as the player list above, e.g. away for
            // soccer.
            addTotalsRow(tabsData, gameStatistics.getAway()); //away team is opponent
        } else {
            addTotalsRow(tabsData, gameStatistics.getHome());
        }

        // As for the user side, an existing child is updated even with no tabs, and a new one is
        // added only when tabs have players.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(BOTTOM_TEAM_PLAYER_STATISTICS_FRAGMENT_TAG);
        if(fragment != null && fragment instanceof PlayerStatisticsFragment) {
            AppLogger.log("PlayerStatisticFragment for OPPONENT player stats created.");

            ((PlayerStatisticsFragment) fragment).updateData(tabsData);
        } else if(!tabsData.isEmpty()) {
            AppLogger.log("PlayerStatisticFragment data for OPPONENT player stats updated.");

            transaction.add(R.id.bottomTeamPlayerStats, PlayerStatisticsFragment.newInstance(tabsData), BOTTOM_TEAM_PLAYER_STATISTICS_FRAGMENT_TAG);
        }
    }

    /**
     * Mirror of addTopSummaryStats for the opponent side. Soccer reads away and other sports read
     * home, and unmatched stats are skipped by an explicit continue.
     */
    private void addBottomTeamSummaryStats(FragmentTransaction transaction) {
        if (!sport.isBaseball() && !sport.isSoftball()) {
            return;
        }

        // This is display names for player stat tabs
        LinkedHashMap<String, SummaryStatConfig> statConfig = ModelUtil.getSummaryStatConfig(App.dataService().fetchPlayerSummaryStatConfig(game.getSport()));
        LinkedHashMap<String, SummaryStatsHolder> playerStatsMap = new LinkedHashMap<>();

        // Used for retrieving stats to display in tabs
        Map<String, String> summaryStatConfigKeys = Maps.newHashMap();

        // Create stat map
        for (Map.Entry<String, SummaryStatConfig> e: statConfig.entrySet()) {
            playerStatsMap.put(e.getKey(), new SummaryStatsHolder(e.getValue()));
            if (e.getValue().getStatConfigs() != null) {
                for (StatConfig sc: e.getValue().getStatConfigs()) {
                    summaryStatConfigKeys.put(sc.getAttribute(), e.getValue().getDisplayName());
                }
            }
        }

        // Get game player stats
        PlayerStatistics pstats = getPlayerStatics();
        if (pstats != null) {
            SportEnum sportEnum = SportEnum.valueOf(game.getSport());

            // For soccer, opponent stats are taken from away
            List<PlayerStatistic> playerStats;
            if (sportEnum.isSoccer()) {
                playerStats = getFlatPlayerList(pstats.getAway());
            } else {
                playerStats = getFlatPlayerList(pstats.getHome());
            }

            // For saving all stats to map
            if (playerStats != null) {
                for (PlayerStatistic s: playerStats) {
                    for (StatTuple statTuple: s.getStatistics()) {

                        // A player is listed in an opponent summary tab only for non-zero stats,
                        // as on the user side.
                        if (statTuple.getValue().equals(ZERO)) {
                            continue;
                        }

                        SummaryStatsHolder statHolder = playerStatsMap.get(summaryStatConfigKeys.get(statTuple.getKey()));
                        if (statHolder == null) {
                            continue;
                        }

                        EventPlayerStats newPlayerValues = new EventPlayerStats();
                        newPlayerValues.setName(s.getName());

                        Attachment logo = null;

                        if (sportEnum.isSoccer()) {
                            logo = game.getAwayTeamLogoImage();
                        } else {
                            logo = game.getHomeTeamLogoImage();
                        }

                        if(logo != null) {
                            statHolder.setLogo(logo);
                        }

                        statHolder.setTeamId(game.getAwayTeamId());
                        statHolder.setHomeTeam(false);

                        statHolder.setDefaultLogo(R.drawable.logo_special_event);

                        if (!statHolder.getPlayerStats().contains(newPlayerValues)) {
                            for (String statKey: statHolder.getStatNames().keySet()) {
                                String value = ModelUtil.findStat(s.getStatistics(), statKey);
                                value = !Strings.isNullOrEmpty(value) ? value : ZERO;
                                newPlayerValues.getOrderedStats().add(value);
                            }

                            statHolder.getPlayerStats().add(newPlayerValues);
                        }
                    }
                }
            }

            // Filter out tabs without player stats
            List<SummaryStatsHolder> tabsData = Lists.newArrayList(Collections2.filter(new ArrayList<>(playerStatsMap.values()), new Predicate<SummaryStatsHolder>() {
                @Override
                public boolean apply(SummaryStatsHolder input) {
                    return !input.getPlayerStats().isEmpty();
                }
            }));

            // The opponent's summary child shares the bottomTeamPlayerStats container with the
            // opponent's player-stat child, under its own tag.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(BOTTOM_TEAM_GAME_SUMMARY_FRAGMENT_TAG);
            if(fragment != null && fragment instanceof GameSummaryStatsFragment) {
                AppLogger.log("GameSummaryStatsFragment for OPPONENT player stats created");

                ((GameSummaryStatsFragment) fragment).update(tabsData);
            } else if(!tabsData.isEmpty()) {
                AppLogger.log("GameSummaryStatsFragment for OPPONENT player stats created");

                transaction.add(R.id.bottomTeamPlayerStats, GameSummaryStatsFragment.newInstance(tabsData), BOTTOM_TEAM_GAME_SUMMARY_FRAGMENT_TAG);
            }
        }
    }

    /**
     * Appends a totals row to each tab flagged for totals, built from team-level stat tuples in
     * the tab's stat name order with 0 for any missing value. For example, stat names G, A and
     * team stats G=3 give the row Totals 3, 0. The guard skips this while the fragment is not
     * attached and visible, since getString throws on an unattached fragment.
     */
    private void addTotalsRow(List<EventPlayerStatsHolder> tabsData, RealmList<StatTuple> teamStats) {
        if (tabsData == null || teamStats == null || isDetached() || !isAdded() || !isVisible() || getActivity() == null) {
            return;
        }

        for (EventPlayerStatsHolder tab: tabsData) {
            if (tab.isTotalsDisplay()) {
                // Order totals row values
                List<String> orderedTotals = new ArrayList<>();
                for (String key: tab.getStatNames().keySet()) {
                    String value = ModelUtil.findStat(teamStats, key);
                    value = !Strings.isNullOrEmpty(value) ? value : ZERO;
                    orderedTotals.add(value);
                }

                // Totals row information
                if (!orderedTotals.isEmpty()) {
                    EventPlayerStats totals = new EventPlayerStats();
                    totals.setName(getString(R.string.totals));
                    totals.setDisplayName(getString(R.string.totals));
                    totals.setIndented(false);

                    totals.setOrderedStats(orderedTotals);

                    tab.getPlayerStats().add(totals);
                }
            }
        }
    }

    /**
     * Flattens each player, followed by that player's substitutions, into one list. For example, A
     * with substitutes B and C, followed by D, gives A, B, C, D. Null or empty input yields an
     * empty list, and the flattened result from Guava's toList is immutable.
     */
    private List<PlayerStatistic> getFlatPlayerList(RealmList<PlayerStatistic> players) {
        if (players == null || players.isEmpty()) {
            return Collections.emptyList();
        }

        List<PlayerStatistic> flatList = FluentIterable.from(players).transformAndConcat(new Function<PlayerStatistic, Iterable<PlayerStatistic>>() {
            @Override
            public Iterable<PlayerStatistic> apply(PlayerStatistic player) {
                if (player.getSubstitutions() != null) {
                    List<PlayerStatistic> flat = new ArrayList<>();
                    flat.add(player);

                    for (PlayerStatistic sub: player.getSubstitutions()) {
                        // Marks each substitute so that hasIndentation can indent its row later;
                        // the flag is set on the same objects the substitution list holds.
                        sub.setSubstitution(true);
                        flat.add(sub);
                    }

                    return flat;
                } else {
                    return Collections.singletonList(player);
                }
            }
        }).toList();

        return flatList;
    }

    /**
     * Substitutes are indented unless the tab's substitution display is exactly flat; starters are
     * never indented.
     */
    private boolean hasIndentation(EventPlayerStatsHolder statHolder, PlayerStatistic player) {
        boolean indent = false;
        if (statHolder.getSubstitutionDisplay() == null || !statHolder.getSubstitutionDisplay().equals(FLAT)) {
            if (player.isSubstitution()) {
                indent = true;
            }
        }
        return indent;
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any existing items before inflating, so the stats menu replaces them rather than
        // being appended. The menu is kept for onConfigurationChanged.
        menu.clear();
        inflater.inflate(R.menu.stats_menu, menu);
        this.menu = menu;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the action bar. Portrait shows it again and resets the first menu item's
        // icon to the rotate-to-landscape drawable.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSupportActionBar().hide();

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getSupportActionBar().show();

            if(menu != null && menu.getItem(0) != null) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_rotate_landscape));
            }
        }
    }
    
    /**
     * Scrolls to the current offsets, so the content does not move; the null check covers calls
     * made before the views are bound.
     */
    public void triggerOnScrollListener() {
        if (statsScroll != null) {
            statsScroll.scrollTo(statsScroll.getScrollX(), statsScroll.getScrollY());
        }
    }

    @Override
    public IntentFilter getIntentFilter() {
        // Actions this filter passes to the receiver from getUpdateReceiver.
        IntentFilter dataLoadUpdate = new IntentFilter();
        dataLoadUpdate.addAction("DATALOAD_UPDATE");
        dataLoadUpdate.addAction("STATS_UPDATED");

        return dataLoadUpdate;
    }

    /**
     * Uses the same source order as the team statistics in updateStats: the player statistics
     * embedded in the game for Firestore schools, then stored GameStats for the game id. Returns
     * null when neither source has data. Each of the four builders calls this separately, so one
     * load can query the data service several times.
     */
    private PlayerStatistics getPlayerStatics() {
        PlayerStatistics pstats = null;

        if(EnabledFeaturesUtil.isFirestoreEnabled(school)) {
            pstats = game.getPlayerStatistics();
        }

        if(pstats == null) {
            GameStats gameStats = App.dataService().fetchGameStatsByGameId(game.getId());

            if(gameStats != null) {
                pstats = gameStats.getPlayerStatistics();
            }
        }

        return pstats;
    }
}

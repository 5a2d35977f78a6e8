/*
 * Hosts the detail screen for a single event, which is either a Game or an Act looked up by the
 * AppContext id, plus the Team it belongs to. onCreate resolves these records. onResume logs the
 * page view, starts live stats updates for games and sets the team subtitle, and onPause stops
 * those updates. The toolbar shows a live-status or date title with a close icon. Child screens
 * can read the event, re-fetch it through updateGame or updateAct, or register for page refresh
 * callbacks.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.dagger.MainActivityModule;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.firestore.FirestoreService;
import com.google.common.base.Strings;

import org.parceler.Parcels;

public class EventDetailActivity extends MainActivity {

    public interface OnPageRefreshListener {

        void onRefresh();

    }

    private Team team;
    private Game game;
    private Act act;
    private String activeSubTab;

    /**
     * Close action for the toolbar navigation: the screen slides down out of view instead of using
     * the default transition.
     */
    private View.OnClickListener navigationOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
            overridePendingTransition( 0, R.anim.push_out_bottom );
        }
    };

    /**
     * Passes the AppContext as a parcel under the appContext extra. CLEAR_TOP removes the
     * activities above an existing instance in the task.
     */
    public static void launch( Activity activityCaller, AppContext appContext ) {
        ActivityCompat.startActivity(activityCaller, new Intent(
                activityCaller, EventDetailActivity.class)
                .putExtra( "appContext", Parcels.wrap( appContext ) )
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), null);

        activityCaller.overridePendingTransition(R.anim.pull_in_bottom, 0);
    }

    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.component().inject(this);
        activeSubTab = getAppContext().getActiveSubTab();

        if(getAppContext() != null) {
            // The same id is tried as a game first and as an act only when no game matches, so at
            // most one of game and act is set.
            game = App.dataService().fetchGame(getAppContext().getId());

            if ( game == null ) {
                act = App.dataService().fetchAct(getAppContext().getId());
            }

            // The team comes from whichever record matched: the act's team id when it is
            // non-empty, otherwise the game's team id, and with neither record the AppContext
            // parent id. An act with an empty team id leaves team null.
            if ( act != null ) {
                if (!Strings.isNullOrEmpty(act.getTeamId())) {
                    team = App.dataService().fetchTeam(act.getTeamId());
                }
            } else if ( game != null ) {
                team = App.dataService().fetchTeam(game.getTeamId());
            } else {
                team = App.dataService().fetchTeam( getAppContext().getParentId() );
            }
        }

        firestoreService = new FirestoreService(this);
    }

    OnPageRefreshListener onPageRefreshListener;

    // Notifies the registered listener when the page is refreshed
    public void setOnPageRefreshListener( OnPageRefreshListener onPageRefreshListener ) {
        this.onPageRefreshListener = onPageRefreshListener;
    }

    /**
     * Does nothing when no listener is set, and only the most recently set listener is called.
     */
    public void onPageRefresh() {
        if ( onPageRefreshListener == null ) {
            return;
        }

        onPageRefreshListener.onRefresh();
    }

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void injectDependencies() {
        MainApplication.component().inject(this);
        MainApplication.component()
                .plus(new MainActivityModule(this))
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only games register for stats updates; acts just log the page view.
        if ( game != null ) {
            RemoteLogger.logPageView( game.getId(), RemoteLogger.Page.event_page );
            registerForFirestore();
        } else if ( act != null ) {
            RemoteLogger.logPageView( act.getId(), RemoteLogger.Page.event_page );
        }

        setSubtitle();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistration only checks for a game, so it runs even when the feature check skipped
        // registration.
        removeFirestoreRegistration();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void finishTransition() {
        finish();
        overridePendingTransition( R.anim.fade_in, R.anim.push_out_bottom );
    }

    @Override
    public void setupToolbar() {
        final ActionBar actionBar = getSupportActionBar();

        if ( actionBar != null ) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            getDrawerToggle().setDrawerIndicatorEnabled(false);
            getDrawerToggle().syncState();
            actionBar.setHomeAsUpIndicator( R.drawable.ic_x );
            getToolbar().setNavigationOnClickListener(navigationOnClickListener);

            // Live games show a notice title matched ignoring case. For example, a notice of
            // DELAYED gives the delayed title, and any other notice, or none, gives the live
            // title. Games that are not live, and acts, show only the date because hideTime is
            // true.
            if ( game != null && game.isGameStatus( UiUtil.RelativeDate.LIVE ) ) {
                if (game.getEventTimeNotice() != null && game.getEventTimeNotice().equalsIgnoreCase("delayed")) {
                    actionBar.setTitle(R.string.delayed);
                } else if (game.getEventTimeNotice() != null && game.getEventTimeNotice().equalsIgnoreCase("all_day")) {
                    actionBar.setTitle(R.string.all_day);
                } else if (game.getEventTimeNotice() != null && game.getEventTimeNotice().equalsIgnoreCase("suspended")) {
                    actionBar.setTitle(getString(R.string.suspended));
                } else {
                    actionBar.setTitle(R.string.live);
                }
                getToolbar().setTitleTextAppearance(this, R.style.navbar_2_text);
            } else {
                actionBar.setTitle( getDisplayableGameDateTime( true ) );
                getToolbar().setTitleTextAppearance(this, R.style.navbar_2_text);
            }

            // for statusbar and shadow
            actionBar.setElevation(0);

            actionBar.setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.navbar_2))  );

            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
            }


            // Landscape hides the whole action bar, so the title and close icon are only visible
            // in portrait.
            if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }

    /**
     * Formats the game's epoch through UiUtil. With hideTime false the result is the time, which
     * honours the TBD flag, then two spaces, then the date; with true it is only the date. Without
     * a game it returns an empty string.
     */
    public String getDisplayableGameDateTime( boolean hideTime ) {
        if ( game != null ) {
            DisplayableDate date = UiUtil.getDate(game.getEpoch());

            StringBuilder sb = new StringBuilder();

            if ( !hideTime ) {
                sb.append( date.getTime( game.isTbd() ) );
                sb.append( "  " );
            }

            sb.append( ModelUtil.valueOf( date.getDate() ) );

            return sb.toString();
        }

        return "";
    }

    public Game getGame() {
        return game;
    }

    public Act getAct() {
        return act;
    }

    /**
     * Re-fetches by the AppContext id and replaces the held game, which becomes null if no game
     * matches.
     */
    public Game updateGame() {
        game = App.dataService().fetchGame( getAppContext().getId() );
        return getGame();
    }

    public Act updateAct() {
        act = App.dataService().fetchAct( getAppContext().getId() );
        return getAct();
    }

    private void setSubtitle() {
        if (toolbar != null) {
            if (team != null) {
                // The team name is shown as the subtitle only when ModelUtil does not treat the
                // game as a neutral venue.
                if (!ModelUtil.isNeutralVenue(game)) {
                    toolbar.setSubtitle( ModelUtil.valueOf(team.getName()) );
                }
            }
        }
    }

    public String getActiveSubTab() {
        return activeSubTab;
    }

    private FirestoreService firestoreService;

    private void registerForFirestore() {
        // Registration happens only when the school's enabled features include Firestore.
        if (EnabledFeaturesUtil.isFirestoreEnabled(App.dataService().fetchSchool())) {
            firestoreService.registerForFirestoreStats(game.getId());
        }
    }

    private void removeFirestoreRegistration() {
        if (game != null) {
            firestoreService.unregisterForFirestoreStats(game.getId());
        }
    }
}

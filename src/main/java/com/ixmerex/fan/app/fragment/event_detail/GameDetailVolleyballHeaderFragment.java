/*
 * Builds the volleyball score header for a game and fills the score, period and timeout indicators
 * according to the game's stage. During a live game the score comes from the current period's
 * stats when stats exist, and from the game totals when they don't; the clock is hidden and each
 * side's timeout icons are dimmed to match the timeouts it has used. In any other stage the header
 * shows the game totals, swaps the "vs" label for the final text once the game is over, and hides
 * both timeout rows. The away score always goes on the left and the home score on the right.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameStats;
import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.model.realm.StatType;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class GameDetailVolleyballHeaderFragment extends GameDetailBaseHeaderFragment {

    /**
     * Nullable because the binding looks these views up as optional; the list holds only the views
     * found. Its order decides which icon is dimmed first.
     */
    @BindViews({R.id.rightTO1, R.id.teamTO2})
    protected @Nullable
    List<ImageView> teamTimeouts;

    @BindViews({R.id.leftTO1, R.id.leftTO2})
    protected @Nullable
    List<ImageView> opponentTimeouts;

    @BindView(R.id.leftTimeoutWrapper)
    @Nullable
    LinearLayout teamTimeoutWrapper;

    @BindView(R.id.rightTimeoutWrapper)
    @Nullable
    LinearLayout opponentTimeoutWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_game_detail_volleyball_header, container, false);

        // Binding has to come before setupPage, because setupPage writes to the bound views.
        ButterKnife.bind(this, view);

        setupPage();

        return view;
    }

    @Override
    public void setupPage() {
        // The base header setup runs before the volleyball-specific values are written.
        super.setupPage();

        // The stage is worked out against the current time, so calling setupPage again can move
        // the header from live to final.
        Game.GameStage gameStage = game.gameStage(DateTime.now());

        GameStats gameStats = App.dataService().fetchGameStatsByGameId(game.getId());

        PeriodStat currentPeriod = null;
        // This is null when no stats are stored or they carry no team statistics. currentPeriod
        // then stays null, and the live branch falls back to the game totals.
        List<PeriodStat> periodStats = gameStats != null && gameStats.getTeamStatistics() != null ? gameStats.getTeamStatistics().getPeriods() : null;

        if (periodStats != null && !periodStats.isEmpty()) {
            currentPeriod = ModelUtil.getCurrentPeriodStats(periodStats);
        }

        if (gameStage == Game.GameStage.LIVE) {
            if (currentPeriod != null) {
                String homeScore = ModelUtil.valueOf(currentPeriod.realmGet$homeScore(), false);
                String awayScore = ModelUtil.valueOf(currentPeriod.realmGet$awayScore(), false);

                leftScore.setText(awayScore);
                rightScore.setText(homeScore);

            } else {
                String homeScore = ModelUtil.valueOf(game.getHomeScore(), false);
                String awayScore = ModelUtil.valueOf(game.getAwayScore(), false);

                leftScore.setText(awayScore);
                rightScore.setText(homeScore);
            }

            if (period != null) {
                period.setText(sport.getPeriodDescVolleyball(getActivity(), game.getPeriod()));
            }

            if (clock != null) {
                clock.setVisibility(View.GONE);
            }

            Map<StatType, Integer> timeouts = ModelUtil.getTimeouts(game);

            // Timeouts are applied only when the map has exactly two entries and both wrappers
            // exist in the layout; otherwise the icons keep the look the layout gives them.
            if (timeouts != null && timeouts.size() == 2 && teamTimeoutWrapper != null && opponentTimeoutWrapper != null) {
                setTimeouts(teamTimeouts, timeouts.get(StatType.TEAM));

                setTimeouts(opponentTimeouts, timeouts.get(StatType.OPPONENT));
            }


        } else {
            // Only finished stages get the final label; a game that has not started keeps the text
            // the layout gives.
            if ((gameStage == Game.GameStage.COMPLETE || gameStage == Game.GameStage.COMPLETE_NO_STATS || gameStage == Game.GameStage.PAST) && vs != null) {
                vs.setText(getString(R.string.final_text));
            }

            String homeScore = ModelUtil.valueOf(game.getHomeScore(), false);
            String awayScore = ModelUtil.valueOf(game.getAwayScore(), false);

            leftScore.setText(awayScore);
            rightScore.setText(homeScore);

            // Timeout rows only have a meaning during live play, so both are hidden in every other
            // stage.
            if (teamTimeoutWrapper != null) {
                teamTimeoutWrapper.setVisibility(View.GONE);
            }

            if (opponentTimeoutWrapper != null) {
                opponentTimeoutWrapper.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first (size - timeouts) icons stay at full opacity and the rest are dimmed to 0.3. For
     * example, with 2 icons and 1 timeout: unused starts at 1, the first icon gets 1.0, unused
     * drops to 0, and the second icon gets 0.3. With 0 timeouts both icons are full; with 2 or
     * more both are dimmed. A null list is skipped.
     */
    private void setTimeouts(List<ImageView> timeoutViews, int timeouts) {
        if (timeoutViews != null) {
            int unusedTimeouts = timeoutViews.size() - timeouts;

            for (ImageView timeout : timeoutViews) {
                timeout.setAlpha(unusedTimeouts > 0 ? 1.0f : 0.3f);

                unusedTimeouts--;
            }
        }
    }
}

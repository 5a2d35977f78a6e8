/*
 * Fills the American football game header, branching on the game stage computed for the current
 * time. A live game with a GameState gets a period-and-clock line, a down-and-distance or
 * yard-line line with a territory arrow, three timeout icons per side and possession markers.
 * Completed or past games show the final label, and any other stage hides both possession icons.
 * Home data goes on the right and away data on the left, and the possession and arrow helpers read
 * the shared game field again rather than receiving the state.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameState;
import com.google.common.base.Strings;

import java.util.List;

import org.joda.time.DateTime;

public class GameDetailFootballHeaderFragment extends GameDetailBaseHeaderFragment {

    /**
     * Yard line at which no territory arrow is drawn, compared case-insensitively against the
     * state's on-yard-line text.
     */
    private static final String MID_YARD_LINE = "50";
    @BindView(R.id.rightPossession)
    ImageView rightPossession;
    @BindView(R.id.leftPossession)
    ImageView leftPossession;
    @BindView(R.id.leftTimeoutWrapper)
    LinearLayout leftTimeoutWrapper;
    @BindView(R.id.rightTimeoutWrapper)
    LinearLayout rightTimeoutWrapper;

    /**
     * List order matters: setTimeouts lights icons from the first entry onward, so TO1 is lit
     * first and TO3 last.
     */
    @BindViews({R.id.rightTO1, R.id.rightTO2, R.id.rightTO3})
    protected List<ImageView> rightTimeouts;
    @BindViews({R.id.leftTO1, R.id.leftTO2, R.id.leftTO3})
    protected List<ImageView> leftTimeouts;

    public GameDetailFootballHeaderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_game_detail_football_header, container, false);
        ButterKnife.bind(this, view);
        setupPage();
        return view;
    }

    @Override
    public void setupPage() {
        super.setupPage();

        Game.GameStage gameStage = game.gameStage(DateTime.now());
        if(gameStage == Game.GameStage.LIVE) {
            GameState gameState = game.getGameState();
            if(gameState != null) {
                String periodText = String.format(getString(R.string.gd_football_period_text),
                        sport.getPeriodDesc(getActivity(), ModelUtil.valueOf(gameState.getPeriod())),
                        ModelUtil.valueOf(gameState.getClock()));

                // Distance starts at 0, and a null, empty or non-numeric yards-to-go also ends at
                // 0. The parse exception is printed and swallowed so the header still renders.
                int intYardsToGo = 0;
                try {
                    intYardsToGo = Strings.isNullOrEmpty(gameState.getYardsToGo()) ? intYardsToGo : Integer.parseInt(gameState.getYardsToGo());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // A positive distance selects the full format. With yards to go "7", the down goes
                // through getNumericSuffix and the string receives that result, "7", the arrow and
                // the yard line. Zero or less uses the yard-line-only format, which takes the yard
                // line before the arrow.
                String clockText = intYardsToGo > 0
                        ? String.format(getString(R.string.gd_football_clock_text),
                        UiUtil.getNumericSuffix(getActivity(), ModelUtil.valueOf(gameState.getDown())),
                        ModelUtil.valueOf(gameState.getYardsToGo()),
                        getYardLinePossessionMarker(),
                        ModelUtil.valueOf(gameState.getOnYardLine()))
                        : String.format(getString(R.string.gd_football_clock_text_yl_only),
                                        ModelUtil.valueOf(gameState.getOnYardLine()),
                                        getYardLinePossessionMarker());

                // Timeout icons change only when a timeouts object exists. A null count for either
                // team becomes 0, which dims all three of that team's icons.
                if (gameState.getFootball() != null && gameState.getFootball().getTimeoutsRemaining() != null) {
                    leftTimeoutWrapper.setVisibility(View.VISIBLE);
                    rightTimeoutWrapper.setVisibility(View.VISIBLE);

                    Integer rightTOs = gameState.getFootball().getTimeoutsRemaining().getHomeTeamTimeoutsRemaining();
                    setTimeouts(rightTimeouts, rightTOs != null ? rightTOs : 0);

                    Integer leftTOs = gameState.getFootball().getTimeoutsRemaining().getAwayTeamTimeoutsRemaining();
                    setTimeouts(leftTimeouts, leftTOs != null ? leftTOs : 0);
                }

                togglePossession();
                // Both views are made visible again because the branch without a state sets them
                // INVISIBLE.
                period.setVisibility(View.VISIBLE);
                clock.setVisibility(View.VISIBLE);
                period.setText(periodText);
                clock.setText(clockText);
            } else {
                period.setVisibility(View.INVISIBLE);
                clock.setVisibility(View.INVISIBLE);
            }
        } else if(gameStage == Game.GameStage.COMPLETE || gameStage == Game.GameStage.COMPLETE_NO_STATS || gameStage == Game.GameStage.PAST) {
            vs.setText(getString(R.string.final_text));
        } else {
            rightPossession.setVisibility(View.INVISIBLE);
            leftPossession.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Highlights the side holding the ball. A possession value of "V" brightens the left (away)
     * icon and any other value brightens the right one; without possession stats both stay dimmed
     * at 0.3.
     */
    private void togglePossession() {
        if (hasPossessionStats()) {
            if (game.getGameState().getHomeVisitorPossession().equals("V")) {
                leftPossession.setAlpha(1f);
                rightPossession.setAlpha(0.3f);
            } else {
                leftPossession.setAlpha(0.3f);
                rightPossession.setAlpha(1f);
            }
        } else {
            rightPossession.setAlpha(0.3f);
            leftPossession.setAlpha(0.3f);
        }
    }

    private boolean hasPossessionStats() {
        return game != null && game.getGameState() != null && game.getGameState().getStatTypePossession() != null;
    }

    /**
     * Walks the icons in list order, lighting one per remaining timeout. With 2 remaining, the
     * first two get alpha 1 and the third 0.3; 0 or a negative count dims all of them.
     */
    private void setTimeouts(List<ImageView> timeoutContainer, int timeoutsRemaining) {
        if (timeoutContainer != null) {
            for (ImageView timeout : timeoutContainer) {
                timeout.setAlpha(timeoutsRemaining > 0 ? 1f : 0.3f);
                timeoutsRemaining--;
            }
        }
    }


    /**
     * Returns the territory arrow for the live line. It is empty at the 50-yard line, the
     * leftwards arrow string for "V", the rightwards one for "H", and empty for any other value or
     * when the state or its team-line stat type is absent.
     */
    private String getYardLinePossessionMarker() {
        if(game != null && game.getGameState() != null && game.getGameState().getStatTypeTeamLineOrOpponent() != null){
            if(ModelUtil.valueOf(game.getGameState().getOnYardLine()).equalsIgnoreCase(MID_YARD_LINE)) {
                return "";
            } else if(game.getGameState().getHomeVisitorTerritory().equalsIgnoreCase("V")){
                return getString(R.string.uni_black_leftwards_arrow);
            } else if(game.getGameState().getHomeVisitorTerritory().equalsIgnoreCase("H")) {
                return getString(R.string.uni_black_rightwards_arrow);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

}

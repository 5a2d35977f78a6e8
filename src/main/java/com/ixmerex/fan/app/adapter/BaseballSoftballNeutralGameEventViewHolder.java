/*
 * Draws one baseball or softball game row for a neutral venue. updateFromState picks what to show
 * from the game's status: a date, a time, today, live or final, plus scores. Only the live branch
 * calls showLiveState, which switches from the non-live block to the live block and fills the
 * inning, the batter and pitcher, the bases and the ball, strike and out icons. reset blanks all
 * of these, so a reused row starts empty. game and sport are read without null checks by the
 * update path, so they must be set before it runs.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.widget.BaseballDiamondView;
import com.ixmerex.fan.model.InningProgress;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.BaseballGameState;
import com.ixmerex.fan.model.realm.BatterOrPitcher;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameState;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

import java.util.List;

/**
 * A baseball or softball game at a neutral venue: both teams side by side and, while the game is
 * live, the inning, the count (balls, strikes, outs), the occupied bases and who bats and pitches.
 * The views are bound by the subclass's ButterKnife binding (this class's binding is its base).
 */
public abstract class BaseballSoftballNeutralGameEventViewHolder extends NeutralGameHolder {

    RobotoTextView nextEvent;
    RobotoTextView moreEvents;
    RobotoTextView eventDate;
    RobotoTextView eventToday;
    RobotoTextView eventTime;
    RobotoTextView vs;
    RobotoTextView period;
    RobotoTextView rightTeamScoreView;
    ImageView rightTeamLogo;
    RobotoTextView rightTeamName;
    RobotoTextView leftTeamScoreView;
    ImageView leftTeamLogo;
    RobotoTextView leftTeamName;
    ImageButton socialButton;
    ImageButton audioButton;
    ImageButton videoButton;
    LinearLayout buttonContainer;
    ImageView logobaseball;
    BaseballDiamondView baseDiamond;
    RelativeLayout liveGameInfo;
    LinearLayout nonLiveGameInfo;
    ImageView inningIcon;
    RobotoTextView inning;
    RobotoTextView leftBatterOrPitcher;
    RobotoTextView rightBatterOrPitcher;
    RobotoTextView tournamentName;
    /**
     * Rows of indicator icons; a count lights icons from the first onward, and the rest keep their
     * empty look.
     */
    List<ImageView> outs;
    List<ImageView> strikes;
    List<ImageView> balls;

    /**
     * Only activity is assigned in this class; game, homeTeam, awayTeam and sport must be assigned
     * before setupLogo or updateFromState reads them.
     */
    protected Activity activity;
    protected Game game;
    protected Team homeTeam;
    protected Team awayTeam;
    protected SportEnum sport;

    public BaseballSoftballNeutralGameEventViewHolder(Activity activity, ViewGroup parent, LayoutInflater inflater, EventAdapter adapter, int layout) {
        // The row is inflated against the parent for its layout params but not attached, since the
        // list attaches rows itself.
        super(inflater.inflate(layout, parent, false), adapter);
        this.activity = activity;
    }

    /** The sport's icon from the home team (or the away team), else the special event logo. */
    protected void setupLogo() {
        logobaseball.setVisibility(View.VISIBLE);
        // The home team's icon wins when both teams exist. With neither team, or no icon, the
        // fixed special event logo is shown.
        Team team = homeTeam != null ? homeTeam : awayTeam;
        if (team != null && team.getSportIconImage() != null) {
            ImageUriLoaderFactory.configure()
                    .source(team.getSportIconImage())
                    .placeholder(R.drawable.logo_special_event)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(logobaseball);
        } else {
            logobaseball.setImageResource(R.drawable.logo_special_event);
        }
    }

    @Override
    protected void reset() {
        // Every status text is emptied and hidden, so nothing from a previously bound game stays
        // on a reused row.
        for (TextView view : new TextView[]{eventDate, eventToday, eventTime, vs, period, inning, rightTeamScoreView, leftTeamScoreView,
                leftBatterOrPitcher, rightBatterOrPitcher}) {
            view.setText("");
            view.setVisibility(View.GONE);
        }
        liveGameInfo.setVisibility(View.GONE);
        nonLiveGameInfo.setVisibility(View.VISIBLE);
        inningIcon.setVisibility(View.GONE);
        baseDiamond.setActiveBases(null);
        // fillCount only sets full icons and never restores empty ones. Without this reset, a row
        // that showed 2 outs and is reused for a 0-out game would keep two full icons.
        clearCount(outs, R.drawable.circle_roundy_tertiary_disabled);
        clearCount(strikes, R.drawable.circle_roundy_tertiary_disabled);
        clearCount(balls, R.drawable.circle_roundy_tertiary_disabled);
        itemView.setOnClickListener(null);
    }

    @Override
    protected void updateFromState(DisplayableDate date) {
        // A time notice, when present, replaces the formatted time in upper case. Only the TODAY
        // and default branches use it.
        String eventTimeNotice = game.getEventTimeNotice();
        switch (getCurrentGameStatus(game)) {
            case LIVE:
                setVisibility(eventToday, activity.getString(R.string.live));
                displayScore(rightTeamScoreView, leftTeamScoreView, game);
                showLiveState();
                break;
            case COMPLETE:
                setVisibility(eventToday, activity.getString(R.string.today));
                displayScore(rightTeamScoreView, leftTeamScoreView, game);
                // A present game state is taken as the sign the result is final; without one, the
                // vs label shows instead.
                if (game.getGameState() != null) {
                    setVisibility(vs, activity.getString(R.string.final_text));
                } else {
                    setVisibility(vs, true);
                }
                break;
            case PAST_GAME:
                setVisibility(eventDate, date.getDate());
                displayScore(rightTeamScoreView, leftTeamScoreView, game);
                if (game.getGameState() != null) {
                    setVisibility(vs, activity.getString(R.string.final_text));
                } else {
                    // A past game with no state shows its date and time instead of the final
                    // label.
                    setVisibility(eventTime, date.getTime(game.isTbd()));
                }
                break;
            case TODAY:
                setVisibility(eventToday, activity.getString(R.string.today));
                setVisibility(eventTime, eventTimeNotice != null ? eventTimeNotice.toUpperCase() : date.getTime(game.isTbd()));
                setVisibility(vs, true);
                break;
            // Any other status is treated as a future game: date, time and vs.
            default:
                setVisibility(eventDate, date.getDate());
                setVisibility(eventTime, eventTimeNotice != null ? eventTimeNotice.toUpperCase() : date.getTime(game.isTbd()));
                setVisibility(vs, true);
                break;
        }
    }

    private void showLiveState() {
        GameState gameState = game.getGameState();
        BaseballGameState state = gameState != null ? gameState.getSportGameState(sport) : null;
        // No baseball state means the non-live block stays visible, with only the live label and
        // score shown.
        if (state == null) {
            return;
        }
        liveGameInfo.setVisibility(View.VISIBLE);
        nonLiveGameInfo.setVisibility(View.GONE);

        // TOP and BOTTOM get an arrow icon and the batter and pitcher. Any other known progress
        // prefixes its value to the period text. Unknown progress shows no inning text, but bases
        // and counts are still drawn.
        InningProgress progress = InningProgress.getValue(state.getInningProgress());
        if (progress == InningProgress.TOP || progress == InningProgress.BOTTOM) {
            inningIcon.setVisibility(View.VISIBLE);
            inningIcon.setImageResource(progress.getIcon());
            setVisibility(inning, sport.getPeriodDesc(activity, game.getPeriod()));
            // the away team (left) bats in the top of an inning, the home team (right) in the bottom
            boolean top = progress == InningProgress.TOP;
            setPlayer(top ? leftBatterOrPitcher : rightBatterOrPitcher, R.string.at_bat_x, state.getBatter());
            setPlayer(top ? rightBatterOrPitcher : leftBatterOrPitcher, R.string.pitcher_x, state.getPitcher());
        } else if (progress != null) {
            setVisibility(inning, String.format("%s %s", progress.getValue(), sport.getPeriodDesc(activity, game.getPeriod())));
        }

        baseDiamond.setActiveBases(ModelUtil.toList(state.getOccupiedBases()));
        fillCount(outs, state.getOuts(), R.drawable.ic_outs_full);
        fillCount(strikes, state.getStrikes(), R.drawable.ic_strike_full);
        fillCount(balls, state.getBalls(), R.drawable.ic_ball_full);
    }

    private void setPlayer(TextView view, int format, BatterOrPitcher player) {
        // A player is shown only with a non-empty number, formatted into the at-bat or pitcher
        // string. Otherwise the view keeps the hidden state reset left it in.
        if (player != null && !Strings.isNullOrEmpty(player.getNumber())) {
            setVisibility(view, activity.getString(format, player.getNumber()));
        }
    }

    private static void fillCount(List<ImageView> icons, Integer count, int fullIcon) {
        // Example: count 2 with three icons lights icons 0 and 1 and leaves icon 2 alone. A count
        // above the icon total is capped, and a null count lights none.
        for (int i = 0; count != null && i < count && i < icons.size(); i++) {
            icons.get(i).setImageResource(fullIcon);
        }
    }

    private static void clearCount(List<ImageView> icons, int emptyIcon) {
        for (ImageView icon : icons) {
            icon.setImageResource(emptyIcon);
        }
    }
}

/*
 * Baseball version of the game header. After the base steps have filled logos, scores and names,
 * it adds an inning indicator, a base diamond, out, strike and ball icons, and labels for the
 * batter and pitcher. onCreateView inflates the layout, binds the views and calls setupPage.
 * setupPage runs the base setup and then fills the live scoreboard or the final-state scoreboard,
 * depending on the game status. Every baseball view is bound as required, so these methods use the
 * views without null checks.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.widget.BaseballDiamondView;
import com.ixmerex.fan.model.InningProgress;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.BaseballGameState;
import com.ixmerex.fan.model.realm.BatterOrPitcher;
import com.ixmerex.fan.model.realm.GameState;
import com.ixmerex.fan.model.realm.RealmInteger;
import com.google.common.base.Strings;

import java.util.List;

public class GameDetailBaseballHeaderFragment extends GameDetailBaseHeaderFragment {
	@BindView(R.id.leftBatterOrPitcher)
	RobotoTextView leftBatterOrPitcher;

	@BindView(R.id.inningIcon)
	ImageView inningIcon;

	@BindView(R.id.inning)
	RobotoTextView inning;

	@BindView(R.id.inningContainer)
	LinearLayout inningContainer;

	@BindView(R.id.baseDiamond)
	BaseballDiamondView baseDiamond;

	@BindView(R.id.outsIcons)
	LinearLayout outsIcons;

	@BindView(R.id.outsContainer)
	LinearLayout outsContainer;

	@BindView(R.id.rightBatterOrPitcher)
	RobotoTextView rightBatterOrPitcher;

	/**
	 * Icon lists in layout order. setupOuts, setupStrikes and setupBalls rely on these sizes:
	 * three outs, three strikes and four balls.
	 */
	@BindViews({R.id.outs1, R.id.outs2, R.id.outs3})
	List<ImageView> outs;

	@BindView(R.id.ballsStrikesOutContainer)
	View ballsStrikesOutContainer;

	@BindViews({R.id.strikes1, R.id.strikes2, R.id.strikes3})
	List<ImageView> strikes;

	@BindViews({R.id.balls1, R.id.balls2, R.id.balls3, R.id.balls4})
	List<ImageView> balls;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_game_detail_baseball_header, container, false);
		// Binding has to come before setupPage, because the setup methods write into these fields
		// and the fields are null until then.
		ButterKnife.bind(this, view);
		setupPage();

		return view;
	}

	@Override
	public void setupPage() {
		super.setupPage();

		// The base class leaves game null when the activity has none, so this check stops the
		// baseball steps as well.
		if (this.game == null) return;

		// A game that is neither live nor complete gets only the base header.
		if (this.game.isGameStatus(UiUtil.RelativeDate.LIVE)) {
			setupLiveGameScoreboard();
		} else if (this.game.isGameStatus(UiUtil.RelativeDate.COMPLETE)) {
			setupCompleteGameScoreboard();
		}
	}

	private void setupLiveGameScoreboard() {
		GameState gameState = this.game.getGameState();
		// Nothing baseball-specific is drawn when the game has no state or no state for this
		// sport.
		BaseballGameState baseballGameState = gameState != null ? gameState.getSportGameState(this.sport) : null;

		if (baseballGameState != null) {
			InningProgress inningProgress = InningProgress.getValue(baseballGameState.getInningProgress());
			setupInnings(inningProgress);
			setupBaseDiamond(baseballGameState.getOccupiedBases());
			setupOuts(baseballGameState.getOuts());
			setupStrikes(baseballGameState.getStrikes());
			setupBalls(baseballGameState.getBalls());

			// During the middle or end of an inning both player labels are hidden with GONE.
			// Otherwise TOP puts the batter on the left and the pitcher on the right, and any
			// other value, including an unrecognized null progress, swaps them.
			if (isInningBreak(inningProgress)) {
				setVisibility(leftBatterOrPitcher, false);
				setVisibility(rightBatterOrPitcher, false);
			} else {
				if (inningProgress == InningProgress.TOP) {
					setBatter(leftBatterOrPitcher, baseballGameState.getBatter());
					setPitcher(rightBatterOrPitcher, baseballGameState.getPitcher());
				} else {
					setPitcher(leftBatterOrPitcher, baseballGameState.getPitcher());
					setBatter(rightBatterOrPitcher, baseballGameState.getBatter());
				}
			}
		}
	}

	private void setupCompleteGameScoreboard() {
		// The vs view is reused for the "final" text, and the live-only inning and count views are
		// hidden but keep their space.
		setVisibility(vs, getString(R.string.final_text));
		setVisibility(inning, View.INVISIBLE);
		setVisibility(inningIcon, View.INVISIBLE);
		setVisibility(ballsStrikesOutContainer, View.INVISIBLE);
	}

	/**
	 * Marks the first outCount icons as full, capped at three. For example, 2 fills outs1 and
	 * outs2, and 5 fills all three. Icons past the count keep the image they already have, and a
	 * null or negative count changes nothing.
	 */
	private void setupOuts(Integer outCount) {
		if (outCount == null || outCount < 0) return;

		for (int i = 0; i < outCount && i < 3; i++) {
			outs.get(i).setImageResource(R.drawable.ic_outs_full);
		}
	}

	/**
	 * Returns true for the home side in the BOTTOM half and for the away side in the TOP half, and
	 * false when the progress is null.
	 */
	private boolean isAppTeamAtBat(InningProgress inningProgress, boolean isHome) {
		if (inningProgress == null) return false;

		return (isHome && inningProgress.equals(InningProgress.BOTTOM)) || (!isHome && inningProgress.equals(InningProgress.TOP));
	}

	private boolean isInningBreak(InningProgress inningProgress) {
		if (inningProgress == null) return false;
		return inningProgress.equals(InningProgress.MIDDLE) || inningProgress.equals(InningProgress.END);
	}

	/**
	 * TOP and BOTTOM show the half-inning icon with the period description. MIDDLE and END hide
	 * the icon and show the progress value and the period description joined by one space. Every
	 * non-null progress also hides vs with GONE, while a null progress returns before changing
	 * anything.
	 */
	private void setupInnings(InningProgress inningProgress) {
		if (inningProgress == null) return;

		if (inningProgress.equals(InningProgress.TOP) || inningProgress.equals(InningProgress.BOTTOM)) {
			setVisibility(inningIcon, true);
			this.inningIcon.setImageResource(inningProgress.getIcon());
			setVisibility(inning, this.sport.getPeriodDesc(getActivity(), game.getPeriod()));
		} else if (inningProgress.equals(InningProgress.MIDDLE) || inningProgress.equals(InningProgress.END)) {
			setVisibility(inning, String.format("%s %s", inningProgress.getValue(), this.sport.getPeriodDesc(getActivity(), this.game.getPeriod())));
			setVisibility(inningIcon, false);
		}

		setVisibility(vs, false);
	}

	private void setupBaseDiamond(List<RealmInteger> occupiedBases) {
		// The Realm integer list is converted to a plain list before the diamond view receives it.
		this.baseDiamond.setActiveBases(ModelUtil.toList(occupiedBases));
	}

	private void setPitcher(TextView pitcherView, BatterOrPitcher pitcher) {
		// A missing pitcher or an empty number leaves the view's current text as it is.
		if (pitcher == null || Strings.isNullOrEmpty(pitcher.getNumber())) return;

		pitcherView.setText(getString(R.string.pitcher_x, pitcher.getNumber()));
	}

	private void setBatter(TextView batterView, BatterOrPitcher batter) {
		if (batter == null || Strings.isNullOrEmpty(batter.getNumber())) return;

		// The batter's number is inserted into the at_bat_x format string; the same null or empty
		// guard as setPitcher applies.
		batterView.setText(getString(R.string.at_bat_x, batter.getNumber()));
	}

	private void setupBalls(Integer ballCount) {
		if (ballCount == null || ballCount < 0) return;

		// Same fill rule as setupOuts, with a cap of four to match the four ball icons.
		for (int i = 0; i < ballCount && i < 4; i++) {
			balls.get(i).setImageResource(R.drawable.ic_ball_full);
		}
	}

	private void setupStrikes(Integer strikesCount) {
		if (strikesCount == null || strikesCount < 0) return;

		// Same fill rule as setupOuts, capped at the three strike icons.
		for (int i = 0; i < strikesCount && i < 3; i++) {
			strikes.get(i).setImageResource(R.drawable.ic_strike_full);
		}
	}
}

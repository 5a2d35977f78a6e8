/*
 * Fills the top scoreboard of a game detail screen from the Game that the host EventDetailActivity
 * holds: team logos, scores, the "vs"/"at" label, period and clock visibility, and team names.
 * setupPage is the single entry point. It stores the game and its sport in protected fields and
 * then calls each setup step, so subclasses must call it before they read either field. Every view
 * field is bound as optional, so the methods that touch period, clock, vs or the team-name views
 * return or skip when those views are absent. The setVisibility overloads are shared helpers that
 * subclasses use to show or hide views and set their text in one call.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Team;

public class GameDetailBaseHeaderFragment extends Fragment {
	@BindView(R.id.leftScore)
	@Nullable
	RobotoTextView leftScore;

	@BindView(R.id.rightScore)
	@Nullable
	RobotoTextView rightScore;

	@BindView(R.id.leftLogo)
	@Nullable
	ImageView leftLogo;

	@BindView(R.id.rightLogo)
	@Nullable
	ImageView rightLogo;

	@BindView(R.id.vs)
	@Nullable
	RobotoTextView vs;

	@BindView(R.id.period)
	@Nullable
	RobotoTextView period;

	@BindView(R.id.clock)
	@Nullable
	RobotoTextView clock;

	@BindView(R.id.rightTeamName)
	@Nullable
	RobotoTextView rightTeamName;

	@BindView(R.id.leftTeamName)
	@Nullable
	RobotoTextView leftTeamName;

	/**
	 * Null until setupPage runs, and stays null when the activity has no game; subclasses check it
	 * after calling super.setupPage().
	 */
	protected Game game;
	/**
	 * Derived from game.getSport() in setupPage and read by subclasses, for example when they
	 * format the period.
	 */
	protected SportEnum sport;

	public void setupPage() {
		// The cast requires the host activity to be an EventDetailActivity; any other host throws
		// ClassCastException here.
		game = ((EventDetailActivity) getActivity()).getGame();

		// Without a game, none of the setup steps run, so every view keeps its layout defaults.
		if (game == null) return;

		sport = SportEnum.getSport(game.getSport());

		// Each of these steps reads this.game and this.sport, so the assignments above have to
		// come first.
		setupTeamLogos();
		setupScores();
		showHidePeriodClockDisplay();
		setupTeamNames();
	}

	/**
	 * The home team goes in rightLogo and the away team in leftLogo. Each side tries sources in
	 * this order: the logo attached to the game, then the team's own logo, then the current
	 * school's shared team logo, then the team's sport icon with a tint, and finally the bundled
	 * special-event drawable with a tint. Unlike the others, this method dereferences both logo
	 * views without a null check.
	 */
	private void setupTeamLogos() {
		Attachment homeTeamLogoImage = this.game.getHomeTeamLogoImage();
		Attachment awayTeamLogoImage = this.game.getAwayTeamLogoImage();
		School currentSchool = App.dataService().fetchSchool();

		if (homeTeamLogoImage != null) {
			ImageUriLoaderFactory.configure()
					.source(homeTeamLogoImage)
					.strategy(ImageLoadingStrategy.CENTER_INSIDE)
					.load(this.rightLogo);
		} else {
			// The team lookup only happens when the game carries a home team id; otherwise
			// homeTeam is null and the else branch at the bottom shows the tinted default logo.
			Team homeTeam = this.game.getHomeTeamId() != null ? App.dataService().fetchTeam(game.getHomeTeamId()) : null;

			if (homeTeam != null) {
				this.rightLogo.setVisibility(View.VISIBLE);

				if (homeTeam != null && homeTeam.getLogoImage() != null) {
					// The color filter is cleared before each real logo loads, because an earlier
					// pass may have tinted this view.
					this.rightLogo.setColorFilter(null);
					ImageUriLoaderFactory.configure()
							.source(homeTeam.getLogoImage())
							.placeholder(R.drawable.logo_special_event)
							.strategy(ImageLoadingStrategy.CENTER_INSIDE)
							.load(this.rightLogo);
				} else if (homeTeam != null && homeTeam.getLogoImage() == null && currentSchool != null && currentSchool.getTeamsLogoImage() != null) {
					this.rightLogo.setColorFilter(null);
					ImageUriLoaderFactory.configure()
							.source(currentSchool.getTeamsLogoImage())
							.placeholder(R.drawable.logo_special_event)
							.strategy(ImageLoadingStrategy.CENTER_INSIDE)
							.load(this.rightLogo);
				} else if (homeTeam != null && homeTeam.getSportIconImage() != null) {
					this.rightLogo.setColorFilter(null);
					ImageUriLoaderFactory.configure()
							.source(homeTeam.getSportIconImage())
							.placeholder(R.drawable.logo_special_event)
							.strategy(ImageLoadingStrategy.CENTER_INSIDE)
							.load(this.rightLogo);
					// The tint is set after the load call so that the sport icon shows in the
					// scoreboard icon color rather than its own colors.
					this.rightLogo.setColorFilter(getResources().getColor(R.color.game_detail_scoreboard_icon_tint));
				} else {
					this.rightLogo.setImageResource(R.drawable.logo_special_event);
					this.rightLogo.setColorFilter(getResources().getColor(R.color.game_detail_scoreboard_icon_tint));
				}
			} else {
				this.rightLogo.setImageResource(R.drawable.logo_special_event);
				this.rightLogo.setColorFilter(getResources().getColor(R.color.game_detail_scoreboard_icon_tint));
			}
		}

		if (awayTeamLogoImage != null) {
			ImageUriLoaderFactory.configure()
					.source(awayTeamLogoImage)
					.strategy(ImageLoadingStrategy.CENTER_INSIDE)
					.load(this.leftLogo);
		} else if (this.game.getAwayTeamId() != null) {
			Team awayTeam =  this.game.getAwayTeamId() != null ? App.dataService().fetchTeam(game.getAwayTeamId()) : null;

			this.leftLogo.setVisibility(View.VISIBLE);

			if (awayTeam != null && awayTeam.getLogoImage() != null) {
				this.leftLogo.setColorFilter(null);
				ImageUriLoaderFactory.configure()
						.source(awayTeam.getLogoImage())
						.placeholder(R.drawable.logo_special_event)
						.strategy(ImageLoadingStrategy.CENTER_INSIDE)
						.load(this.leftLogo);
			} else if (awayTeam != null && awayTeam.getLogoImage() == null && currentSchool != null && currentSchool.getTeamsLogoImage() != null) {
				this.leftLogo.setColorFilter(null);
				ImageUriLoaderFactory.configure()
						.source(currentSchool.getTeamsLogoImage())
						.placeholder(R.drawable.logo_special_event)
						.strategy(ImageLoadingStrategy.CENTER_INSIDE)
						.load(this.leftLogo);
			} else if (awayTeam != null && awayTeam.getSportIconImage() != null) {
				this.leftLogo.setColorFilter(null);
				ImageUriLoaderFactory.configure()
						.source(awayTeam.getSportIconImage())
						.placeholder(R.drawable.logo_special_event)
						.strategy(ImageLoadingStrategy.CENTER_INSIDE)
						.load(this.leftLogo);
				this.leftLogo.setColorFilter(getResources().getColor(R.color.game_detail_scoreboard_icon_tint));
			} else {
				this.leftLogo.setImageResource(R.drawable.logo_special_event);
				this.leftLogo.setColorFilter(getResources().getColor(R.color.game_detail_scoreboard_icon_tint));
			}
		}
	}

	/**
	 * A copy of ModelUtil.valueOf(..., false) is placed in each score view. Soccer games flip the
	 * sides: home goes left and away goes right. All other sports, and "generic_sport" (matched
	 * case-insensitively, which produces no SportEnum), put home on the right.
	 */
	void setupScores() {
		Game game = this.game;
		String awayScore = ModelUtil.valueOf(game.getAwayScore(), false);
		String homeScore = ModelUtil.valueOf(game.getHomeScore(), false);
		SportEnum sportEnum = game.getSport().equalsIgnoreCase("generic_sport") ? null : SportEnum.valueOf(game.getSport());

		if (sportEnum != null && sportEnum.isSoccer()) {
			this.rightScore.setText(awayScore);
			this.leftScore.setText(homeScore);
		} else {
			this.rightScore.setText(homeScore);
			this.leftScore.setText(awayScore);
		}

		// Neutral-venue games, and layouts without a vs view, keep whatever text the layout gives
		// vs; otherwise it reads "vs" for a home game and "at" for an away game.
		if (!ModelUtil.isNeutralVenue(game) && this.vs != null) {
			this.vs.setText(game.isAtHome() ? getActivity().getString(R.string.vs) : getActivity().getString(R.string.at));
		}
	}

	private void showHidePeriodClockDisplay() {
		// Layouts that lack either view skip this step entirely, so the other view is left
		// untouched as well.
		if (this.clock == null || this.period == null) return;

		if (this.game.isGameStatus(UiUtil.RelativeDate.LIVE)) {
			this.period.setVisibility(View.VISIBLE);
			this.clock.setVisibility(View.VISIBLE);

			return;
		}

		// Period and clock are only shown while the game is live
		this.period.setVisibility(View.INVISIBLE);
		// INVISIBLE, not GONE, keeps the space the two views take, so the scoreboard does not
		// shift as the game goes live.
		this.clock.setVisibility(View.INVISIBLE);
	}


	/**
	 * Appends an ordinal suffix resource to a period number. For example, "2" becomes "2" followed
	 * by the nd string, and "5" or any other value comes back unchanged because its suffix is "".
	 * A null period throws NullPointerException, because a Java switch on a null String does.
	 */
	String getNumericSuffix(String period) {
		String suffix;
		switch(period) {
			case "1":
				suffix = getString(R.string.gd_round_suffix_st);
				break;
			case "2":
				suffix = getString(R.string.gd_round_suffix_nd);
				break;
			case "3":
				suffix = getString(R.string.gd_round_suffix_rd);
				break;
			case "4":
				suffix = getString(R.string.gd_round_suffix_th);
				break;
			default:
				suffix = "";
		}
		return period + suffix;
	}

	protected void setVisibility(View view, int value) {
		view.setVisibility(value);
	}

	/**
	 * When visible is false the view is hidden with GONE, so it gives up its layout space.
	 */
	protected void setVisibility(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The text passed on is null, so this overload only changes visibility and keeps whatever text
	 * the view already shows.
	 */
	protected void setVisibility(TextView view, boolean visible, int hideVisibility) {
		setVisibility(view, visible, null, hideVisibility);
	}

	/**
	 * Empty or null text hides the view with GONE. Non-empty text shows the view and sets that
	 * text.
	 */
	protected void setVisibility(TextView view, CharSequence text) {
		setVisibility(view, !TextUtils.isEmpty(text), text, View.GONE);
	}

	protected void setVisibility(TextView view, CharSequence text, int hideVisibility) {
		setVisibility(view, !TextUtils.isEmpty(text), text, hideVisibility);
	}

	/**
	 * Text is only written when the view becomes visible and the text is non-empty. A hidden view
	 * therefore keeps its old text.
	 */
	protected void setVisibility(TextView view, boolean visible, CharSequence textWhenVisible, int hiddenValue) {
		view.setVisibility(visible ? View.VISIBLE : hiddenValue);
		if (visible && !TextUtils.isEmpty(textWhenVisible)) {
			view.setText(textWhenVisible);
		}
	}

	/**
	 * The sides are chosen by the same soccer rule that setupScores uses, so each name sits above
	 * its matching score.
	 */
	protected void setupTeamNames() {
		if (this.leftTeamName == null || this.rightTeamName == null) return;
		this.leftTeamName.setVisibility(View.VISIBLE);
		this.rightTeamName.setVisibility(View.VISIBLE);
		SportEnum sportEnum = this.game.getSport().equalsIgnoreCase("generic_sport") ? null : SportEnum.valueOf(this.game.getSport());

		if (sportEnum != null && sportEnum.isSoccer()) {
			this.rightTeamName.setText(this.game.getAwayTeamName());
			this.leftTeamName.setText(this.game.getHomeTeamName());
		} else {
			this.leftTeamName.setText(this.game.getAwayTeamName());
			this.rightTeamName.setText(this.game.getHomeTeamName());
		}
	}
}

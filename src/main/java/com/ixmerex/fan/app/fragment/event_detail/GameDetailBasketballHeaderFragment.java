/*
 * Fills the basketball game header. onCreateView inflates the layout, binds the views and calls
 * setupPage, which first runs the inherited header setup and then writes the period and clock for
 * a live game or the final label for a completed one. setupFouls then reads the game's GameState
 * to show foul bonus icons and foul totals, away team on the left and home team on the right. It
 * does so only while the game is live and a state exists; otherwise both bonus blocks are dimmed
 * and the totals hidden.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.GameState;

public class GameDetailBasketballHeaderFragment extends GameDetailBaseHeaderFragment {

    @BindView(R.id.leftTotalFouls)
    RobotoTextView leftTotalFouls;
    @BindView(R.id.rightTotalFouls)
    RobotoTextView rightTotalFouls;
    @BindView(R.id.leftFoulBonusContainer)
    LinearLayout leftFoulBonusContainer;
    @BindView(R.id.rightFoulBonusContainer)
    LinearLayout rightFoulBonusContainer;
    @BindView(R.id.rightFoulBonusSingle)
    ImageView rightFoulBonusSingle;
    @BindView(R.id.rightFoulBonusDouble)
    ImageView rightFoulBonusDouble;
    @BindView(R.id.leftFoulBonusSingle)
    ImageView leftFoulBonusSingle;
    @BindView(R.id.leftFoulBonusDouble)
    ImageView leftFoulBonusDouble;

    public GameDetailBasketballHeaderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_game_detail_basketball_header, container, false);
        // Binding must come before setupPage, because setupPage writes straight into the bound
        // views and into the inherited period, clock and vs fields.
        ButterKnife.bind(this, view);
        setupPage();
        return view;
    }

    @Override
    public void setupPage() {
        super.setupPage();

        if (game.isGameStatus(UiUtil.RelativeDate.LIVE)) {
            period.setText(sport.getPeriodDesc(getActivity(), game.getPeriod()));
            clock.setText(game.getClock());
        } else if (game.isGameStatus(UiUtil.RelativeDate.COMPLETE)) {
            vs.setText(getString(R.string.final_text));
        }

        setupFouls();
    }

    private void setupFouls() {
        GameState gameState = game.getGameState();

        // A missing state or any non-live status dims both bonus containers to 0.3 alpha and hides
        // both totals, and leaves the single and double icon alphas as they were.
        if (gameState == null || !game.isGameStatus(UiUtil.RelativeDate.LIVE)) {
            leftFoulBonusContainer.setAlpha(0.3f);
            rightFoulBonusContainer.setAlpha(0.3f);

            leftTotalFouls.setVisibility(View.GONE);
            rightTotalFouls.setVisibility(View.GONE);
            return;
        }

        Integer homeBonus = gameState.getHomeBonus();
        Integer awayBonus = gameState.getAwayBonus();
        Integer homeFouls = gameState.getHomeFouls();
        Integer awayFouls = gameState.getAwayFouls();

        setupFoulBonusIcons(awayBonus, leftFoulBonusContainer, leftFoulBonusSingle, leftFoulBonusDouble);
        setupFoulBonusIcons(homeBonus, rightFoulBonusContainer, rightFoulBonusSingle, rightFoulBonusDouble);

        // Totals appear only when both counts are present, and one null count hides both, so the
        // two sides never show unevenly.
        if (foulsExist(awayFouls, homeFouls)) {
            leftTotalFouls.setVisibility(View.VISIBLE);
            rightTotalFouls.setVisibility(View.VISIBLE);

            // Each count is passed twice: once to pick the plural form and once as the number
            // placed in the text. The Integer is unboxed here, which is only reached after
            // foulsExist has ruled out null.
            leftTotalFouls.setText(getResources().getQuantityString(R.plurals.foul_bonus, awayFouls, awayFouls));
            rightTotalFouls.setText(getResources().getQuantityString(R.plurals.foul_bonus, homeFouls, homeFouls));
        } else {
            rightTotalFouls.setVisibility(View.GONE);
            leftTotalFouls.setVisibility(View.GONE);
        }
    }

    /**
     * Maps one team's bonus value through GameState.getBonusType. Null hides the whole container
     * and NONE dims it. BONUS_REG lights the single icon and leaves the double at 76 of 255, close
     * to the 0.3 dimming used elsewhere. BONUS_PLUS lights both icons. Any other type leaves the
     * views untouched.
     */
    private void setupFoulBonusIcons(Integer bonus, LinearLayout foulBonusContainer, ImageView foulBonusSingle, ImageView foulBonusDouble) {
        if (bonus == null) {
            foulBonusContainer.setVisibility(View.GONE);
        } else if (GameState.getBonusType(bonus) == GameState.BonusType.NONE) {
            foulBonusContainer.setAlpha(0.3f);
        } else if (GameState.getBonusType(bonus) == GameState.BonusType.BONUS_REG) {
            foulBonusContainer.setAlpha(1f);
            foulBonusSingle.setImageAlpha(255);
            foulBonusDouble.setImageAlpha(76);
        } else if (GameState.getBonusType(bonus) == GameState.BonusType.BONUS_PLUS) {
            foulBonusContainer.setAlpha(1f);
            foulBonusSingle.setImageAlpha(255);
            foulBonusDouble.setImageAlpha(255);
        }
    }

    private boolean foulsExist(Integer awayFouls, Integer homeFouls) {
        return homeFouls != null && awayFouls != null;
    }
}

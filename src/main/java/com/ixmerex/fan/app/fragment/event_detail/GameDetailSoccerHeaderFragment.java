/*
 * Fills the soccer game header, which mirrors the usual sides by swapping the inherited score and
 * logo references before any setup. Its setupPage uses the stage for the current time: it shows
 * period and clock only for a live game, and shows the final label with both hidden for a
 * completed one.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.Game;

import org.joda.time.DateTime;

public class GameDetailSoccerHeaderFragment extends GameDetailBaseHeaderFragment {

    public GameDetailSoccerHeaderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_game_detail_soccer_header, container, false);
        ButterKnife.bind(this, view);

        // Switch Left and Right sides for Soccer
        RobotoTextView temp = rightScore;
        // Only the field references are exchanged, not the views in the layout. Whatever the
        // inherited setupPage writes to leftScore and leftLogo therefore lands in the right-hand
        // views, and the reverse, so the swap has to happen before setupPage.
        rightScore = leftScore;
        leftScore = temp;

        ImageView imageView = rightLogo;
        rightLogo = leftLogo;
        leftLogo = imageView;

        setupPage();
        return view;
    }

    @Override
    public void setupPage() {
        super.setupPage();

        DateTime now = DateTime.now();
        Game.GameStage gameStage = game.gameStage(now);

        if (gameStage == Game.GameStage.LIVE) {
            period.setText(sport.getPeriodDesc(getActivity(), game.getPeriod()));
            clock.setText(game.getClock());

            period.setVisibility(View.VISIBLE);
            clock.setVisibility(View.VISIBLE);
        } else if(gameStage == Game.GameStage.COMPLETE || gameStage == Game.GameStage.COMPLETE_NO_STATS){
            vs.setText(getString(R.string.final_text));
            period.setVisibility(View.GONE);
            clock.setVisibility(View.GONE);
        }
    }
}

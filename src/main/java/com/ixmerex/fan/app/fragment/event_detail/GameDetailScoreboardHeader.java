/*
 * Fills the default game header. After binding and the inherited setup, a live game shows its
 * period description and clock, and a completed one shows the final label in the vs view. Other
 * statuses keep whatever the inherited setup produced.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;

public class GameDetailScoreboardHeader extends GameDetailBaseHeaderFragment {

    public GameDetailScoreboardHeader() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_game_detail_header, container, false);
        // Binding precedes setupPage so that the inherited period, clock and vs fields are set
        // when they are written.
        ButterKnife.bind(this, view);
        setupPage();
        return view;
    }

    @Override
    public void setupPage() {
        super.setupPage();

        if(game.isGameStatus(UiUtil.RelativeDate.LIVE)) {
            period.setText(sport.getPeriodDesc(getActivity(), game.getPeriod()));
            clock.setText(game.getClock());
        }  else if(game.isGameStatus(UiUtil.RelativeDate.COMPLETE)) {
            vs.setText(getString(R.string.final_text));
        }
    }
}

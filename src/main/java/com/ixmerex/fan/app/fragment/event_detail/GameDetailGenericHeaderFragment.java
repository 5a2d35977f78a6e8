/*
 * Fills a header for games shown without sport-specific fields. It shows the team's title image,
 * name and sport icon, then a results line joining a custom outcome and a custom score. Unlike the
 * other headers, it takes the game from the hosting EventDetailActivity itself and does not run
 * the inherited setupPage.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.utils.team.TeamActivityUtils;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

public class GameDetailGenericHeaderFragment extends GameDetailBaseHeaderFragment {

    @BindView(R.id.titleImage)
    ImageView titleImage;
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.team_name)
    RobotoTextView teamName;
    @BindView(R.id.results)
    RobotoTextView results;

    public GameDetailGenericHeaderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_game_detail_generic_header, container, false);
        ButterKnife.bind(this, view);
        // The cast assumes the host is an EventDetailActivity. game has to be set here because
        // setupPage dereferences it on its first line.
        game = ((EventDetailActivity) getActivity()).getGame();

        setupPage();

        return view;
    }

    @Override
    public void setupPage() {
        Team team = App.dataService().fetchTeam(game.getTeamId());

        // Without a stored team the title views keep their layout defaults.
        if (team != null) {
            TeamActivityUtils.setupTitleInfo(team, titleImage, teamName, sportIcon);
        }

        // With neither value present the results view is left as laid out. Otherwise outcome and
        // score are joined by the dash string with a space on each side: outcome "W" and score
        // "3-1" give "W", the dash, then "3-1". A lone value appears by itself.
        if (!Strings.isNullOrEmpty(game.getCustomOutcome()) || !Strings.isNullOrEmpty(game.getCustomScore())) {
            results.setVisibility(View.VISIBLE);

            StringBuilder resultsToParseBuilder = new StringBuilder();

            if (!Strings.isNullOrEmpty(game.getCustomOutcome())) {
                resultsToParseBuilder.append(game.getCustomOutcome());
            }

            if (!Strings.isNullOrEmpty(game.getCustomScore())) {
                if (resultsToParseBuilder.length() > 0) {
                    resultsToParseBuilder.append(" ").append(getContext().getString(R.string.dash)).append(" ");
                }

                resultsToParseBuilder.append(game.getCustomScore());
            }

            results.setText(resultsToParseBuilder.toString());
        }
    }
}

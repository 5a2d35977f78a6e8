/*
 * Fills the roster tab. Once RosterListBase.onCreateView has built the view, it passes
 * setupRosterList an adapter over the parent activity's player list and turns the sort bar on; the
 * staff tab hides it instead.
 */
package com.ixmerex.fan.app.fragment.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmerex.fan.app.adapter.team.TeamPlayerAdapter;

/** The team's roster tab: its players, searchable and sortable by name or number. */
public class TeamRoster extends RosterListBase {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupRosterList(new TeamPlayerAdapter(parentActivity.getPlayerList(), getActivity()));
        setSortBarVisibility(true);
        return view;
    }
}

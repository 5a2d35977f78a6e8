package com.ixmerex.fan.app.fragment.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmerex.fan.app.adapter.team.TeamStaffAdapter;

/** The team's staff tab: its coaches under the team's picture; staff has no search or sort bar. */
public class TeamStaff extends RosterListBase {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupRosterList(new TeamStaffAdapter(parentActivity.getStaffList(), getActivity(), parentActivity.getTeam()));
        setSortBarVisibility(false);
        return view;
    }
}

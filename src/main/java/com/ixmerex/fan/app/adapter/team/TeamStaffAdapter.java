/*
 * Lists a team's coaching staff under a team header row. Position 0 is the header bound from team,
 * and every later position p shows data.get(p - 1). For three coaches the count is 4, and position
 * 2 shows the second coach.
 */
package com.ixmerex.fan.app.adapter.team;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixmerex.fan.model.realm.Coach;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

import java.util.List;

public class TeamStaffAdapter extends RosterListAdapter {

    List<Coach> data;
    Team team;

    public TeamStaffAdapter(List<Coach> data, Context context, Team team) {
        super(context);
        this.data = data;
        this.team = team;
    }

    @Override
    public void onBindViewHolder(@NonNull RosterListViewHolder holder, int position) {
        if(position == 0) {
            holder.bind(team);
        }
        else {
            holder.bind(data.get(position-1));
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + 1; // +1 for team image header item
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return RosterListViewHolder.IMAGE_HEADER;
        }
        else {
            Coach coach = data.get(position - 1);

            // Coaches with a formatted description get the interactive layout, matching the click
            // handling in RosterListViewHolder.bind(Coach).
            if (Strings.isNullOrEmpty(coach.getFormattedDescription())) {
                return RosterListViewHolder.NON_INTERACTIVE;
            } else {
                return RosterListViewHolder.INTERACTIVE;
            }
        }
    }
}

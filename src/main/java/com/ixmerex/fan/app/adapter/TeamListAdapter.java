/*
 * Shows team filter rows and tracks which teams are checked as a set of team ids, so a check
 * survives rebinding and replacement of the list. Each bind reads the set to draw the check mark.
 * A tap, checkItemById, checkAll and unCheck all change the set and then call
 * notifyDataSetChanged, so every row redraws. The listener receives the row index, not the team,
 * so the caller must look the index up in the same list it gave the adapter.
 * setArenaListRecyclerView scrolls only to what is checked at the moment it is called.
 */
package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.FilterType;
import com.ixmerex.fan.app.model.TeamItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of teams to filter by. In single choice (the schedule) a tap checks that team alone; in
 * multiple choice (the news feed) a tap flips the team's check. Either way the listener gets a
 * TEAM selection with the team's index. Followed teams are marked with the event tracking icon.
 */
public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.RowViewHolder> {

    /**
     * Never null: both the constructor and setTeamList substitute an empty list for null, so
     * getItemCount and the bind never see null.
     */
    private List<TeamItem> teams;
    private final OnSelectedListener listener;
    private final boolean subscribed;
    private final boolean multipleChoice;
    /**
     * Ids of checked teams. setTeamList does not clear them, so an id whose team is missing from
     * the new list stays here and shows checked again if that team comes back.
     */
    private final Set<String> checkedIds = new HashSet<>();

    public TeamListAdapter(List<TeamItem> teams, OnSelectedListener listener, TeamItem selected) {
        this(teams, listener, selected, false, false);
    }

    /**
     * subscribed replaces every team's sport logo with the tracking icon, and multipleChoice picks
     * toggling over single selection. A null selected starts with nothing checked.
     */
    public TeamListAdapter(List<TeamItem> teams, OnSelectedListener listener, TeamItem selected, boolean subscribed, boolean multipleChoice) {
        this.teams = teams == null ? new ArrayList<TeamItem>() : teams;
        this.listener = listener;
        this.subscribed = subscribed;
        this.multipleChoice = multipleChoice;
        if (selected != null) {
            checkedIds.add(selected.getId());
        }
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RowViewHolder holder, int position) {
        TeamItem team = teams.get(position);
        // The sport logo may be 0, which bind turns into an invisible icon.
        holder.bind(team.getTitle(), subscribed ? R.drawable.ic_event_tracking : team.getSportLogo(), checkedIds.contains(team.getId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, because rows
                // can move after binding. NO_POSITION means the row is being removed or its
                // position is not yet known, so the tap is dropped.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                String id = teams.get(index).getId();
                if (multipleChoice) {
                    // Toggles with one lookup: remove returns false when the id was not checked,
                    // and only then is it added. For example, with {a} checked, tapping a gives {}
                    // and then tapping b gives {b}.
                    if (!checkedIds.remove(id)) {
                        checkedIds.add(id);
                    }
                } else {
                    // Clearing first leaves exactly one checked id, even if the constructor or
                    // checkAll checked more.
                    checkedIds.clear();
                    checkedIds.add(id);
                }
                // Refreshes the whole list, since the position of the previously checked row is
                // not tracked and that row must lose its mark too.
                notifyDataSetChanged();
                // Called after the set is updated, so a listener that calls back into the adapter
                // sees the result of this tap.
                listener.onSelected(index, FilterType.TEAM);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    public void setTeamList(List<TeamItem> teams) {
        this.teams = teams == null ? new ArrayList<TeamItem>() : teams;
        notifyDataSetChanged();
    }

    /**
     * Adds without clearing, even in single choice. An id not in the list marks no row.
     */
    public void checkItemById(String teamId) {
        checkedIds.add(teamId);
        notifyDataSetChanged();
    }

    public void checkAll() {
        for (TeamItem team : teams) {
            checkedIds.add(team.getId());
        }
        notifyDataSetChanged();
    }

    public void unCheck() {
        checkedIds.clear();
        notifyDataSetChanged();
    }

    /** The list the adapter is shown in; it is scrolled to the first checked team. */
    public void setArenaListRecyclerView(RecyclerView recyclerView) {
        // Scans in list order, so with several teams checked the topmost is scrolled to. With none
        // checked the list does not move.
        for (int i = 0; i < teams.size(); i++) {
            if (checkedIds.contains(teams.get(i).getId())) {
                recyclerView.scrollToPosition(i);
                return;
            }
        }
    }

    /** A filter row: icon, title and check mark (also used by the sport and map marker filters). */
    static class RowViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final ImageView checkMark;

        RowViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.filterIcon);
            title = itemView.findViewById(R.id.filterTitle);
            checkMark = itemView.findViewById(R.id.filterCheckMark);
        }

        void bind(CharSequence text, int iconResId, boolean checked) {
            title.setText(text);
            if (iconResId == 0) {
                // INVISIBLE rather than GONE keeps the icon's space, so the title stays in the
                // same column as in rows that have an icon.
                icon.setVisibility(View.INVISIBLE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(iconResId);
            }
            checkMark.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            itemView.setSelected(checked);
        }
    }
}

/*
 * Shows leaderboard users as rows, each bound by RewardsProfileLeaderboardViewHolder to rank, name
 * and points. addItems refills the held list in place from a Realm list, keeping only users with
 * more than zero points, then redraws every row.
 */
package com.ixmerex.fan.app.adapter.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser;

import io.realm.RealmList;

import java.util.ArrayList;

public class RewardsProfileLeaderboardAdapter extends RecyclerView.Adapter<RewardsProfileLeaderboardViewHolder> {
    //List of Leaderboard users
    ArrayList<LeaderBoardUser> data;

    /**
     * The passed list is kept as is, so later clears and adds in addItems act on the caller's
     * list.
     */
    public RewardsProfileLeaderboardAdapter(ArrayList<LeaderBoardUser> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RewardsProfileLeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_history_leaderboard_list_item, null);
        return new RewardsProfileLeaderboardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardsProfileLeaderboardViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addItems(RealmList<LeaderBoardUser> list) {
        // Empties the held list in place, so the constructor's list is emptied too; a null input
        // leaves the board empty.
        data.clear();
        if (list != null) {
            // Input order is kept. The rank shown comes from each user's stored rank, not the row
            // position, so dropping zero-point users does not renumber anyone.
            for (LeaderBoardUser user : list) {
                //Only users with points are shown
                if(user.getPoints() > 0) {
                    data.add(user);
                }
            }
        }
        // Runs even for null input, so the cleared board is redrawn.
        notifyDataSetChanged();
    }
}

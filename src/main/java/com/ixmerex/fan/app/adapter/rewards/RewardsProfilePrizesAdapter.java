/*
 * Lists reward prizes, each row built by RewardsProfilePrizesViewHolder with the parent's context.
 * addItems replaces the list, sorts it by point cost with cost-less items first, and redraws all
 * rows.
 */
package com.ixmerex.fan.app.adapter.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.rewards.RewardsInventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RewardsProfilePrizesAdapter extends RecyclerView.Adapter<RewardsProfilePrizesViewHolder> {
    //List of prizes
    ArrayList<RewardsInventory> data;

    /**
     * The caller's list is kept itself, so the clear in addItems empties it as well.
     */
    public RewardsProfilePrizesAdapter(ArrayList<RewardsInventory> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RewardsProfilePrizesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row receives parent.getContext(); it later uses that context to read the account
        // profile and to start the detail screen.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rewards_prize_item, null);
        return new RewardsProfilePrizesViewHolder(parent.getContext(), v);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardsProfilePrizesViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replace the list of prizes in the adapter and sort by points.
     */
    public void addItems(ArrayList<RewardsInventory> data) {
        // Clearing happens before the null check, so null input leaves an empty list. Otherwise
        // the cleared list is dropped, and the new one is adopted and sorted in place, which
        // reorders the caller's list too.
        this.data.clear();
        if(data != null) {
            this.data = data;
            Collections.sort(this.data, new Comparator<RewardsInventory>() {
                @Override
                public int compare(RewardsInventory o1, RewardsInventory o2) {
                    // If both null, then they are equal in order
                    if (o1.getPoints() == null && o2.getPoints() == null) {
                        return 0;
                    }
                    //If o1 is null and o2 is not, then o1 sorts first
                    if (o1.getPoints() == null) {
                        return -1;
                    }
                    //If o1 is not null and o2 is, then o2 sorts first
                    if (o2.getPoints() == null) {
                        return 1;
                    }
                    //If both not bigger than int max, then do normal comparison
                    if (o1.getPoints() <= Integer.MAX_VALUE && o2.getPoints() <= Integer.MAX_VALUE) {
                        return ((int) o1.getPoints().longValue() - (int) o2.getPoints().longValue());
                    }
                    //Points greater than int max are clamped to int max
                    int comparison1 = o1.getPoints() > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) o1.getPoints().longValue();
                    int comparison2 = o2.getPoints() > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) o2.getPoints().longValue();
                    return comparison1 - comparison2;
                }
            });
        }
        // Runs on both paths, including the null case where the list ends empty.
        notifyDataSetChanged();
    }
}

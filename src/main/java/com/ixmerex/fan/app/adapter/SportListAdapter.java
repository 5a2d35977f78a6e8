/*
 * Shows sport names in the shared filter row, with at most one row checked, tracked by
 * checkedIndex. sports and sportKeys are parallel lists read by the same index. The listener gets
 * only the tapped index and looks up the name or key through the getters. unCheck clears the
 * check, and setSportListRecyclerView scrolls a list to the checked row.
 */
package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.FilterType;

import java.util.List;

/** A list of sports to filter the schedule by (names and their keys); a tap checks one and reports a SPORT selection. */
public class SportListAdapter extends RecyclerView.Adapter<TeamListAdapter.RowViewHolder> {

    private final List<String> sports;
    private final List<String> sportKeys;
    private final OnSelectedListener listener;
    /**
     * NO_POSITION means no sport is checked, as after creation or unCheck.
     */
    private int checkedIndex = RecyclerView.NO_POSITION;

    public SportListAdapter(List<String> sports, List<String> sportKeys, OnSelectedListener listener) {
        this.sports = sports;
        this.sportKeys = sportKeys;
        this.listener = listener;
    }

    public String getSportAtIndex(int index) {
        return sports.get(index);
    }

    public String getSportKeyAtIndex(int index) {
        return sportKeys.get(index);
    }

    @NonNull
    @Override
    public TeamListAdapter.RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamListAdapter.RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TeamListAdapter.RowViewHolder holder, int position) {
        holder.bind(sports.get(position), 0, position == checkedIndex);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION while the row is being removed or the data is changing, in which
                // case the tap is ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                checkedIndex = index;
                // A full refresh, since the previously checked row has to lose its mark too.
                notifyDataSetChanged();
                listener.onSelected(index, FilterType.SPORT);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sports.size();
    }

    public void unCheck() {
        checkedIndex = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    /** The list the adapter is shown in; it is scrolled to the checked sport. */
    public void setSportListRecyclerView(RecyclerView recyclerView) {
        // With nothing checked, the list is left where it is.
        if (checkedIndex != RecyclerView.NO_POSITION) {
            recyclerView.scrollToPosition(checkedIndex);
        }
    }
}

/*
 * Base RecyclerView adapter for roster lists. It maps the view type codes from
 * RosterListViewHolder to row layouts and leaves item count, view types and binding to subclasses
 * such as TeamPlayerAdapter and TeamStaffAdapter. The filter and sort hooks do nothing here until
 * a subclass overrides them.
 */
package com.ixmerex.fan.app.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;

public abstract class RosterListAdapter extends RecyclerView.Adapter<RosterListViewHolder> {

    /**
     * Passed to every holder so its click handlers can start activities; the holder casts it to
     * Activity.
     */
    private Context context;

    public RosterListAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public RosterListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == RosterListViewHolder.IMAGE_HEADER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.roster_list_image_header, parent, false);
        }
        else if(viewType == RosterListViewHolder.NON_INTERACTIVE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.roster_list_item, parent, false);
        }
        else {
            // Any type other than IMAGE_HEADER or NON_INTERACTIVE, including INTERACTIVE, gets the
            // interactive row layout.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.roster_list_interactive_item, parent, false);
        }
        return new RosterListViewHolder(itemView, context);
    }

    @Override
    public abstract int getItemViewType(int position);

    /**
     * Returns null unless overridden; TeamPlayerAdapter supplies a working Filter.
     */
    public Filter getFilter() {
        return null;
    }

    @Override
    public abstract int getItemCount();

    public void sortLastNameAZ() {
    }
    public void sortLastNameZA() {
    }
    public void sortNumber() {}
}

/*
 * Binds each PlaceSubTypeEnum to the shared filter row, using the enum's label, its icon and its
 * isVisibleOnMap flag as the check state. The flag lives on the enum constant, which is a single
 * shared instance. So a toggle here changes what every other reader of that flag sees, and the
 * listener is called after the row has been asked to redraw.
 */
package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.PlaceSubTypeEnum;

import java.util.List;

/**
 * The map's marker filter: one row per kind of place on the map, checked while its markers show.
 * A tap shows or hides that kind and tells the listener, which updates the markers.
 */
public class MapMarkerFilterAdapter extends RecyclerView.Adapter<TeamListAdapter.RowViewHolder> {

    public interface OnFilterSelectListener {
        void onFilterSelect(PlaceSubTypeEnum filterSelected);
    }

    private final List<PlaceSubTypeEnum> placeTypes;
    private final OnFilterSelectListener listener;

    public MapMarkerFilterAdapter(List<PlaceSubTypeEnum> placeTypes, OnFilterSelectListener listener) {
        this.placeTypes = placeTypes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TeamListAdapter.RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses TeamListAdapter's row holder with the filter row layout.
        return new TeamListAdapter.RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TeamListAdapter.RowViewHolder holder, int position) {
        final PlaceSubTypeEnum placeType = placeTypes.get(position);
        holder.bind(holder.itemView.getContext().getString(placeType.getLabelResourceId()), placeType.getIconResourceId(), placeType.isVisibleOnMap());
        // A new listener on each bind captures this row's place type. The holder's position is
        // read at tap time, so the redraw targets where the row is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeType.setVisibleOnMap(!placeType.isVisibleOnMap());
                notifyItemChanged(holder.getAdapterPosition());
                listener.onFilterSelect(placeType);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return placeTypes == null ? 0 : placeTypes.size();
    }
}

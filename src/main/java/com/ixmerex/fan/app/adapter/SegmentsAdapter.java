/*
 * Binds SegmentItem rows with a title, an icon and a check mark. An item's own icon wins over a
 * default chosen by eventTypes. The selected state lives on the SegmentItem objects in the
 * caller's list, so that list reflects every tap. The listener gets the item key after the flip,
 * and then the row is redrawn.
 */
package com.ixmerex.fan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.SegmentItem;

import java.util.List;

/**
 * The choices of a segment (event types or affiliations), each a row with its title and a check
 * mark; a tap flips the item's selection and tells the listener which key was picked or dropped.
 */
public class SegmentsAdapter extends RecyclerView.Adapter<SegmentsAdapter.SegmentViewHolder> {

    public interface OnSegmentItemSelectedListener {
        void onSegmentItemSelected(String key);

        void onSegmentItemDeselected(String key);
    }

    private final Context context;
    private final List<SegmentItem> items;
    private final OnSegmentItemSelectedListener listener;
    /**
     * Chooses the fallback icon: true for event types, false for affiliations.
     */
    private final boolean eventTypes;

    public SegmentsAdapter(Context context, List<SegmentItem> items, OnSegmentItemSelectedListener listener, boolean eventTypes) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.eventTypes = eventTypes;
    }

    @NonNull
    @Override
    public SegmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SegmentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_segment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SegmentViewHolder holder, int position) {
        final SegmentItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // event types show the event tracking icon, affiliations the affiliation icon, unless the item has its own
        holder.icon.setImageResource(item.getIconResId() != -1 ? item.getIconResId()
                : eventTypes ? R.drawable.ic_event_tracking : R.drawable.ic_affiliation);
        // INVISIBLE keeps the mark's space, so titles do not shift when an item is checked.
        holder.check.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // Sets the row's selected state too, so state-list drawables in the row follow the
        // selection.
        holder.itemView.setSelected(item.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flip comes first, so the check below reads the new state. A first tap
                // reports selected, a second reports deselected.
                item.setSelected(!item.isSelected());
                if (item.isSelected()) {
                    listener.onSegmentItemSelected(item.getKey());
                } else {
                    listener.onSegmentItemDeselected(item.getKey());
                }
                // The position is read at tap time, not taken from bind, so the redraw hits the
                // row's current place.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SegmentViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final RobotoTextView title;
        final ImageView check;

        SegmentViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.segment_icon);
            title = itemView.findViewById(R.id.segment_title);
            check = itemView.findViewById(R.id.segment_check);
        }
    }
}

package com.ixmerex.fan.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.model.ArenaItem;
import com.ixmerex.fan.app.model.FilterType;
import com.ixmerex.fan.app.model.ViewType;

import java.util.List;

/**
 * The venue list of a venue menu. The first entry is "all locations": shown in its own layout in
 * the plain menu, left out of an extended menu (which has its own "all events" row). A tap checks
 * the arena and reports it: an OnArenaSelectedListener gets the entry's index, any other listener
 * gets an ARENA selection with the index among the arenas alone. Rows show the arena's record
 * count for screens whose view type lists records.
 */
public class ArenaListAdapter<T extends ArenaListItemViewHolder> extends RecyclerView.Adapter<T> {

    private static final int TYPE_ARENA = 0;
    private static final int TYPE_ALL = 1;

    private final List<ArenaItem> items;
    private final OnSelectedListener listener;
    private final Context context;
    private final ViewType viewType;
    private final Class<T> holderClass;
    private final int itemLayout;
    private final int allItemLayout;
    private final boolean extended;
    private ArenaItem checked;

    public ArenaListAdapter(List<ArenaItem> items, OnSelectedListener listener, ArenaItem selected, Context context, ViewType viewType,
                            Class<T> holderClass, int itemLayout, boolean extended) {
        this(items, listener, selected, context, viewType, holderClass, itemLayout, itemLayout, extended);
    }

    public ArenaListAdapter(List<ArenaItem> items, OnSelectedListener listener, ArenaItem selected, Context context, ViewType viewType,
                            Class<T> holderClass, int itemLayout, int allItemLayout, boolean extended) {
        this.items = items;
        this.listener = listener;
        this.checked = selected;
        this.context = context;
        this.viewType = viewType;
        this.holderClass = holderClass;
        this.itemLayout = itemLayout;
        this.allItemLayout = allItemLayout;
        this.extended = extended;
    }

    /** The position of an entry in the items (the extended menu skips the all-locations entry). */
    private int itemIndex(int position) {
        return extended ? position + 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        return ArenaItem.ALL_LOCATIONS.equals(items.get(itemIndex(position)).getId()) ? TYPE_ALL : TYPE_ARENA;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(type == TYPE_ALL ? allItemLayout : itemLayout, parent, false);
        try {
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create venue row " + holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final T holder, int position) {
        final ArenaItem item = items.get(itemIndex(position));
        holder.bind(item, checked != null && checked.getId().equals(item.getId()));
        if (holder.count != null) {
            // the count says how many records of the screen's kind the arena holds
            holder.count.setVisibility(viewType != null && viewType.getChildClass() != null ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                checked = items.get(itemIndex(adapterPosition));
                notifyDataSetChanged();
                if (listener instanceof OnArenaSelectedListener) {
                    ((OnArenaSelectedListener) listener).onArenaSelected(itemIndex(adapterPosition));
                } else if (listener != null) {
                    listener.onSelected(itemIndex(adapterPosition) - 1, FilterType.ARENA);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return extended ? Math.max(0, items.size() - 1) : items.size();
    }

    /** Clears the check mark (another kind of filter was chosen). */
    public void unCheck() {
        checked = null;
        notifyDataSetChanged();
    }

    /** The list the adapter is shown in; it is scrolled to the checked arena. */
    public void setArenaListRecyclerView(RecyclerView recyclerView) {
        if (checked != null) {
            for (int i = 0; i < getItemCount(); i++) {
                if (checked.getId().equals(items.get(itemIndex(i)).getId())) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }
}

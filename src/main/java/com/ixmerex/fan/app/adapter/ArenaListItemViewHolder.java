/*
 * Holds one venue-list row's views, looked up by id once when the holder is built, and refills
 * them from an arena entry on every bind.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.model.ArenaItem;
import com.ixmerex.fan.app.R;

/** A row of a venue list: the arena's icon, name and record count, and a check mark when it is the chosen one. */
public class ArenaListItemViewHolder extends RecyclerView.ViewHolder {

    protected final ImageView icon;
    protected final TextView name;
    protected final TextView count;
    protected final ImageView checkMark;

    public ArenaListItemViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.arenaIcon);
        name = itemView.findViewById(R.id.arenaName);
        // A layout without an arenaCount view leaves this null; bind then skips the count, and
        // ArenaListAdapter checks it before toggling its visibility. The icon, name and check mark
        // are not null-checked, so every row layout needs them.
        count = itemView.findViewById(R.id.arenaCount);
        checkMark = itemView.findViewById(R.id.arenaCheckMark);
    }

    public void bind(ArenaItem item, boolean checked) {
        icon.setImageResource(item.getMenuIconResId());
        name.setText(item.getName());
        if (count != null) {
            count.setText(String.valueOf(item.getChildCount()));
        }
        // INVISIBLE rather than GONE keeps the check mark's space, so checked and unchecked rows
        // keep the same layout.
        checkMark.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        itemView.setSelected(checked);
    }
}

/*
 * Adds a section line to the arena row. After the base binding, it fills that line only for items
 * of type ArenaItemWithSection.
 */
package com.ixmerex.fan.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.ArenaItem;
import com.ixmerex.fan.app.model.ArenaItemWithSection;

/** A row of the seat section picker: the arena, and under it the section chosen there. */
public class SelectSectionArenaListItemViewHolder extends ArenaListItemViewHolder {

    private final TextView sectionName;

    public SelectSectionArenaListItemViewHolder(View itemView) {
        super(itemView);
        sectionName = itemView.findViewById(R.id.sectionName);
    }

    @Override
    public void bind(ArenaItem item, boolean checked) {
        super.bind(item, checked);
        // Plain ArenaItem rows get null, which hides the line. An empty but non-null name still
        // leaves the view visible.
        String section = item instanceof ArenaItemWithSection ? ((ArenaItemWithSection) item).getSectionName() : null;
        sectionName.setText(section);
        sectionName.setVisibility(section == null ? View.GONE : View.VISIBLE);
    }
}

package com.ixmerex.fan.app.model;

import android.content.Context;

import com.ixmerex.fan.model.realm.Arena;

/** A venue list entry for picking a seat section: an arena and the section in it (if any). */
public class ArenaItemWithSection extends ArenaItem {

    private final String sectionName;

    public ArenaItemWithSection(Context context, Arena arena, long childCount) {
        this(context, arena, childCount, null);
    }

    public ArenaItemWithSection(Context context, Arena arena, long childCount, String sectionName) {
        super(context, arena, childCount);
        this.sectionName = sectionName;
    }

    public String getSectionName() {
        return sectionName;
    }
}

package com.ixmerex.fan.app.model;

import android.content.Context;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Arena;

/**
 * An entry of a venue list: one arena, or "all locations" (id ALL_LOCATIONS, no arena), with the
 * number of records (events, places ...) it holds and its icons for the menu and the map.
 */
public class ArenaItem {

    public static final String ALL_LOCATIONS = "ALL_LOCATIONS";

    private final Context context;
    private final Arena arena;
    private final String name;
    private final long childCount;

    public ArenaItem(Context context, Arena arena, long childCount) {
        this.context = context;
        this.arena = arena;
        this.name = ModelUtil.valueOf(arena.getName());
        this.childCount = childCount;
    }

    public ArenaItem(Context context, String title, long childCount) {
        this.context = context;
        this.arena = null;
        this.name = title;
        this.childCount = childCount;
    }

    public String getId() {
        return arena == null ? ALL_LOCATIONS : arena.getId();
    }

    public String getName() {
        return name;
    }

    public Arena getArena() {
        return arena;
    }

    public long getChildCount() {
        return childCount;
    }

    /** The venue menu icon of the arena (ic_arena_menu_N), or the all-locations icon. */
    public int getMenuIconResId() {
        int id = arena == null ? 0 : UiUtil.getDrawableResId(context, context.getString(R.string.ic_arena_menu, String.valueOf(arena.getIcon())));
        return id == 0 ? R.drawable.ic_arena_menu_all : id;
    }

    /** The arena's marker on the map (ic_arena_N), or the section marker when the app has no icon for it. */
    public int getMapIconResId() {
        int id = arena == null ? 0 : UiUtil.getDrawableResId(context, context.getString(R.string.ic_arena, String.valueOf(arena.getIcon())));
        return id == 0 ? R.drawable.mm_section : id;
    }

    /** The icon beside the arena's name in its map info window: its menu icon. */
    public int getMapLabelIconResId() {
        return getMenuIconResId();
    }
}

/*
 * The kinds of place (Place.subType): the label, map marker and zoom threshold of each, whether it
 * has content (a menu) to open, and the placeholders and venue images its cards and banners show.
 */
package com.ixmerex.fan.model;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.AttachmentImageSource;
import com.ixmerex.fan.app.adapter.NullImageSource;
import com.ixmerex.fan.app.model.ImageSource;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.School;

/**
 * Each constant is matched by its name against a place's subType text in fromString, so renaming a
 * constant changes which server value maps to it.
 */
public enum PlaceSubTypeEnum {
    /**
     * CONCESSIONS and DRINKS both count as food in isFood, so they share the concessions
     * placeholders and images. DRINKS also reuses the concessions zoom threshold resource.
     */
    CONCESSIONS(R.string.place_concessions, R.drawable.ic_marker_concessions, R.dimen.zoom_threshold_concessions, true),
    DRINKS(R.string.place_drinks, R.drawable.ic_marker_drinks, R.dimen.zoom_threshold_concessions, true),
    SHOPS(R.string.place_shops, R.drawable.ic_marker_shops, R.dimen.zoom_threshold_shops, true),
    /**
     * PARKING_LOTS has no content and is neither food nor SHOPS, so every placeholder getter
     * returns -1 for it and every image source getter returns NullImageSource.INSTANCE.
     */
    PARKING_LOTS(R.string.place_parking_lots, R.drawable.ic_marker_parking_lots, R.dimen.zoom_threshold_parking_lots, false);

    private final int labelResourceId;
    private final int iconResourceId;
    private final int zoomThresholdResourceId;
    private final boolean hasContent;
    /**
     * This is mutable state on a shared constant, so a change through setVisibleOnMap is seen by
     * every user of that constant in the process. It starts as true each time the enum is loaded.
     */
    private boolean visibleOnMap = true;

    PlaceSubTypeEnum(int labelResourceId, int iconResourceId, int zoomThresholdResourceId, boolean hasContent) {
        this.labelResourceId = labelResourceId;
        this.iconResourceId = iconResourceId;
        this.zoomThresholdResourceId = zoomThresholdResourceId;
        this.hasContent = hasContent;
    }

    /** The type named by a place's subType, ignoring case; null when there is none. */
    public static PlaceSubTypeEnum fromString(String subType) {
        // equalsIgnoreCase is false for a null argument, so a null subType falls through and
        // returns null. For example, "Shops" gives SHOPS and "arena" gives null, so callers must
        // handle null.
        for (PlaceSubTypeEnum type : values()) {
            if (type.name().equalsIgnoreCase(subType)) {
                return type;
            }
        }
        return null;
    }

    public int getLabelResourceId() {
        return labelResourceId;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getZoomThresholdResourceId() {
        return zoomThresholdResourceId;
    }

    /** Whether the place has a detail page (its menu) to open. */
    public boolean hasContent() {
        return hasContent;
    }

    public boolean isVisibleOnMap() {
        return visibleOnMap;
    }

    public void setVisibleOnMap(boolean visibleOnMap) {
        this.visibleOnMap = visibleOnMap;
    }

    private boolean isFood() {
        return this == CONCESSIONS || this == DRINKS;
    }

    /** The placeholders below are -1 for a type that has none. */
    public int getCardPlaceholder() {
        // Food types get the concessions card and SHOPS gets the shops card. PARKING_LOTS gets -1,
        // which is not a drawable, so callers must check for it before loading.
        return isFood() ? R.drawable.ph_concessions_card : this == SHOPS ? R.drawable.ph_shops_card : -1;
    }

    public int getKioskCardPlaceholder() {
        // Kiosk cards use the same placeholder as regular cards.
        return getCardPlaceholder();
    }

    public int getBannerPlaceholder() {
        return isFood() ? R.drawable.ph_concessions_banner : this == SHOPS ? R.drawable.ph_shops_banner : -1;
    }

    public int getMenuItemPlaceholder() {
        return isFood() ? R.drawable.ph_concessions_menu_item : this == SHOPS ? R.drawable.ph_shops_menu_item : -1;
    }

    public ImageSource getCardImageSource(Arena arena) {
        // The arena is only read for food and SHOPS, and it must then be non-null. Each call
        // builds a new AttachmentImageSource around the arena's card image.
        return isFood() ? new AttachmentImageSource(arena.getConcessionsCardImage())
                : this == SHOPS ? new AttachmentImageSource(arena.getShopsCardImage()) : NullImageSource.INSTANCE;
    }

    public ImageSource getCardImageSource(School school) {
        return isFood() ? new AttachmentImageSource(school.getConcessionsCardImage())
                : this == SHOPS ? new AttachmentImageSource(school.getShopsCardImage()) : NullImageSource.INSTANCE;
    }

    public ImageSource getBannerImageSource(Arena arena) {
        // Banners use the arena's full concessions or shops images, not the card images that
        // getCardImageSource uses.
        return isFood() ? new AttachmentImageSource(arena.getConcessionsImage())
                : this == SHOPS ? new AttachmentImageSource(arena.getShopsImage()) : NullImageSource.INSTANCE;
    }

    public ImageSource getBannerImageSource(School school) {
        return isFood() ? new AttachmentImageSource(school.getConcessionsImage())
                : this == SHOPS ? new AttachmentImageSource(school.getShopsImage()) : NullImageSource.INSTANCE;
    }
}

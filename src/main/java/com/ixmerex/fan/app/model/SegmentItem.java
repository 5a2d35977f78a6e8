/*
 * Holds one segment choice that can be written to and read from an Android Parcel. Title, key and
 * icon are fixed at construction, and only the selected flag can change afterwards.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One choice of a segment (an event type or an affiliation): its title, key, icon and whether it is picked. */
public class SegmentItem implements Parcelable {

    private final String title;
    private boolean selected;
    private final String key;
    private final int iconResId;

    public SegmentItem(String title, boolean selected, String key, int iconResId) {
        this.title = title;
        this.selected = selected;
        this.key = key;
        this.iconResId = iconResId;
    }

    /**
     * Reads title, selected (as a byte), key and icon, in the order writeToParcel writes them.
     * Changing the order on one side without the other shifts every later field.
     */
    protected SegmentItem(Parcel in) {
        this.title = in.readString();
        this.selected = in.readByte() != 0;
        this.key = in.readString();
        this.iconResId = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    /** The item's icon, or -1 for none. */
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // The boolean goes out as a byte, 1 or 0, and the parcel constructor treats any nonzero
        // byte as true.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeString(key);
        dest.writeInt(iconResId);
    }

    public static final Creator<SegmentItem> CREATOR = new Creator<SegmentItem>() {
        @Override
        public SegmentItem createFromParcel(Parcel source) {
            // Rebuilds the item through the protected parcel constructor.
            return new SegmentItem(source);
        }

        @Override
        public SegmentItem[] newArray(int size) {
            return new SegmentItem[size];
        }
    };
}

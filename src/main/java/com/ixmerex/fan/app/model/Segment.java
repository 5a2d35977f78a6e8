/*
 * Describes a segment with a type, preference tag, texts, icon, parallel arrays of titles and
 * keys, default titles and a list of items. It can be passed between Android components as a
 * Parcelable. The array setters and getters copy, so callers cannot change the stored arrays.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixmerex.fan.app.service.UiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Segment implements Parcelable {

    /**
     * Stored in parcels by ordinal, with -1 standing for null.
     */
    private UiUtil.SegmentType type;

    private int prefTag;

    private String title;

    private String subHeading;

    private String desc;

    private int icon;

    private String[] segmentTitles;

    private String[] segmentKeys;

    private String[] defaultSegmentTitles;

    private List<SegmentItem> segmentItems;

    public Segment() {
        segmentItems = new ArrayList<>();
    }

    public UiUtil.SegmentType getType() {
        return type;
    }

    public void setType(UiUtil.SegmentType type) {
        this.type = type;
    }

    public int getPrefTag() {
        return prefTag;
    }

    public void setPrefTag(int prefTag) {
        this.prefTag = prefTag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Returns a copy; the array must have been set first, because nothing here handles a null
     * array.
     */
    public String[] getSegmentTitles() {
        return Arrays.copyOf(segmentTitles, segmentTitles.length);
    }

    public void setSegmentTitles(String[] segmentTitles) {
        this.segmentTitles = Arrays.copyOf(segmentTitles, segmentTitles.length);
    }

    /**
     * Returns the live list, so changes made through it alter this segment;
     * getImmutableSegmentItems gives a read-only view instead.
     */
    public List<SegmentItem> getSegmentItems() {
        return segmentItems;
    }

    public String[] getSegmentKeys() {
        return Arrays.copyOf(segmentKeys, segmentKeys.length);
    }

    public void setSegmentKeys(String[] segmentKeys) {
        this.segmentKeys = Arrays.copyOf(segmentKeys, segmentKeys.length);
    }

    /**
     * Copies through a list view so the caller gets a new array of the same length.
     */
    public String[] getDefaultSegmentTitles() {
        List<String> tmpList = Collections.unmodifiableList(Arrays.asList(defaultSegmentTitles));
        return tmpList.toArray(new String[defaultSegmentTitles.length]);
    }

    public void setDefaultSegmentTitles(String[] defaultSegmentTitles) {
        this.defaultSegmentTitles = Arrays.copyOf(defaultSegmentTitles, defaultSegmentTitles.length);
    }

    public List<SegmentItem> getImmutableSegmentItems() {
        return Collections.unmodifiableList(segmentItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in exactly the order the Parcel constructor reads them; adding or
        // moving one here needs the same change there.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.prefTag);
        dest.writeString(this.title);
        dest.writeString(this.subHeading);
        dest.writeString(this.desc);
        dest.writeInt(this.icon);
        dest.writeStringArray(this.segmentTitles);
        dest.writeStringArray(this.segmentKeys);
        dest.writeStringArray(this.defaultSegmentTitles);
        dest.writeList(this.segmentItems);
    }

    protected Segment(Parcel in) {
        int tmpType = in.readInt();
        // -1 marks a null type; any other value indexes the enum's constants.
        this.type = tmpType == -1 ? null : UiUtil.SegmentType.values()[tmpType];
        this.prefTag = in.readInt();
        this.title = in.readString();
        this.subHeading = in.readString();
        this.desc = in.readString();
        this.icon = in.readInt();
        this.segmentTitles = in.createStringArray();
        this.segmentKeys = in.createStringArray();
        this.defaultSegmentTitles = in.createStringArray();
        // The list is created before readList because readList appends into an existing list.
        this.segmentItems = new ArrayList<>();
        in.readList(this.segmentItems, SegmentItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<Segment> CREATOR = new Parcelable.Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel source) {
            return new Segment(source);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };

    /**
     * Emptiness depends only on the keys: null or zero-length keys count as empty, whatever the
     * titles or items hold.
     */
    public boolean isEmpty() {
        if (segmentKeys == null) {
            return true;
        }
        if(segmentKeys.length > 0) {
            return false;
        }
        return true;
    }
}

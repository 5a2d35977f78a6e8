/*
 * Parceler's wrapper of Tags, in the form of the other $$Parcelable classes (Arena$$Parcelable
 * writes an arena's tags through it): null, and an instance already written, go as their key alone.
 */
package com.ixmerex.fan.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Tags so that it can travel in a Parcel; write and read must handle the fields in the
 * same order.
 */
public class Tags$$Parcelable implements Parcelable, ParcelWrapper<Tags> {
    /**
     * The wrapped tag, returned unchanged by getParcel.
     */
    private Tags tags;
    /**
     * Each Parcel read starts a fresh IdentityCollection, so identities are shared only within one
     * wrapped tag.
     */
    public static final Parcelable.Creator<Tags$$Parcelable> CREATOR = new Parcelable.Creator<Tags$$Parcelable>() {
        @Override
        public Tags$$Parcelable createFromParcel(Parcel parcel) {
            return new Tags$$Parcelable(Tags$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Tags$$Parcelable[] newArray(int size) {
            return new Tags$$Parcelable[size];
        }
    };

    public Tags$$Parcelable(Tags tags) {
        this.tags = tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection is used here as well, matching the one that createFromParcel
        // starts on the reading side.
        Tags$$Parcelable.write(this.tags, parcel, flags, new IdentityCollection());
    }

    /**
     * The caller passes in the identity map, so an outer writer can share it with nested objects.
     */
    public static void write(Tags tags, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this instance is already in the parcel, and only its key is
        // written.
        int identity = identityMap.getKey(tags);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The new key goes first, so the reader can tell a new instance from a back-reference.
        parcel.writeInt(identityMap.put(tags));
        // Id, type, title, list: read must take them in this same order.
        parcel.writeString(tags.getId());
        parcel.writeString(tags.getType());
        parcel.writeString(tags.getTitle());
        parcel.writeString(tags.getList());
    }

    @Override
    public Tags getParcel() {
        return this.tags;
    }

    /**
     * Reads the key first: a known key means an instance that is already built (or still being
     * built).
     */
    public static Tags read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an instance still under construction; reaching it again
            // means the instance refers back to itself.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Tags) identityMap.get(identity);
        }
        // The slot is reserved and filled before the fields are read, so any nested read that
        // comes back to it finds it marked as reserved.
        int reservation = identityMap.reserve();
        Tags tags = new Tags();
        identityMap.put(reservation, tags);
        tags.setId(parcel.readString());
        tags.setType(parcel.readString());
        tags.setTitle(parcel.readString());
        tags.setList(parcel.readString());
        // Stored under the key read from the parcel, so later back-references to that key return
        // this same instance.
        identityMap.put(identity, tags);
        return tags;
    }
}

/*
 * Carries an AggregatedFeedItem across an Android Parcel (the news detail screen's argument): an
 * identity int from the IdentityCollection, then, for a first occurrence, every field in
 * declaration order (the media URLs as a count, -1 for null, and the values), the same on both
 * sides.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixmerex.fan.model.realm.Attachment$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Wraps one item for transport in a Parcel: getParcel returns the wrapped item, and CREATOR
 * rebuilds the wrapper on the receiving side.
 */
public class AggregatedFeedItem$$Parcelable implements Parcelable, ParcelWrapper<AggregatedFeedItem> {
    private AggregatedFeedItem item$$0;

    public AggregatedFeedItem$$Parcelable(AggregatedFeedItem item$$0) {
        this.item$$0 = item$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh identity map, so object references are shared only
        // within this one parcel.
        write(item$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AggregatedFeedItem item$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means the item has not yet been written in this pass. Any other value is its earlier
        // identity, and writing only that int makes read return the same object instead of a
        // second copy.
        int identity$$0 = identityMap$$0.getKey(item$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        // put registers the item and returns its new identity. The identity is written before the
        // fields, so read meets it first.
        parcel$$1.writeInt(identityMap$$0.put(item$$1));
        parcel$$1.writeString(item$$1.getId());
        parcel$$1.writeString(item$$1.getSourceId());
        parcel$$1.writeString(item$$1.getType());
        parcel$$1.writeString(item$$1.getTeamId());
        parcel$$1.writeString(item$$1.getTitle());
        parcel$$1.writeString(item$$1.getByline());
        parcel$$1.writeString(item$$1.getDescription());
        parcel$$1.writeString(item$$1.getSummary());
        parcel$$1.writeString(item$$1.getFullTextRaw());
        parcel$$1.writeString(item$$1.getLink());
        parcel$$1.writeString(item$$1.getImage());
        parcel$$1.writeLong(item$$1.getEpoch());
        parcel$$1.writeString(item$$1.getUsername());
        parcel$$1.writeString(item$$1.getProfilePictureUrl());
        parcel$$1.writeString(item$$1.getMediaType());
        // -1 marks a null list, so read restores null instead of an empty list. An empty list
        // writes 0 and comes back empty; ["a","b"] writes 2, "a", "b".
        if (item$$1.getMediaUrls() == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(item$$1.getMediaUrls().size());
            for (String url$$0 : item$$1.getMediaUrls()) {
                parcel$$1.writeString(url$$0);
            }
        }
        // The attachment goes through its own wrapper with the same identity map, so one object
        // referenced from several places is written only once in this parcel.
        Attachment$$Parcelable.write(item$$1.getAttachmentImage(), parcel$$1, flags$$0, identityMap$$0);
    }

    @Override
    public AggregatedFeedItem getParcel() {
        return item$$0;
    }

    public static AggregatedFeedItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known identity was either completed and is returned as the shared instance, or is only
        // reserved, meaning its object is still being built.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        // An empty item is created and stored under a fresh reservation before any field is read.
        // The setters then fill it in.
        int reservation$$0 = identityMap$$1.reserve();
        AggregatedFeedItem item$$2 = new AggregatedFeedItem();
        identityMap$$1.put(reservation$$0, item$$2);
        // Reads must follow write's order exactly, because a Parcel has no field names. A new
        // field must be added at the same position in both methods, or every later field is
        // misread.
        item$$2.setId(parcel$$2.readString());
        item$$2.setSourceId(parcel$$2.readString());
        item$$2.setType(parcel$$2.readString());
        item$$2.setTeamId(parcel$$2.readString());
        item$$2.setTitle(parcel$$2.readString());
        item$$2.setByline(parcel$$2.readString());
        item$$2.setDescription(parcel$$2.readString());
        item$$2.setSummary(parcel$$2.readString());
        item$$2.setFullTextRaw(parcel$$2.readString());
        item$$2.setLink(parcel$$2.readString());
        item$$2.setImage(parcel$$2.readString());
        item$$2.setEpoch(parcel$$2.readLong());
        item$$2.setUsername(parcel$$2.readString());
        item$$2.setProfilePictureUrl(parcel$$2.readString());
        item$$2.setMediaType(parcel$$2.readString());
        // A count of -1 restores null; 0 or more builds a list of that size.
        int count$$0 = parcel$$2.readInt();
        ArrayList<String> urls$$0 = null;
        if (count$$0 >= 0) {
            urls$$0 = new ArrayList<>(count$$0);
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                urls$$0.add(parcel$$2.readString());
            }
        }
        item$$2.setMediaUrls(urls$$0);
        item$$2.setAttachmentImage(Attachment$$Parcelable.read(parcel$$2, identityMap$$1));
        // Stored under the identity read from the parcel only once complete, so later references
        // to that identity in the same parcel resolve to this instance.
        identityMap$$1.put(identity$$1, item$$2);
        return item$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AggregatedFeedItem$$Parcelable> CREATOR = new Creator<AggregatedFeedItem$$Parcelable>() {
        public AggregatedFeedItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each read starts with a new identity map, matching the fresh one writeToParcel used.
            return new AggregatedFeedItem$$Parcelable(AggregatedFeedItem$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public AggregatedFeedItem$$Parcelable[] newArray(int size) {
            // Only sizes the array; every element stays null.
            return new AggregatedFeedItem$$Parcelable[size];
        }
    };
}

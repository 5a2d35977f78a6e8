/*
 * Lets an Attachment travel inside an Android Parcel. write and read share an IdentityCollection,
 * so an instance already handled in the same pass is encoded as just its identity int instead of
 * being repeated. writeToParcel and CREATOR each start with a fresh collection. The six fields are
 * written and read in one fixed order that both sides must keep.
 */
package com.ixmerex.fan.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Attachment$$Parcelable implements Parcelable, ParcelWrapper<Attachment> {

    private Attachment attachment$$0;

    public Attachment$$Parcelable(Attachment attachment) {
        attachment$$0 = attachment;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(attachment$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Suppose two references in one pass point to the same Attachment. The first writes its new
     * key followed by id, media, contentType, _etag, url and _ts; the second finds the key and
     * writes only that int.
     */
    public static void write(Attachment attachment, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(attachment);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(attachment));
        parcel.writeString(attachment.getId());
        parcel.writeString(attachment.getMedia());
        parcel.writeString(attachment.getContentType());
        parcel.writeString(attachment.get_etag());
        parcel.writeString(attachment.getUrl());
        parcel.writeLong(attachment.get_ts());
    }

    @Override
    public Attachment getParcel() {
        return attachment$$0;
    }

    public static final Creator<Attachment$$Parcelable> CREATOR = new Creator<Attachment$$Parcelable>() {
        @Override
        public Attachment$$Parcelable createFromParcel(Parcel parcel) {
            return new Attachment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Attachment$$Parcelable[] newArray(int size) {
            return new Attachment$$Parcelable[size];
        }
    };

    /**
     * A known identity that is still reserved means the instance is mid-construction, which can
     * only come from a cycle, so this throws. A known identity that is not reserved returns the
     * cached instance. Otherwise this reserves a slot, builds the object, fills the fields in the
     * write order, and registers it under the parceled identity.
     */
    public static Attachment read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Attachment) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Attachment attachment = new Attachment();
        // Registered before the fields are read, so a nested read of the same identity finds this
        // slot.
        identityMap.put(reservation, attachment);
        attachment.setId(parcel.readString());
        attachment.setMedia(parcel.readString());
        attachment.setContentType(parcel.readString());
        attachment.set_etag(parcel.readString());
        attachment.setUrl(parcel.readString());
        attachment.set_ts(parcel.readLong());
        identityMap.put(identity, attachment);
        return attachment;
    }
}

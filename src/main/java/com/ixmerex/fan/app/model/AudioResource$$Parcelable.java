/*
 * Carries an AudioResource across an Android Parcel (the media session's play request): an
 * identity int from the IdentityCollection, then, for a first occurrence, title, subtitle, media
 * URL, event id, event name, event image, banner image URL, banner link, start and end times and
 * the state's name (null when unset), in that order on both sides.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixmerex.fan.model.realm.Attachment$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AudioResource$$Parcelable implements Parcelable, ParcelWrapper<AudioResource> {
    /**
     * The wrapped resource: writeToParcel writes it and getParcel returns it.
     */
    private AudioResource audioResource$$0;

    public AudioResource$$Parcelable(AudioResource audioResource$$0) {
        this.audioResource$$0 = audioResource$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection for each write means identities are numbered only within this
        // one parcel.
        write(audioResource$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AudioResource resource$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an object not yet written. An object already written is stored as
        // its identity alone, so a resource met twice is written once and read back as the same
        // instance.
        int identity$$0 = identityMap$$0.getKey(resource$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        // put assigns the identity written ahead of the fields. The writes that follow must match
        // read's order exactly, because a Parcel has no field names.
        parcel$$1.writeInt(identityMap$$0.put(resource$$1));
        parcel$$1.writeString(resource$$1.getTitle());
        parcel$$1.writeString(resource$$1.getSubtitle());
        parcel$$1.writeString(resource$$1.getMediaUrl());
        parcel$$1.writeString(resource$$1.getEventId());
        parcel$$1.writeString(resource$$1.getEventName());
        // The event image goes through its own wrapper with the same identity map, so an
        // attachment that occurs more than once in this parcel is written only once.
        Attachment$$Parcelable.write(resource$$1.getEventImage(), parcel$$1, flags$$0, identityMap$$0);
        parcel$$1.writeString(resource$$1.getBannerImageUrl());
        parcel$$1.writeString(resource$$1.getBannerExternalUrl());
        parcel$$1.writeLong(resource$$1.getAudioStartTime());
        parcel$$1.writeLong(resource$$1.getAudioEndTime());
        // The state travels as its enum name; a null state is written as a null string and read
        // back as null.
        parcel$$1.writeString(resource$$1.getState() == null ? null : resource$$1.getState().name());
    }

    @Override
    public AudioResource getParcel() {
        return audioResource$$0;
    }

    public static AudioResource read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known identity is either finished, and then returned as is, or reserved but still
        // being built, which means an instance loop, and reading fails.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        // The object is registered under a reservation before its fields are read, so a nested
        // reference to it resolves to this instance. It is stored under its written identity once
        // it is complete.
        int reservation$$0 = identityMap$$1.reserve();
        AudioResource resource$$2 = new AudioResource();
        identityMap$$1.put(reservation$$0, resource$$2);
        resource$$2.setTitle(parcel$$2.readString());
        resource$$2.setSubtitle(parcel$$2.readString());
        resource$$2.setMediaUrl(parcel$$2.readString());
        resource$$2.setEventId(parcel$$2.readString());
        resource$$2.setEventName(parcel$$2.readString());
        resource$$2.setEventImage(Attachment$$Parcelable.read(parcel$$2, identityMap$$1));
        resource$$2.setBannerImageUrl(parcel$$2.readString());
        resource$$2.setBannerExternalUrl(parcel$$2.readString());
        resource$$2.setAudioStartTime(parcel$$2.readLong());
        resource$$2.setAudioEndTime(parcel$$2.readLong());
        String state$$0 = parcel$$2.readString();
        // AudioState.valueOf throws IllegalArgumentException for a name that is not in the enum.
        resource$$2.setState(state$$0 == null ? null : AudioState.valueOf(state$$0));
        identityMap$$1.put(identity$$1, resource$$2);
        return resource$$2;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<AudioResource$$Parcelable> CREATOR = new Creator<AudioResource$$Parcelable>() {
        public AudioResource$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each parcel read starts with an empty identity map.
            return new AudioResource$$Parcelable(AudioResource$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public AudioResource$$Parcelable[] newArray(int size) {
            return new AudioResource$$Parcelable[size];
        }
    };
}

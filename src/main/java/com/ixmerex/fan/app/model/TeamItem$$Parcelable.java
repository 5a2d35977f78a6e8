/*
 * Carries a TeamItem across an Android Parcel, with writeToParcel and the CREATOR each starting a
 * fresh IdentityCollection and delegating to the static write and read. The record is an int from IdentityCollection, followed,
 * in the full case, by arena id, id, sport logo, title and sport, in that order on both sides.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class TeamItem$$Parcelable implements Parcelable, ParcelWrapper<TeamItem> {
    private TeamItem teamItem$$0;

    public TeamItem$$Parcelable(TeamItem teamItem$$0) {
        this.teamItem$$0 = teamItem$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(teamItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TeamItem teamItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection in$$0) {
        int _type$$0 = in$$0.getKey(teamItem$$1);
        // Anything but -1 from in$$0.getKey is written as the whole record, with no fields after it.
        if (_type$$0 != -1) {
            parcel$$1.writeInt(_type$$0);
        } else {
            int _identity$$0 = in$$0.put(teamItem$$1);
            parcel$$1.writeInt(_identity$$0);
            parcel$$1.writeString(teamItem$$1.getArenaId());
            parcel$$1.writeString(teamItem$$1.getId());
            // sportLogo is the only int among the strings. Moving its write or its read on one
            // side only would misalign every field read after it.
            parcel$$1.writeInt(teamItem$$1.getSportLogo());
            parcel$$1.writeString(teamItem$$1.getTitle());
            parcel$$1.writeString(teamItem$$1.getSport());
        }
    }

    @Override
    public TeamItem getParcel() {
        return teamItem$$0;
    }

    public static TeamItem read(Parcel parcel$$2, IdentityCollection in$$1) {
        int _identity$$1 = parcel$$2.readInt();
        TeamItem teamItem$$2;
        // A known identity returns the stored item without reading any fields. If in$$1.isReserved also
        // holds for it, ParcelerRuntimeException is thrown instead.
        if (in$$1.containsKey(_identity$$1)) {
            if (in$$1.isReserved(_identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (TeamItem)in$$1.get(_identity$$1);
        } else {
            // The empty item is registered under a reservation before its fields are read and
            // under its identity afterwards, which is why the no-argument constructor is needed.
            int _reservation$$0 = in$$1.reserve();
            teamItem$$2 = new TeamItem();
            in$$1.put(_reservation$$0, teamItem$$2);
            teamItem$$2.setArenaId(parcel$$2.readString());
            teamItem$$2.setId(parcel$$2.readString());
            teamItem$$2.setSportLogo(parcel$$2.readInt());
            teamItem$$2.setTitle(parcel$$2.readString());
            teamItem$$2.setSport(parcel$$2.readString());
            in$$1.put(_identity$$1, teamItem$$2);
            return teamItem$$2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TeamItem$$Parcelable> CREATOR = new Creator<TeamItem$$Parcelable>() {
        public TeamItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new TeamItem$$Parcelable(TeamItem$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public TeamItem$$Parcelable[] newArray(int size) {
            return new TeamItem$$Parcelable[size];
        }
    };
}

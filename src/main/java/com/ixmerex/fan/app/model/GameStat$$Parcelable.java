/*
 * Carries a GameStat across an Android Parcel: an identity int from the IdentityCollection, then,
 * for a first occurrence, stat name, home stat, opponent stat and the shade flag, in that order on
 * both sides.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a GameStat as a Parcelable. The static write and read work against an IdentityCollection
 * that is passed in, and writeToParcel and CREATOR each start a fresh one.
 */
public class GameStat$$Parcelable implements Parcelable, ParcelWrapper<GameStat> {
    private GameStat gameStat$$0;

    public GameStat$$Parcelable(GameStat gameStat$$0) {
        this.gameStat$$0 = gameStat$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(gameStat$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(GameStat gameStat$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means not yet written in this parcel. Otherwise only the earlier identity is sent,
        // and the reader returns the instance it already built.
        int identity$$0 = identityMap$$0.getKey(gameStat$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(gameStat$$1));
            parcel$$1.writeString(gameStat$$1.getStatName());
            parcel$$1.writeString(gameStat$$1.getHomeStat());
            parcel$$1.writeString(gameStat$$1.getOpponentStat());
            // The shade flag follows the three strings as 1 or 0, and read takes only 1 as true.
            // Field order here and in read must stay the same.
            parcel$$1.writeInt(gameStat$$1.isShade() ? 1 : 0);
        }
    }

    @Override
    public GameStat getParcel() {
        return gameStat$$0;
    }

    public static GameStat read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A repeated identity returns the earlier instance. One that is still only reserved throws
        // ParcelerRuntimeException.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        // Builds the stat with the no-argument constructor and fills the reserved slot at once,
        // then sets fields in the order they were written.
        int reservation$$0 = identityMap$$1.reserve();
        GameStat gameStat$$2 = new GameStat();
        identityMap$$1.put(reservation$$0, gameStat$$2);
        gameStat$$2.setStatName(parcel$$2.readString());
        gameStat$$2.setHomeStat(parcel$$2.readString());
        gameStat$$2.setOpponentStat(parcel$$2.readString());
        gameStat$$2.setShade(parcel$$2.readInt() == 1);
        // Files the stat under the identity read from the parcel, for any later repeat.
        identityMap$$1.put(identity$$1, gameStat$$2);
        return gameStat$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameStat$$Parcelable> CREATOR = new Creator<GameStat$$Parcelable>() {
        public GameStat$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh IdentityCollection here mirrors the one writeToParcel starts with.
            return new GameStat$$Parcelable(GameStat$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public GameStat$$Parcelable[] newArray(int size) {
            return new GameStat$$Parcelable[size];
        }
    };
}

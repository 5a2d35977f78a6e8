/*
 * Converts a PeriodStat to and from an Android Parcel, so it can go wherever a Parcelable is
 * expected. write puts the fields in a fixed order, and read takes them back in that same order.
 * An IdentityCollection tracks instances within one pass, so an instance already written is sent
 * as its key alone and rebuilt as the same object.
 */
package com.ixmerex.fan.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PeriodStat$$Parcelable implements Parcelable, ParcelWrapper<PeriodStat> {
    private PeriodStat periodStat$$0;

    public PeriodStat$$Parcelable(PeriodStat periodStat$$2) {
        periodStat$$0 = periodStat$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(periodStat$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PeriodStat periodStat$$1, Parcel parcel$$1, int flags,
            IdentityCollection identity$$1) {
        // A known instance is written as its key only; read then returns the object already built
        // for that key.
        int identity$$0 = identity$$1.getKey(periodStat$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        parcel$$1.writeInt(identity$$1.put(periodStat$$1));
        parcel$$1.writeString(periodStat$$1.getTeamScore());
        // Nullable Integers use a marker. Null writes -1; a value writes 1 then the number, so 7
        // becomes 1, 7. read checks the marker before reading a second int.
        if (periodStat$$1.getHomeScore() == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(periodStat$$1.getHomeScore().intValue());
        }
        if (periodStat$$1.getAwayScore() == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(periodStat$$1.getAwayScore().intValue());
        }
        parcel$$1.writeString(periodStat$$1.getDisplayName());
        parcel$$1.writeString(periodStat$$1.getOpponentScore());
        parcel$$1.writeInt(periodStat$$1.getOrder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PeriodStat getParcel() {
        return periodStat$$0;
    }

    public static PeriodStat read(Parcel parcel$$2, IdentityCollection identity$$3) {
        // Must mirror write field for field and in the same order; any change to one needs the
        // same change to the other.
        int identity$$2 = parcel$$2.readInt();
        if (identity$$3.containsKey(identity$$2)) {
            // A key that exists but is only reserved means an instance still being built was
            // referenced again, which cannot be resolved, so this throws instead of returning a
            // half-built object.
            if (identity$$3.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PeriodStat) identity$$3.get(identity$$2);
        }
        PeriodStat periodStat$$3 = new PeriodStat();
        // The new instance is registered before its fields are read, so a reference met while
        // reading them finds it.
        int identity$$4         = identity$$3.reserve();
        identity$$3.put(identity$$4, periodStat$$3);
        periodStat$$3.setTeamScore(parcel$$2.readString());
        periodStat$$3.setHomeScore(parcel$$2.readInt() < 0 ? null : Integer.valueOf(parcel$$2.readInt()));
        periodStat$$3.setAwayScore(parcel$$2.readInt() < 0 ? null : Integer.valueOf(parcel$$2.readInt()));
        periodStat$$3.setDisplayName(parcel$$2.readString());
        periodStat$$3.setOpponentScore(parcel$$2.readString());
        periodStat$$3.setOrder(parcel$$2.readInt());
        // Also stored under the key read from the parcel, so later references carrying that key
        // resolve to this instance.
        identity$$3.put(identity$$2, periodStat$$3);
        return periodStat$$3;
    }

    /**
     * Android rebuilds the wrapper through this static CREATOR. Each call starts a fresh
     * IdentityCollection, so shared instances are tracked only within one parcel.
     */
    public static final Creator<PeriodStat$$Parcelable> CREATOR = new Creator<PeriodStat$$Parcelable>() {
        @Override
        public PeriodStat$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new PeriodStat$$Parcelable(PeriodStat$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public PeriodStat$$Parcelable[] newArray(int size) {
            return new PeriodStat$$Parcelable[size];
        }
    };
}

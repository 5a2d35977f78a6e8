/*
 * Carries an EventPlayerStats across an Android Parcel: an identity int from the
 * IdentityCollection, then, for a first occurrence, name, number, display name, the ordered stats
 * (count, -1 for null, then each value) and the indent flag, in that order on both sides.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one EventPlayerStats as a Parcelable. The static write and read take an IdentityCollection
 * from outside, so the holder's wrapper can embed rows in its own parcel.
 */
public class EventPlayerStats$$Parcelable implements Parcelable, ParcelWrapper<EventPlayerStats> {
    private EventPlayerStats eventPlayerStats$$0;

    public EventPlayerStats$$Parcelable(EventPlayerStats eventPlayerStats$$0) {
        this.eventPlayerStats$$0 = eventPlayerStats$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per top-level write numbers objects from the start, matching
        // the fresh one CREATOR uses, so identities line up on both sides.
        write(eventPlayerStats$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(EventPlayerStats stats$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this parcel. For a repeat, only the
        // earlier identity goes out, and the reader hands back the same instance.
        int identity$$0 = identityMap$$0.getKey(stats$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the row and returns its new identity, which must precede the fields.
            parcel$$1.writeInt(identityMap$$0.put(stats$$1));
            parcel$$1.writeString(stats$$1.getName());
            parcel$$1.writeString(stats$$1.getNumber());
            parcel$$1.writeString(stats$$1.getDisplayName());
            // A null list is written as -1 and an empty one as 0, so read keeps null and empty
            // apart. For example, ["12", "3"] goes out as 2, "12", "3".
            if (stats$$1.getOrderedStats() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(stats$$1.getOrderedStats().size());
                for (String value$$0 : stats$$1.getOrderedStats()) {
                    parcel$$1.writeString(value$$0);
                }
            }
            // Goes out as 1 or 0, and read treats only 1 as true.
            parcel$$1.writeInt(stats$$1.isIndented() ? 1 : 0);
        }
    }

    @Override
    public EventPlayerStats getParcel() {
        return eventPlayerStats$$0;
    }

    public static EventPlayerStats read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known identity returns the row read earlier, so a row shared between lists comes back
        // as one object. A slot that is still only reserved throws instead.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        // The empty row fills its reserved slot before any field is read, so it is registered
        // ahead of its contents.
        int reservation$$0 = identityMap$$1.reserve();
        EventPlayerStats stats$$2 = new EventPlayerStats();
        identityMap$$1.put(reservation$$0, stats$$2);
        stats$$2.setName(parcel$$2.readString());
        stats$$2.setNumber(parcel$$2.readString());
        stats$$2.setDisplayName(parcel$$2.readString());
        int size$$0 = parcel$$2.readInt();
        // Stays null when the writer sent -1.
        List<String> ordered$$0 = null;
        if (size$$0 >= 0) {
            ordered$$0 = new ArrayList<>();
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                ordered$$0.add(parcel$$2.readString());
            }
        }
        stats$$2.setOrderedStats(ordered$$0);
        stats$$2.setIndented(parcel$$2.readInt() == 1);
        // Files the finished row under the identity read from the parcel, for later repeats.
        identityMap$$1.put(identity$$1, stats$$2);
        return stats$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventPlayerStats$$Parcelable> CREATOR = new Creator<EventPlayerStats$$Parcelable>() {
        public EventPlayerStats$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new EventPlayerStats$$Parcelable(EventPlayerStats$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public EventPlayerStats$$Parcelable[] newArray(int size) {
            return new EventPlayerStats$$Parcelable[size];
        }
    };
}

/*
 * Carries an EventPlayerStatsHolder across an Android Parcel: an identity int from the
 * IdentityCollection, then, for a first occurrence, the summary holder's fields (position name,
 * player stats, team id, logo, home flag, stat names in their order, default logo) followed by
 * substitution display, totals flag and neutral flag, in that order on both sides.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixmerex.fan.model.realm.Attachment$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps an EventPlayerStatsHolder as a Parcelable. Its static write and read pass one
 * IdentityCollection down to the row and attachment wrappers, so every object in the parcel shares
 * one numbering.
 */
public class EventPlayerStatsHolder$$Parcelable implements Parcelable, ParcelWrapper<EventPlayerStatsHolder> {
    private EventPlayerStatsHolder holder$$0;

    public EventPlayerStatsHolder$$Parcelable(EventPlayerStatsHolder holder$$0) {
        this.holder$$0 = holder$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write matches the new one CREATOR starts with, so
        // both sides hand out identities in the same order.
        write(holder$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(EventPlayerStatsHolder holder$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(holder$$1);
        // An instance already written in this parcel is sent as its identity alone and the method
        // stops. The reader then returns the instance it built the first time.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        // The identity comes first, then the fields, in exactly the order read consumes them. A
        // new field must be written and read at the same position.
        parcel$$1.writeInt(identityMap$$0.put(holder$$1));
        parcel$$1.writeString(holder$$1.getPositionName());
        // -1 marks a null row list and 0 an empty one, so read keeps them apart.
        if (holder$$1.getPlayerStats() == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(holder$$1.getPlayerStats().size());
            for (EventPlayerStats stats$$0 : holder$$1.getPlayerStats()) {
                // Rows share this identity map, so a row object that appears twice is written once
                // and read back as one instance.
                EventPlayerStats$$Parcelable.write(stats$$0, parcel$$1, flags$$0, identityMap$$0);
            }
        }
        parcel$$1.writeString(holder$$1.getTeamId());
        // The logo shares the identity map too, so an attachment met twice in this parcel stays
        // one object after reading.
        Attachment$$Parcelable.write(holder$$1.getLogo(), parcel$$1, flags$$0, identityMap$$0);
        parcel$$1.writeInt(holder$$1.isHomeTeam() ? 1 : 0);
        if (holder$$1.getStatNames() == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(holder$$1.getStatNames().size());
            // Each entry goes out as key then value, in the map's iteration order. With two stat
            // names, the parcel holds 2, k1, v1, k2, v2.
            for (Map.Entry<String, String> entry$$0 : holder$$1.getStatNames().entrySet()) {
                parcel$$1.writeString(entry$$0.getKey());
                parcel$$1.writeString(entry$$0.getValue());
            }
        }
        parcel$$1.writeInt(holder$$1.getDefaultLogo());
        parcel$$1.writeString(holder$$1.getSubstitutionDisplay());
        // Booleans travel as 1 or 0, and read treats only 1 as true.
        parcel$$1.writeInt(holder$$1.isTotalsDisplay() ? 1 : 0);
        parcel$$1.writeInt(holder$$1.isNeutralGame() ? 1 : 0);
    }

    @Override
    public EventPlayerStatsHolder getParcel() {
        return holder$$0;
    }

    public static EventPlayerStatsHolder read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known identity returns the holder built earlier in this read. One that is still only
        // reserved stops the read with ParcelerRuntimeException.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        // The empty holder fills its reserved slot before its rows and logo are read with the same
        // map.
        int reservation$$0 = identityMap$$1.reserve();
        EventPlayerStatsHolder holder$$2 = new EventPlayerStatsHolder();
        identityMap$$1.put(reservation$$0, holder$$2);
        holder$$2.setPositionName(parcel$$2.readString());
        int count$$0 = parcel$$2.readInt();
        // Stays null when the writer sent -1. Otherwise it is presized to the count and filled in
        // written order.
        List<EventPlayerStats> list$$0 = null;
        if (count$$0 >= 0) {
            list$$0 = new ArrayList<>(count$$0);
            for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                list$$0.add(EventPlayerStats$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        holder$$2.setPlayerStats(list$$0);
        holder$$2.setTeamId(parcel$$2.readString());
        holder$$2.setLogo(Attachment$$Parcelable.read(parcel$$2, identityMap$$1));
        holder$$2.setHomeTeam(parcel$$2.readInt() == 1);
        int count$$1 = parcel$$2.readInt();
        // A count of -1 restores a null map. Any other count reads that many key/value pairs.
        Map<String, String> map$$0 = null;
        if (count$$1 >= 0) {
            // a linked map keeps the stat names in the order the player rows' values follow
            map$$0 = new LinkedHashMap<>();
            for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                String key$$0 = parcel$$2.readString();
                map$$0.put(key$$0, parcel$$2.readString());
            }
        }
        holder$$2.setStatNames(map$$0);
        holder$$2.setDefaultLogo(parcel$$2.readInt());
        holder$$2.setSubstitutionDisplay(parcel$$2.readString());
        holder$$2.setTotalsDisplay(parcel$$2.readInt() == 1);
        holder$$2.setNeutralGame(parcel$$2.readInt() == 1);
        // Files the finished holder under the parcel's identity, so later repeats resolve to it.
        identityMap$$1.put(identity$$1, holder$$2);
        return holder$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventPlayerStatsHolder$$Parcelable> CREATOR = new Creator<EventPlayerStatsHolder$$Parcelable>() {
        public EventPlayerStatsHolder$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Starts a fresh IdentityCollection to match the one writeToParcel began with.
            return new EventPlayerStatsHolder$$Parcelable(EventPlayerStatsHolder$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public EventPlayerStatsHolder$$Parcelable[] newArray(int size) {
            return new EventPlayerStatsHolder$$Parcelable[size];
        }
    };
}

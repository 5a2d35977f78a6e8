/*
 * Flattens a SummaryStatsHolder into an Android Parcel and rebuilds it, including its nested
 * player stats and logo. Those nested objects go through the EventPlayerStats and Attachment
 * wrappers with the same IdentityCollection instance, so one set of bookkeeping spans the whole object graph.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection. write and read must walk the fields in one
 * fixed order: position name, player stats, team id, logo, home flag, stat names, default logo.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixmerex.fan.model.realm.Attachment$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;

public class SummaryStatsHolder$$Parcelable implements Parcelable, ParcelWrapper<SummaryStatsHolder> {
    private SummaryStatsHolder summaryStatsHolder$$0;

    public SummaryStatsHolder$$Parcelable(SummaryStatsHolder summaryStatsHolder$$0) {
        this.summaryStatsHolder$$0 = summaryStatsHolder$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(summaryStatsHolder$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SummaryStatsHolder summaryStatsHolder$$1, Parcel parcel$$1, int flags$$0, IdentityCollection in$$0) {
        int _type$$0 = in$$0.getKey(summaryStatsHolder$$1);
        // A value other than -1 from in$$0.getKey is written alone and ends the record.
        if (_type$$0 != -1) {
            parcel$$1.writeInt(_type$$0);
        } else {
            int _identity$$0 = in$$0.put(summaryStatsHolder$$1);
            parcel$$1.writeInt(_identity$$0);
            parcel$$1.writeString(summaryStatsHolder$$1.getPositionName());
            // A null list is written as count -1 and an empty one as 0, so read can restore null
            // and empty separately. Otherwise the count is followed by each element in list order.
            if (summaryStatsHolder$$1.getPlayerStats() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(summaryStatsHolder$$1.getPlayerStats().size());
                Iterator<EventPlayerStats> iter$$0 = summaryStatsHolder$$1.getPlayerStats().iterator();
                while (iter$$0.hasNext()) {
                    EventPlayerStats$$Parcelable.write(iter$$0.next(), parcel$$1, flags$$0, in$$0);
                }
            }
            parcel$$1.writeString(summaryStatsHolder$$1.getTeamId());
            Attachment$$Parcelable.write(summaryStatsHolder$$1.getLogo(), parcel$$1, flags$$0, in$$0);
            // The boolean travels as an int, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel$$1.writeInt(summaryStatsHolder$$1.isHomeTeam() ? 1 : 0);
            // The map uses the same -1 convention as the list, then writes each entry as a key
            // string followed by a value string, in the map's iteration order.
            if (summaryStatsHolder$$1.getStatNames() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(summaryStatsHolder$$1.getStatNames().size());
                for (Map.Entry<String, String> entry$$0 : summaryStatsHolder$$1.getStatNames().entrySet()) {
                    parcel$$1.writeString(entry$$0.getKey());
                    parcel$$1.writeString(entry$$0.getValue());
                }
            }
            parcel$$1.writeInt(summaryStatsHolder$$1.getDefaultLogo());
        }
    }

    @Override
    public SummaryStatsHolder getParcel() {
        return summaryStatsHolder$$0;
    }

    public static SummaryStatsHolder read(Parcel parcel$$2, IdentityCollection in$$1) {
        // map$$0 stays null unless a non-negative count is read, which is how a null map on the
        // writing side comes back as null.
        HashMap<String, String> map$$0 = null;
        int _identity$$1 = parcel$$2.readInt();
        SummaryStatsHolder summaryStatsHolder$$2;
        if (in$$1.containsKey(_identity$$1)) {
            if (in$$1.isReserved(_identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (SummaryStatsHolder)in$$1.get(_identity$$1);
        } else {
            int _reservation$$0 = in$$1.reserve();
            summaryStatsHolder$$2 = new SummaryStatsHolder();
            in$$1.put(_reservation$$0, summaryStatsHolder$$2);
            summaryStatsHolder$$2.setPositionName(parcel$$2.readString());
            // Example: a count of 3 presizes the list to 3 and reads three EventPlayerStats
            // records in turn from this parcel, while -1 gives a null list.
            int count$$3 = parcel$$2.readInt();
            List<EventPlayerStats> list$$0;
            if (count$$3 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<EventPlayerStats>(count$$3);
                for (int i$$1 = 0; i$$1 < count$$3; i$$1++) {
                    list$$0.add(EventPlayerStats$$Parcelable.read(parcel$$2, in$$1));
                }
            }
            summaryStatsHolder$$2.setPlayerStats(list$$0);
            summaryStatsHolder$$2.setTeamId(parcel$$2.readString());
            summaryStatsHolder$$2.setLogo(Attachment$$Parcelable.read(parcel$$2, in$$1));
            summaryStatsHolder$$2.setHomeTeam(parcel$$2.readInt() == 1);
            int count$$4 = parcel$$2.readInt();
            if (count$$4 >= 0) {
                // Entries go into a new HashMap whose initial capacity comes from MapsUtil.initialHashMapCapacity(count). If
                // a key were repeated, the later value would replace the earlier one.
                map$$0 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(count$$4));
                for (int i$$2 = 0; i$$2 < count$$4; i$$2++) {
                    String key$$0 = parcel$$2.readString();
                    String value$$0 = parcel$$2.readString();
                    map$$0.put(key$$0, value$$0);
                }
            }
            summaryStatsHolder$$2.setStatNames(map$$0);
            summaryStatsHolder$$2.setDefaultLogo(parcel$$2.readInt());
            // Registering the holder under its identity comes last, after the nested player stats
            // and logo have been read with the same in$$1.
            in$$1.put(_identity$$1, summaryStatsHolder$$2);
            return summaryStatsHolder$$2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SummaryStatsHolder$$Parcelable> CREATOR = new Creator<SummaryStatsHolder$$Parcelable>() {
        public SummaryStatsHolder$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SummaryStatsHolder$$Parcelable(SummaryStatsHolder$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public SummaryStatsHolder$$Parcelable[] newArray(int size) {
            return new SummaryStatsHolder$$Parcelable[size];
        }
    };
}

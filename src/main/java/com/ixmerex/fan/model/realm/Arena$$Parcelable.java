/*
 * Moves an Arena through an Android Parcel by writing its fields one by one and reading them back
 * in the same order. write and read share an IdentityCollection that maps each object already seen
 * to an integer key. An Arena or a nested Attachment or Tags reached twice is stored once, and
 * later only as its key. The sequence in read must match write step for step, or every later value
 * is read from the wrong offset.
 */
package com.ixmerex.fan.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Arena$$Parcelable implements Parcelable, ParcelWrapper<Arena> {
    private Arena arena;
    /**
     * Android needs this static field to rebuild the wrapper. Each rebuild starts a fresh
     * IdentityCollection, so keys only hold within one parcel.
     */
    public static final Parcelable.Creator<Arena$$Parcelable> CREATOR = new Parcelable.Creator<Arena$$Parcelable>() {
        @Override
        public Arena$$Parcelable createFromParcel(Parcel parcel) {
            return new Arena$$Parcelable(Arena$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Arena$$Parcelable[] newArray(int size) {
            return new Arena$$Parcelable[size];
        }
    };

    public Arena$$Parcelable(Arena arena) {
        this.arena = arena;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Arena$$Parcelable.write(this.arena, parcel, flags, new IdentityCollection());
    }

    public static void write(Arena arena, Parcel parcel, int flags, IdentityCollection identityMap) {
        // an already written instance is stored only as a reference to its key
        int identity = identityMap.getKey(arena);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put returns the new key, which is written first so read can check it before any field.
        parcel.writeInt(identityMap.put(arena));
        Attachment$$Parcelable.write(arena.getShopsImage(), parcel, flags, identityMap);
        parcel.writeString(arena.getCity());
        Attachment$$Parcelable.write(arena.getConcessionsCardImage(), parcel, flags, identityMap);
        Attachment$$Parcelable.write(arena.getConcessionsImage(), parcel, flags, identityMap);
        parcel.writeDouble(arena.getLatitude());
        parcel.writeString(arena.getTicketmasterId());
        Tags$$Parcelable.write(arena.get_tags(), parcel, flags, identityMap);
        parcel.writeInt(arena.getIcon());
        parcel.writeString(arena.getDescription());
        parcel.writeString(arena.getType());
        Attachment$$Parcelable.write(arena.getScheduleImage(), parcel, flags, identityMap);
        Attachment$$Parcelable.write(arena.getTeamsImage(), parcel, flags, identityMap);
        // A nullable Boolean is written with a presence marker: null becomes the single int -1,
        // true becomes 1 then 1, and false becomes 1 then 0.
        if (arena.getRewardable() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(arena.getRewardable().booleanValue() ? 1 : 0);
        }
        parcel.writeString(arena.getId());
        parcel.writeString(arena.getState());
        parcel.writeLong(arena.get_ts());
        parcel.writeDouble(arena.getLongitude());
        parcel.writeFloat(arena.getGeofenceRadius());
        parcel.writeString(arena.getZip());
        parcel.writeLong(arena.get_expirationTs());
        Attachment$$Parcelable.write(arena.getImage(), parcel, flags, identityMap);
        Attachment$$Parcelable.write(arena.getShopsCardImage(), parcel, flags, identityMap);
        parcel.writeString(arena.getAddress());
        Attachment$$Parcelable.write(arena.getTeamsCardImage(), parcel, flags, identityMap);
        parcel.writeString(arena.getName());
    }

    @Override
    public Arena getParcel() {
        return this.arena;
    }

    /**
     * Reads the key first. If the key is already in the map, this Arena was read earlier in the
     * same parcel, and that same instance is returned with no fields consumed.
     */
    public static Arena read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Arena) identityMap.get(identity);
        }
        // The new Arena is stored under a reserved key before its fields are read. A nested
        // reference to it met during those reads then resolves to this instance.
        int reservation = identityMap.reserve();
        Arena arena = new Arena();
        identityMap.put(reservation, arena);
        arena.setShopsImage(Attachment$$Parcelable.read(parcel, identityMap));
        arena.setCity(parcel.readString());
        arena.setConcessionsCardImage(Attachment$$Parcelable.read(parcel, identityMap));
        arena.setConcessionsImage(Attachment$$Parcelable.read(parcel, identityMap));
        arena.setLatitude(parcel.readDouble());
        arena.setTicketmasterId(parcel.readString());
        arena.set_tags(Tags$$Parcelable.read(parcel, identityMap));
        arena.setIcon(parcel.readInt());
        arena.setDescription(parcel.readString());
        arena.setType(parcel.readString());
        arena.setScheduleImage(Attachment$$Parcelable.read(parcel, identityMap));
        arena.setTeamsImage(Attachment$$Parcelable.read(parcel, identityMap));
        // The first readInt is the marker, and a second int is read only when the marker is not
        // negative. So -1 yields null, and 1 then 0 yields false.
        arena.setRewardable(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
        arena.setId(parcel.readString());
        arena.setState(parcel.readString());
        arena.set_ts(parcel.readLong());
        arena.setLongitude(parcel.readDouble());
        arena.setGeofenceRadius(parcel.readFloat());
        arena.setZip(parcel.readString());
        arena.set_expirationTs(parcel.readLong());
        arena.setImage(Attachment$$Parcelable.read(parcel, identityMap));
        arena.setShopsCardImage(Attachment$$Parcelable.read(parcel, identityMap));
        arena.setAddress(parcel.readString());
        arena.setTeamsCardImage(Attachment$$Parcelable.read(parcel, identityMap));
        arena.setName(parcel.readString());
        // Records the finished Arena under the key taken from the parcel, so later references with
        // that key get this object.
        identityMap.put(identity, arena);
        return arena;
    }
}

/*
 * Wraps a SummaryPlayerStats so it can travel in an Android Parcel. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection and delegate to the static write and read, which must visit the four
 * string fields in the same order. Each record begins with an int taken from the IdentityCollection instance, and
 * read uses that int to choose between returning an object it already holds and building a new
 * one.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class SummaryPlayerStats$$Parcelable implements Parcelable, ParcelWrapper<SummaryPlayerStats> {
    private SummaryPlayerStats summaryPlayerStats$$0;

    public SummaryPlayerStats$$Parcelable(SummaryPlayerStats summaryPlayerStats$$0) {
        this.summaryPlayerStats$$0 = summaryPlayerStats$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(summaryPlayerStats$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SummaryPlayerStats summaryPlayerStats$$1, Parcel parcel$$1, int flags$$0, IdentityCollection in$$0) {
        int _type$$0 = in$$0.getKey(summaryPlayerStats$$1);
        // When in$$0.getKey gives anything but -1, that int is the whole record and no fields follow
        // it.
        if (_type$$0 != -1) {
            parcel$$1.writeInt(_type$$0);
        } else {
            int _identity$$0 = in$$0.put(summaryPlayerStats$$1);
            parcel$$1.writeInt(_identity$$0);
            // The order here (value, category, name, subcategory) must match the reads in read
            // exactly, because a Parcel carries no field names; swapping two of these writes would
            // silently swap two values on the reading side.
            parcel$$1.writeString(summaryPlayerStats$$1.getStatValue());
            parcel$$1.writeString(summaryPlayerStats$$1.getStatCatName());
            parcel$$1.writeString(summaryPlayerStats$$1.getName());
            parcel$$1.writeString(summaryPlayerStats$$1.getStatSubCatName());
        }
    }

    @Override
    public SummaryPlayerStats getParcel() {
        return summaryPlayerStats$$0;
    }

    public static SummaryPlayerStats read(Parcel parcel$$2, IdentityCollection in$$1) {
        int _identity$$1 = parcel$$2.readInt();
        SummaryPlayerStats summaryPlayerStats$$2;
        // A known identity returns the stored instance without reading any fields, since none were
        // written for it. If in$$1.isReserved also holds for that identity, ParcelerRuntimeException is
        // thrown instead.
        if (in$$1.containsKey(_identity$$1)) {
            if (in$$1.isReserved(_identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (SummaryPlayerStats)in$$1.get(_identity$$1);
        } else {
            // The empty instance is registered under a reservation before its fields are read and
            // under its identity afterwards, which is why the no-argument constructor is needed.
            int _reservation$$0 = in$$1.reserve();
            summaryPlayerStats$$2 = new SummaryPlayerStats();
            in$$1.put(_reservation$$0, summaryPlayerStats$$2);
            summaryPlayerStats$$2.setStatValue(parcel$$2.readString());
            summaryPlayerStats$$2.setStatCatName(parcel$$2.readString());
            summaryPlayerStats$$2.setName(parcel$$2.readString());
            summaryPlayerStats$$2.setStatSubCatName(parcel$$2.readString());
            in$$1.put(_identity$$1, summaryPlayerStats$$2);
            return summaryPlayerStats$$2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SummaryPlayerStats$$Parcelable> CREATOR = new Creator<SummaryPlayerStats$$Parcelable>() {
        public SummaryPlayerStats$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SummaryPlayerStats$$Parcelable(SummaryPlayerStats$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public SummaryPlayerStats$$Parcelable[] newArray(int size) {
            return new SummaryPlayerStats$$Parcelable[size];
        }
    };
}

/*
 * Carries an AppContext across an Android Parcel, in Parceler's generated form: an identity int,
 * then, for an AppContext not yet written in this parcel, its fields in a fixed order (enums by
 * name, null as a null string). The card that opened the screen is not carried.
 */
package com.ixmerex.fan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixmerex.fan.app.model.ViewType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppContext$$Parcelable implements Parcelable, ParcelWrapper<AppContext> {
    /**
     * The wrapped instance; writeToParcel writes it and getParcel hands it back.
     */
    private AppContext appContext$$0;

    public AppContext$$Parcelable(AppContext appContext$$0) {
        this.appContext$$0 = appContext$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection for each write, so identities start anew in every parcel.
        write(appContext$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AppContext appContext$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this AppContext is not yet in this parcel; otherwise only its identity goes
        // out, and read returns the instance it already built.
        int identity$$0 = identityMap$$0.getKey(appContext$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The new identity is written before the fields, which follow in the order read takes
            // them.
            parcel$$1.writeInt(identityMap$$0.put(appContext$$1));
            // Enums go by name; read turns the name back with valueOf, which throws on a name the
            // enum lacks.
            parcel$$1.writeString(appContext$$1.viewType == null ? null : appContext$$1.viewType.name());
            parcel$$1.writeString(appContext$$1.id);
            parcel$$1.writeString(appContext$$1.parentId);
            parcel$$1.writeString(appContext$$1.classForId);
            parcel$$1.writeString(appContext$$1.title);
            parcel$$1.writeString(appContext$$1.sport);
            parcel$$1.writeString(appContext$$1.arenaId);
            parcel$$1.writeString(appContext$$1.placeSubTypeEnum == null ? null : appContext$$1.placeSubTypeEnum.name());
            parcel$$1.writeString(appContext$$1.activeSubTab);
            // The boolean is written as 1 or 0.
            parcel$$1.writeInt(appContext$$1.transitionBackground ? 1 : 0);
            parcel$$1.writeBundle(appContext$$1.arguments);
        }
    }

    @Override
    public AppContext getParcel() {
        return appContext$$0;
    }

    public static AppContext read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // A known identity returns the instance already read; a reserved one means that instance
        // is still being built, and reading stops with an exception.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        // The slot is reserved and filled with the empty instance before any field is read.
        int reservation$$0 = identityMap$$1.reserve();
        AppContext appContext$$2 = new AppContext();
        identityMap$$1.put(reservation$$0, appContext$$2);
        String viewType$$0 = parcel$$2.readString();
        appContext$$2.viewType = viewType$$0 == null ? null : ViewType.valueOf(viewType$$0);
        // Fields must be read in exactly the order write wrote them; changing one side needs the
        // same change on the other.
        appContext$$2.id = parcel$$2.readString();
        appContext$$2.parentId = parcel$$2.readString();
        appContext$$2.classForId = parcel$$2.readString();
        appContext$$2.title = parcel$$2.readString();
        appContext$$2.sport = parcel$$2.readString();
        appContext$$2.arenaId = parcel$$2.readString();
        String placeSubTypeEnum$$0 = parcel$$2.readString();
        appContext$$2.placeSubTypeEnum = placeSubTypeEnum$$0 == null ? null : PlaceSubTypeEnum.valueOf(placeSubTypeEnum$$0);
        appContext$$2.activeSubTab = parcel$$2.readString();
        // Any value other than 1 reads as false.
        appContext$$2.transitionBackground = parcel$$2.readInt() == 1;
        // This class's loader is passed so the classes of the Bundle's values can be found.
        appContext$$2.arguments = parcel$$2.readBundle(AppContext$$Parcelable.class.getClassLoader());
        // Stored under the identity from the parcel, so a later reference to it returns this same
        // instance.
        identityMap$$1.put(identity$$1, appContext$$2);
        return appContext$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppContext$$Parcelable> CREATOR = new Creator<AppContext$$Parcelable>() {
        public AppContext$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each read from a parcel starts with an empty IdentityCollection.
            return new AppContext$$Parcelable(AppContext$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public AppContext$$Parcelable[] newArray(int size) {
            return new AppContext$$Parcelable[size];
        }
    };
}

/*
 * Wraps a MediaResource so it can travel in an Android Parcel. Each distinct instance is written
 * once, and identity keys make repeated references come back as the same object. Both writing and
 * reading go through MediaResourceConverter, which stores the concrete subtype as a nested
 * Parcelable.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class MediaResource$$Parcelable
    implements Parcelable, ParcelWrapper<com.ixmerex.fan.app.model.MediaResource>
{

  private com.ixmerex.fan.app.model.MediaResource mediaResource;
  public final static Parcelable.Creator<MediaResource$$Parcelable> CREATOR = new Creator<MediaResource$$Parcelable>() {


    public MediaResource$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts a fresh identity collection, so identities are shared only
      // within one parcel.
      return new MediaResource$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public MediaResource$$Parcelable[] newArray(int size) {
      return new MediaResource$$Parcelable[size] ;
    }

  }
  ;

  public MediaResource$$Parcelable(com.ixmerex.fan.app.model.MediaResource resource) {
    mediaResource = resource;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(mediaResource, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ixmerex.fan.app.model.MediaResource resource, Parcel parcel, int flags, IdentityCollection identityMap) {
    // An instance already written in this pass gets only its key. A new one gets a new key
    // followed by its contents, the layout read expects.
    int identity = identityMap .getKey(resource);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      parcel .writeInt(identityMap .put(resource));
      new com.ixmerex.fan.app.model.MediaResource.MediaResourceConverter().toParcel(resource, parcel);
    }
  }

  public com.ixmerex.fan.app.model.MediaResource getParcel() {
    return mediaResource;
  }

  public int describeContents() {
    return 0;
  }

  public static com.ixmerex.fan.app.model.MediaResource read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key means that object is still being built further up the stack, so handing it
      // out would expose an unfinished instance.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
     return identityMap .get(identity);
    } else {
      // The key is registered only after the contents are read, matching the write side's order of
      // key then data.
      com.ixmerex.fan.app.model.MediaResource resource = new com.ixmerex.fan.app.model.MediaResource.MediaResourceConverter().fromParcel(parcel);
      identityMap .put(identity, resource);
      return resource;
    }
  }

}

/*
 * Abstract base for media items with a title, subtitle and URL. A nested converter lets Parceler
 * serialise fields typed as this base by storing the concrete subclass.
 */
package com.ixmerex.fan.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

public abstract class MediaResource {

    protected String title;
    protected String subtitle;
    protected String mediaUrl;

    public MediaResource() {
    }

    public MediaResource(String title, String subtitle, String mediaUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.mediaUrl = mediaUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * Equality and hash use only title and mediaUrl, so two items that differ only in subtitle are
     * equal. Instances of different subclasses with the same two values are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaResource)) return false;

        MediaResource that = (MediaResource) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (mediaUrl != null ? !mediaUrl.equals(that.mediaUrl) : that.mediaUrl != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (mediaUrl != null ? mediaUrl.hashCode() : 0);
        return result;
    }


    /**
     * Delegates to Parcels.wrap, which picks the wrapper for the runtime subclass. On reading, it
     * loads the Parcelable with this class's loader and then unwraps it.
     */
    static public class MediaResourceConverter implements ParcelConverter<MediaResource> {
        @Override
        public void toParcel(MediaResource input, Parcel parcel) {
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public MediaResource fromParcel(Parcel parcel) {
            Parcelable parcelable = parcel.readParcelable(MediaResource.class.getClassLoader());
            return Parcels.unwrap(parcelable);
        }
    }

}

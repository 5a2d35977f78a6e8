/*
 * Holds an audio broadcast's fields as plain getters and setters on top of MediaResource's title,
 * subtitle and URL. The @Parcel annotation lets Parceler move it through
 * AudioResource$$Parcelable, which writes and reads these fields and the inherited ones in one
 * fixed order. It rebuilds the object with the no-argument constructor and the setters.
 */
package com.ixmerex.fan.app.model;

import com.ixmerex.fan.model.realm.Attachment;

import org.parceler.Parcel;

/**
 * An audio broadcast of an event for the player: the stream (title, subtitle, URL from
 * MediaResource), the event it belongs to, its banner, its air times (epoch seconds, 0 for none)
 * and where it stands against them.
 */
@Parcel
public class AudioResource extends MediaResource {

    private String eventId;
    private String eventName;
    /**
     * Carried through Attachment's own parcel wrapper rather than as a string.
     */
    private Attachment eventImage;
    private String bannerImageUrl;
    private String bannerExternalUrl;
    private long audioStartTime;
    private long audioEndTime;
    /**
     * May be null; the parcel wrapper writes a null state as a null string and restores it as
     * null.
     */
    private AudioState state;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Attachment getEventImage() {
        return eventImage;
    }

    public void setEventImage(Attachment eventImage) {
        this.eventImage = eventImage;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getBannerExternalUrl() {
        return bannerExternalUrl;
    }

    public void setBannerExternalUrl(String bannerExternalUrl) {
        this.bannerExternalUrl = bannerExternalUrl;
    }

    public long getAudioStartTime() {
        return audioStartTime;
    }

    public void setAudioStartTime(long audioStartTime) {
        this.audioStartTime = audioStartTime;
    }

    public long getAudioEndTime() {
        return audioEndTime;
    }

    public void setAudioEndTime(long audioEndTime) {
        this.audioEndTime = audioEndTime;
    }

    public AudioState getState() {
        return state;
    }

    public void setState(AudioState state) {
        this.state = state;
    }
}

/*
 * Holds one feed item as plain mutable properties with a no-argument constructor and setters,
 * which the Parceler wrapper uses to rebuild it field by field. A school-written story enters
 * through the copying constructor. That constructor fixes the type and moves the story's
 * attachment into attachmentImage, leaving image, summary, username, profile picture, media type
 * and media URLs unset. Feed lists are ordered with EpochComparitor. A field added here travels
 * through a Parcel only once the wrapper writes and reads it at the same position.
 */
package com.ixmerex.fan.app.adapter.aggregatedfeed;

import com.ixmerex.fan.model.realm.Attachment;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * One item of the news feed, as read from a feed document's JSON: a story of the school's news
 * site (SIDEARM_NEWS), a story the school wrote (NEWS, built from an AggregatedFeedCustomNewsItem),
 * a tweet (TWITTER, its JSON in the summary), an Instagram post (INSTAGRAM, with its media) or an
 * ad slot (SMALL_AD, LARGE_AD). Its epoch is in seconds.
 */
@Parcel
public class AggregatedFeedItem {

    private String id;
    private String sourceId;
    private String type;
    private String teamId;
    private String title;
    private String byline;
    private String description;
    private String summary;
    private String fullTextRaw;
    private String link;
    /**
     * A string image, separate from attachmentImage. Items copied from a custom story leave it
     * null and carry their picture in attachmentImage instead.
     */
    private String image;
    /**
     * Sorting compares raw values, so every item in one list must use the same unit.
     */
    private long epoch;
    private String username;
    private String profilePictureUrl;
    private String mediaType;
    /**
     * May be null, and the parcel keeps null distinct from an empty list.
     */
    private ArrayList<String> mediaUrls;
    private Attachment attachmentImage;

    /**
     * Needed by the Parceler wrapper, which creates the item empty and then calls each setter.
     */
    public AggregatedFeedItem() {
    }

    public AggregatedFeedItem(AggregatedFeedCustomNewsItem item) {
        this.id = item.getId();
        this.sourceId = item.getSourceId();
        // The custom story carries no type, so it is set here to the feed's NEWS type.
        this.type = "NEWS";
        this.teamId = item.getTeamId();
        this.title = item.getTitle();
        this.byline = item.getByline();
        this.description = item.getDescription();
        this.fullTextRaw = item.getFullTextRaw();
        this.link = item.getLink();
        this.epoch = item.getEpoch();
        // Copies the reference, so both objects share the same Attachment instance.
        this.attachmentImage = item.getImage();
    }

    /** Newest first. */
    public static class EpochComparitor implements Comparator<AggregatedFeedItem> {
        @Override
        public int compare(AggregatedFeedItem o1, AggregatedFeedItem o2) {
            // The arguments are swapped so larger epochs come first. For epochs 100 and 200,
            // compare(item100, item200) is 1, which puts 200 ahead. Long.compare avoids the
            // overflow that subtracting two longs and narrowing to int could cause, and equal
            // epochs give 0.
            return Long.compare(o2.getEpoch(), o1.getEpoch());
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getByline() {
        return byline;
    }

    public void setByline(String byline) {
        this.byline = byline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFullTextRaw() {
        return fullTextRaw;
    }

    public void setFullTextRaw(String fullTextRaw) {
        this.fullTextRaw = fullTextRaw;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getEpoch() {
        return epoch;
    }

    public void setEpoch(long epoch) {
        this.epoch = epoch;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public ArrayList<String> getMediaUrls() {
        return mediaUrls;
    }

    public void setMediaUrls(ArrayList<String> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public Attachment getAttachmentImage() {
        return attachmentImage;
    }

    public void setAttachmentImage(Attachment attachmentImage) {
        this.attachmentImage = attachmentImage;
    }
}

package com.ixmerex.fan.app.adapter.aggregatedfeed;

import com.ixmerex.fan.model.realm.Attachment;

/**
 * A news story the school wrote itself (a feed document of type NEWS), as read from its JSON. It
 * differs from the other feed items in carrying its image as an attachment.
 */
public class AggregatedFeedCustomNewsItem {

    private String id;
    private String sourceId;
    private String teamId;
    private String title;
    private String byline;
    private String description;
    private String fullTextRaw;
    private String link;
    private long epoch;
    private Attachment image;

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTitle() {
        return title;
    }

    public String getByline() {
        return byline;
    }

    public String getDescription() {
        return description;
    }

    public String getFullTextRaw() {
        return fullTextRaw;
    }

    public String getLink() {
        return link;
    }

    public long getEpoch() {
        return epoch;
    }

    public Attachment getImage() {
        return image;
    }
}

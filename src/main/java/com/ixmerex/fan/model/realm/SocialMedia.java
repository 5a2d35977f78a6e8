/*
 * The school's social media settings: the Twitter accounts, comma-separated.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * Stored in Realm, and copied out for use apart from it through getDetached.
 */
@RealmClass
public class SocialMedia extends RealmObject implements Detachable<SocialMedia> {

    /**
     * Realm keeps at most one settings record per id.
     */
    @PrimaryKey
    private String id;
    private String type;
    /**
     * All accounts sit in this one string; splitting it on the commas is left to the code that
     * reads it.
     */
    private String userNames;

    public SocialMedia() {
    }

    /**
     * All three fields are strings, so a field-by-field copy is a full copy of the record.
     */
    public SocialMedia(SocialMedia source) {
        setId(source.getId());
        setType(source.getType());
        setUserNames(source.getUserNames());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    @Override
    public SocialMedia getDetached() {
        return new SocialMedia(this);
    }
}

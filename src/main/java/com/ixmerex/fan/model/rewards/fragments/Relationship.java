/*
 * Describes a related item by id, type and title as a Realm record keyed by id. getDetached copies
 * the three strings into a new, unmanaged Relationship through the copy constructor.
 */
package com.ixmerex.fan.model.rewards.fragments;

import com.ixmerex.fan.model.realm.Detachable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Relationship extends RealmObject implements Detachable<Relationship> {

    /**
     * The fields are package-private rather than private, so classes in this package can reach
     * them without the getters.
     */
    @PrimaryKey
    String id;
    String type;
    String title;

    public Relationship() {

    }

    public Relationship(final Relationship relationship) {
        setId(relationship.getId());
        setType(relationship.getType());
        setTitle(relationship.getTitle());
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public Relationship getDetached() {
        return new Relationship(this);
    }
}

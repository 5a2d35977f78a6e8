/*
 * Realm model for a cue: an id, school and arena ids, a type, a title, an API key, an optional
 * priority and a creation time. getDetached returns a new Cue built by the copy constructor, which
 * copies each field as-is. Every field is a string or a boxed number, so there are no nested Realm
 * objects to detach.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Cue extends RealmObject implements Detachable<Cue> {

    @PrimaryKey
    private String id;
    private String schoolId;
    private String type;
    private String title;
    private String apiKey;
    private String arenaId;
    /**
     * priority and createdAt are boxed, so they may be null; callers that unbox them must check
     * for null first.
     */
    private Integer priority;
    private Long createdAt;

    public Cue() {}

    /**
     * A field-by-field copy with no nested objects. A null priority or createdAt stays null in the
     * copy.
     */
    public Cue(Cue cue) {
        this.setId(cue.getId());
        this.setSchoolId(cue.getSchoolId());
        this.setType(cue.getType());
        this.setTitle(cue.getTitle());
        this.setApiKey(cue.getApiKey());
        this.setArenaId(cue.getArenaId());
        this.setPriority(cue.getPriority());
        this.setCreatedAt(cue.getCreatedAt());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getArenaId() {
        return arenaId;
    }

    public void setArenaId(String arenaId) {
        this.arenaId = arenaId;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Cue getDetached() {
        return new Cue(this);
    }
}

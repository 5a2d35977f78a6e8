/*
 * Realm model for a coach: id, team id, type, first and last name, title, head-coach flag,
 * description texts, two image attachments and cache timestamps, plus the raw JSON it came from.
 * Through its interfaces it serves as a card model and a raw-JSON holder. getDetached calls the
 * copy constructor, which copies plain values field by field, runs both attachments through
 * ModelUtil.detach and hands over the JSON reference. The JSON field is @Ignore'd by Realm, so it
 * exists only on the Java instance and is null when the coach is read back from the database.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import org.json.JSONObject;

@RealmClass
public class Coach extends RealmObject implements CardModel, Detachable<Coach>, RawJson {

    @PrimaryKey
    @Required
    private String id;
    private String teamId;
    private String type;
    private String name;
    private Attachment image;
    private Attachment cardImage;
    private String description;
    private String formattedDescription;
    /**
     * Not stored by Realm; it holds a value only on the Java instance it was set on or copied to.
     */
    @Ignore
    private JSONObject json;
    private long _ts;
    private long _expirationTs;
    private String self;
    private String firstName;
    private String lastName;
    private boolean isHeadCoach;
    private String title;

    @Ignore
    private final Player detached = null;

    public Coach() { }

    /**
     * Copies every field from the source. The two attachments go through ModelUtil.detach, but the
     * JSONObject is shared by reference, so changes made to it through one coach show up through
     * the other.
     */
    public Coach(Coach coach) {
        set_ts(coach.get_ts());
        set_expirationTs(coach.get_expirationTs());

        setId(coach.getId());
        setDescription(coach.getDescription());
        setSelf(coach.getSelf());
        setType(coach.getType());
        setTeamId(coach.getTeamId());
        setFirstName(coach.getFirstName());
        setLastName(coach.getLastName());
        setHeadCoach(coach.getHeadCoach());
        setTitle(coach.getTitle());
        setName(coach.getName());

        // The attachments are the only nested Realm objects in this model, so only they go through
        // ModelUtil.detach; strings and primitives can be assigned directly.
        setImage(ModelUtil.detach(coach.getImage()));
        setCardImage(ModelUtil.detach(coach.getCardImage()));

        setFormattedDescription(coach.getFormattedDescription());
        setJson(coach.getJson());
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    public String getTeamId() {
        return teamId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Attachment getImage() {
        return image;
    }

    @Override
    public long get_ts() {
        return _ts;
    }

    @Override
    public long get_expirationTs() {
        return _expirationTs;
    }

    @Override
    public Attachment getCardImage() {
        return cardImage;
    }

    @Override
    public Coach getDetached(){
        return new Coach(this);
    }

    @Override
    public JSONObject getJson() {
        return this.json;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public String getSelf() {
        return self;
    }

    @Override
    public void setSelf(String self) {
        this.self = self;
    }

    public void set_ts(long _ts) {
        this._ts = _ts;
    }

    public void set_expirationTs(long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(Attachment image) {
        this.image = image;
    }

    public void setCardImage(Attachment cardImage) {
        this.cardImage = cardImage;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * isHeadCoach is a primitive boolean, so a coach whose flag was never set reads as false,
     * never null.
     */
    public boolean getHeadCoach() {
        return isHeadCoach;
    }

    public void setHeadCoach(boolean headCoach) {
        isHeadCoach = headCoach;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public void setFormattedDescription(String formattedDescription) {
        this.formattedDescription = formattedDescription;
    }
}

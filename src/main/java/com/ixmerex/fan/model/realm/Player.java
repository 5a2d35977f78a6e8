/*
 * Realm-persisted player record: id, type and team, display text, biography fields kept as strings
 * (number, position, height, weight and so on), images and a list of Summary objects. Every public
 * accessor routes through realmGet$/realmSet$, so a managed proxy can read from the database while
 * an unmanaged instance uses its own fields. A JSONObject and a derived season-stat map are marked
 * @Ignore, so they live only on this instance; getSeasonStatMap builds the map lazily from that
 * JSON and the self value. getDetached produces an unmanaged copy through the copy constructor.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;
import com.google.common.collect.Maps;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.com_ixmerex_fan_model_realm_PlayerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class Player extends RealmObject implements
        CardModel,
        Detachable<Player>,
        RawJson,
        com_ixmerex_fan_model_realm_PlayerRealmProxyInterface {

    @PrimaryKey
    @Required
    private String id;
    private String name;
    private String description;
    private String formattedSummary;

    @Required
    private String type;
    @Required
    private String teamId;

    private Tags _tags;
    private long _ts;
    private long _expirationTs;

    /**
     * Kept as text, including number, height and weight, so this class does no numeric parsing or
     * unit conversion.
     */
    private String number;
    private String position;
    private String hometown;
    private String graduatingClass;
    private String height;
    private String weight;
    private String hand;

    private String firstName;
    private String lastName;

    /**
     * Persisted key that getSeasonStatMap passes with json to ModelUtil.getJson; unlike json, it
     * survives a reload from Realm.
     */
    private String self;

    private Attachment cardImage;
    private Attachment image;

    /**
     * Not persisted: a Player read from Realm has json only if setJson was called on that very
     * instance.
     */
    @Ignore
    private JSONObject json;

    /**
     * Cache filled on the first getSeasonStatMap call; null means not built yet.
     */
    @Ignore
    private Map<String, String> seasonStatMap;

    private RealmList<Summary> summaries;

    @Ignore
    private final Player detached;

    /**
     * No-argument constructor; for a Realm proxy the object context is injected first so the
     * proxy's accessors work, and for a plain Player the check does nothing.
     */
    public Player() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
    }

    /**
     * Copies player into a new unmanaged Player. player and its summaries list must be non-null,
     * since summaries is iterated directly. json is shared by reference, not copied, and
     * seasonStatMap isn't carried over, so the copy rebuilds its own map from the shared JSON when
     * first asked.
     */
    public Player(Player player) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
        set_ts(player.get_ts());
        set_expirationTs(player.get_expirationTs());
        setId(player.getId());
        setType(player.getType());
        setName(player.getName());
        setDescription(player.getDescription());
        setFormattedSummary(player.getFormattedSummary());
        setCardImage(ModelUtil.detach(player.getCardImage()));
        setImage(ModelUtil.detach(player.getImage()));
        set_tags(ModelUtil.detach(player.get_tags()));
        setSelf(player.getSelf());
        setJson(player.getJson());

        setHometown(player.getHometown());
        setGraduatingClass(player.getGraduatingClass());
        setHeight(player.getHeight());
        setWeight(player.getWeight());
        setHand(player.getHand());
        setPosition(player.getPosition());
        setNumber(player.getNumber());
        setFirstName(player.getFirstName());
        setLastName(player.getLastName());
        setTeamId(player.getTeamId());

        // A new list is set before filling, so the copy never shares the source's RealmList; each
        // Summary passes through ModelUtil.detach.
        setSummaries(new RealmList<Summary>());
        for (Summary summary : player.getSummaries()) {
            getSummaries().add(ModelUtil.detach(summary));
        }
    }

    @Override
    public long get_ts() {
        return realmGet$_ts();
    }

    public void set_ts(long _ts) {
        realmSet$_ts(_ts);
    }

    @Override
    public long get_expirationTs() {
        return realmGet$_expirationTs();
    }

    public void set_expirationTs(long _expirationTs) {
        realmSet$_expirationTs(_expirationTs);
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    @Override
    public Attachment getImage() {
        return realmGet$image();
    }

    public void setImage(Attachment image) {
        realmSet$image(image);
    }

    public Tags get_tags() {
        return realmGet$_tags();
    }

    public void set_tags(Tags _tags) {
        realmSet$_tags(_tags);
    }

    @Override
    public String getSelf() {
        return realmGet$self();
    }

    @Override
    public void setSelf(String self) {
        realmSet$self(self);
    }

    public String getTeamId() {
        return realmGet$teamId();
    }

    public void setTeamId(String teamId) {
        realmSet$teamId(teamId);
    }

    /**
     * Plain field access rather than realmGet$, since json is ignored by Realm and has no stored
     * column.
     */
    @Override
    public JSONObject getJson() {
        return json;
    }

    /**
     * Doesn't clear seasonStatMap, so a map already built keeps reflecting the earlier JSON.
     */
    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    public String getFormattedSummary() {
        return realmGet$formattedSummary();
    }

    public void setFormattedSummary(String formattedSummary) {
        realmSet$formattedSummary(formattedSummary);
    }

    public String getHometown() {
        return realmGet$hometown();
    }

    public void setHometown(String hometown) {
        realmSet$hometown(hometown);
    }

    public String getGraduatingClass() {
        return realmGet$graduatingClass();
    }

    public void setGraduatingClass(String graduatingClass) {
        realmSet$graduatingClass(graduatingClass);
    }

    public String getHeight() {
        return realmGet$height();
    }

    public void setHeight(String height) {
        realmSet$height(height);
    }

    public String getWeight() {
        return realmGet$weight();
    }

    public void setWeight(String weight) {
        realmSet$weight(weight);
    }

    public String getHand() {
        return realmGet$hand();
    }

    public void setHand(String hand) {
        realmSet$hand(hand);
    }

    public String getPosition() {
        return realmGet$position();
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    public String getNumber() {
        return realmGet$number();
    }

    public void setNumber(String number) {
        realmSet$number(number);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public RealmList<Summary> getSummaries() {
        return realmGet$summaries();
    }

    public void setSummaries(RealmList<Summary> summaries) {
        realmSet$summaries(summaries);
    }

    @Override
    public Attachment getCardImage() {
        return realmGet$cardImage();
    }

    public void setCardImage(Attachment cardImage) {
        realmSet$cardImage(cardImage);
    }

    /**
     * Built once and then cached. It starts as an empty HashMap; if ModelUtil.getJson finds an
     * object for json and self, the map is replaced by ModelUtil.buildMap of its seasonStats
     * object. A missing or non-object seasonStats makes getJSONObject throw JSONException, which
     * is swallowed and leaves the empty map cached, so callers get a non-null map unless buildMap
     * returns null.
     */
    public Map<String, String> getSeasonStatMap() {
        if (seasonStatMap == null) {
            seasonStatMap = Maps.newHashMap();
            try {
                JSONObject self = ModelUtil.getJson(json, getSelf());
                if (self != null) {
                    seasonStatMap = ModelUtil.buildMap(self.getJSONObject("seasonStats"));
                }
            } catch (JSONException ignored) {
            }
        }
        return seasonStatMap;
    }

    /**
     * Each call returns a fresh unmanaged copy via the copy constructor.
     */
    @Override
    public Player getDetached() {
        return new Player(this);
    }

    /**
     * The realmGet$/realmSet$ methods below are plain field access on unmanaged objects; a Realm
     * proxy overrides them, so logic added here won't run for managed instances.
     */
    @Override
    public long realmGet$_expirationTs() {
        return _expirationTs;
    }

    @Override
    public Tags realmGet$_tags() {
        return _tags;
    }

    @Override
    public long realmGet$_ts() {
        return _ts;
    }

    @Override
    public Attachment realmGet$cardImage() {
        return cardImage;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$formattedSummary() {
        return formattedSummary;
    }

    @Override
    public String realmGet$graduatingClass() {
        return graduatingClass;
    }

    @Override
    public String realmGet$hand() {
        return hand;
    }

    @Override
    public String realmGet$height() {
        return height;
    }

    @Override
    public String realmGet$hometown() {
        return hometown;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Attachment realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$self() {
        return self;
    }

    /**
     * Returns a raw RealmList; getSummaries narrows it to RealmList<Summary> through its return
     * type with an unchecked conversion.
     */
    @Override
    public RealmList realmGet$summaries() {
        return summaries;
    }

    @Override
    public String realmGet$teamId() {
        return teamId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$_expirationTs(long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    @Override
    public void realmSet$_tags(Tags _tags) {
        this._tags = _tags;
    }

    @Override
    public void realmSet$_ts(long _ts) {
        this._ts = _ts;
    }

    @Override
    public void realmSet$cardImage(Attachment cardImage) {
        this.cardImage = cardImage;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$formattedSummary(String formattedSummary) {
        this.formattedSummary = formattedSummary;
    }

    @Override
    public void realmSet$graduatingClass(String graduatingClass) {
        this.graduatingClass = graduatingClass;
    }

    @Override
    public void realmSet$hand(String hand) {
        this.hand = hand;
    }

    @Override
    public void realmSet$height(String height) {
        this.height = height;
    }

    @Override
    public void realmSet$hometown(String hometown) {
        this.hometown = hometown;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(Attachment image) {
        this.image = image;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public void realmSet$self(String self) {
        this.self = self;
    }

    @Override
    public void realmSet$summaries(RealmList summaries) {
        this.summaries = summaries;
    }

    @Override
    public void realmSet$teamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$weight(String weight) {
        this.weight = weight;
    }
}

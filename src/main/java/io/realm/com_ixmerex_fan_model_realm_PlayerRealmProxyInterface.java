/*
 * Supplies the accessor pairs that Realm's proxy for a player uses for each stored field. These
 * include a team id, naming fields, and image links through Attachment. There are also tag and
 * timestamp fields and a list of Summary objects. A getter and setter share one field, and setters
 * on a managed player require an open write transaction.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Summary;
import com.ixmerex.fan.model.realm.Tags;

public interface com_ixmerex_fan_model_realm_PlayerRealmProxyInterface {
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    /**
     * Number, weight and height are all Strings, so whatever text is stored is returned as is,
     * with no numeric parsing here.
     */
    public String realmGet$number();
    public void realmSet$number(String value);
    public Attachment realmGet$image();
    public void realmSet$image(Attachment value);
    public Attachment realmGet$cardImage();
    public void realmSet$cardImage(Attachment value);
    public String realmGet$self();
    public void realmSet$self(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$hand();
    public void realmSet$hand(String value);
    public String realmGet$weight();
    public void realmSet$weight(String value);
    public String realmGet$height();
    public void realmSet$height(String value);
    public Tags realmGet$_tags();
    public void realmSet$_tags(Tags value);
    /**
     * The timestamps are primitive long and read as 0 when never set, never null.
     */
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public long realmGet$_expirationTs();
    public void realmSet$_expirationTs(long value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$hometown();
    public void realmSet$hometown(String value);
    public String realmGet$formattedSummary();
    public void realmSet$formattedSummary(String value);
    public String realmGet$graduatingClass();
    public void realmSet$graduatingClass(String value);
    /**
     * Summaries come back as a RealmList; on a managed player it is live, so adding or removing
     * entries writes to storage.
     */
    public RealmList<Summary> realmGet$summaries();
    public void realmSet$summaries(RealmList<Summary> value);
}

/*
 * Declares the getter and setter pairs through which Realm's proxy for an inventory record reads
 * and writes each stored field. Each realmGet$ and realmSet$ pair shares one field, and on a
 * managed object a setter only succeeds inside an open write transaction.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

public interface com_ixmerex_fan_model_realm_InventoryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$externalId();
    public void realmSet$externalId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * Cost is a boxed Double, so null can be stored and read back; callers must check for null
     * before unboxing it.
     */
    public Double realmGet$cost();
    public void realmSet$cost(Double value);
    public Attachment realmGet$image();
    public void realmSet$image(Attachment value);
    public Tags realmGet$_tags();
    public void realmSet$_tags(Tags value);
    /**
     * Both timestamps are primitive long, so they can never be null and read as 0 until set.
     */
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public long realmGet$_expirationTs();
    public void realmSet$_expirationTs(long value);
    public Relationship realmGet$deepLinkResource();
    public void realmSet$deepLinkResource(Relationship value);
}

/*
 * Holds a reference record with a required id as primary key plus optional type and title strings,
 * stored in Realm. Getters and setters forward to the realmGet$/realmSet$ pair. The copy
 * constructor copies all three strings into an unmanaged instance, and getDetached returns that
 * copy.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_ixmerex_fan_model_realm_IdReferenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class IdReference extends RealmObject implements Detachable<IdReference>,
        com_ixmerex_fan_model_realm_IdReferenceRealmProxyInterface {

    @Ignore
    private final IdReference detached;

    public IdReference() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.detached = null;
    }

    /**
     * Copies the three strings as they are, so a null type or title in the source stays null. The
     * source must be non-null.
     */
    public IdReference(final IdReference detached) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.detached = null;

        setId(detached.getId());
        setTitle(detached.getTitle());
        setType(detached.getType());
    }

    @PrimaryKey
    @Required
    private String id;
    private String type;
    private String title;

    @Override
    public IdReference getDetached() {
        // Returns a new copy on every call.
        return new IdReference(this);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}

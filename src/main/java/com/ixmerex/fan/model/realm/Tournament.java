/*
 * Realm record carrying only a string id, reached solely through the realmGet$id and realmSet$id
 * accessors; the constructor injects the Realm context when the instance is a managed proxy.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.com_ixmerex_fan_model_realm_TournamentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Tournament extends RealmObject implements com_ixmerex_fan_model_realm_TournamentRealmProxyInterface {

    private String id;

    public Tournament() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }
}

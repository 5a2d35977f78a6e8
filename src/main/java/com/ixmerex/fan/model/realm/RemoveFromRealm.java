/*
 * Contract of a model type that deletes the stored child objects of one of its records from Realm.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

public interface RemoveFromRealm {

    void removeChildrenFromRealm(RealmObject realmObject);
}

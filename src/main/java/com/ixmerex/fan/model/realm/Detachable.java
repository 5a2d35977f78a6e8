/*
 * Lets a Realm model return a detached copy of itself.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

public interface Detachable<T extends RealmObject> {

    T getDetached();
}

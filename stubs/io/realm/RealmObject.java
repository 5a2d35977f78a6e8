/*
 * Stand-in for Realm's io.realm.RealmObject (the Realm stand-in, see io.realm.Realm): the base class
 * of the stored model classes. It holds no fields, so Gson and the copies see only the model's own.
 */
package io.realm;

public abstract class RealmObject {

    /** Removes this stored object from its Realm; only inside a write transaction. */
    public final void deleteFromRealm() {
        RealmStore.deleteManaged(this);
    }
}

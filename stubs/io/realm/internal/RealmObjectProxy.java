/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (the Realm stand-in, see io.realm.Realm).
 * Realm's generated proxy subclasses implement it; the model constructors call
 * realm$injectObjectContext() on such a proxy before its accessors run. The in-memory stand-in keeps
 * plain model instances and has no proxies, so nothing here implements it.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}

/*
 * Stand-in for Realm's io.realm.Sort (the Realm stand-in, see io.realm.Realm).
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

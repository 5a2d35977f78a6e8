/*
 * Stand-in for Realm's io.realm.exceptions.RealmException (the Realm stand-in, see io.realm.Realm):
 * thrown when a stored object breaks a rule of the store, such as a primary key already taken.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}

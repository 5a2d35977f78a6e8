/*
 * Stand-in for Realm's io.realm.RealmList (the Realm stand-in, see io.realm.Realm): the list type of
 * the model's to-many fields. A plain list; the store copies its elements when an object is stored or
 * copied out.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }
}

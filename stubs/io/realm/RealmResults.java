/*
 * Stand-in for Realm's io.realm.RealmResults (the Realm stand-in, see io.realm.Realm): the stored
 * objects a query found, in store order, as a list.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public class RealmResults<E> extends ArrayList<E> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz, Collection<E> rows) {
        super(rows);
        this.realm = realm;
        this.clazz = clazz;
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2,
            Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2,
            Sort sortOrder2, String fieldName3, Sort sortOrder3) {
        return sort(new String[]{fieldName1, fieldName2, fieldName3},
                new Sort[]{sortOrder1, sortOrder2, sortOrder3});
    }

    /** A new sorted result; this one keeps its order. Nulls come first in ascending order. */
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        realm.checkOpen();
        Comparator<E> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            final Field field = RealmStore.queryField(clazz, fieldNames[i]);
            Comparator<E> byField = (a, b) ->
                    RealmStore.compareValues(RealmStore.read(field, a), RealmStore.read(field, b));
            if (sortOrders[i] == Sort.DESCENDING) {
                byField = byField.reversed();
            }
            order = order == null ? byField : order.thenComparing(byField);
        }
        RealmResults<E> sorted = new RealmResults<>(realm, clazz, this);
        if (order != null) {
            sorted.sort(order);
        }
        return sorted;
    }

    /** Removes every object of this result from the Realm; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        for (E row : this) {
            RealmStore.deleteManaged((RealmObject) row);
        }
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}

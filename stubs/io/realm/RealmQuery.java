/*
 * Stand-in for Realm's io.realm.RealmQuery (the Realm stand-in, see io.realm.Realm): conditions on
 * the persisted fields of one class, by field name. Conditions are ANDed; or() starts a new
 * alternative, so "a b or c" means (a and b) or c, as in Realm; beginGroup/endGroup bracket a part.
 * A null field is unequal to every value but null, and fails every ordering comparison. A field name
 * that the class doesn't persist throws IllegalArgumentException, as in Realm; so does in() with no
 * values.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * Builds each query as nested lists of ANDed alternatives and tests every stored object in Java,
 * with no check of the calling thread, unlike Realm, which throws IllegalStateException when a
 * query is used off its Realm's thread.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    /** Open groups; each is a list of alternatives, each alternative a list of ANDed conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> on(String fieldName, Predicate<Object> valueTest) {
        final Field field = RealmStore.queryField(clazz, fieldName);
        return add(row -> valueTest.test(RealmStore.read(field, row)));
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object row) {
        boolean any = false;
        for (List<Predicate<Object>> alternative : group) {
            if (alternative.isEmpty()) {
                continue;
            }
            any = true;
            if (alternative.stream().allMatch(condition -> condition.test(row))) {
                return true;
            }
        }
        return !any;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // The value's type is not checked against the field, so a text value on a number field
        // simply matches nothing because compareValues falls back to equals; Realm throws
        // IllegalArgumentException for such a type mismatch.
        return on(fieldName, v -> RealmStore.valueEquals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return on(fieldName, v -> RealmStore.valueEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return on(fieldName, v -> !RealmStore.valueEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return on(fieldName, v -> !RealmStore.valueEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return on(fieldName, v -> !RealmStore.valueEquals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return on(fieldName, v -> {
            for (String value : values) {
                if (RealmStore.valueEquals(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return on(fieldName, v -> v != null && RealmStore.compareValues(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return on(fieldName, v -> v != null && RealmStore.compareValues(v, value) < 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return on(fieldName, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return on(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return on(fieldName, v -> v != null);
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> group = groups.peek();
        if (!group.get(group.size() - 1).isEmpty()) {
            group.add(new ArrayList<>());
        }
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("endGroup() without beginGroup()");
        }
        final List<List<Predicate<Object>>> group = groups.pop();
        return add(row -> matches(group, row));
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        List<E> found = new ArrayList<>();
        for (E row : realm.store().rows(clazz)) {
            if (matches(groups.peek(), row)) {
                found.add(row);
            }
        }
        // The result is a fixed snapshot, unlike Realm's RealmResults, which follow later changes
        // to the Realm.
        return new RealmResults<>(realm, clazz, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return findAll().size();
    }
}

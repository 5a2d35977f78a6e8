/*
 * Part of the Realm stand-in (see io.realm.Realm): the in-memory store behind one configuration.
 * Objects are kept per class, in the order they were first stored. Storing an object copies its whole
 * graph in: each linked object goes to the table of its own class (upserted by its @PrimaryKey in
 * update mode), so it can be queried on its own, as in Realm. Copying out gives detached deep copies.
 * Only the fields Realm persists count (not static, transient or @Ignore), read and written directly.
 * As in Realm, a stored object's list is never null: a null list is stored as an empty one.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stands in for Realm's native storage: tables are plain lists held for the life of the process,
 * so nothing written here survives a restart as a Realm file would, and stored objects can be read
 * from any thread without Realm's thread check.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    /** Table rows at the start of the open write transaction, and the undo steps of its updates. */
    private Map<Class<?>, List<RealmObject>> rowsAtBegin;
    private final List<Runnable> undo = new ArrayList<>();

    static synchronized RealmStore forName(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    // ---- transactions

    void begin() {
        writeLock.lock();
        synchronized (this) {
            rowsAtBegin = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                rowsAtBegin.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
            undo.clear();
        }
    }

    void commit() {
        synchronized (this) {
            rowsAtBegin = null;
            undo.clear();
        }
        writeLock.unlock();
    }

    void cancel() {
        synchronized (this) {
            for (int i = undo.size() - 1; i >= 0; i--) {
                undo.get(i).run();
            }
            tables.clear();
            tables.putAll(rowsAtBegin);
            rowsAtBegin = null;
            undo.clear();
        }
        writeLock.unlock();
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void checkWritable() {
        if (!inTransaction()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- reading

    synchronized <E> List<E> rows(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : table(clazz)) {
            rows.add(clazz.cast(row));
        }
        return rows;
    }

    synchronized boolean isManaged(Object object) {
        List<RealmObject> table = tables.get(object.getClass());
        return table != null && indexOf(table, object) >= 0;
    }

    // ---- writing

    synchronized <E extends RealmObject> E put(E object, boolean update) {
        checkWritable();
        @SuppressWarnings("unchecked")
        E stored = (E) putGraph(object, update, new IdentityHashMap<>());
        return stored;
    }

    private RealmObject putGraph(RealmObject source, boolean update, Map<Object, Object> done) {
        if (source == null || isManaged(source)) {
            return source;
        }
        Object copied = done.get(source);
        if (copied != null) {
            return (RealmObject) copied;
        }
        Class<?> clazz = source.getClass();
        List<RealmObject> table = table(clazz);
        Field primaryKey = primaryKey(clazz);
        RealmObject target = null;
        if (primaryKey != null) {
            Object key = read(primaryKey, source);
            for (RealmObject row : table) {
                if (valueEquals(read(primaryKey, row), key)) {
                    target = row;
                    break;
                }
            }
            if (target != null && !update) {
                // Realm reports a duplicate key with its subclass
                // RealmPrimaryKeyConstraintException; here it is a plain RealmException.
                throw new RealmException("Primary key value already exists: " + key);
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        } else {
            final RealmObject row = target;
            final Map<Field, Object> before = new HashMap<>();
            for (Field field : fields(clazz)) {
                before.put(field, read(field, row));
            }
            undo.add(() -> before.forEach((field, value) -> write(field, row, value)));
        }
        done.put(source, target);
        for (Field field : fields(clazz)) {
            Object value = read(field, source);
            if (value instanceof RealmObject) {
                value = putGraph((RealmObject) value, update, done);
            } else if (field.getType() == RealmList.class) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmObject
                                ? putGraph((RealmObject) element, update, done) : element);
                    }
                }
                value = list;
            }
            write(field, target, value);
        }
        if (isNew) {
            table.add(target);
        }
        return target;
    }

    synchronized void deleteAll(Class<?> clazz) {
        checkWritable();
        table(clazz).clear();
    }

    /** Removes a stored object from whichever store holds it. */
    static void deleteManaged(RealmObject object) {
        synchronized (RealmStore.class) {
            for (RealmStore store : STORES.values()) {
                synchronized (store) {
                    List<RealmObject> table = store.tables.get(object.getClass());
                    int index = table == null ? -1 : indexOf(table, object);
                    if (index >= 0) {
                        store.checkWritable();
                        table.remove(index);
                        return;
                    }
                }
            }
        }
        // An object that no store holds ends here with IllegalStateException, whereas Realm throws
        // IllegalArgumentException for an object it does not manage.
        throw new IllegalStateException("Object malformed: missing object in Realm.");
    }

    // ---- copying out

    synchronized <E> E copyOut(E object, Map<Object, Object> done) {
        if (!(object instanceof RealmObject)) {
            return object;
        }
        Object copied = done.get(object);
        if (copied != null) {
            @SuppressWarnings("unchecked")
            E copy = (E) copied;
            return copy;
        }
        Class<?> clazz = object.getClass();
        RealmObject copy = newInstance(clazz);
        done.put(object, copy);
        for (Field field : fields(clazz)) {
            Object value = read(field, object);
            if (field.getType() == RealmList.class) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(copyOut(element, done));
                }
                value = list;
            } else {
                value = copyOut(value, done);
            }
            write(field, copy, value);
        }
        @SuppressWarnings("unchecked")
        E result = (E) copy;
        return result;
    }

    // ---- fields and values

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private static int indexOf(List<RealmObject> table, Object object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    /** The fields Realm persists: not static, transient or @Ignore, up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class;
                        c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                                && !field.isSynthetic() && !field.isAnnotationPresent(Ignore.class)) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** A persisted field by name, as queries and sorting name it. */
    static Field queryField(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException(
                "Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName() + ": " + e);
        }
    }

    static boolean valueEquals(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        return compareValues(a, b) == 0;
    }

    /** Nulls first; numbers by value; text ignoring case first, then by case. */
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            int order = ((String) a).compareToIgnoreCase((String) b);
            return order != 0 ? order : ((String) a).compareTo((String) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            @SuppressWarnings("unchecked")
            Comparable<Object> comparable = (Comparable<Object>) a;
            return comparable.compareTo(b);
        }
        return a.equals(b) ? 0 : 1;
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }
}

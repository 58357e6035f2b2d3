// Stand-in for Realm (not served by any registry): an object store held in memory for the app's process, queried by field values.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Realm DEFAULT = new Realm();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    /**
     * If execute throws, changes made before the exception stay in the store, whereas Realm
     * cancels the whole transaction.
     */
    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object and returns the stored copy; an object already stored is returned as it is. */
    public synchronized <E> E copyToRealm(E object) {
        // This stub needs no open transaction, whereas Realm throws outside one; a copy whose
        // primary key is already stored is simply added, where Realm throws.
        if (isStored(object)) return object;
        E copy = copyOf(object);
        table(object.getClass()).add(copy);
        return copy;
    }

    /** copyToRealm of each object, as a list. */
    public <E> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) stored.add(copyToRealm(object));
        return stored;
    }

    /** Copies of the objects, not stored (detached from the store), as a list. */
    public synchronized <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyOf(object));
        return copies;
    }

    /** Stores a copy of the object, replacing a stored object of the same class with the same primary key. */
    public synchronized void insertOrUpdate(Object object) {
        if (isStored(object)) return;
        List<Object> table = table(object.getClass());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object value = get(object, key.getName());
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(get(table.get(i), key.getName()), value)) {
                    table.set(i, copyOf(object));
                    return;
                }
            }
        }
        table.add(copyOf(object));
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> objects(Class<E> clazz) {
        return new ArrayList<>((List<E>) table(clazz));
    }

    synchronized void remove(Class<?> clazz, List<?> objects) {
        List<Object> table = table(clazz);
        for (Object object : objects) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) table.remove(i--);
            }
        }
    }

    private List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private boolean isStored(Object object) {
        for (Object stored : table(object.getClass())) {
            if (stored == object) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    // Fields are copied by reference, so linked objects and lists stay shared with
                    // the source, whereas Realm copies linked objects too.
                    f.set(copy, f.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot store " + object.getClass().getName(), e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) return f;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object get(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

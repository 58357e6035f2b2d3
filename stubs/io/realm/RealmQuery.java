// Stand-in for Realm (not served by any registry): a query over the objects of one class held in memory, filtered by field values.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps the objects whose field has this value; an unknown field throws IllegalArgumentException. */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Realm.field(clazz, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.objects(clazz)) {
            if (matches(object)) found.add(object);
        }
        return new RealmResults<>(realm, clazz, found);
    }

    /** The first matching object, or null. */
    public E findFirst() {
        for (E object : realm.objects(clazz)) {
            if (matches(object)) return object;
        }
        return null;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = Realm.get(object, fields.get(i));
            Object wanted = values.get(i);
            boolean same = actual instanceof Number && wanted instanceof Number
                    ? ((Number) actual).doubleValue() == ((Number) wanted).doubleValue()
                    : Objects.equals(actual, wanted);
            if (!same) return false;
        }
        return true;
    }
}

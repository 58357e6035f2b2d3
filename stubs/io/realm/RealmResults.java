// Stand-in for Realm (not served by any registry): the objects a query found, sortable and deletable from the in-memory Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** The first object; throws IndexOutOfBoundsException when there is none. */
    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    /** A new result sorted on the field (values must be Comparable; nulls come first when ascending). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Realm.field(clazz, fieldName);
        Comparator<E> byField = (a, b) -> {
            Comparable va = (Comparable) Realm.get(a, fieldName);
            Comparable vb = (Comparable) Realm.get(b, fieldName);
            if (va == null || vb == null) return va == vb ? 0 : va == null ? -1 : 1;
            return va.compareTo(vb);
        };
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        return new RealmResults<>(realm, clazz, sorted);
    }

    /** Removes these objects from the Realm; the result is empty afterwards. */
    public boolean deleteAllFromRealm() {
        boolean any = !items.isEmpty();
        realm.remove(clazz, items);
        items.clear();
        return any;
    }
}

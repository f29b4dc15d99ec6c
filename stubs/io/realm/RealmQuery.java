/*
 * Stand-in for Realm's RealmQuery (see Realm.java): filters, sorts and aggregates the stored objects for real.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Filters, sorts and aggregates a plain list through reflection on fields, changing that list in
 * place, unlike Realm, whose queries run in its database.
 */
public class RealmQuery<E extends RealmObject> {
    private final List<E> mObjects;

    RealmQuery(List<E> objects) {
        mObjects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        mObjects.removeIf(object -> !Objects.equals(value(object, fieldName), value));
        return this;
    }

    /**
     * The casing argument is ignored, so matching is always case-insensitive, unlike Realm, which
     * honours Case.SENSITIVE.
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        String keyword = value.toLowerCase(Locale.ROOT);
        mObjects.removeIf(object -> {
            Object text = value(object, fieldName);
            return text == null || !text.toString().toLowerCase(Locale.ROOT).contains(keyword);
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> comparator = Comparator.comparing(object -> (Comparable) value(object, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        mObjects.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mObjects);
    }

    public E findFirst() {
        return mObjects.isEmpty() ? null : mObjects.get(0);
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E object : mObjects) {
            Number number = (Number) value(object, fieldName);
            if (number != null && (max == null || number.doubleValue() > max.doubleValue())) {
                max = number;
            }
        }
        return max;
    }

    public long count() {
        return mObjects.size();
    }

    private static Object value(Object object, String fieldName) {
        try {
            return get(object, object.getClass().getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }

    static Object get(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

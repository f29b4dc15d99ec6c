/*
 * Stand-in for Realm (io.realm), whose real library needs its Android native engine and does not load on the JVM.
 * It keeps the objects of the running application in memory: a new Application starts empty, and a repeated
 * Realm.init from the same one keeps its data. Only the members that ClipboardManager calls are here.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Realm {
    private static Context sApplicationContext;
    private static RealmConfiguration sDefaultConfiguration;
    private static final List<RealmObject> sObjects = new ArrayList<>();
    private static final Realm sInstance = new Realm();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (sApplicationContext != applicationContext) {
            sApplicationContext = applicationContext;
            sDefaultConfiguration = null;
            sObjects.clear();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        sDefaultConfiguration = configuration;
    }

    /**
     * One shared instance for every thread and the configuration is ignored; real Realm opens
     * per-thread instances.
     */
    public static Realm getDefaultInstance() {
        if (sApplicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return sInstance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        synchronized (Realm.class) {
            for (RealmObject object : sObjects) {
                if (clazz.isInstance(object)) {
                    objects.add(clazz.cast(object));
                }
            }
        }
        return new RealmQuery<>(objects);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            transaction.execute(this);
        }
    }

    /**
     * Keeps the given object itself, so later changes to it show in queries; real Realm copies its
     * fields.
     */
    public void insertOrUpdate(RealmObject object) {
        Field key = primaryKey(object.getClass());
        synchronized (Realm.class) {
            sObjects.removeIf(stored -> stored.getClass() == object.getClass()
                    && Objects.equals(RealmQuery.get(stored, key), RealmQuery.get(object, key)));
            sObjects.add(object);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey");
    }
}

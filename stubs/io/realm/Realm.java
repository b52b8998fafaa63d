/*
 * Stand-in for io.realm.Realm: the served Realm needs native libraries built for Android devices
 * and a build-time bytecode transformer, so neither runs here. This replacement keeps the rows of
 * each configuration in memory, per app data folder (the one Realm.init was given), replaces rows
 * by the field marked @PrimaryKey and hands out copies, as copyFromRealm does.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Realm> STORES = new HashMap<>();
    private static final Gson GSON = new Gson();
    private static String folder;
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, LinkedHashMap<Object, Object>> tables = new HashMap<>();
    private boolean inTransaction;

    public static void init(Context context) {
        folder = context.getFilesDir().getAbsolutePath();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (folder == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        RealmConfiguration configuration = defaultConfiguration != null ? defaultConfiguration : new RealmConfiguration.Builder().build();
        // one instance per store, as Realm hands out one instance per thread and file
        synchronized (STORES) {
            String key = folder + "/" + configuration.name;
            Realm realm = STORES.get(key);
            if (realm == null) {
                realm = new Realm();
                STORES.put(key, realm);
            }
            return realm;
        }
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public void close() {
    }

    public void delete(Class<?> type) {
        checkInTransaction();
        synchronized (tables) {
            tables.remove(type);
        }
    }

    public <E> E copyToRealmOrUpdate(E row) {
        checkInTransaction();
        synchronized (tables) {
            table(row.getClass()).put(primaryKey(row), copy(row));
        }
        return row;
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> rows) {
        List<E> stored = new ArrayList<>();
        for (E row : rows) {
            stored.add(copyToRealmOrUpdate(row));
        }
        return stored;
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    public <E> List<E> copyFromRealm(Iterable<E> rows) {
        List<E> copies = new ArrayList<>();
        for (E row : rows) {
            copies.add(copy(row));
        }
        return copies;
    }

    /** Copies of the stored rows of a class, in the order they were first stored. */
    <E> List<E> rows(Class<E> type) {
        List<E> rows = new ArrayList<>();
        synchronized (tables) {
            for (Object row : table(type).values()) {
                rows.add(type.cast(copy(row)));
            }
        }
        return rows;
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
    }

    private LinkedHashMap<Object, Object> table(Class<?> type) {
        LinkedHashMap<Object, Object> table = tables.get(type);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(type, table);
        }
        return table;
    }

    /** The value of the @PrimaryKey field; a class without one gets a row per object. */
    private static Object primaryKey(Object row) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    try {
                        return field.get(row);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return new Object();
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E row) {
        return (E) GSON.fromJson(GSON.toJson(row), row.getClass());
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}

/*
 * Stand-in for io.realm.RealmMigration (Realm cannot run here).
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

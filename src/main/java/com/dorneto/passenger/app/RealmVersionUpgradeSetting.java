/*
 * Realm migration holding a static version of 1; its migrate step only reads the schema and alters
 * nothing.
 */
package com.dorneto.passenger.app;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class RealmVersionUpgradeSetting implements RealmMigration {
    public static int version = 1;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }
}

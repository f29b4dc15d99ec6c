/*
 * Realm migration hook that reads the schema but changes nothing, whatever the old and new
 * versions are.
 */
package com.valtatec.clipboardmanager;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class MyRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        realm.getSchema();
    }
}

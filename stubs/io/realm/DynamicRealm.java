/*
 * Stand-in for Realm's DynamicRealm (see Realm.java), as a migration receives it.
 */
package io.realm;

public class DynamicRealm {
    private final RealmSchema mSchema = new RealmSchema();

    public RealmSchema getSchema() {
        return mSchema;
    }
}

/*
 * Stand-in for Realm's RealmConfiguration (see Realm.java): holds the migration; the in-memory store
 * has no schema file, so it never needs to run.
 */
package io.realm;

public class RealmConfiguration {
    private final RealmMigration mMigration;

    private RealmConfiguration(RealmMigration migration) {
        mMigration = migration;
    }

    public static class Builder {
        private RealmMigration mMigration;

        public Builder migration(RealmMigration migration) {
            mMigration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(mMigration);
        }
    }
}

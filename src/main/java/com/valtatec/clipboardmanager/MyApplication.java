/*
 * Prepares storage once per process before any activity or service starts: Realm is initialised
 * before its default configuration, with MyRealmMigration, is built, and then AppPref is created.
 */
package com.valtatec.clipboardmanager;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .migration(new MyRealmMigration())
                .build();
        Realm.setDefaultConfiguration(config);
        AppPref.init(this);
    }
}

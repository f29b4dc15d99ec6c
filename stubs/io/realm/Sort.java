/*
 * Stand-in for Realm's Sort (see Realm.java): the app only sorts newest first.
 */
package io.realm;

public enum Sort {
    DESCENDING
}

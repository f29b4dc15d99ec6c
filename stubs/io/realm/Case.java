/*
 * Stand-in for Realm's Case (see Realm.java): the app only asks for case-insensitive matching.
 */
package io.realm;

public enum Case {
    INSENSITIVE
}

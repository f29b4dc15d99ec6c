/*
 * Stand-in for Realm's RealmObject (see Realm.java): the base class of stored models.
 */
package io.realm;

public abstract class RealmObject {
}

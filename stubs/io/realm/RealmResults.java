/*
 * Stand-in for Realm's RealmResults (see Realm.java): the objects a query found, as a list.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    /**
     * A fixed copy, unlike Realm's live results.
     */
    RealmResults(Collection<E> objects) {
        super(objects);
    }
}

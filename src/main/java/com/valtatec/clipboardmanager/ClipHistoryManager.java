/*
 * Static data access for ClipHistory records in the default Realm, covering id allocation,
 * inserts, lookup by id, case-insensitive text search and the full newest-first list. Each method
 * gets the default Realm instance on its own and returns Realm query results directly. New ids
 * come from getNextId, which reads the current maximum id, so a caller takes an id and then
 * inserts a record with it.
 */
package com.valtatec.clipboardmanager;

import com.valtatec.clipboardmanager.model.ClipHistory;

import io.realm.Case;
import io.realm.Realm;
import io.realm.Sort;

import java.util.Calendar;
import java.util.List;

public class ClipHistoryManager {
    /*/////////////////////////////////// ACTION/UPDATE /////////////////////////////////// */

    public static long getNextId() {
        // Stays 0 when the table is empty, since max returns null then, or when the query throws
        // ArrayIndexOutOfBoundsException, so the first record gets id 0.
        long nextId = 0;

        try {
            Number currentIdNum = Realm.getDefaultInstance().where(ClipHistory.class).max("id");

            if (currentIdNum != null) {
                // Example: a highest stored id of 7 gives 8; the max is read through intValue
                // before being widened back to long.
                nextId = currentIdNum.intValue() + 1;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }

        return nextId;
    }
    /**
     * Builds a record with the next id, the given text and the current time, then stores it
     * through insert.
     */
    public static void insertNewClipboard(String text) {
        ClipHistory clipHistory = new ClipHistory();
        clipHistory.setId(getNextId());
        clipHistory.setPlainText(text);
        clipHistory.setCreatedDate(Calendar.getInstance().getTime());
        ClipHistoryManager.insert(clipHistory);
    }

    /*/////////////////////////////////// QUERY/RELOAD /////////////////////////////////// */

    public static boolean isExist(long clipId) {
        // True when at least one record has this id.
        return !Realm.getDefaultInstance()
                .where(ClipHistory.class)
                .equalTo("id", clipId)
                .findAll()
                .isEmpty();
    }

    public static ClipHistory find(long clipId) {
        // Returns null when no record has this id.
        return Realm.getDefaultInstance()
                .where(ClipHistory.class)
                .equalTo("id", clipId)
                .findFirst();
    }

    /**
     * Matches records whose plain text contains the keyword in any letter case, newest first.
     */
    public static List<ClipHistory> findContent(String keyword) {
        return Realm.getDefaultInstance()
                .where(ClipHistory.class)
                .contains("plainText", keyword, Case.INSENSITIVE)
                .sort("createdDate", Sort.DESCENDING)
                .findAll();
    }

    public static List<ClipHistory> loadAllClipHistory() {
        return Realm.getDefaultInstance()
                .where(ClipHistory.class)
                .sort("createdDate", Sort.DESCENDING)
                .findAll();
    }

    public static void insert(ClipHistory clipHistory) {
        Realm realm = Realm.getDefaultInstance();
        // insertOrUpdate replaces a record that has the same primary key rather than failing, so
        // reusing an id overwrites that entry.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(clipHistory);
            }
        });
    }

    public static long getTotalCount() {
        return Realm.getDefaultInstance().where(ClipHistory.class).count();
    }
}

/*
 * Realm-persisted record of one clipboard entry, keyed by a numeric primary key, holding its text,
 * an optional uri path and the time it was captured.
 */
package com.valtatec.clipboardmanager.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ClipHistory extends RealmObject {
    /**
     * Primary key; ClipHistoryManager.insert overwrites any record already stored under the same
     * id.
     */
    @PrimaryKey
    private long id;
    private String label;
    /**
     * Text form of the clip, used for keyword search, the notification and re-copying.
     */
    private String plainText;
    private String htmlText;
    private int type;
    /**
     * Path part of the clip's uri, set by the monitor service only when the clip item has a uri.
     */
    private String uriPath;
    /**
     * Set to the capture time; the list and the search sort on it, newest first.
     */
    private Date createdDate;

    /**
     * No-argument constructor that Realm uses to create managed instances.
     */
    public ClipHistory() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPlainText() {
        return plainText;
    }

    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUriPath() {
        return uriPath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}

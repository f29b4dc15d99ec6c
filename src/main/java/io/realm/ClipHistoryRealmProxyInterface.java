/*
 * Declares get and set accessor pairs for the seven fields of a clip history record, which an
 * implementing class reads and writes.
 */
package io.realm;

import java.util.Date;

public interface ClipHistoryRealmProxyInterface {

    long realmGet$id();
    void realmSet$id(long value);
    Date realmGet$createdDate();
    void realmSet$createdDate(Date value);
    String realmGet$label();
    void realmSet$label(String value);
    /**
     * The type is a plain int, and this interface sets no allowed range or values for it.
     */
    int realmGet$type();
    void realmSet$type(int value);
    String realmGet$plainText();
    void realmSet$plainText(String value);
    String realmGet$htmlText();
    void realmSet$htmlText(String value);
    String realmGet$uriPath();
    void realmSet$uriPath(String value);
}

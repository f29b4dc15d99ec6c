/*
 * Gives the app's catch blocks one static method to hand caught exceptions to.
 */
package com.valtatec.clipboardmanager.util;

public class ExceptionHandler {

    public static void onException(Exception ex) {
    }
}

/*
 * Event object that carries one ClipHistory record in a public field.
 */
package com.valtatec.clipboardmanager.event;

import com.valtatec.clipboardmanager.model.ClipHistory;

public class OnClipUpdated {
    public ClipHistory clipHistory;

    public OnClipUpdated(ClipHistory clipHistory) {
        this.clipHistory = clipHistory;
    }
}

/*
 * Broadcast receiver that takes no action on any broadcast it receives.
 */
package com.valtatec.clipboardmanager.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}

/*
 * Stand-in for a Firebase type (the Firebase client libraries need Google Play services and
 * Google's servers). Only the members the app's bundled client code uses, under the names it uses
 * them by.
 */
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver of instance-id and messaging broadcasts. Nothing here sends them.
 */
public final class FirebaseInstanceIdInternalReceiver extends BroadcastReceiver {
    /**
     * Drops every intent; Firebase's receiver forwards them to services.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

/*
 * Sends one registration request to the Play services app and blocks the calling thread until one
 * of three things happens: the reply broadcast arrives, the service is found missing, or 30
 * seconds pass. A ResultWaiter carries the reply or the error from the receiver back to send.
 */
package com.raltalix.nativeX;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.security.KeyPair;

/**
 * Sends instance-id requests to the Play services app and waits for its reply broadcast.
 */
public final class RequestSender {

    private static final String REPLY_ACTION = "com.google.android.c2dm.intent.REGISTRATION";
    /**
     * After 30 seconds without a reply, send fails with TIMEOUT.
     */
    private static final long TIMEOUT_MS = 30000L;

    private final Context context;

    RequestSender(Context context) {
        this.context = context;
    }

    /**
     * The reply intent; fails when the service is missing, does not answer in time or reports an
     * error.
     */
    Intent send(Bundle data, KeyPair keyPair) throws IOException {
        final ResultWaiter waiter = new ResultWaiter();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                waiter.onResult(intent);
            }
        };
        // The public key goes as single-line Base64, and the immutable PendingIntent lets the
        // receiver identify the calling app.
        Intent request = new Intent("com.google.android.c2dm.intent.REGISTER")
                .setPackage("com.google.android.gms")
                .putExtras(data)
                .putExtra("pub2", Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP))
                .putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        // The receiver is registered before startService, so a fast reply cannot arrive unseen.
        context.registerReceiver(receiver, new IntentFilter(REPLY_ACTION));
        try {
            // startService returns null when no service matches the intent.
            if (context.startService(request) == null) {
                waiter.onError("MISSING_INSTANCEID_SERVICE");
            } else if (!waiter.latch.block(TIMEOUT_MS)) {
                waiter.onError("TIMEOUT");
            }
        } finally {
            // Unregistering in finally removes the receiver even when startService throws.
            context.unregisterReceiver(receiver);
        }
        if (waiter.error != null) {
            throw new IOException(waiter.error);
        }
        // The reply can then be checked by parseResponse, which also fails on a null reply.
        return waiter.intent;
    }

    /**
     * The token in a reply; a missing reply or one carrying an error fails.
     */
    static String parseResponse(Intent reply) throws IOException {
        if (reply == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // The error extra is read only when no token came back.
        String token = reply.getStringExtra("registration_id");
        if (token == null) {
            String error = reply.getStringExtra("error");
            throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
        }
        return token;
    }
}

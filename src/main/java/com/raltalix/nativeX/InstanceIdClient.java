/*
 * Keeps one client per subtype and sends requests signed with that subtype's key pair. getInstance
 * creates the shared store and sender on its first call, refreshes the app version string on every
 * call, and caches clients by subtype. sendRequest writes the scope, sender and subtype fields
 * into the bundle, gets the key pair through getKeyPair and hands both to the sender. getInstance
 * must run before sendRequest or getKeyPair, because both use the static store and sender that it
 * creates.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.security.KeyPair;
import java.util.HashMap;
import java.util.Map;

/** Client for instance Id */
public final class InstanceIdClient {
    /**
     * Keyed by subtype. A null bundle or a missing subtype maps to the empty-string key, so those
     * callers share one client.
     */
    static Map<String, InstanceIdClient> instances = new HashMap<>();

    public static String appVersion;
    public static InstanceIdStore store;
    private static RequestSender sender;
    public String subtype = "";
    KeyPair keyPair;
    Context mContext;

    public final String sendRequest(String senderId, String str, Bundle bundle)
            throws IOException {
        if (str != null) {
            bundle.putString("scope", str);
        }
        bundle.putString("sender", senderId);
        // An empty subtype falls back to the sender id: with subtype "" and sender "123", both
        // subtype fields get "123".
        String subtype = "".equals(this.subtype) ? senderId : this.subtype;
        bundle.putString("subtype", subtype);
        bundle.putString("X-subtype", subtype);
        RequestSender sender = InstanceIdClient.sender;
        KeyPair keyPair = getKeyPair();
        Intent pendingOrCreateRequest = sender.send(bundle, keyPair);
        // a reply carrying a messenger is retried once, then discarded
        if (pendingOrCreateRequest != null && pendingOrCreateRequest.hasExtra("google.messenger")) {
            pendingOrCreateRequest = sender.send(bundle, keyPair);
            if (pendingOrCreateRequest != null && pendingOrCreateRequest.hasExtra("google.messenger")) {
                pendingOrCreateRequest = null;
            }
        }
        return RequestSender.parseResponse(pendingOrCreateRequest);
    }

    private InstanceIdClient(Context context, String subtype) {
        mContext = context.getApplicationContext();
        this.subtype = subtype;
    }

    public static synchronized InstanceIdClient getInstance(Context context, Bundle bundle) {
        // getString returns null when the bundle has no subtype, and the next check turns that
        // into "".
        String val = bundle == null ? "" : bundle.getString("subtype");
        if (val == null) {
            val = "";
        }
        Context applicationContext = context.getApplicationContext();
        // The store and sender are created together, once. Later calls with another context reuse
        // them.
        if (store == null) {
            store = new InstanceIdStore(applicationContext);
            sender = new RequestSender(applicationContext);
        }
        appVersion = Integer.toString(FirebaseInstanceId.getAppVersionCode(applicationContext));
        InstanceIdClient instanceIdClient = instances.get(val);
        if (instanceIdClient == null) {
            instanceIdClient = new InstanceIdClient(applicationContext, val);
            instances.put(val, instanceIdClient);
        }
        return instanceIdClient;
    }

    public static InstanceIdStore getStore() {
        return store;
    }

    public static RequestSender getSender() {
        return sender;
    }

    /**
     * Loads the pair from the store on first use and creates one only when nothing is stored. The
     * result is cached in the field until resetKeyPair.
     */
    public final KeyPair getKeyPair() {
        if (keyPair == null) {
            keyPair = store.loadKeyPair(subtype);
        }
        if (keyPair == null) {
            keyPair = store.createKeyPair(subtype);
        }
        return keyPair;
    }

    public final void resetKeyPair() {
        store.deleteKeyPair(subtype);
        // Clearing the field makes the next getKeyPair go back to the store, which then creates a
        // fresh pair.
        keyPair = null;
    }
}

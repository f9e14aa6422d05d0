package com.raltalix.nativeX;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The instance-id side's preferences, where the queue of topic operations is kept.
 */
public final class InstanceIdStore {

    public final SharedPreferences preferences;

    public InstanceIdStore(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}

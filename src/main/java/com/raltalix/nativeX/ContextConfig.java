/*
 * Holds an Android Context and an SdkConfig in final fields so that they travel together.
 */
package com.raltalix.nativeX;

import android.content.Context;

final class ContextConfig {
    final Context context;
    final SdkConfig config;

    public ContextConfig(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }
}

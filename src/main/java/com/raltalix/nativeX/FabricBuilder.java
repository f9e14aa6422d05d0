package com.raltalix.nativeX;

import android.content.Context;
import android.os.Handler;

/**
 * Holder for Fabric construction options. Only the context is checked, and it must be non-null.
 */
public final class FabricBuilder {

    public final Context context;

    public Handler handler;

    public KitExecutorService executorService;

    public Kit[] kits;

    public Logger logger;

    public boolean debuggable;

    public String appIdentifier;

    public String apiKey;

    public InitializationCallback<Fabric> initializationCallback;

    public FabricBuilder(Context context) {
        if(context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        } else {
            this.context = context;
        }
    }
}

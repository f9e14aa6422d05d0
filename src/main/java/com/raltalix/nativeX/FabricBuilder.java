/*
 * Collects optional settings for a Fabric and builds one, filling in defaults for anything left
 * unset. The instance it builds is not installed globally; that happens only when it is passed to
 * Fabric.setUpInstance.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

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
        // A null context is rejected here, because Fabric calls getApplicationContext on it.
        if(context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        } else {
            this.context = context;
        }
    }

    /**
     * Options left unset get their defaults: a KitExecutorService, a main-thread handler, an
     * AndroidLogger and a callback that ignores the outcome.
     */
    public Fabric build() {
        if (executorService == null) {
            executorService = new KitExecutorService();
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (logger == null) {
            // A debuggable build gets AndroidLogger's no-argument logger, and any other build gets
            // one at INFO level.
            logger = debuggable ? new AndroidLogger() : new AndroidLogger(Log.INFO);
        }
        if (initializationCallback == null) {
            initializationCallback = InitializationCallback.noOpCallback;
        }
        // Kits inside a KitGroup are flattened into the map, and with no kits the map is empty.
        Map<Class<? extends Kit>, Kit> kitMap = kits == null ? new HashMap<Class<? extends Kit>, Kit>() : Fabric.toKitMap(Arrays.asList(kits));
        return new Fabric(context, kitMap, executorService, handler, logger, debuggable, initializationCallback,
                new Preferences(context, appIdentifier, apiKey));
    }
}

/*
 * Holds the kits, executor, handler, logger and user callback for one process-wide instance.
 * setUpInstance installs the first Fabric it receives, using double-checked locking on the
 * volatile instance field. It then keeps activityRef current from lifecycle callbacks and submits
 * a KitInfoLoader. It sets up CoreKit and every kit, and starts CoreKit. Each other kit is started
 * only after its task has been made to depend on CoreKit's task and on the kits named in its
 * DependsOn annotation. The kit callback counts reports down and tells the user callback once all
 * kits have reported. The static getters return defaults while no instance exists.
 */
package com.raltalix.nativeX;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class Fabric {


    /**
     * getLogger returns this INFO-level logger while no instance has been installed.
     */
    static final Logger noOpLogger = new AndroidLogger(Log.INFO);
    final Logger logger;

    public final ExecutorService executorService;

    final InitializationCallback<Fabric> initializationCallback;

    final boolean debuggable;

    private final Handler handler;

    private final Map<Class<? extends Kit>, Kit> kits;

    private final Context context;

    private final InitializationCallback<?> kitInitializationCallback;

    /**
     * This is set to true only when the latch in kitInitializationCallback reaches zero, and never
     * by a failure.
     */
    AtomicBoolean initialized;

    public ActivityCallbackRegistrar activityLifecycleManager;

    /**
     * A weak reference, so tracking the current Activity does not keep it alive.
     */
    public WeakReference<Activity> activityRef;

    private final Preferences idManager;

    static volatile Fabric instance;

    public Fabric(Context context, Map<Class<? extends Kit>,Kit> kits, KitExecutorService executorService, Handler handler, Logger logger, boolean debuggable, InitializationCallback initializationCallback, Preferences idManager) {
        // Only the application context is kept. The context passed in is used again just below to
        // record it as the current Activity when it is one.
        this.context = context.getApplicationContext();
        this.kits = kits;
        this.executorService = executorService;
        this.handler = handler;
        this.logger = logger;
        this.debuggable = debuggable;
        this.initializationCallback = initializationCallback;
        this.initialized = new AtomicBoolean(false);
        // The latch size is the kit count after KitGroups were flattened. With 3 kits, the user
        // callback fires on the third onInitialized call. Every call counts, including repeated
        // calls from the same kit.
        int size = kits.size();
        // Reports success once every kit has finished initializing
        this.kitInitializationCallback = new InitializationCallback() {
            private final CountDownLatch latch = new CountDownLatch(size);

            @Override
            public final void onInitialized() {
                this.latch.countDown();
                if (this.latch.getCount() == 0L) {
                    Fabric.this.initialized.set(true);
                    Fabric.this.initializationCallback.onInitialized();
                }
            }

            @Override
            public final void onFailure(Exception e){
                // A failure is passed on at once and does not count down the latch.
                Fabric.this.initializationCallback.onFailure(e);
            }
        };
        this.idManager = idManager;
        this.setActivity(context instanceof Activity ? (Activity)context : null);
    }

    /**
     * Only the first call installs its argument. Every later call returns the existing instance
     * and ignores the Fabric passed in.
     */
    public static Fabric setUpInstance(final Fabric fabric) {
        if(instance == null) {
            synchronized (Fabric.class) {
                if (instance == null) {
                    instance = fabric;
                    instance.activityLifecycleManager = new ActivityCallbackRegistrar(fabric.context);
                    // The created, started and resumed events each record the Activity, so
                    // activityRef follows the one in front.
                    instance.activityLifecycleManager.registerCallback(new ActivityCallbacks() {

                        @Override
                        public final void onActivityCreated(Activity activity) {
                            fabric.setActivity(activity);
                        }


                        @Override
                        public final void onActivityStarted(Activity activity) {
                            fabric.setActivity(activity);
                        }

                        @Override
                        public final void onActivityResumed(Activity activity) {
                            fabric.setActivity(activity);
                        }
                    });
                    Context pluginContext = fabric.context;
                    StringBuilder builder = null;
                    KitInfoLoader fabricKit = new KitInfoLoader(pluginContext.getPackageCodePath());
                    // The loader reads the package code path on the executor. CoreKit waits for
                    // this future inside its background task.
                    Future kitInfoFutures = fabric.executorService.submit(fabricKit);
                    Collection kits = fabric.kits.values();
                    CoreKit coreKit = new CoreKit(kitInfoFutures, kits);
                    List sortedKits = new ArrayList(kits);
                    // Sorting uses Kit.compareTo, which places a kit after the kits it depends on
                    // and places kits without dependencies first.
                    Collections.sort(sortedKits);
                    // CoreKit gets the no-op callback, so it is not counted by the latch, which is
                    // sized to the configured kits only.
                    coreKit.setup(pluginContext, fabric, InitializationCallback.noOpCallback, fabric.idManager);

                    // Every kit is set up before any is started, so each one has its context,
                    // callback and Fabric reference in place.
                    for(Iterator i = sortedKits.iterator(); i.hasNext(); ((Kit)i.next()).setup(pluginContext, fabric, fabric.kitInitializationCallback, fabric.idManager)) {
                    }

                    // CoreKit starts first, and the other kits wait on its task through the
                    // dependency added below.
                    coreKit.initialize();
                    // Level 3 is android.util.Log.DEBUG, so the kit list is built only when debug
                    // logging is on.
                    if(getLogger().isLoggable(3)) {
                        builder = new StringBuilder("Initializing ");
                        builder.append("io.fabric.sdk.android:fabric");
                        builder.append(" [Version: ");
                        builder.append("1.3.14.143");
                        builder.append("], with the following kits:\n");
                    }

                    for(Iterator iterator = sortedKits.iterator(); iterator.hasNext();){
                        Kit kit = (Kit)iterator.next();
                        // Dependencies must be added before initialize, because initialize hands
                        // the task to the executor.
                        kit.task.addDependency(coreKit.task);
                        injectDependencies(fabric.kits, kit);
                        kit.initialize();
                        if(builder != null){
                            builder.append(kit.getIdentifier()).append(" [Version: ").append(kit.getVersion()).append("]\n");
                        }
                    }

                    if(builder != null){
                        getLogger().logDebug("Fabric", builder.toString());
                    }
                }
            }
        }

        return instance;
    }

    public final Fabric setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    /**
     * A dependency given as an interface adds every registered kit whose class implements it, and
     * it is skipped if none does. A dependency given as a class must be a key in the map, or
     * UnmetDependencyException is thrown.
     */
    private static void injectDependencies(Map<Class<? extends Kit>, Kit> kits, Kit kit) {
        DependsOn dependsOn = kit.dependsOn;
        if (dependsOn != null) {
            Class[] dependencies = dependsOn.value();
            int count = dependencies.length;

            dependencyLoop:
            for(int index = 0; index < count; ++index) {
                Class depClass = dependencies[index];
                Kit dependency;
                Iterator iterator;
                if (depClass.isInterface()) {
                    iterator = kits.values().iterator();

                    while(true) {
                        do {
                            if (!iterator.hasNext()) {
                                continue dependencyLoop;
                            }

                            dependency = (Kit)iterator.next();
                        } while(!depClass.isAssignableFrom(dependency.getClass()));

                        kit.task.addDependency(dependency.task);
                    }
                } else {
                    dependency = kits.get(depClass);

                    if(dependency == null) {
                        throw new UnmetDependencyException("Referenced Kit was null, does the kit exist?");
                    }

                    kit.task.addDependency(kits.get(depClass).task);
                }
            }
        }

    }

    /**
     * The lookup uses the exact class key, so it returns null for a class that was not registered.
     */
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        if(instance == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        } else {
            return (T)instance.kits.get(kitClass);
        }
    }

    public static Logger getLogger() {
        return instance == null?noOpLogger:instance.logger;
    }

    public static boolean isDebuggable() {
        return instance == null?false:instance.debuggable;
    }

    /**
     * Keys each kit by its own class and adds the kits inside any KitGroup recursively. A later
     * kit of the same class replaces an earlier one.
     */
    public static Map toKitMap(Collection kits) {
        HashMap options = new HashMap(kits.size());
        addKits(options, kits);
        return options;
    }

    private static void addKits(Map<Class<? extends Kit>, Kit> map, Collection<? extends Kit> kits) {
        Iterator iterator = kits.iterator();

        while(iterator.hasNext()) {
            Kit kit = (Kit)iterator.next();
            map.put(kit.getClass(), kit);
            if(kit instanceof KitGroup) {
                addKits(map, ((KitGroup)kit).getKits());
            }
        }

    }

}

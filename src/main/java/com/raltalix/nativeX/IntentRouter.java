/*
 * Routes instance id and messaging events to this app's own services. It also builds broadcast
 * PendingIntents that wrap an intent for the internal receiver. routeEvent queues the intent by
 * its action and builds a service intent for that action, limited to this package. resolveAndStart
 * then picks the service class, caching resolved names per action, and inServiceCall starts the
 * service and maps the outcome to a status code. Callers get the one shared instance through
 * getInstance, so they share the cache and the queues.
 */
package com.raltalix.nativeX;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.support.v4.util.SimpleArrayMap;

import com.google.firebase.iid.FirebaseInstanceIdInternalReceiver;

import java.util.LinkedList;
import java.util.Queue;

public final class IntentRouter {

    /**
     * Maps an action to a fully qualified service class name. Every read and write synchronizes on
     * the map itself.
     */
    private final SimpleArrayMap<String, String> actionToClass = new SimpleArrayMap<>();

    /**
     * Null until the first start attempt. After that, the permission check result is reused for
     * every later start.
     */
    private Boolean wakeLockGranted = null;

    private int resolveAndStart(Context context, Intent intent) {
        String targetClass;
        synchronized (actionToClass) {
            targetClass = actionToClass.get(intent.getAction());
        }
        // On a cache miss, the package manager resolves the intent. The result is used only when
        // the service belongs to this package and has a name.
        if (targetClass == null) {
            ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent, 0);
            if (resolveInfo != null && resolveInfo.serviceInfo != null) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                    targetClass = serviceInfo.name;
                    // A relative name such as ".Svc" in package "com.app" becomes "com.app.Svc"
                    // before it is cached.
                    if (targetClass.startsWith(".")) {
                        targetClass = String.valueOf(context.getPackageName()).concat(String.valueOf(targetClass));
                    }
                    synchronized (actionToClass) {
                        actionToClass.put(intent.getAction(), targetClass);
                    }
                    intent.setClassName(context.getPackageName(), targetClass);
                    return inServiceCall(context, intent);
                }
            }
        } else {
            intent.setClassName(context.getPackageName(), targetClass);
            return inServiceCall(context, intent);
        }
        // the service is still started without an enforced class name
        return inServiceCall(context, intent);
    }

    /**
     * Returns -1 when a service started, 404 when none matched, and 401 when starting was denied,
     * also when the platform refuses a start from the background.
     */
    private int inServiceCall(Context context, Intent intent) {
        int code;
        try {
            if (wakeLockGranted == null) {
                wakeLockGranted = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
            }
            // With WAKE_LOCK granted, the start goes through ServiceStarter; without it, a plain
            // startService is used.
            ComponentName componentName = wakeLockGranted ? ServiceStarter.startService(context, intent) : context.startService(intent);
            code = componentName == null ? 404 : -1;
        } catch (SecurityException | IllegalStateException e) {
            code = 401;
        }
        return code;
    }

    public static PendingIntent createPendingIntent(Context context, int clientRequestCode, Intent intent) {
        return createPendingIntent(context, clientRequestCode, "com.google.firebase.MESSAGING_EVENT", intent, 1073741824);
    }

    public static PendingIntent createPendingIntent(Context context, int requestCode, String action, Intent intent, int pendingIntentFlag) {
        // The original intent travels as the "wrapped_intent" extra on a broadcast to the internal
        // receiver. The request code keeps PendingIntents for equal intents apart.
        Intent wrapper = new Intent(context, FirebaseInstanceIdInternalReceiver.class);
        wrapper.setAction(action);
        wrapper.putExtra("wrapped_intent", intent);
        return PendingIntent.getBroadcast(context, requestCode, wrapper, pendingIntentFlag);
    }

    private static IntentRouter instance;

    private IntentRouter() {

    }

    public static synchronized IntentRouter getInstance() {
        if (instance == null) {
            instance = new IntentRouter();
        }
        return instance;
    }

    /**
     * Queues holding the instance id and messaging events until the matching service handles them.
     */
    public final Queue<Intent> instanceIdEvents = new LinkedList<>();
    public final Queue<Intent> messagingEvents = new LinkedList<>();

    /**
     * Queues the intent and starts the service for the action; returns 500 for unknown actions
     */
    public final int routeEvent(Context context, String action, Intent intent) {
        switch (action) {
            case "com.google.firebase.INSTANCE_ID_EVENT":
                // The intent is queued before the start attempt and stays queued even if the start
                // returns 404 or 401.
                instanceIdEvents.offer(intent);
                break;
            case "com.google.firebase.MESSAGING_EVENT":
                messagingEvents.offer(intent);
                break;
            default:
                // Returns without queueing anything or starting a service.
                return 500;
        }
        Intent serviceIntent = new Intent(action);
        serviceIntent.setPackage(context.getPackageName());
        return resolveAndStart(context, serviceIntent);
    }

    public final void routeInstanceIdEvent(Context context, Intent intent) {
        // The status code from routeEvent is dropped.
        routeEvent(context, "com.google.firebase.INSTANCE_ID_EVENT", intent);
    }

}

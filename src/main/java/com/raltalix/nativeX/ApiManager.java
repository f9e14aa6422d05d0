/*
 * A process-wide singleton that owns one background HandlerThread and does all client bookkeeping
 * there through handleMessage. Each API is mapped by its ApiKey to one ApiClientManager. The
 * manager is created the first time a registration or operation message for that API arrives.
 * Housekeeping messages carry the ApiKey in obj and do nothing when no manager, or no matching
 * state, exists. Connection errors are routed by client id to every manager that has that id.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs every API client of the process on one handler thread: registers an API's client when the
 * API is made (message 7), runs the operations sent to it (4), and resumes (9), times out (11) or
 * lets go of idle (12) connections.
 */
public final class ApiManager implements Handler.Callback {

    /**
     * Guards creation of the singleton and the failure-handling state cleared in handleStop.
     */
    static final Object LOCK = new Object();
    static final Status FAILURE_STATUS = new Status(4, "Sign-in required to use this API.");
    static final Status DISCONNECT_STATUS = new Status(4, "The client was disconnected.");
    private static ApiManager instance;

    final Context mContext;
    final Handler mHandler;
    final AtomicInteger mNextApiId = new AtomicInteger(1);
    final AtomicInteger mRequestCounter = new AtomicInteger(0);
    /**
     * Entries are only added, in register.
     */
    final Map<ApiKey<?>, ApiClientManager<?>> clientManagers = new ConcurrentHashMap<>();
    final AvailabilityChecker apiAvailability = AvailabilityChecker.getInstance();
    /**
     * In milliseconds: 5 s, 2 min and 10 s, fixed for the instance.
     */
    final long resumeDelay = 5000;
    final long timeoutDelay = 120000;
    final long keepAliveDelay = 10000;
    int availabilityCode = -1;
    ConnectionErrorHandler failureHandler;
    final Set<ApiKey<?>> handledKeys = new HashSet<>();

    private ApiManager(Context context) {
        mContext = context;
        // A background-priority thread whose looper backs mHandler, so all messages below are
        // handled one at a time on that thread.
        HandlerThread thread = new HandlerThread("GoogleApiHandler", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        mHandler = new Handler(thread.getLooper(), this);
    }

    public static ApiManager getInstance(Context context) {
        synchronized (LOCK) {
            // Only the first caller's context is used; later calls return the same instance
            // whatever context they pass.
            if (instance == null) {
                // Keeping the application context means the singleton holds no Activity.
                instance = new ApiManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 7:
                register((GoogleApi<?>) message.obj);
                return true;
            case 4:
                TaskRequest request = (TaskRequest) message.obj;
                // Registering first means an operation for an API not yet seen creates its manager
                // before it is queued.
                register(request.api).enqueue(request.operation);
                return true;
            case 9:
                ApiClientManager<?> resumed = clientManagers.get(message.obj);
                // A resume message that arrives after the manager stopped retrying does nothing.
                if (resumed != null && resumed.retrying) {
                    resumed.cancelRetries();
                    resumed.connect();
                }
                return true;
            case 11:
                ApiClientManager<?> waiting = clientManagers.get(message.obj);
                if (waiting != null && waiting.retrying) {
                    waiting.cancelRetries();
                    // Once the wait runs out, retries stop and every pending call fails with the
                    // timed-out status.
                    waiting.failPending(new Status(15, "The connection timed out."));
                }
                return true;
            case 12:
                ApiClientManager<?> idle = clientManagers.get(message.obj);
                // An idle message for a client that is already disconnected is ignored.
                if (idle != null && idle.client.isConnected()) {
                    idle.disconnect();
                }
                return true;
            default:
                return false;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private ApiClientManager<?> register(GoogleApi<?> api) {
        // Reached only from handleMessage on the handler thread, so this check-then-put cannot
        // race with another register.
        ApiClientManager<?> manager = clientManagers.get(api.mApiKey);
        if (manager == null) {
            manager = new ApiClientManager(this, api);
            clientManagers.put(api.mApiKey, manager);
        }
        return manager;
    }

    /**
     * A failure is resolved only by the user following its resolution, which needs a screen this
     * manager does not have.
     */
    boolean tryResolveError(ConfigSpec result, int clientId) {
        return false;
    }

    /**
     * Scans every manager because the map is keyed by ApiKey, not by client id; every manager with
     * a matching id gets the failure.
     */
    void handleError(ConfigSpec result, int clientId) {
        for (ApiClientManager<?> manager : clientManagers.values()) {
            if (manager.clientId == clientId) {
                manager.onConnectionFailed(result);
            }
        }
    }

    void handleStop() {
        // Resets the failure handler and the handled keys under the same LOCK that guards
        // singleton creation.
        synchronized (LOCK) {
            failureHandler = null;
            handledKeys.clear();
        }
    }
}

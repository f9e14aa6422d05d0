/*
 * Runs one API client for the manager, on the manager's handler thread. The constructor builds the
 * client, plus a sign-in helper when the client needs sign-in. Operations go through enqueue: they
 * run at once while connected, otherwise they wait in pendingCalls and a connect starts. The
 * client's callbacks come back here to drain that queue, fail it, or retry through delayed handler
 * messages keyed by apiKey. Most public methods assert that they run on the handler thread, and
 * the two callbacks from other threads are posted there.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public final class ApiClientManager<O extends ApiOptions> implements ConnectionCallbacks, ConnectionFailedListener,
		ManagedConnectionCallbacks {

	final ApiManager manager;
	final Client client;
	final int clientId;

	/**
	 * When client is a ClientAdapter this holds the adapter's inner client; otherwise it holds the
	 * same object as client.
	 */
	private final Client baseClient;

	private final ApiKey<O> apiKey;
	/**
	 * FIFO of operations waiting for a connection; handleConnected drains it and failPending
	 * empties it.
	 */
	private final Queue<ApiOperation> pendingCalls;
	final PendingOperations results;
	/**
	 * One-shot listeners: notifyListeners reports one result to each, then clears the set.
	 */
	final Set<ConnectionListener> listeners;
	final Map<ListenerKey<?>, ListenerRegistration> clientsByKey;
	/**
	 * Set on suspension or on error code 18; while true, cancelRetries removes the delayed
	 * messages 9 and 11 for this apiKey.
	 */
	boolean retrying;
	/**
	 * Stored only when a failure arrives with no queued calls; enqueue replays it if it has a
	 * resolution.
	 */
	private ConfigSpec lastError;
	/**
	 * Null unless the client requires sign-in; connect only uses it in that case.
	 */
	private final SignInHelper signInClient;

	public ApiClientManager(ApiManager apiManager, GoogleApi api) {
		this.manager = apiManager;
		this.pendingCalls = new LinkedList<ApiOperation>();
		this.listeners = new HashSet<ConnectionListener>();
		this.clientsByKey = new HashMap<ListenerKey<?>, ListenerRegistration>();
		this.lastError = null;
		// The client is built on the handler's looper so its callbacks can run on the same thread
		// as the methods here.
		Looper looper = apiManager.mHandler.getLooper();
		GoogleApiClientBuilder builder = new GoogleApiClientBuilder(api.mContext);
		builder.account = api.account;

		SignInOptions signInOptions = SignInOptions.DEFAULT;
		if (builder.mApiOptionsMap.containsKey(ClientBuilders.SIGN_IN_KEY))
			signInOptions = (SignInOptions) builder.mApiOptionsMap.get(ClientBuilders.SIGN_IN_KEY);
		ClientSettings settings = new ClientSettings(
				builder.account,
				builder.mScopes,
				builder.mClientConnections,
				builder.mSignInMode,
				builder.mViewForPopups,
				builder.mPackageName,
				builder.mClassName, signInOptions);
		Api apiInfo = api.mApi;

		Preconditions.checkState(apiInfo.clientBuilder != null,
				"This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
		// This object is passed as both connection callback and failure listener, so the client
		// reports straight back here.
		Client newClient = apiInfo.clientBuilder.buildClient(api.mContext, looper, settings,
				api.mApiOptions, this, this);

		this.client = newClient;
		if (newClient instanceof ClientAdapter) {
			this.baseClient = ((ClientAdapter) newClient).client;
		} else {
			this.baseClient = newClient;
		}
		this.apiKey = api.mApiKey;
		this.results = new PendingOperations();
		this.clientId = api.mId;
		if (this.client.requiresSignIn()) {
			Context context = apiManager.mContext;
			Handler handler = apiManager.mHandler;
			this.signInClient = new SignInHelper(context, handler);
		} else
			this.signInClient = null;
	}

	/**
	 * Order matters: success goes to the listeners, retry timers stop, and then queued calls run.
	 * isConnected is checked before each call because a DeadObjectException disconnects the client
	 * midway.
	 */
	final void handleConnected() {
		clearLastError();
		notifyListeners(ConfigSpec.SUCCESS);
		cancelRetries();
		// a fresh completion source for every registered listener
		for (ListenerRegistration registration : this.clientsByKey.values()) {
			new TaskCompletionSource<>();
		}
		while ((this.client.isConnected()) && (!this.pendingCalls.isEmpty()))
			executeOperation(this.pendingCalls.remove());
		scheduleKeepAlive();
	}

	/**
	 * Passing true to cancelAll fails every tracked result and task, whatever its flag. It sets a
	 * -1 availability code so the next connect checks Play services again.
	 */
	final void handleSuspended() {
		clearLastError();
		this.retrying = true;
		this.results.cancelAll(true, ApiStatuses.CONNECTION_SUSPENDED);
		this.manager.mHandler.sendMessageDelayed(
				Message.obtain(this.manager.mHandler, 9, this.apiKey), this.manager.resumeDelay);

		this.manager.mHandler.sendMessageDelayed(Message.obtain(
				this.manager.mHandler, 11, this.apiKey), this.manager.timeoutDelay);

		this.manager.availabilityCode = -1;
	}

	/**
	 * Error code 4 fails all queued calls. With an empty queue the error is only remembered.
	 * Otherwise the manager's failure handler (for keys it lists) or tryResolveError gets the
	 * first chance; if neither takes it, code 18 or an earlier suspension schedules message 9, and
	 * any other case fails the queue with status 17.
	 */
	@Override
	public final void onConnectionFailed(ConfigSpec configSpec) {
		Preconditions.checkHandlerThread(this.manager.mHandler);
		if (this.signInClient != null && this.signInClient.client != null) {
			this.signInClient.client.disconnect();
		}
		clearLastError();
		this.manager.availabilityCode = -1;
		notifyListeners(configSpec);
		if (configSpec.errorCode == 4) {
			failPending(ApiManager.FAILURE_STATUS);
			return;
		} else if (this.pendingCalls.isEmpty()) {
			this.lastError = configSpec;
			return;
		} else
			synchronized (ApiManager.LOCK) {
				if ((this.manager.failureHandler != null)
						&& (this.manager.handledKeys.contains(this.apiKey))) {
					this.manager.failureHandler.handleFailure(configSpec, this.clientId);
					return;
				}
			}
		if (!this.manager.tryResolveError(configSpec, this.clientId)) {
			if (configSpec.errorCode == 18) {
				this.retrying = true;
			}
			if (this.retrying) {
				this.manager.mHandler.sendMessageDelayed(
						Message.obtain(
								this.manager.mHandler, 9, this.apiKey),
						this.manager.resumeDelay);

			} else {
				failPending(new Status(17, "API: " + this.apiKey.api.mName + " is not available on this device."));
			}
			return;
		}
	}

	/**
	 * Passing false to cancelAll fails only the results and tasks flagged true. Each listener
	 * removal goes through enqueue, so it runs at once while the client is still connected. The
	 * client disconnects last.
	 */
	public final void disconnect() {
		Preconditions.checkHandlerThread(this.manager.mHandler);
		failPending(ApiManager.DISCONNECT_STATUS);
		this.results.cancelAll(false, ApiManager.DISCONNECT_STATUS);
		for (ListenerKey<?> listenerKey : this.clientsByKey.keySet()) {
			enqueue(new RemoveClientOperation(listenerKey, new TaskCompletionSource<Void>()));
		}
		notifyListeners(new ConfigSpec(4));
		this.client.disconnect();
	}

	/**
	 * Any nonzero availability code, including the -1 set on failure or suspension, makes it ask
	 * Play services again; a nonzero answer goes to onConnectionFailed instead of connecting.
	 */
	public final void connect() {
		Preconditions.checkHandlerThread(this.manager.mHandler);
		if (this.client.isConnected() || this.client.isConnecting()) {
			return;
		}
		if (this.manager.availabilityCode != 0) {
			ApiManager apiManager = this.manager;
			Context context = this.manager.mContext;
			this.manager.availabilityCode = apiManager.apiAvailability.isGooglePlayServicesAvailable(context);
			if (this.manager.availabilityCode != 0) {
				onConnectionFailed(new ConfigSpec(
						this.manager.availabilityCode, null));
				return;
			}
		}

		ClientSignInCallbacks callbacks = new ClientSignInCallbacks(
				this.manager, this.client, this.apiKey);
		// A sign-in client left from an earlier attempt is disconnected and a new one is built and
		// connected before the main client. With the default account, scopes come from the stored
		// default account, or are empty if no options are stored.
		if (this.client.requiresSignIn()) {
			SignInHelper signIn = this.signInClient;
			if (signIn.client != null)
				signIn.client.disconnect();
			if (signIn.useDefaultAccount) {
				SignInStore store = SignInStore.getInstance(signIn.mContext);
				GoogleSignInOptions signInOptions = store.loadOptions(
						store.loadAccount("defaultGoogleSignInAccount"));
				Set scopes = signInOptions != null ? new HashSet(
						signInOptions.getScopes())
						: new HashSet();
				signIn.scopes = scopes;

				signIn.clientSettings = new ClientSettings(null,
						signIn.scopes, null, 0, null,
						null, null, SignInOptions.DEFAULT);
			}

			signIn.client = signIn.clientBuilder.buildClient(
					signIn.mContext, signIn.mHandler
							.getLooper(), signIn.clientSettings,
					signIn.clientSettings.signInOptions, signIn, signIn);
			signIn.callbacks = callbacks;
			signIn.client.connect();
		}
		this.client.connect(callbacks);
	}

	/**
	 * The operation is registered in results before it runs, so a later suspension or disconnect
	 * can fail it. A DeadObjectException is handled like a suspension, and then the client
	 * disconnects.
	 */
	private void executeOperation(ApiOperation operation) {
		operation.registerPending(this.results, requiresAccount());
		try {
			operation.execute(this);
			return;
		} catch (DeadObjectException deadObjectException) {
			onConnectionSuspended();
			this.client.disconnect();
			return;
		}

	}

	private void notifyListeners(ConfigSpec result) {
		Iterator<ConnectionListener> iterator = this.listeners.iterator();
		while (iterator.hasNext())
			iterator.next().onResult(this.apiKey, result);
		this.listeners.clear();
	}

	public final void failPending(Status status) {
		Preconditions.checkHandlerThread(this.manager.mHandler);
		for (ApiOperation call : this.pendingCalls) {
			call.fail(status);
		}
		this.pendingCalls.clear();
	}

	/**
	 * A stored error with a resolution is replayed in place of connect; because the queue is now
	 * non-empty, it goes down the resolution path.
	 */
	public final void enqueue(ApiOperation operation) {
		Preconditions.checkHandlerThread(this.manager.mHandler);
		if (this.client.isConnected()) {
			executeOperation(operation);
			scheduleKeepAlive();
			return;
		}
		this.pendingCalls.add(operation);
		if ((this.lastError != null) && (this.lastError.hasResolution())) {
			onConnectionFailed(this.lastError);
			return;
		}
		connect();
	}

	public final boolean requiresAccount() {
		return this.client.requiresSignIn();
	}

	/**
	 * Runs inline when already on the handler's looper; otherwise it posts to that handler.
	 */
	@Override
	public final void onConnected() {
		if (Looper.myLooper() == this.manager.mHandler.getLooper()) {
			handleConnected();
			return;
		}
		this.manager.mHandler.post(new Runnable() {
			public final void run() {
				ApiClientManager.this.handleConnected();
			}
		});
	}

	@Override
	public final void onConnectionSuspended() {
		if (Looper.myLooper() == this.manager.mHandler.getLooper()) {
			handleSuspended();
			return;
		}
		this.manager.mHandler.post(new Runnable() {
			public final void run() {
				ApiClientManager.this.handleSuspended();
			}
		});
	}

	public final void clearLastError() {
		Preconditions.checkHandlerThread(this.manager.mHandler);
		this.lastError = null;
	}

	public final ConfigSpec getLastError() {
		Preconditions.checkHandlerThread(this.manager.mHandler);
		return this.lastError;
	}

	final void cancelRetries() {
		if (this.retrying) {
			this.manager.mHandler.removeMessages(11, this.apiKey);
			this.manager.mHandler.removeMessages(9, this.apiKey);
			this.retrying = false;
		}
	}

	/**
	 * Removing the old message first leaves at most one message 12 per apiKey queued, so each call
	 * pushes it back by keepAliveDelay.
	 */
	final void scheduleKeepAlive() {
		this.manager.mHandler.removeMessages(12, this.apiKey);
		this.manager.mHandler.sendMessageDelayed(this.manager.mHandler
				.obtainMessage(12, this.apiKey), this.manager.keepAliveDelay);
	}
}

/*
 * The constructor fills defaults: empty ArrayMaps keyed by Api for client handles and options, an
 * active client id of -1, auto-manage off, the shared availability checker and the sign-in client
 * builder, and empty callback and failure-listener lists. From the context it takes the main
 * looper, the package name and the context's own class name. Scopes, account, popup view and
 * sign-in mode are public fields callers set directly.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the settings used to build an API client.
 */
public final class GoogleApiClientBuilder {

	public Account account;
	private final Context mContext;
	private Looper mLooper;
	public View mViewForPopups;
	public int mSignInMode;
	/**
	 * Only mScopes is public; mRequiredScopes stays private, and both start empty.
	 */
	public final Set<Scope> mScopes = new HashSet();
	private final Set<Scope> mRequiredScopes = new HashSet();
	public String mPackageName;
	public String mClassName;
	public final Map<Api<?>, ClientHandle> mClientConnections;
	public final Map<Api<?>, ApiOptions> mApiOptionsMap;
	private int mActiveClientId;
	private AvailabilityChecker mAvailability; // Client API availability checker
	private ClientBuilder<? extends SignInClient, SignInOptions> mClientBuilder; // builder for the sign-in client
	private final ArrayList<ConnectionCallbacks> mConnectionCallbacks;
	private final ArrayList<ConnectionFailedListener> mConnectionFailedListeners;
	private boolean mAutoManageEnabled;

	public GoogleApiClientBuilder(Context context) {
		mClientConnections = new ArrayMap<>();
		mApiOptionsMap = new ArrayMap<>();
		mActiveClientId = -1;
		mAutoManageEnabled = false;
		this.mAvailability = AvailabilityChecker.getInstance();
		this.mClientBuilder = ClientBuilders.SIGN_IN_BUILDER;
		this.mConnectionCallbacks = new ArrayList();
		this.mConnectionFailedListeners = new ArrayList();
		this.mAutoManageEnabled = false;

		this.mContext = context;

		this.mLooper = context.getMainLooper();
		this.mPackageName = context.getPackageName();
		// This is the class of the Context passed in, such as an Activity subclass, not of this
		// builder.
		this.mClassName = context.getClass().getName();

	}
}

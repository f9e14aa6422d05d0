/*
 * Base for API objects that send work to the shared ApiManager's handler. The private constructor
 * keeps the application context, the settings' looper, exception mapper and account, builds an
 * ApiKey, takes an id from the manager's counter and posts message 7 carrying itself. enqueueTask
 * wraps a call with a TaskCompletionSource and the exception mapper, posts message 4 with the
 * current request counter, and returns the source's task without waiting. The deprecated
 * constructors only differ in how they build Settings.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class GoogleApi<O extends ApiOptions> {
	public final Context mContext;
	public final Api<O> mApi;
	public final O mApiOptions;
	public final ApiKey<O> mApiKey;
	protected final ApiManager mManager;
	public final Looper mLooper;
	public final int mId;
	private final ClientRegistry mRegistry;
	private final ExceptionMapper mExceptionMapper;
	public final Account account;
	

	private GoogleApi(Context context, Api<O> api, Settings settings) {
		Preconditions.checkNotNull(context, "Null context is not permitted.");
		Preconditions.checkNotNull(api, "Api must not be null.");
		Preconditions.checkNotNull(settings, "Settings must not be null; use Settings.createDefault() instead.");
		// Keeping the application context avoids holding an Activity or other short-lived context
		// for as long as this object lives.
		this.mContext = context.getApplicationContext();
		this.mApi = api;
		// Options are always null here, so the ApiKey below pairs the Api with null options.
		this.mApiOptions = null;
		this.mLooper = settings.mLooper;
		this.mApiKey = new ApiKey(this.mApi, this.mApiOptions);
		this.mRegistry = new UnsupportedConnectionlessCall(this);
		this.mManager = ApiManager.getInstance(this.mContext);
		// getAndIncrement hands each instance the counter's current value and advances it, giving
		// distinct ids even when constructed concurrently.
		this.mId = this.mManager.mNextApiId.getAndIncrement();
		this.mExceptionMapper = settings.mExceptionMapper;
		this.account = settings.account;
		ApiManager googleApiManager = this.mManager;
		// Posting comes last so the handler only sees this object after every final field is
		// assigned.
		googleApiManager.mHandler.sendMessage(googleApiManager.mHandler.obtainMessage(7, this));
	}

	@Deprecated
	public GoogleApi(Context context, Api<O> api, Looper looper, ExceptionMapper exceptionMapper) {
		this(context, api, GoogleApi.settingsFor(looper, exceptionMapper));
	}
	
	/**
	 * Builds settings that use the given looper and exception mapper.
	 */
	private static Settings settingsFor(Looper looper, ExceptionMapper exceptionMapper) {
		SettingsBuilder builder = new SettingsBuilder();
		// The looper is checked before it is set directly on the builder's package-visible field.
		Preconditions.checkNotNull(looper, "Looper must not be null.");
		builder.mLooper = looper;
		return builder.setExceptionMapper(exceptionMapper).build();
	}
	
	@Deprecated
	public GoogleApi(Context context, Api<O> api, ExceptionMapper exceptionMapper) {		
		// No looper is given, so build picks the calling thread's looper or the main looper.
		this(context, api, (new SettingsBuilder()).setExceptionMapper(exceptionMapper).build());
	}

	public final <TResult, A extends ClientBase> Task<TResult> enqueueTask(ApiCall<A, TResult> apiCall) {
		final TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource<TResult>();
		ApiManager googleApiManager = this.mManager;
		ExceptionMapper exceptionMapper = this.mExceptionMapper;
		ApiCallRunner<A, TResult> apiCallRunner = new ApiCallRunner<A, TResult>(apiCall, taskCompletionSource, exceptionMapper);
		Handler handler = googleApiManager.mHandler;
		// The request counter is read now and travels with the request to the handler.
		handler.sendMessage(handler.obtainMessage(4, new TaskRequest(apiCallRunner, googleApiManager.mRequestCounter.get(), this)));
		return taskCompletionSource.task;
	}
}

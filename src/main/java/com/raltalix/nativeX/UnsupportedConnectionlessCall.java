/*
 * UnsupportedApiException with a fixed message about connectionless clients; it also keeps the
 * GoogleApi it was created for.
 */
package com.raltalix.nativeX;

public final class UnsupportedConnectionlessCall<O extends ApiOptions> extends UnsupportedApiException {
	private final GoogleApi<O> builder;

	public UnsupportedConnectionlessCall(GoogleApi<O> api) {
		super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
		this.builder = api;
	}
}

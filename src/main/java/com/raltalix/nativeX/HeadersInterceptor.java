/*
 * Builds a copy of each request with extra headers and hands that copy down the chain. header()
 * replaces any earlier value of the same name, so a caller's own Accept or api_key is overwritten.
 */
package com.raltalix.nativeX;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's headers to every request to the news server: JSON is expected back, and the
 * configured secret, when there is one, goes in "api_key".
 */
final class HeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
        // Read on every request, so a change to the config applies from the next call.
        String secret = ApiConstants.config.secret;
        if (secret != null) {
            request.header("api_key", secret);
        }
        return chain.proceed(request.build());
    }
}

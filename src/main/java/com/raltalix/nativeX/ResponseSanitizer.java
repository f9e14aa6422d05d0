package com.raltalix.nativeX;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads every response body fully into a string and rebuilds it with the same content type.
 */
final class ResponseSanitizer implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        ResponseBody body = originalResponse.body();
        if (body != null) {
            MediaType contentType = body.contentType();

            // Drop line breaks and the first script block so only the payload remains
            String bodyString = body.string().replaceAll("\n", "").trim();
            // The .*? is reluctant, so only the first block goes, up to its own </script>.
            bodyString = bodyString.replaceFirst("<script.*?</script>", "").trim();

            originalResponse = originalResponse.newBuilder().body(ResponseBody.create(contentType, bodyString)).build();
        }

        return originalResponse;
    }

}

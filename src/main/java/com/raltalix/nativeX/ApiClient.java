/*
 * Lazily builds one shared Retrofit client with its API service, and one shared Jackson mapper,
 * each on first request, then reuses them. getService hands the same mapper to the JSON converter,
 * so PostHandler's storage serialization through getObjectMapper follows the same rules as request
 * and reply handling.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ApiClient {

    private static Retrofit retrofit;
    private static ApiService service;
    private static ObjectMapper objectMapper;

    public static ApiService getService() {
        if (service == null) {

            if (retrofit == null) {
                Retrofit.Builder builder = new Retrofit.Builder();

                OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                // OkHttp runs application interceptors in the order they are added, so
                // HeadersInterceptor sees each request first and gets the reply only after
                // ResponseSanitizer has rewritten its body.
                clientBuilder.addInterceptor(new HeadersInterceptor());
                clientBuilder.addInterceptor(new ResponseSanitizer());
                builder.client(clientBuilder.build());
                builder.baseUrl(ApiConstants.getRootUrl());
                builder.addConverterFactory(JacksonConverterFactory.create(getObjectMapper()));
                // Replies are handled on the main thread, as the screens that receive them need.
                builder.callbackExecutor(Tasks.MAIN_THREAD_EXECUTOR);
                retrofit = builder.build();
            }

            service = retrofit.create(ApiService.class);
        }

        return service;
    }

    public static ObjectMapper getObjectMapper() {
        if (objectMapper == null) {
            objectMapper = new ObjectMapper();
            // Null fields are left out when objects are written as JSON.
            objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            // Reading is lenient: a single value fills a one-element list, an empty string maps to
            // a null object, and fields the model classes lack are skipped instead of failing.
            objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
            objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        }

        return objectMapper;
    }

}

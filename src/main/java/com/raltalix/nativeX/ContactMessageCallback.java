package com.raltalix.nativeX;

import java.net.UnknownServiceException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Success reports onResult(false). No body, or a null or empty server error, goes through onFailure, which logs
 * a second analytics event and sends a generic error. A non-empty error reaches the callback with
 * the server's text.
 */
public final class ContactMessageCallback implements Callback<BaseResponse> {

    final PostHandler postHandler;
    final FlagCallback callback;

    public ContactMessageCallback(PostHandler handler, FlagCallback flagCallback) {
        postHandler = handler;
        callback = flagCallback;
    }

    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse responseBody = response.body();
        if (responseBody != null && responseBody.isSuccess()) {
            Analytics.trackCustomDetails("NetworkHandler", "SUCCESS", "REACH_US:" + true);
            callback.onResult(false);
        } else {
            if (responseBody == null || responseBody.error == null || responseBody.error.equals("")) {
                Analytics.trackCustomDetails("NetworkHandler", "ERROR", "REACH_US: Unknown Error");
                onFailure(call, new UnknownServiceException("Message Sending Failed"));
            } else {
                Analytics.trackCustomDetails("NetworkHandler", "ERROR", "REACH_US:" + responseBody.error);
                callback.onError(new UnknownServiceException(responseBody.error));
            }
        }
    }

    @Override
    public final void onFailure(Call<BaseResponse> call, Throwable throwable) {
        Analytics.trackCustomDetails("NetworkHandler", "ERROR", "REACH_US:" + throwable.getLocalizedMessage());
        callback.onError(new UnknownServiceException("Message Sending Failed"));
    }
}

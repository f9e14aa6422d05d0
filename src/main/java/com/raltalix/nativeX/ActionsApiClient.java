/*
 * Connects to ActionsApi.API and turns failed statuses into exceptions through
 * StatusExceptionFactory.
 */
package com.raltalix.nativeX;

import android.content.Context;

final class ActionsApiClient extends GoogleApi<ApiOptions> {
	ActionsApiClient(Context context) {
		super(context, ActionsApi.API, new StatusExceptionFactory());
	}
}

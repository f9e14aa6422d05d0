/*
 * Runs an action-indexing call against ActionService and turns the returned Status into the
 * outcome of a Task. execute casts the client, stores the completion source and passes the service
 * to the subclass. The service's reply then comes back through setResult.
 */
package com.raltalix.nativeX;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

abstract class ActionStatusTask extends ApiCall implements ResultSetter<Status> {
	protected TaskCompletionSource<Void> callback;

	ActionStatusTask() {
	}

	@Override
	protected final void execute(ClientBase client,
								 TaskCompletionSource callback) throws RemoteException {
		// The callback is set before the service call so setResult can complete it.
		ActionRequest localActionRequest = (ActionRequest) client;
		this.callback = callback;
		this.execute((ActionService) localActionRequest.getClient());
	}

	protected abstract void execute(ActionService client) throws RemoteException;

	@Override
	public final void setResult(Status status) {
		if (status.isSuccess()) {
			callback.setResult(null);
			return;
		}
		callback
				.setException(AppIndexingExceptions.createException(status,
						"User Action indexing error, please try again."));
	}
}

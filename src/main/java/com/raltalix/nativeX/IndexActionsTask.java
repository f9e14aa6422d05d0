/*
 * Passes the held action array to the action service in one indexActions call. The callback stub
 * wraps this task, so the service's reply comes back to it.
 */
package com.raltalix.nativeX;

import android.os.RemoteException;

/**
 * Sends one action to the service; the result goes to this task's onResult.
 */
final class IndexActionsTask extends ActionStatusTask {
	IndexActionsTask(ActionImpl[] paramArrayOfActionImpl) {
		this.actions = paramArrayOfActionImpl;
	}

	final ActionImpl[] actions;

	@Override
	protected final void execute(ActionService paramActionService) throws RemoteException {
		paramActionService.indexActions(new ActionCallbackStub(this), this.actions);
	}
}

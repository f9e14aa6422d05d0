/*
 * Dispatches on msg.what. For 2, it takes a PendingResultBase from msg.obj and forces it to fail.
 * For 1, it reads the two values of a Pair. Any other code returns with no effect.
 */
package com.raltalix.nativeX;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.google.android.gms.common.api.Status;

/**
 * Handler for pending result messages; uses the main looper unless another one is given.
 */
public final class ResultHandler<R extends Result> extends Handler {

	public ResultHandler() {
		this(Looper.getMainLooper());
	}

	public ResultHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Pair pair = (Pair) msg.obj;
			Object first = pair.first;
			Object second = pair.second;
			return;
		case 2:
			PendingResultBase pending = (PendingResultBase) msg.obj;
			Status status = Status.RESULT_INTERRUPTED;
			pending.forceFailure();
			return;
		default:
			return;
		}
	}

}

/*
 * Validates an action and sends it to the actions API to be indexed or removed. index and remove
 * share performAction and differ only in the number stored in the action's metadata version.
 * Validation failures come back as failed Tasks instead of thrown exceptions.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.google.firebase.appindexing.FirebaseAppIndexingInvalidArgumentException;

public final class ActionsClient
		extends AppIndexRemover {
	private ActionsApiClient actionsClient;

	/**
	 * Only ActionImpl instances pass, since the url fields are read straight from that class.
	 */
	private Task<Void> performAction(int paramInt, Document paramDocument) {
		if (paramDocument == null) {
			return TaskUtils
					.forException(new NullPointerException("Action cannot be null."));
		}
		if (!(paramDocument instanceof ActionImpl)) {
			return TaskUtils
					.forException(
							new FirebaseAppIndexingInvalidArgumentException(
									"Custom Action objects are not allowed. Please use the 'Actions' or 'ActionBuilder' class for creating Action objects."));
		}
		try {
			CharSequence str;
			String url = ((ActionImpl) paramDocument).url;
			// An empty url fails here with IllegalArgumentException, which the catch below turns
			// into a failed Task.
			Preconditions.checkNotEmpty(url);
			Uri uri = Uri.parse(url);
			if ((uri == null) || (!uri.isAbsolute())) {
				str = "Invalid String passed as url: '" + url + "'.";
				throw new FirebaseAppIndexingInvalidArgumentException(
						(String) str);
			}
			// The web url is optional. When it is present, it must be non-empty and use http or
			// https.
			if ((str = ((ActionImpl) paramDocument).webUrl) != null) {
				Preconditions.checkNotEmpty((String) str);
				if ((!URLUtil.isHttpUrl((String) str))
						&& (!URLUtil.isHttpsUrl((String) str))) {
					throw new FirebaseAppIndexingInvalidArgumentException(
							"Web url must be with http or https scheme: '" + ((String) str) + "'.");
				}
			}
		} catch (FirebaseAppIndexingInvalidArgumentException | IllegalArgumentException invalidArgument) {
			// checkNotEmpty throws IllegalArgumentException for an empty url or web url.
			return TaskUtils.forException(invalidArgument);
		}
		ActionImpl[] arrayOfActionImpl = new ActionImpl[1];
		arrayOfActionImpl[0] = ((ActionImpl) paramDocument);
		// This writes into the caller's own action metadata, so the same object later passed to
		// the other method carries the newer number: 1 for index, 2 for remove.
		arrayOfActionImpl[0].metadata.version = paramInt;
		return this.actionsClient.enqueueTask(new IndexActionsTask(arrayOfActionImpl));
	}

	public ActionsClient(Context context) {
		this.actionsClient = new ActionsApiClient(context);
	}

	@Override
	public final Task<Void> index(Document paramDocument) {
		return performAction(1, paramDocument);
	}

	@Override
	public final Task<Void> remove(Document paramDocument) {
		return performAction(2, paramDocument);
	}
}

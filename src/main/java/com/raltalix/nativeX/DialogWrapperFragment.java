/*
 * Wraps a supplied Dialog in a support DialogFragment so the fragment manager shows it, and
 * forwards fragment cancellation to an optional listener. newInstance clears the dialog's own
 * cancel and dismiss listeners, since DialogFragment installs itself for those events and reports
 * cancellation through onCancel.
 */
package com.raltalix.nativeX;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public final class DialogWrapperFragment extends DialogFragment {
	private Dialog mDialog = null;
	private DialogInterface.OnCancelListener mCancelListener = null;

	public static DialogWrapperFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
		DialogWrapperFragment dialogFragment = new DialogWrapperFragment();
		Dialog inputDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
		inputDialog.setOnCancelListener(null);
		inputDialog.setOnDismissListener(null);
		dialogFragment.mDialog = inputDialog;
		if (cancelListener != null) {
			dialogFragment.mCancelListener = cancelListener;
		}

		return dialogFragment;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		if (mCancelListener != null) {
			mCancelListener.onCancel(dialogInterface);
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// mDialog is null when the fragment was created without newInstance, as on system
		// recreation; turning showsDialog off stops the fragment from trying to show a null
		// dialog.
		if (mDialog == null) {
			setShowsDialog(false);
		}

		return mDialog;
	}

	@Override
	public final void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
	}
}

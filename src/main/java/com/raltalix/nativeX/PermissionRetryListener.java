/*
 * Click handler that dismisses the AlertDialog stored as the view's tag; any other tag makes the
 * cast throw. It then runs a PermissionRetryRunnable built once in the constructor for the same
 * host and permissions.
 */
package com.raltalix.nativeX;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * The OK of the permission rationale dialog: closes the dialog (the button's tag) and asks for
 * the permissions again.
 */
public final class PermissionRetryListener implements View.OnClickListener {

    private final PermissionRetryRunnable retry;

    public PermissionRetryListener(Activity host, String[] permissions) {
        retry = new PermissionRetryRunnable(host, permissions);
    }

    @Override
    public void onClick(View view) {
        ((AlertDialog) view.getTag()).dismiss();
        retry.run();
    }
}

/*
 * Click handler that expects the clicked view's tag to be its AlertDialog, so any other tag makes
 * the cast throw. It dismisses that dialog, then opens the system app-details screen for the
 * host's own package. The host gets the outcome in onActivityResult with request code 250.
 */
package com.raltalix.nativeX;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * The OK of the permission-denied dialog: closes the dialog (the button's tag) and opens the
 * app's system settings, as request 250, so the user can grant the permission there.
 */
public final class PermissionDeniedListener implements View.OnClickListener {

    private final Activity host;

    public PermissionDeniedListener(Activity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ((AlertDialog) view.getTag()).dismiss();
        // The package URI built from the host's package name selects this app's details page.
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", host.getPackageName(), null));
        host.startActivityForResult(settings, 250);
    }
}

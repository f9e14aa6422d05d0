package com.raltalix.nativeX;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoTor.R;

/**
 * Base activity that keeps at most one dialog on screen. Dialogs are always stored under key 0.
 */
public class BaseDialogActivity extends AppCompatActivity {
    Storage appConfig;
    protected TabPagerAdapter contentBinder;
    /**
     * Cache of alert dialogs
     * {@link CallSparseArray}
     */
    private final CallSparseArray<AlertDialog> dialogStack = new CallSparseArray<>(1);
    /**
     * Set on create and resume, cleared on destroy; dialogs are only shown while set
     */
    private boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set BaseDialogActivity as initialized and useable.
        resumed = true;
        super.onCreate(savedInstanceState);
        appConfig = Storage.getInstance();
    }

    public final void showToast(String message) {
        Toast.makeText(this, message == null ? "Unknown Error" : message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Dispatches a load for the current {@link PostState} mode to the {@link PostHandler},
     * unless posts are being fetched or the results are empty.
     *
     * @param flag the callback passed on to the handler
     */
    public static void sendLog(FlagCallback flag) {
        final PostHandler postHandler = com.raltalix.nativeX.PostHandler.getInstance();
        // A call made during a fetch, or after empty results, is dropped rather than queued.
        if (!PostState.isFetchingPosts() && !PostState.isEmptyResults()) {
            // Modes other than 0, 1 and 2 dispatch nothing.
            switch (PostState.getMode()) {
                case 0:
                    postHandler.syncFavorites(flag);
                    return;
                case 1:
                    new StringBuilder(" ###################### ").append(PostState.getCategory()).append(" ###################### SL");
                    postHandler.loadCategory(PostState.getCategory(), flag);
                    return;
                case 2:
                    new StringBuilder(" ###################### ").append(PostState.getSearchQuery()).append(" ###################### SE");
                    postHandler.loadSearch(PostState.getSearchQuery(), flag);
                    return;
                default:
                    return;
            }
        }
    }


    /**
     * Show a dialog with OK and CANCEL buttons
     *
     * @param flag listener for the OK button
     */
    protected final void showDialog(String title, String message, View.OnClickListener flag) {
        showCustomDialog(title, message, "OK", "CANCEL", flag, null);
    }

    @SuppressLint("InflateParams")
    protected final void showCustomDialog(String title, String message, String leftBtnText, String rightBtnText, View.OnClickListener flag, View.OnClickListener cancelListener) {

        // Clear all dialogs
        while (dialogStack.size() > 0) {
            final AlertDialog dialog = dialogStack.valueAt(0);
            dialog.dismiss();
            dialogStack.removeAt(0);
        }
        if (flag == null) {
            throw new NullPointerException("Ok Listener cannot be null");
        }
        // The inflater for dialog views
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.material_dialog, null, false);

        final TextView titleTv = (TextView) view.findViewById(R.id.dialog_title);
        final TextView messageTv = (TextView) view.findViewById(R.id.dialog_content);
        final TextView defaultView = (TextView) view.findViewById(R.id.dialog_agree);
        final TextView buttons = (TextView) view.findViewById(R.id.dialog_disagree);

        titleTv.setText(title);
        messageTv.setText(message);
        defaultView.setOnClickListener(flag);
        defaultView.setText(leftBtnText);
        buttons.setOnClickListener(cancelListener);
        buttons.setText(rightBtnText);

        // Without a cancel listener only the OK button remains.
        if (cancelListener == null) {
            buttons.setVisibility(View.GONE);
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setView(view);
        // Back presses and outside taps do not close the dialog, so the button listeners must
        // dismiss it themselves.
        alertBuilder.setCancelable(false);
        final AlertDialog dialog = alertBuilder.create();
        // Add reference to cancel in the views
        defaultView.setTag(dialog);
        buttons.setTag(dialog);

        // A dialog requested while finishing or after onDestroy is built, but it is never shown
        // and never cached.
        if (!isFinishing() && resumed) {
            dialog.show();
            dialogStack.put(0, dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so no dialog is shown during teardown.
        resumed = false;
        super.onDestroy();
    }

    /**
     * Used for backward navigation: the new screen enters from the left and the old one leaves to
     * the right.
     */
    public void transitionFromLeft() {
        overridePendingTransition(R.anim.slide_in_from_left_to_center, R.anim.slide_out_from_center_to_right);
    }

    public final void transitionFromRight() {
        overridePendingTransition(R.anim.slide_in_from_right_to_center, R.anim.slide_out_from_center_to_left);
    }


}

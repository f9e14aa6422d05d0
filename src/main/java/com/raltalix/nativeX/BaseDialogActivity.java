/*
 * Base activity for the app's screens. onCreate fetches the shared Storage and default Database
 * instances, and subclasses assign the spinner, drawer and refresh views themselves before using
 * the helpers. The resumed flag, set in onCreate and onResume and cleared in onDestroy, decides
 * whether showCustomDialog really shows a dialog. dialogStack keeps only the dialog shown last, so
 * the next dialog call can dismiss it first. loadMore is static and reads only PostState to choose
 * which PostHandler load to start.
 */
package com.raltalix.nativeX;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.RenvoTor.R;

import java.util.ArrayList;
import java.util.List;

public class BaseDialogActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Storage storage;
    protected TabPagerAdapter contentBinder;
    /**
     * The local store, from onCreate on.
     */
    public Database database;
    /**
     * Images are cached on external storage, so the list screens ask for it.
     */
    protected final String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * These stay null until a subclass assigns them; showProgress, hideProgress and closeDrawer
     * check for null, so a screen without a spinner or drawer can still call them.
     */
    protected SwipeRefreshLayout swipeRefresh;
    protected ProgressBar progressSpinner;
    protected DrawerLayout drawerLayout;
    /**
     * Cache of alert dialogs
     * {@link SparseArrayCompat}
     */
    private final SparseArrayCompat<AlertDialog> dialogStack = new SparseArrayCompat<>(1);
    /**
     * Set on create and resume, cleared on destroy; dialogs are only shown while set
     */
    private boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set BaseDialogActivity as initialized and useable.
        resumed = true;
        super.onCreate(savedInstanceState);
        storage = Storage.getInstance();
        database = Database.getDefaultInstance();
    }

    /**
     * Fills the drawer (NavigationView nav_view) with the categories, the first being all recent
     * posts, then Favorites, Contact Us and Info. Each item's intent carries its POSITION: the
     * category index, or -1, -2 and -3 for the last three.
     */
    protected void setupNavigation() {
        NavigationView navigation = (NavigationView) findViewById(R.id.nav_view);
        Menu menu = navigation.getMenu();
        // categoryNames and categoryIcons are read as parallel arrays, so they must be the same
        // length; index i becomes the item's POSITION extra.
        for (int i = 0; i < Categories.categoryNames.length; i++) {
            addNavigationItem(menu, i, Categories.categoryNames[i]).setIcon(Categories.categoryIcons[i]);
        }
        addNavigationItem(menu, -1, "Favorites").setIcon(R.drawable.ic_favorite);
        // infoPageTitles must hold at least two entries, for Contact Us and Info.
        addNavigationItem(menu, -2, Categories.infoPageTitles[0]);
        addNavigationItem(menu, -3, Categories.infoPageTitles[1]);
        navigation.setNavigationItemSelectedListener(this);
    }

    private static MenuItem addNavigationItem(Menu menu, int position, String title) {
        // Using menu.size() as the order puts each item after those already added, so the drawer
        // follows call order; group and id are both NONE, so only the POSITION extra tells items
        // apart.
        MenuItem item = menu.add(Menu.NONE, Menu.NONE, menu.size(), title);
        item.setIntent(new Intent().putExtra("POSITION", position));
        return item;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Nothing is handled here, and returning false tells NavigationView not to mark the item
        // as selected; subclasses that navigate override this.
        return false;
    }

    /**
     * Returns the permissions not yet granted, in input order; an empty list means all are
     * granted, so a caller can request only what is missing.
     */
    public final List<String> findUngrantedPermissions(String[] permissions) {
        List<String> ungranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ungranted.add(permission);
            }
        }
        return ungranted;
    }

    protected final void showProgress() {
        if (progressSpinner != null) {
            progressSpinner.setVisibility(View.VISIBLE);
        }
    }

    protected final void hideProgress() {
        if (progressSpinner != null) {
            progressSpinner.setVisibility(View.GONE);
        }
    }

    protected final void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public final void showToast(String message) {
        // A null message is shown as "Unknown Error", so the toast never gets null text.
        Toast.makeText(this, message == null ? "Unknown Error" : message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Dispatches a load for the current {@link PostState} mode to the {@link PostHandler},
     * unless posts are being fetched or the results are empty.
     *
     * @param callback the callback passed on to the handler
     */
    public static void loadMore(FlagCallback callback) {
        final PostHandler postHandler = PostHandler.getInstance();
        // Nothing starts while a fetch is running, so a second call cannot start an overlapping
        // load; nothing starts either once the results are empty.
        if (!PostState.isFetchingPosts() && !PostState.isEmptyResults()) {
            // Mode 0 loads older posts, 1 the current category and 2 the current search; any other
            // mode starts nothing and never calls the callback.
            switch (PostState.getMode()) {
                case 0:
                    postHandler.loadOlderPosts(callback);
                    return;
                case 1:
                    postHandler.loadCategory(PostState.getCategory(), callback);
                    return;
                case 2:
                    postHandler.loadSearch(PostState.getSearchQuery(), callback);
                    return;
                default:
                    return;
            }
        }
    }


    /**
     * Show a dialog with OK and CANCEL buttons
     *
     * @param okListener listener for the OK button
     */
    protected final void showDialog(String title, String message, View.OnClickListener okListener) {
        // The null cancel listener makes showCustomDialog hide the second button.
        showCustomDialog(title, message, "OK", "CANCEL", okListener, null);
    }

    @SuppressLint("InflateParams")
    protected final void showCustomDialog(String title, String message, String leftBtnText, String rightBtnText, View.OnClickListener okListener, View.OnClickListener cancelListener) {

        // Clear all dialogs
        while (dialogStack.size() > 0) {
            // Dismisses and removes the entry at index 0 until none is left; since entries are
            // only put under key 0, there is at most one.
            final AlertDialog dialog = dialogStack.valueAt(0);
            dialog.dismiss();
            dialogStack.removeAt(0);
        }
        if (okListener == null) {
            // The check comes after the clearing loop, so a null ok listener still closes the
            // dialog already on screen before this throws.
            throw new NullPointerException("Ok Listener cannot be null");
        }
        // The inflater for dialog views
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the AlertDialog supplies its own container, which is
        // why the lint warning is suppressed.
        final View view = inflater.inflate(R.layout.material_dialog, null, false);

        final TextView titleTv = (TextView) view.findViewById(R.id.dialog_title);
        final TextView messageTv = (TextView) view.findViewById(R.id.dialog_content);
        final TextView okButton = (TextView) view.findViewById(R.id.dialog_agree);
        final TextView cancelButton = (TextView) view.findViewById(R.id.dialog_disagree);

        titleTv.setText(title);
        messageTv.setText(message);
        okButton.setOnClickListener(okListener);
        okButton.setText(leftBtnText);
        cancelButton.setOnClickListener(cancelListener);
        cancelButton.setText(rightBtnText);

        if (cancelListener == null) {
            // Without a listener the second button is hidden, so the dialog shows only the first
            // button.
            cancelButton.setVisibility(View.GONE);
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setView(view);
        // Back presses and outside touches cannot dismiss it; only code that reads the dialog from
        // a button's tag, or the next showCustomDialog call, closes it.
        alertBuilder.setCancelable(false);
        final AlertDialog dialog = alertBuilder.create();
        // Add reference to cancel in the views
        okButton.setTag(dialog);
        cancelButton.setTag(dialog);

        // If the activity is finishing or already destroyed, the dialog is built but neither shown
        // nor cached, so no window is attached to an activity that is going away.
        if (!isFinishing() && resumed) {
            dialog.show();
            // Key 0 is reused each time, so the map holds only the newest dialog.
            dialogStack.put(0, dialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so no showCustomDialog call from here on shows a dialog.
        resumed = false;
        super.onDestroy();
    }

    /**
     * Slides the new screen in from the left; ProductDetailActivity uses it for up and back
     * navigation.
     */
    public void transitionFromLeft() {
        overridePendingTransition(R.anim.slide_in_from_left_to_center, R.anim.slide_out_from_center_to_right);
    }

    public final void transitionFromRight() {
        overridePendingTransition(R.anim.slide_in_from_right_to_center, R.anim.slide_out_from_center_to_left);
    }


}

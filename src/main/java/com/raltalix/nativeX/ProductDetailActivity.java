package com.raltalix.nativeX;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.RenvoTor.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.List;

/**
 * Product details activity
 * Shares , favorites ,
 * see details
 */
public class ProductDetailActivity extends BaseDialogActivity implements View.OnClickListener {
    /**
     * Posts shown by this activity
     */
    public List<Post> items;
    /**
     * Current product position
     */
    public int mCurrentPosition;
    /**
     * Id of the current post, as a string
     */
    public String currentId;
    /**
     * Action menu
     * {@link FloatingActionsMenu}
     */
    protected FloatingActionsMenu actionMenu;
    /**
     * Fav button
     * {@link FloatingActionButton}
     */
    private FloatingActionButton favButton;
    /**
     * Comment button
     * {@link FloatingActionButton}
     */
    private android.support.design.widget.FloatingActionButton commentButton;
    /**
     * Comment dialog fragment
     * {@link CommentsDialog}
     */
    CommentsDialog commentDialog;
    /**
     * Id the comment dialog was created for
     */
    String lastId;

    /**
     * Initiate the activity.
     *
     * @param bundle the saved instance state
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Close and clear the db instance that BaseDialogActivity.onCreate opened. onClick and
        // refreshFavStatus need it to be non-null until then.
        if (database != null) {
            database.close();
            // Cleared after close, so the null check prevents a second close.
            database = null;
        }
    }


    /**
     * Init share - fav options
     */
    protected final void initShareAndFavButtons() {
        // Needs the content view already set. A missing id gives null, and the setOnClickListener
        // calls below would then throw.
        actionMenu = (FloatingActionsMenu) findViewById(R.id.menu_holder);

        final FloatingActionButton shareBtn = (FloatingActionButton) findViewById(R.id.action_share);
        favButton = (FloatingActionButton) findViewById(R.id.action_fav);

        shareBtn.setOnClickListener(this);
        favButton.setOnClickListener(this);
    }

    /**
     * Init comment options
     */
    protected final void initCommentButton() {
        commentButton = (android.support.design.widget.FloatingActionButton) findViewById(R.id.comment);
        // The listener reads currentId, so refreshFavStatus should run before the first tap.
        commentButton.setOnClickListener(new CommentClickListener(this));
    }


    /**
     * Set up the toolbar as the support action bar.
     */
    protected final void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Show the Up button in the action bar.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Set the collapsing bar title
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        // The collapsing layout shows its own title, taken from PostState.
        collapsingToolbarLayout.setTitle(PostState.getTitle());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            // This ID represents the Home or Up button. Use NavUtils to
            // navigate up one level in the application structure.
            final Intent parentIntent = NavUtils.getParentActivityIntent(this);
            // Rebuilds the back stack when the parent is not in this task. Otherwise it returns to
            // the existing parent and clears the activities above it.
            if (NavUtils.shouldUpRecreateTask(this, parentIntent)) {
                TaskStackBuilder.create(this).addNextIntentWithParentStack(parentIntent).startActivities();
            } else {
                parentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                NavUtils.navigateUpTo(this, parentIntent);
            }
            // Called after navigation starts, so the slide applies to this up transition.
            transitionFromLeft();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_fav) {
            // The toggle and the icon update both run inside one database transaction.
            database.executeTransaction(new FavoriteToggleCallback(this));
        } else if (v.getId() == R.id.action_share) {
            // Both share and favorite need items set and mCurrentPosition within range.
            final Post post = items.get(mCurrentPosition);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // For example, a title "Foo" gives "Foo Read more at " followed by the link.
            intent.putExtra(Intent.EXTRA_TEXT, String.format("%s Read more at %s", post.title.rendered, post.link));
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Share via..."));
        }
    }


    /**
     * Refresh the favorites status by querying the db
     */
    public final void refreshFavStatus() {
        final Post post = items.get(mCurrentPosition);
        // Refreshed here because the comment button decides from currentId whether to reuse its
        // dialog.
        currentId = String.valueOf(post.id);
        // A post with no cached row keeps its current icon; the miss is only reported to
        // Analytics.
        final StoredPost storedPost = database.where(StoredPost.class).equalTo("_id", post.id).findFirst();
        if (storedPost != null) {
            updateFavIcon(storedPost.isFavorite());
        } else {
            Analytics.trackError("getFavStatus", post.id + " is Not cached");
        }
    }


    /**
     * Update the fav status
     *
     * @param favStatus the favorite status of the icon
     */
    final void updateFavIcon(boolean favStatus) {
        // Icon and title always change together, and the title names the action a tap performs.
        if (favStatus) {
            favButton.setIcon(R.drawable.ic_favorite);
            favButton.setTitle("Un Favorite?");
        } else {
            favButton.setIcon(R.drawable.ic_un_favorite);
            favButton.setTitle("Favorite?");
        }
    }


    @Override
    public void onBackPressed() {
        // If the up navigation recreates the task, use the fade animation
        if (NavUtils.shouldUpRecreateTask(this, NavUtils.getParentActivityIntent(this))) {
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        } else {
            transitionFromLeft();
        }
        // The transition is chosen before super.onBackPressed finishes the activity.
        super.onBackPressed();
    }

}

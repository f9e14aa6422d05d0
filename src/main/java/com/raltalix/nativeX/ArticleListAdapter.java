/*
 * Feeds a RecyclerView with post rows followed by one extra footer row, which view type 5 marks.
 * Each post row shows the post's HTML title and excerpt, its date, an image picked from the
 * featured image sizes, and a favourite icon. The favourite flags come from stored StoredPost
 * records in the Database. The adapter is the click listener for every row's share and favourite
 * buttons and finds the post through the position stored in the button's tag. Sharing logs
 * analytics to the event sink and to both trackers, then opens a chooser. Tapping favourite flips
 * the stored flag inside a transaction.
 */
package com.raltalix.nativeX;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.RenvoTor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public final class ArticleListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    // Member variables.
    final List<Post> items = new ArrayList<>();
    /**
     * When true, getItemCount drops the footer row, so neither the loading text nor the
     * empty-results text is shown.
     */
    public boolean reachedEnd;

    /**
     * The activity that hosts the list. This is used for inflating views, reading resources and
     * starting activities.
     */
    private final Activity mActivity;

    // OnItemClickListener interface for recycler view item clicks.
    public OnItemClickListener itemClickListener;

    /**
     * Constructor of this adapter.
     *
     * @param activity The activity that hosts the list.
     */
    public ArticleListAdapter(Activity activity) {
        // The activity is used for inflating rows, for reading format strings, for loading images
        // with Glide and for starting the share chooser.
        mActivity = activity;
    }

    /**
     * Method which set items into ArrayList and notify dataset change.
     */
    public void setItems(@NonNull List<Post> posts) {
        // The size is taken before clearing because it decides the change notice. For example, 20
        // rows shown and 30 posts passed gives notifyItemRangeInserted(20, 10). The posts argument
        // therefore replaces the whole list, not just the new page.
        int originalSize = items.size();
        items.clear();

        // Check if current post is favourite.
        for (StoredPost p :
                Database.getDefaultInstance().where(StoredPost.class).equalTo("favorite", Boolean.TRUE).findAll()) {
            // Marks each post whose id matches a stored favorite StoredPost. This loop only ever
            // sets favourite to true.
            for (Post post :
                    posts) {
                // Ids are compared with equals. A post that matches no stored favourite keeps
                // whatever favourite value it already had.
                if (post.id.equals(p.getId()))
                    post.favourite = true;
            }
        }

        items.addAll(posts);
        // A first fill (originalSize 0) or a list of the same length falls back to a full refresh.
        if (originalSize == 0 || originalSize == posts.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(originalSize, posts.size() - originalSize);
        }
    }

    /**
     * Method which clear the list and add next page items.
     */
    public void replaceItems(@NonNull List<Post> posts) {
        // Because items is cleared here, setItems always sees an original size of 0 and always
        // calls notifyDataSetChanged.
        items.clear();

        setItems(posts);
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() is the slot just past the last post, which getItemCount only adds
        // when reachedEnd is false. Every other position keeps the default type.
        if (position == items.size()) {
            return 5;
        }
        return super.getItemViewType(position);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view;
        // Type 5 inflates the footer layout. Any other type inflates a post row.
        if (viewType == 5) {
            view = inflater.inflate(R.layout.list_item_footer, parent, false);
            viewHolder = new FooterViewHolder(this, view);
        } else {
            view = inflater.inflate(R.layout.list_item_main, parent, false);
            viewHolder = new ArticleViewHolder(this, view);
        }
        return viewHolder;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    @SuppressWarnings("ConstantConditions")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // In the footer, an empty result shows the no_posts text in red with the progress bar
        // gone. Otherwise it shows loading_more in black with the progress bar visible.
        if (getItemViewType(position) == 5) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            if (PostState.isEmptyResults()) {
                footerViewHolder.messageView.setText(R.string.no_posts);
                footerViewHolder.messageView.setTextColor(Color.RED);
                footerViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                footerViewHolder.messageView.setText(R.string.loading_more);
                footerViewHolder.messageView.setTextColor(Color.BLACK);
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Get the current Post object and set its attributes in the ViewHolder.
            Post post = items.get(position);
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            // Both the title and the excerpt arrive as rendered HTML, so Html.fromHtml turns them
            // into styled text.
            articleViewHolder.title.setText(Html.fromHtml(post.title.rendered));
            articleViewHolder.content.setText(Html.fromHtml(post.excerpt.rendered));
            // The published_date format string receives the post's GMT date as its argument.
            articleViewHolder.date.setText(String.format(mActivity.getString(R.string.published_date), post.dateGmt));

            // Load the image asynchronously into the ImageView
            Uri imageUri = null;
            // With media sizes present, the first non-null size among thumbnail, mediumLarge,
            // medium and large is used. With sizes absent, the featured image's own source URL is
            // used. If every size is null, imageUri stays null.
            if (post.getFeaturedImage() != null && post.getFeaturedImage().mediaDetails != null) {
                ImageSizes imageSizes = post.getFeaturedImage().mediaDetails.sizes;
                if (imageSizes != null) {
                    if (imageSizes.thumbnail != null)
                        imageUri = Uri.parse(imageSizes.thumbnail.sourceUrl);
                    else if (imageSizes.mediumLarge != null)
                        imageUri = Uri.parse(imageSizes.mediumLarge.sourceUrl);
                    else if (imageSizes.medium != null)
                        imageUri = Uri.parse(imageSizes.medium.sourceUrl);
                    else if (imageSizes.large != null)
                        imageUri = Uri.parse(imageSizes.large.sourceUrl);
                } else {
                    if (post.getFeaturedImage().getSourceUrl() != null)
                        imageUri = Uri.parse(post.getFeaturedImage().getSourceUrl());
                }
            }

            // Any post left without a URL falls back to placeholder.jpg under
            // ApiConstants.apiRoot.
            if (imageUri == null) {
                imageUri = Uri.parse(ApiConstants.apiRoot + "/placeholder.jpg");
            }

            // The image is scaled to fit inside 500 by 500 and fades in. DiskCacheStrategy.ALL
            // keeps both the source and the resized image on disk.
            Glide.with(mActivity)
                    .load(imageUri)
                    .fitCenter()
                    .crossFade()
                    .override(500, 500)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(articleViewHolder.image);

            /* set a onClickListener on the view */
            articleViewHolder.shareButton.setOnClickListener(this);
            // The adapter itself handles both buttons, and onClick tells them apart by their view
            // id.
            articleViewHolder.favButton.setOnClickListener(this);
            // The icon is reset on every bind because recycled holders would otherwise keep the
            // previous post's icon.
            articleViewHolder.favButton.setImageResource(post.favourite ? R.drawable.ic_favorite : R.drawable.ic_un_favorite);
            // The tag records the adapter position at bind time, and onClick reads it back to look
            // up the post in items.
            articleViewHolder.shareButton.setTag(position);
            articleViewHolder.favButton.setTag(position);
        }
    }

    /**
     * For example, 10 posts with reachedEnd false give 11 rows, and position 10 becomes the
     * footer.
     */
    @Override
    public int getItemCount() {
        // Return size+number of items to show "No more items" or "Loading more items".
        return reachedEnd ? items.size() : items.size() + 1;
    }

    /* Handles clicks on the share and favourite buttons. */
    @Override
    public void onClick(final View view) {
        int id = view.getId();
        // The tag holds the Integer set in onBindViewHolder, and the cast unboxes it.
        final int position = (int) view.getTag();
        if (id == R.id.action_share) {
            final Post post = items.get(position);
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The read_more format string receives the post title and link as the shared text.
            intent.putExtra(Intent.EXTRA_TEXT, String.format(mActivity.getString(R.string.read_more), post.title.rendered, post.link));
            intent.setType("text/plain");

            // Track sharing.
            String title = post.title.rendered;
            String link = post.link;
            String postId = post.id.toString();
            // The share event goes to the event sink only when one is set. The hits to both
            // trackers are sent regardless.
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            ShareSpec shareEvent = new ShareSpec();
            shareEvent.predefinedAttributes.put("method", "SHARE");
            // The title, link and id are cut by Analytics.truncateParam to at most 99 characters.
            shareEvent.predefinedAttributes.put("contentName", Analytics.truncateParam(title));
            shareEvent.predefinedAttributes.put("contentType", Analytics.truncateParam(link));
            shareEvent.predefinedAttributes.put("contentId", Analytics.truncateParam(postId));
            if (tracker.eventSink != null) {
                tracker.eventSink.logShare(shareEvent);
            }
            // The global and app trackers get identical share hits, with the network set to
            // "SHARE" and the link as target.
            AnalyticsManager.getInstance().getGlobalTracker().send(new ShareHitBuilder()
                    .setNetwork("SHARE")
                    .setTarget(Analytics.truncateParam(link))
                    .set("title", Analytics.truncateParam(title))
                    .set("id", Analytics.truncateParam(postId))
                    .build());
            AnalyticsManager.getInstance().getAppTracker().send(new ShareHitBuilder()
                    .setNetwork("SHARE")
                    .setTarget(Analytics.truncateParam(link))
                    .set("title", Analytics.truncateParam(title))
                    .set("id", Analytics.truncateParam(postId))
                    .build());
            // The chooser is opened only after all tracking calls return.
            mActivity.startActivity(Intent.createChooser(intent, mActivity.getString(R.string.share_through)));
        } else if (id == R.id.action_fav) {
            final Post post = items.get(position);
            // The StoredPost flag is flipped inside a transaction. The in-memory post, the icon and
            // the analytics event all follow that new value.
            Database.getDefaultInstance().executeTransaction(new TransactionCallback() {
                @Override
                public void execute(Database db) {
                    // The stored record is matched on its _id field against the post's id.
                    StoredPost saved = db.where(StoredPost.class).equalTo("_id", post.id).findFirst();
                    // The new value inverts the stored flag, not the in-memory post.favourite. The
                    // in-memory post, the icon and the analytics event all take this stored value.
                    boolean isFavorite = !saved.isFavorite();
                    saved.setFavorite(isFavorite);
                    // Updating the in-memory post keeps the icon correct when this row is bound
                    // again.
                    items.get(position).favourite = isFavorite;
                    ((ImageView) view).setImageResource(isFavorite ? R.drawable.ic_favorite
                            : R.drawable.ic_un_favorite);


                    // The label joins id and title, so post 42 titled "Hello" gives "42:Hello",
                    // and the new state is sent as "true" or "false".
                    Analytics.trackCustom("FAVORITE", post.id + ":" + post.title.rendered, isFavorite);
                }
            });
        }
    }
}

/*
 * Binds a list of StoredComment records to card rows. Each row shows the author's name in title
 * case followed by a bullet, a relative date corrected by the configured time zone's offset, the
 * HTML comment body, and a circular avatar loaded from a URL built from the email. Replies (a
 * non-zero parent) get a large left indent and tighter corners. Top-level comments get even
 * margins. Pixel sizes are computed once from the system display density.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.RenvoTor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.renvotor.ui.MGTextView;

import java.util.List;
import java.util.TimeZone;

/**
 * {@link RecyclerView.Adapter} that can display a {@link StoredComment}.
 */
public final class CommentAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The caller's list is kept by reference, so later changes to it appear after a notify call.
     */
    private final List<StoredComment> items;

    /**
     * The context is taken from AppContainer when the adapter is built and is used for inflating
     * rows, for Glide and for resources.
     */
    final Context mContext = AppContainer.of().mContext;
    /**
     * Each dp value becomes pixels as dp times density plus 0.5, truncated. At density 1.5, 5 dp
     * gives 8 px and 2 dp gives 3 px.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;
    private static final int paddingMedium = (int) (10 * density + 0.5);
    private static final int paddingSmall = (int) (5 * density + 0.5);
    private static final int indentLarge = (int) (50 * density + 0.5);
    private static final int cornerRadiusSmall = (int) (2 * density + 0.5);
    /**
     * getRawOffset is the zone's standard offset in milliseconds and leaves out daylight saving.
     */
    private long timeOffset = TimeZone.getTimeZone(ApiConstants.config.timeZone).getRawOffset();

    public CommentAdapter(List<StoredComment> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(this, view);
    }

    @Override @SuppressWarnings("ConstantConditions")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentHolder = (CommentViewHolder) holder;

        final StoredComment comment = items.get(position);
        MGTextView title = commentHolder.title;
        // The name is lower-cased and split on single spaces, and each non-empty word gets an
        // upper-case first letter and a leading space. For example, "jOHN  smith" becomes " John
        // Smith", because the empty piece between the two spaces adds nothing.
        String[] words = comment.getAuthor().toLowerCase().split(" ");
        StringBuilder captialized = new StringBuilder();
        for (String word : words) {
            String part = word.trim();
            if (!part.isEmpty())
                captialized.append(" ").append(String.valueOf(part.charAt(0)).toUpperCase()).append(part.substring(1));
            else
                captialized.append(word);
        }
        // The built name already starts with a space, so the title reads like " John Smith • ".
        title.setText(String.format("%s \u2022 ", captialized.toString()));
        // The stored date is in seconds, so it is multiplied by 1000 to get milliseconds, and the
        // zone offset is subtracted. A +3 hour zone removes 10,800,000 ms before the span is
        // computed against now.
        commentHolder.date.setText(DateUtils.getRelativeTimeSpanString(comment.getDate() * 1000L - timeOffset));
        // A double-escaped ampersand is reduced one level so that Html.fromHtml shows "&" rather
        // than "&amp;".
        commentHolder.content.setText(Html.fromHtml(comment.getComment().replace("&amp;amp;", "&amp;")));

        // Load the image asynchronously into the ImageView
        Uri imageUri = Uri.parse(Gravatar.secureUrl(comment.getEmail()));
        // The avatar is loaded as a center-cropped 200 by 200 bitmap, with img_broken shown as the
        // placeholder.
        Glide.with(mContext)
                .load(imageUri)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.img_broken)
                .override(200, 200)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(commentHolder.image) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // After the default setResource, the same bitmap is wrapped in a circular
                        // drawable that replaces what the target just set.
                        super.setResource(resource);
                        @SuppressWarnings("deprecation")
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        commentHolder.image.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // The cast requires the card to be a view laid out directly by the RecyclerView.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) commentHolder.card.getLayoutParams();
        // Both branches set all four margins and the radius, so a recycled card never keeps a
        // reply's indent on a top-level comment or the reverse.
        if (comment.getParent() != 0) {
            lp.setMargins(indentLarge, 0, paddingSmall, paddingMedium);
            commentHolder.card.setRadius(cornerRadiusSmall);
        } else {
            lp.setMargins(paddingMedium, paddingSmall, paddingMedium, paddingSmall);
            commentHolder.card.setRadius(paddingSmall);
        }
        // The params are set back so the new margins take effect.
        commentHolder.card.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {

    }
}

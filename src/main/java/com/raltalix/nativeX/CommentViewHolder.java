/*
 * Caches the avatar, name, date, body and card views of one comment row, looked up once per
 * inflated row for CommentAdapter to fill.
 */
package com.raltalix.nativeX;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.RenvoTor.R;
import com.renvotor.ui.MGTextView;

final class CommentViewHolder extends CommentHolderBase {

    ImageView image;
    MGTextView title;
    MGTextView date;
    MGTextView content;
    CardView card;

    CommentViewHolder(CommentAdapter adapter, View itemView) {
        super(adapter, itemView);

        image = (ImageView) itemView.findViewById(R.id.list_home_img);
        title = (MGTextView) itemView.findViewById(R.id.list_home_title);
        date = (MGTextView) itemView.findViewById(R.id.list_home_date);
        content = (MGTextView) itemView.findViewById(R.id.list_home_cnt);
        // CommentAdapter changes this card's margins and corner radius depending on whether the
        // comment is a reply.
        card = (CardView) itemView.findViewById(R.id.parent);
    }
}

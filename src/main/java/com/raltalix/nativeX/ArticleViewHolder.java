/*
 * Holds the views of one post row, looked up once when the row is inflated. A tap anywhere on the
 * row reports the holder's layout position to the adapter's itemClickListener. The share and
 * favourite buttons get their own listener, the adapter, during binding.
 */
package com.raltalix.nativeX;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenvoTor.R;

final class ArticleViewHolder extends ArticleHolderBase implements View.OnClickListener {

    final TextView title;
    final ImageView image;
    final TextView content;
    final TextView date;
    final ImageView shareButton;
    final ImageView favButton;

    ArticleViewHolder(ArticleListAdapter adapter, View itemView) {
        super(adapter, itemView);
        // Set the OnClick listener to the entire view.
        itemView.setOnClickListener(this);
        // Initialize the views.
        title = (TextView) itemView.findViewById(R.id.list_home_title);
        image = (ImageView) itemView.findViewById(R.id.list_home_img);
        content = (TextView) itemView.findViewById(R.id.list_home_cnt);
        date = (TextView) itemView.findViewById(R.id.list_home_date);
        shareButton = (ImageView) itemView.findViewById(R.id.action_share);
        favButton = (ImageView) itemView.findViewById(R.id.action_fav);
    }

    /**
     * @param view The view that is clicked.
     * @see View.OnClickListener
     */
    @Override
    public void onClick(View view) {
        // With no listener set, row taps are ignored.
        if (adapter.itemClickListener != null) {
            // The layout position is read at tap time, so it reflects any moves since binding.
            adapter.itemClickListener.onItemClick(getLayoutPosition());
        }
    }
}

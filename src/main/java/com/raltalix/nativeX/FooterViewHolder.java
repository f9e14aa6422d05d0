/*
 * Holds the footer row's progress bar and message. ArticleListAdapter sets the text, its color and
 * the progress bar's visibility from PostState.
 */
package com.raltalix.nativeX;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.RenvoTor.R;

final class FooterViewHolder extends ArticleHolderBase {

    final ProgressBar progressBar;
    final TextView messageView;

    FooterViewHolder(ArticleListAdapter adapter, View itemView) {
        super(adapter, itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.loading_indicator);
        messageView = (TextView) itemView.findViewById(R.id.loading_indicator_msg);
    }
}

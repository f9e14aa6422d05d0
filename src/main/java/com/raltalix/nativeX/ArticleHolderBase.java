/*
 * Base view holder for the post rows and the footer row, keeping a reference to their owning
 * ArticleListAdapter.
 */
package com.raltalix.nativeX;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ArticleHolderBase extends RecyclerView.ViewHolder {

    final ArticleListAdapter adapter;

    ArticleHolderBase(ArticleListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}

/*
 * Base holder that keeps the owning CommentAdapter for comment row holders.
 */
package com.raltalix.nativeX;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class CommentHolderBase extends RecyclerView.ViewHolder {

    final CommentAdapter adapter;

    CommentHolderBase(CommentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}

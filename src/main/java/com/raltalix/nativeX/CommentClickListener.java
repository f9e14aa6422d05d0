/*
 * Opens the comments dialog for the host's currentId. A new CommentsDialog is built only when that
 * id differs from lastId; otherwise the cached dialog is shown again.
 */
package com.raltalix.nativeX;

import android.text.TextUtils;
import android.view.View;

final class CommentClickListener implements View.OnClickListener {
    final ProductDetailActivity host;

    CommentClickListener(ProductDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // TextUtils.equals accepts null on either side, so two null ids count as equal and no new
        // dialog is created.
        if (!TextUtils.equals(host.lastId, host.currentId)) {
            host.lastId = host.currentId;
            // New dialog for the current id
            host.commentDialog = CommentsDialog.newInstance(host.currentId);
        }
        // Display the data
        host.commentDialog.show(host.getSupportFragmentManager(), host.commentDialog.getTag());
    }
}

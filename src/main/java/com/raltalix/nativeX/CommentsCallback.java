/*
 * Receives the loaded comments on success; failures arrive through the inherited onError.
 */
package com.raltalix.nativeX;

public interface CommentsCallback extends ErrorCallback {
    void onLoaded(QueryResult<StoredComment> comments);
}

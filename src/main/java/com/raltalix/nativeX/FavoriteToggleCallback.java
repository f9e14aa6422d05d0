/*
 * Runs inside the transaction that ProductDetailActivity.onClick starts on a tap of the favorite
 * button. It flips the stored post's favorite flag and mirrors the new value on the icon.
 */
package com.raltalix.nativeX;

final class FavoriteToggleCallback implements TransactionCallback {
    final ProductDetailActivity host;

    FavoriteToggleCallback(ProductDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void execute(Database database) {
        final Post post = host.items.get(host.mCurrentPosition);
        // The lookup uses the post at the host's current position, so items and mCurrentPosition
        // must already be set.
        final StoredPost storedPost = database.where(StoredPost.class).equalTo("_id", post.id).findFirst();
        final boolean isFav = !storedPost.isFavorite();
        storedPost.setFavorite(isFav);
        host.updateFavIcon(isFav);
    }
}

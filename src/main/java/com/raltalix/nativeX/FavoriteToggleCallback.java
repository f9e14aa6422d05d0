package com.raltalix.nativeX;

final class FavoriteToggleCallback implements TransactionCallback {
    final ProductDetailActivity host;

    FavoriteToggleCallback(ProductDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void execute(Database database) {
        final Post post = host.items.get(host.mCurrentPosition);
        final Post2 post2 = database.where(Post2.class).equalTo("_id", post.id).findFirst();
        // Flips the stored flag and shows the new value, so the icon matches the row.
        final boolean isFav = !post2.isFavorite();
        post2.setFavorite(isFav);
        host.updateFavIcon(isFav);
    }
}

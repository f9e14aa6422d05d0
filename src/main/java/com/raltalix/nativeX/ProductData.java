/*
 * Parcelable wrapper around a product Bundle; writing and reading the parcel both go through
 * ProductDataCreator, which is also its CREATOR.
 */
package com.raltalix.nativeX;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product's data, held in a bundle.
 */
public final class ProductData extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ProductData> CREATOR = new ProductDataCreator();
    final Bundle bundle;

    public ProductData(Bundle bundle) {
        // The bundle is kept by reference.
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ProductDataCreator.writeToParcel(this, dest);
    }
}

/*
 * Declares a getter and setter pair for each of nine boolean flags, which CategoriesRealmProxy
 * implements by reading and writing table columns.
 */
package com.raltalix.nativeX;

/**
 * Each setter takes a primitive boolean, so no flag can be given null through this interface.
 */
public interface CategoriesInterface {

    public boolean getAll();
    public void setAll(boolean value);
    public boolean getMobilePhonesTablets();
    public void setMobilePhonesTablets(boolean value);
    public boolean getTelecomNews();
    public void setTelecomNews(boolean value);
    public boolean getReviews();
    public void setReviews(boolean value);
    public boolean getMobileTabletOs();
    public void setMobileTabletOs(boolean value);
    public boolean getGuides();
    public void setGuides(boolean value);
    public boolean getMobileTabletAccessories();
    public void setMobileTabletAccessories(boolean value);
    public boolean getContests();
    public void setContests(boolean value);
    public boolean getOtherStuff();
    public void setOtherStuff(boolean value);
}

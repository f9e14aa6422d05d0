/*
 * Stored database object that gives a post its category flags. Each field matches a selector that
 * PostRepository.buildCategoryQuery appends to "categories.", so a query like categories.guides ==
 * true reads these values.
 */
package com.raltalix.nativeX;

/**
 * Category membership per post, one flag per category.
 */
public class PostFlags extends RealmObject implements CategoriesInterface {

    // flags
    private boolean telecomNews;
    private boolean contests;
    private boolean mobileTabletAccessories;
    private boolean mobilePhonesTablets;
    private boolean reviews;
    private boolean guides;
    private boolean otherStuff;
    private boolean mobileTabletOs;
    /**
     * Marks that the post belongs in the All Posts list. PostRepository falls back to this flag
     * for a null or unknown category.
     */
    private boolean all;

    /**
     * Only a managed proxy subclass runs the binding; a plain instance made with new skips it.
     */
    public PostFlags() {
        // lets a managed proxy bind its object context
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * Each setter only stores its value. Nothing links all to the other flags, so callers must set
     * every flag they need.
     */
    @Override
    public void setAll(boolean all) {
        this.all = all;
    }

    @Override
    public void setMobilePhonesTablets(boolean flag) {
        mobilePhonesTablets = flag;
    }

    @Override
    public void setTelecomNews(boolean flag) {
        telecomNews = flag;
    }

    @Override
    public void setReviews(boolean flag) {
        reviews = flag;
    }

    @Override
    public void setMobileTabletOs(boolean flag) {
        mobileTabletOs = flag;
    }

    @Override
    public void setGuides(boolean flag) {
        guides = flag;
    }

    @Override
    public void setMobileTabletAccessories(boolean flag) {
        mobileTabletAccessories = flag;
    }

    @Override
    public void setContests(boolean flag) {
        contests = flag;
    }

    @Override
    public void setOtherStuff(boolean flag) {
        otherStuff = flag;
    }

    /**
     * Boolean getters use the getX form that CategoriesInterface declares.
     */
    @Override
    public boolean getAll() {
        return all;
    }

    @Override
    public boolean getMobilePhonesTablets() {
        return mobilePhonesTablets;
    }

    @Override
    public boolean getTelecomNews() {
        return telecomNews;
    }

    @Override
    public boolean getReviews() {
        return reviews;
    }

    @Override
    public boolean getMobileTabletOs() {
        return mobileTabletOs;
    }

    @Override
    public boolean getGuides() {
        return guides;
    }

    @Override
    public boolean getMobileTabletAccessories() {
        return mobileTabletAccessories;
    }

    @Override
    public boolean getContests() {
        return contests;
    }

    @Override
    public boolean getOtherStuff() {
        return otherStuff;
    }

}

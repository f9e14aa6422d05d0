package com.raltalix.nativeX;

/**
 * Category membership per post, stored in fields whose names do not match the accessors. For
 * example, setMobilePhonesTablets writes hidden and setTelecomNews writes pinned. Each getter
 * reads back the same field its setter writes, so keep each pair together when renaming.
 */
public class PostFlags extends RealmObjectUtils implements CategoriesInterface {

    // flags
    private boolean pinned;
    private boolean muted;
    private boolean starred;
    private boolean hidden;
    private boolean locked;
    private boolean archived;
    private boolean deleted;
    private boolean sticky;
    private boolean all;

    public PostFlags() {
        // lets a managed proxy bind its object context
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).injectObjectContext();
        }
    }

    /**
     * all is kept apart from the category flags; setting a category never changes it.
     */
    @Override
    public void setAll(boolean all) {
        this.all = all;
    }

    @Override
    public void setMobilePhonesTablets(boolean flag) {
        hidden = flag;
    }

    @Override
    public void setTelecomNews(boolean flag) {
        pinned = flag;
    }

    @Override
    public void setReviews(boolean flag) {
        locked = flag;
    }

    @Override
    public void setMobileTabletOs(boolean flag) {
        sticky = flag;
    }

    @Override
    public void setGuides(boolean flag) {
        archived = flag;
    }

    @Override
    public void setMobileTabletAccessories(boolean flag) {
        starred = flag;
    }

    @Override
    public void setContests(boolean flag) {
        muted = flag;
    }

    @Override
    public void setOtherStuff(boolean flag) {
        deleted = flag;
    }

    @Override
    public boolean getAll() {
        return all;
    }

    @Override
    public boolean getMobilePhonesTablets() {
        return hidden;
    }

    @Override
    public boolean getTelecomNews() {
        return pinned;
    }

    @Override
    public boolean getReviews() {
        return locked;
    }

    @Override
    public boolean getMobileTabletOs() {
        return sticky;
    }

    @Override
    public boolean getGuides() {
        return archived;
    }

    @Override
    public boolean getMobileTabletAccessories() {
        return starred;
    }

    @Override
    public boolean getContests() {
        return muted;
    }

    @Override
    public boolean getOtherStuff() {
        return deleted;
    }

}

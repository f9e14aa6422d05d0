/*
 * Holds one post as a database row: its id, two forms of the date, slug, category flags, the
 * favorite mark and the raw JSON, each set and read through the setters and getters that
 * StorageInterface declares. Queries address the fields by their stored names, such as _id for id
 * and categories for flags, as DatabaseTest shows. The numeric date is what queries sort and bound
 * posts by, and NetworkTest sends dateGmt as a published-after value.
 */
package com.raltalix.nativeX;

/**
 * Stored post. json holds the post's JSON, which parseAndStore reads as Post, and flags holds
 * its category membership.
 */
public class StoredPost extends RealmObject implements StorageInterface {
    /**
     * Boxed, so a row built without setId holds a null id.
     */
    private Integer id;
    /**
     * Queries sort by this value and filter on it with lessThan.
     */
    private long date;
    private String dateGmt;
    private String slug;
    private PostFlags flags;
    private String json;
    // utility fields
    /**
     * A favorite post survives the purge that refresh(null) runs when stored posts are outdated.
     */
    private boolean favorite;

    public StoredPost() {
        // lets a managed proxy bind its object context
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).injectObjectContext();
        }
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }
    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
    @Override
    public void setFlags(PostFlags postFlags) {
        this.flags = postFlags;
    }
    /**
     * Not an interface override, unlike the other setters.
     */
    public void setId(Integer id) {
        this.id = id;
    }
    @Override
    public void setDateGmt(String dateGmt) {
        this.dateGmt = dateGmt;
    }
    @Override
    public void setSlug(String slug) {
        this.slug = slug;
    }
    @Override
    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public Integer getId() {
        return id;
    }
    @Override
    public long getDate() {
        return date;
    }
    @Override
    public String getDateGmt() {
        return dateGmt;
    }
    @Override
    public String getSlug() {
        return slug;
    }
    @Override
    public PostFlags getFlags() {
        return flags;
    }
    @Override
    public boolean isFavorite() {
        return favorite;
    }
    @Override
    public String getJson() {
        return json;
    }

}

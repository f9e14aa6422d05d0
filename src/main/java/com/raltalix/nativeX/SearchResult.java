/*
 * Database row for one search result. SearchRepository.querySearchResults sorts rows on the
 * numeric date, and SearchRepository.parseAndStore turns each row's JSON into a Post. The fields
 * are read and written only through the accessors that the storage interface declares.
 */
package com.raltalix.nativeX;

/**
 * Stored search result: the post's JSON and its GMT date string.
 */
public class SearchResult extends RealmObject implements RealmSearchStorageInterface {
    /**
     * Boxed, so it can be null until it is set.
     */
    private Integer id;
    private long date;
    private String dateGmt;
    private String slug;
    private String json;

    /**
     * Only a managed proxy subclass runs the binding; a plain instance made with new skips it.
     */
    public SearchResult() {
        // lets a managed proxy bind its object context
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).injectObjectContext();
        }
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }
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
    public String getJson() {
        return json;
    }
}

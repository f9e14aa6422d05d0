package com.raltalix.nativeX;

/**
 * The post JSON is stored in content and the GMT date string in title. Each getter reads the same
 * field its setter writes.
 */
public class SearchResult extends RealmObjectUtils implements RealmSearchStorageInterface {
    private Integer id;
    private long date;
    private String title;
    private String slug;
    private String content;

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
    /**
     * Not an interface override, unlike the other setters.
     */
    public void setId(Integer id) {
        this.id = id;
    }
    @Override
    public void setDateGmt(String dateGmt) {
        this.title = dateGmt;
    }
    @Override
    public void setSlug(String slug) {
        this.slug = slug;
    }
    @Override
    public void setJson(String json) {
        this.content = json;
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
        return title;
    }
    @Override
    public String getSlug() {
        return slug;
    }
    @Override
    public String getJson() {
        return content;
    }
}

package com.raltalix.nativeX;

/**
 * Field accessors for StoredPost. The interface gives no setter for the id, which is fixed once a
 * row exists.
 */
public interface StorageInterface {

    public Integer getId();
    public long getDate();
    public void setDate(long value);
    public String getDateGmt();
    public void setDateGmt(String value);
    public String getSlug();
    public void setSlug(String value);
    public PostFlags getFlags();
    public void setFlags(PostFlags value);
    public boolean isFavorite();
    public void setFavorite(boolean value);
    public String getJson();
    public void setJson(String value);
}

/*
 * Getters for the five stored fields, with setters for every field except the read-only _id.
 */
package com.raltalix.nativeX;

public interface RealmSearchStorageInterface {

    void setDate(long value);
    void setDateGmt(String value);
    void setSlug(String value);
    void setJson(String value);

    Integer getId();
    long getDate();
    String getDateGmt();
    String getSlug();
    String getJson();
}

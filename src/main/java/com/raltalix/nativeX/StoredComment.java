/*
 * Persisted model of a comment whose getters and setters read and write the private fields
 * directly. When the instance is a generated ObjectProxy subclass, the constructor injects its
 * object context; a plain instance skips that step.
 */
package com.raltalix.nativeX;

/**
 * Stored comment of a post.
 */
public class StoredComment extends RealmObject implements CommentFields {

    /**
     * Boxed, so it is null until set and getId can return null, unlike the int fields.
     */
    private Integer id;
    /**
     * A separate value from dateGmt; setting one never changes the other.
     */
    private long date;
    private String dateGmt;
    private String author;
    private String status;
    private String comment;
    private String email;
    /**
     * post and parent are plain ints and read 0 until set.
     */
    private int post;
    private int parent;

    public StoredComment() {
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
       this.dateGmt = dateGmt;
    }
    @Override
    public void setAuthor(String author) {
        this.author = author;
    }
    @Override
    public void setStatus(String status) {
        this.status = status;
    }
    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }
    @Override
    public void setEmail(String email) {
        this.email = email;
    }
    @Override
    public void setPost(int post) {
        this.post = post;
    }
    @Override
    public void setParent(int parent) {
        this.parent = parent;
    }

    @Override
    public Integer getId() {
        return this.id;
    }
    @Override
    public long getDate() {
        return this.date;
    }
    @Override
    public String getDateGmt() {
        return this.dateGmt;
    }
    @Override
    public int getPost() {
        return this.post;
    }
    @Override
    public int getParent() {
        return this.parent;
    }
    @Override
    public String getAuthor() {
        return this.author;
    }
    @Override
    public String getStatus() {
        return this.status;
    }
    @Override
    public String getComment() {
        return this.comment;
    }
    @Override
    public String getEmail() {
        return this.email;
    }


}

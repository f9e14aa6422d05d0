package com.raltalix.nativeX;

/**
 * The stored field names do not match the accessors. setDateGmt writes title, setAuthor writes
 * postSlug, setStatus writes author, setPost writes upvotes and setParent writes downvotes. Each
 * getter reads the same field its setter writes, so move pairs together when changing either side.
 */
public class Comment2 extends RealmObjectUtils implements CommentFields {

    private Integer id;
    private long date;
    private String title;
    private String postSlug;
    private String author;
    private String text;
    private String email;
    private int upvotes;
    private int downvotes;

    public Comment2() {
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
    public void setAuthor(String author) {
        this.postSlug = author;
    }
    @Override
    public void setStatus(String status) {
        this.author = status;
    }
    @Override
    public void setComment(String comment) {
        this.text = comment;
    }
    @Override
    public void setEmail(String email) {
        this.email = email;
    }
    @Override
    public void setPost(int post) {
        this.upvotes = post;
    }
    @Override
    public void setParent(int parent) {
        this.downvotes = parent;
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
        return this.title;
    }
    @Override
    public int getPost() {
        return this.upvotes;
    }
    @Override
    public int getParent() {
        return this.downvotes;
    }
    @Override
    public String getAuthor() {
        return this.postSlug;
    }
    @Override
    public String getStatus() {
        return this.author;
    }
    @Override
    public String getComment() {
        return this.text;
    }
    @Override
    public String getEmail() {
        return this.email;
    }


}

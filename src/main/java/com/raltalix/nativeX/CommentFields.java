/*
 * Declares the getter and setter pairs a comment proxy implements for its nine columns; _id has
 * only a getter, which returns a boxed Integer.
 */
package com.raltalix.nativeX;

public interface CommentFields {
  void setDate(long value);
  void setDateGmt(String value);
  void setAuthor(String value);
  void setStatus(String value);
  void setComment(String value);
  void setEmail(String value);
  void setPost(int value);
  void setParent(int value);
  Integer getId();
  long getDate();
  String getDateGmt();
  int getPost();
  int getParent();
  String getAuthor();
  String getStatus();
  String getComment();
  String getEmail();
}

/*
 * Event subtype whose getEventType always returns the type name search.
 */
package com.raltalix.nativeX;

public final class SearchSpec extends Event <SearchSpec>{

  @Override
  final String getEventType() {
    return "search";
  }

}

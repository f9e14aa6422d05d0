/*
 * Event subtype whose getEventType returns the fixed type name share.
 */
package com.raltalix.nativeX;

public final class ShareSpec extends Event <ShareSpec>{
  @Override
  final String getEventType() {
    return "share";
  }
}

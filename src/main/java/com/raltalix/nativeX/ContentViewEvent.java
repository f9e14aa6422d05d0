/*
 * An Event whose type name, as shown by Event.toString, is contentView.
 */
package com.raltalix.nativeX;

public final class ContentViewEvent extends Event<ContentViewEvent> {

    @Override
    final String getEventType() {
        return "contentView";
    }
}

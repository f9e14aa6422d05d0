/*
 * Builds hits of type social; the setters store network and target under the &sn and &st keys.
 */
package com.raltalix.nativeX;

public final class ShareHitBuilder extends HitBuilder<ShareHitBuilder> {
    public ShareHitBuilder() {
        super("social");
    }

    public ShareHitBuilder setNetwork(String network) {
        return set("&sn", network);
    }

    public ShareHitBuilder setTarget(String target) {
        return set("&st", target);
    }
}

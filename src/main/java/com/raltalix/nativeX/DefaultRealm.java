package com.raltalix.nativeX;

/**
 * A BaseRealm bound to a {@link RealmConfiguration}.
 */
public class DefaultRealm extends BaseRealm {

    /**
     * Private, so instances come only from create or fromConfig.
     */
    private DefaultRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    // Returns the instance for the configuration from the RealmCache; a null configuration is rejected.
    public static DefaultRealm create(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmCache.getInstance(configuration, DefaultRealm.class);
    }

    /**
     * Builds a new instance every call and bypasses RealmCache, unlike create.
     */
    static DefaultRealm fromConfig(RealmConfiguration configuration) {
        return new DefaultRealm(configuration);
    }
}

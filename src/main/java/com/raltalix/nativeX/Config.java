/*
 * Fixed default values, each wrapped in a ConfigValue and read through its value field; nothing
 * here changes them.
 */
package com.raltalix.nativeX;

/**
 * Settings of the analytics engine.
 */
public final class Config {
    public static final ConfigValue<String> logTag = new ConfigValue<>("GAv4");
    /** Start-up slower than this is logged as a warning. */
    public static final ConfigValue<Long> slowInitThresholdMillis = new ConfigValue<>(1000L);
    /** How often stored hits are sent. */
    public static final ConfigValue<Long> dispatchPeriodMillis = new ConfigValue<>(30000L);

    private Config() {
    }
}

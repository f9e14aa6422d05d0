/*
 * Reads kit configuration from the app itself. lookupString prefers a manifest meta-data entry and
 * falls back to a string resource of the same name; the API key and build-id getters are thin
 * wrappers over it. hash gives a lower-case hex SHA-1 of UTF-8 text.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Values the kits read from the app's manifest meta-data or string resources.
 */
public final class AppUtils {

    /** The base URL of the settings and event servers. */
    static final String API_ENDPOINT = "com.crashlytics.ApiEndpoint";

    private AppUtils() {
    }

    public static String resolveApiKey(Context context) {
        return lookupString(context, "io.fabric.ApiKey");
    }

    /**
     * This build's identifier, or the package name when the app names none.
     */
    public static String getInstanceIdentifier(Context context) {
        // A build_id found in meta-data or strings wins; otherwise the package name is returned.
        String buildId = lookupString(context, "com.crashlytics.android.build_id");
        return buildId != null ? buildId : context.getPackageName();
    }

    /**
     * Lower-case hex SHA-1 of the text.
     */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // The UTF-8 bytes are hashed, so the digest doesn't depend on the device's default
            // charset.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(AnalyticsHttp.UTF_8))) {
                // %02x pads each byte to two digits, and a negative byte such as -1 prints as ff,
                // so the 20-byte digest always gives 40 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The meta-data value of that name, else the string resource of that name, else null.
     */
    public static String lookupString(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // getString returns null for a missing or non-string entry, so a numeric meta-data
            // value is skipped and the resource is tried.
            if (metaData != null && metaData.getString(name) != null) {
                return metaData.getString(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package ends the lookup at once, without trying resources.
            return null;
        }
        // getIdentifier returns 0 when no string resource has this name, which gives null.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}

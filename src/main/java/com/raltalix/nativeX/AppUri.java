/*
 * Converts between a deep link and its android-app form in both directions. create nests the
 * link's scheme and authority as the first path segments under the package, and getDeepLinkUri
 * unpacks them again. Both carry the query and fragment over in encoded form.
 */
package com.raltalix.nativeX;

import android.net.Uri;

import java.util.List;

/**
 * An android-app URI, as an app that opened a link names itself in the referrer:
 * android-app://package/scheme/host/path?query#fragment, which carries the deep link
 * scheme://host/path?query#fragment.
 */
public final class AppUri {

    public final Uri uri;

    public AppUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * The deep link this URI carries, or null when it names only the package.
     */
    public Uri getDeepLinkUri() {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            return null;
        }
        Uri.Builder link = new Uri.Builder().scheme(segments.get(0));
        if (segments.size() > 1) {
            link.authority(segments.get(1));
        }
        // min(2, size) keeps subList in range when only a scheme is present: with one segment it
        // becomes subList(1, 1), which is empty.
        for (String segment : segments.subList(Math.min(2, segments.size()), segments.size())) {
            link.appendPath(segment);
        }
        // The encoded forms are copied, so escapes such as %20 are neither decoded nor encoded
        // again.
        return link.encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment()).build();
    }

    /**
     * The android-app URI of a package and, if not null, a deep link into it.
     */
    public static AppUri create(String packageName, Uri deepLink) {
        Uri.Builder app = new Uri.Builder().scheme("android-app").authority(packageName);
        if (deepLink != null) {
            app.appendPath(deepLink.getScheme());
            if (deepLink.getAuthority() != null) {
                app.appendPath(deepLink.getAuthority());
            }
            // Path segments follow the scheme and authority segments in their original order.
            for (String segment : deepLink.getPathSegments()) {
                app.appendPath(segment);
            }
            app.encodedQuery(deepLink.getEncodedQuery()).encodedFragment(deepLink.getEncodedFragment());
        }
        return new AppUri(app.build());
    }
}

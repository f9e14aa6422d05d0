/*
 * Builds avatar image URLs on the Gravatar service from an email address. Both public methods call
 * buildUrl. buildUrl makes a short-lived instance that hashes the email and holds the options. It
 * then appends a query parameter only for each option that differs from its "off" value.
 */
package com.raltalix.nativeX;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Gravatar {
    public static String secureUrl(String email) {
        return buildUrl(email, 5, true);
    }
    public static String url(String email) {
        return buildUrl(email, 1, false);
    }

    private static String buildUrl(String email, int type, boolean secure) {
        Gravatar gravatar = new Gravatar(email);
        gravatar.size = 200;
        // A type outside -1 to 6 leaves defaultIndex at -1, as does -1 itself, so no d= parameter
        // is added.
        if (type >= -1 && type <= 6) {
            gravatar.customDefault = null;
            gravatar.defaultIndex = type;
        }
        gravatar.forceDefault = false;
        gravatar.rating = -1;

        StringBuilder url = new StringBuilder();
        url.append(secure ? "https://secure.gravatar.com/avatar/" : "http://www.gravatar.com/avatar/").
                append(gravatar.hash);

        StringBuilder args = new StringBuilder();
        args.append("?");

        if (gravatar.size != 0) {
            args.append("s=");
            args.append(gravatar.size);
        }

        if (gravatar.defaultIndex != -1) {
            // An & goes in only when args already holds more than the leading "?".
            args.append(args.length() > 1 ? "&" : "");
            args.append("d=");
            args.append(defaultImages[gravatar.defaultIndex]);
        }

        if (gravatar.customDefault != null) {
            args.append(args.length() > 1 ? "&" : "");
            args.append("d=");
            args.append(gravatar.customDefault);
        }

        if (gravatar.forceDefault) {
            args.append(args.length() > 1 ? "&" : "");
            args.append("f=y");
        }

        if (gravatar.rating != -1) {
            args.append(args.length() > 1 ? "&" : "");
            args.append("r=");
            args.append(ratings[gravatar.rating]);
        }

        // If every option is off, args is just "?" and is dropped.
        url.append(args.length() > 1 ? args.toString() : "");

        return url.toString();
    }

    private static final String[] ratings = {"g", "pg", "r", "x"};
    private static final String[] defaultImages = {"404", "mm", "identicon", "monsterid", "wavatar", "retro", "blank"};

    private String email;
    private String customDefault;
    private int size;
    private int rating;
    private int defaultIndex = -1;
    private boolean forceDefault;
    private String hash;

    private Gravatar(String email) {
        this.email = email;

        // Surrounding spaces and letter case do not change the hash. A null email throws here.
        byte[] bytes = email.trim().toLowerCase().getBytes();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            BigInteger bigInt = new BigInteger(1, digest);
            // The width is digest.length << 1, which is 32 hex digits for a 16-byte MD5 digest.
            // Zero padding keeps the length fixed when the digest starts with zero bytes.
            hash = String.format("%0" + (digest.length << 1) + "X", bigInt);
            hash = hash.toLowerCase();
        } catch (NoSuchAlgorithmException ignored) {
        }
    }

}

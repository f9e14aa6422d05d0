/*
 * Static fields for the user's email, id, name and both tokens, all null until assigned.
 */
package com.raltalix.nativeX;

public final class UserSession {
    private static String userEmail = null;
    private static String userId = null;
    private static String userName = null;
    private static String refreshToken = null;
    private static String accessToken = null;

}

/*
 * Stand-in for the Facebook SDK's AccessToken (a sign-in service, not rebuilt here): there is no
 * current token until the stand-in LoginManager's login has succeeded.
 */
package com.facebook;

public class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}

// Stand-in for the Facebook SDK: the signed-in local user's token (it holds only the user id).
package com.facebook;

/**
 * The token of a signed-in user; the current one is set by a successful sign-in.
 */
public final class AccessToken {
    private static AccessToken current;
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * The token is kept in memory only; the SDK also caches it and broadcasts the change.
     */
    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}

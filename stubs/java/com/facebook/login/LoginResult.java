// Stand-in for the Facebook SDK: the result of a successful sign-in.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Carries the signed-in user's token.
 */
public class LoginResult {
    private final AccessToken accessToken;

    /**
     * There are no granted or denied permission sets, unlike the SDK's result.
     */
    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}

// Stand-in for the Facebook SDK: how a sign-in is shown (the local sign-in shows nothing).
package com.facebook.login;

/**
 * Sign-in presentation.
 */
public enum LoginBehavior {
    /**
     * This is the only value here; the SDK defines several.
     */
    WEB_ONLY
}

// Stand-in for the Facebook SDK: an error reported to a FacebookCallback.
package com.facebook;

/**
 * An error of a sign-in or share.
 */
public class FacebookException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FacebookException(String message) {
        super(message);
    }
}

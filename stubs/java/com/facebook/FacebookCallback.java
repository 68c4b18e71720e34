// Stand-in for the Facebook SDK: receives the outcome of a sign-in or share.
package com.facebook;

/**
 * Outcome of a sign-in or share, delivered through a CallbackManager.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

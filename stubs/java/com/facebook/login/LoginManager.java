// Stand-in for the Facebook SDK: a local sign-in that never contacts anything; the user comes from a setting.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Signs in as the local user named by the system property {@code facebook.user} (default
 * {@value #DEFAULT_USER}). As with the real sign-in, the result comes back as an activity result to
 * the fragment that started it (posted on the main looper); the fragment forwards it to its
 * CallbackManager, which reports onSuccess with the user's token to the registered callback.
 * A blank user id reports onError.
 */
public class LoginManager {
    public static final String USER_PROPERTY = "facebook.user";
    public static final String DEFAULT_USER = "local-user";
    /** Request code of the sign-in result. */
    public static final int REQUEST_CODE = 0xFB01;
    private static final String EXTRA_USER_ID = "com.facebook.login.user_id";
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginBehavior loginBehavior = LoginBehavior.WEB_ONLY;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        // The behaviour is kept but never read, because the local sign-in shows nothing; the SDK
        // uses it to choose how the sign-in is presented.
        this.loginBehavior = loginBehavior;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (resultCode != Activity.RESULT_OK || userId == null || userId.trim().isEmpty()) {
                    callback.onError(new FacebookException("Sign-in failed: no local user"));
                } else {
                    AccessToken token = new AccessToken(userId.trim());
                    AccessToken.setCurrentAccessToken(token);
                    callback.onSuccess(new LoginResult(token));
                }
            }
        });
    }

    /** The permissions are not asked for: the local user has only an id. */
    public void logInWithReadPermissions(final Fragment fragment, Collection<String> permissions) {
        final String userId = System.getProperty(USER_PROPERTY, DEFAULT_USER);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No activity is launched: the result goes straight to the fragment, and if the
                // fragment is no longer added when this runs, it is dropped and no callback fires.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(EXTRA_USER_ID, userId));
                }
            }
        });
    }
}

// Stand-in for Firebase Instance ID: this machine has no Firebase project, so there is never a token.
package com.google.firebase.iid;

/**
 * Gives the device's push token; here there is none, so callers take their own fallback.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    /**
     * Needs no FirebaseApp; the real getInstance throws IllegalStateException when none is
     * initialised.
     */
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** No token was ever issued on this machine: always null. */
    public String getToken() {
        return null;
    }
}

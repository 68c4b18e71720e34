// Stand-in for the Facebook SDK: initialisation only keeps the application context; nothing is contacted.
package com.facebook;

import android.content.Context;

/**
 * Keeps the application context given at initialisation.
 */
public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }
}

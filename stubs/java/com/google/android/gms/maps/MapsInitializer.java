// Stand-in for Google Play services maps: there is nothing to load, it only records the call.
package com.google.android.gms.maps;

import android.content.Context;

/**
 * Records that the maps were initialised with an application context.
 */
public final class MapsInitializer {
    private static Context appContext;

    private MapsInitializer() {
    }

    /**
     * This returns nothing here; the library returns a status code.
     */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }
}

package com.dravano.tourismapp;

/**
 * Custom permissions declared by the app.
 */
@SuppressWarnings("unused")
public final class Manifest {

    /**
     * Lowercase nested class lets references read Manifest.permission.C2D_MESSAGE.
     */
    public static final class permission {

        public static final String C2D_MESSAGE = "com.dravano.tourismapp.permission.C2D_MESSAGE";

    }
}

// Stand-in for Google Play services maps: a box around points.
package com.google.android.gms.maps.model;

/**
 * A latitude/longitude box; callers only gather its points.
 */
public final class LatLngBounds {

    /**
     * Takes the points the box must hold.
     */
    public static final class Builder {
        /**
         * Ignores the point, unlike Play services.
         */
        public Builder include(LatLng point) {
            return this;
        }
    }
}

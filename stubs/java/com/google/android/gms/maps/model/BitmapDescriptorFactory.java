// Stand-in for Google Play services maps: makes marker icons.
package com.google.android.gms.maps.model;

/**
 * Makes marker icons from a hue (0-360) or a drawable resource.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {
    }

    /**
     * Needs no maps initialisation here; Play services throws until the maps library is
     * initialised.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0 || hue >= 360) {
            throw new IllegalArgumentException("hue must be in [0, 360)");
        }
        return new BitmapDescriptor(hue, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(HUE_RED, resourceId);
    }
}

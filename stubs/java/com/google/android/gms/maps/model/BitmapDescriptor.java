// Stand-in for Google Play services maps: a marker icon, either a coloured default pin or a drawable.
package com.google.android.gms.maps.model;

/**
 * A marker icon: a hue for the default pin, or a drawable resource id (0 when it is a hue).
 */
public final class BitmapDescriptor {
    private final float hue;
    private final int resourceId;

    BitmapDescriptor(float hue, int resourceId) {
        this.hue = hue;
        this.resourceId = resourceId;
    }

    /**
     * Unlike the opaque Play services class, this stub exposes its hue.
     */
    public float getHue() {
        return hue;
    }

    public int getResourceId() {
        return resourceId;
    }
}

// Stand-in for GoogleDirection: one leg of a route.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * A leg: its points in order, its length in metres and its duration in seconds.
 */
public class Leg {
    private final ArrayList<LatLng> directionPoint;
    private final long distanceMeters;
    private final long durationSeconds;

    public Leg(ArrayList<LatLng> directionPoint, long distanceMeters, long durationSeconds) {
        this.directionPoint = directionPoint;
        this.distanceMeters = distanceMeters;
        this.durationSeconds = durationSeconds;
    }

    public ArrayList<LatLng> getDirectionPoint() {
        return directionPoint;
    }

    public long getDistanceMeters() {
        return distanceMeters;
    }

    public long getDurationSeconds() {
        return durationSeconds;
    }
}

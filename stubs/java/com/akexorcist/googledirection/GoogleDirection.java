// Stand-in for GoogleDirection: no Directions server; the route is worked out from the two points.
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * A route request: from, to, transport mode. The answer is a straight line from origin to
 * destination split into {@link #SEGMENTS} pieces, its length by the haversine formula and its
 * duration from an assumed speed for the mode; it is delivered on the main looper. Without both
 * points the answer is not OK and has no route.
 */
public final class GoogleDirection {
    public static final int SEGMENTS = 8;
    private static final double EARTH_RADIUS_M = 6371000.0;

    private final String serverKey;
    private LatLng origin;
    private LatLng destination;
    private String transportMode = "driving";
    private String avoid;

    private GoogleDirection(String serverKey) {
        this.serverKey = serverKey;
    }

    /** The key is kept only because callers pass one; no server is asked. */
    public static GoogleDirection withServerKey(String serverKey) {
        return new GoogleDirection(serverKey);
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    public GoogleDirection transportMode(String transportMode) {
        this.transportMode = transportMode;
        return this;
    }

    /** Kept for the answer's text; a straight line has nothing to avoid. */
    public GoogleDirection avoid(String avoid) {
        this.avoid = avoid;
        return this;
    }

    public void execute(final DirectionCallback callback) {
        final Direction direction;
        final String rawBody;
        if (origin == null || destination == null) {
            direction = new Direction("INVALID_REQUEST", Collections.<Route>emptyList());
            rawBody = "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
        } else {
            ArrayList<LatLng> points = new ArrayList<>();
            for (int i = 0; i <= SEGMENTS; i++) {
                double f = (double) i / SEGMENTS;
                points.add(new LatLng(origin.latitude + (destination.latitude - origin.latitude) * f,
                        origin.longitude + (destination.longitude - origin.longitude) * f));
            }
            long meters = Math.round(haversine(origin, destination));
            long seconds = Math.round(meters / (speedKmh(transportMode) / 3.6));
            Leg leg = new Leg(points, meters, seconds);
            direction = new Direction("OK", Collections.singletonList(new Route(Collections.singletonList(leg))));
            rawBody = String.format(Locale.US, "{\"status\":\"OK\",\"mode\":\"%s\",\"avoid\":\"%s\",\"routes\":[{\"legs\":"
                            + "[{\"distance\":{\"value\":%d},\"duration\":{\"value\":%d}}]}]}",
                    transportMode, avoid == null ? "" : avoid, meters, seconds);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onDirectionSuccess(direction, rawBody);
            }
        });
    }

    /** Great-circle distance in metres. */
    static double haversine(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Assumed average speeds. */
    private static double speedKmh(String mode) {
        if ("walking".equals(mode)) {
            return 5;
        }
        if ("bicycling".equals(mode)) {
            return 15;
        }
        if ("transit".equals(mode)) {
            return 30;
        }
        return 40;
    }
}

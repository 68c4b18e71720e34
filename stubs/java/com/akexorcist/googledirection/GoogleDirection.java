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

/**
 * A route request: from, to, transport mode. The answer is a straight line from origin to
 * destination split into a few pieces, delivered on the main looper. Without both points the
 * answer is not OK and has no route.
 */
public final class GoogleDirection {
    private static final int SEGMENTS = 8;

    private LatLng origin;
    private LatLng destination;

    /** No server is asked, so the key is not used. */
    public static GoogleDirection withServerKey(String serverKey) {
        return new GoogleDirection();
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /** A straight line is the same for every mode. */
    public GoogleDirection transportMode(String transportMode) {
        return this;
    }

    /** A straight line has nothing to avoid. */
    public GoogleDirection avoid(String avoid) {
        return this;
    }

    public void execute(final DirectionCallback callback) {
        final Direction direction;
        if (origin == null || destination == null) {
            direction = new Direction("INVALID_REQUEST", Collections.<Route>emptyList());
        } else {
            ArrayList<LatLng> points = new ArrayList<>();
            for (int i = 0; i <= SEGMENTS; i++) {
                double f = (double) i / SEGMENTS;
                points.add(new LatLng(origin.latitude + (destination.latitude - origin.latitude) * f,
                        origin.longitude + (destination.longitude - origin.longitude) * f));
            }
            direction = new Direction("OK", Collections.singletonList(new Route(Collections.singletonList(new Leg(points)))));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The raw body here is only a status object; in the library it is the full JSON
                // text the Directions server sent.
                callback.onDirectionSuccess(direction, direction.isOK() ? "{\"status\":\"OK\"}" : "{\"status\":\"INVALID_REQUEST\"}");
            }
        });
    }
}

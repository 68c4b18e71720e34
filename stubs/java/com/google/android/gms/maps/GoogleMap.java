// Stand-in for Google Play services maps: a plain map model that keeps what it is given.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the markers, lines and camera it is given, readable through the getters, and redraws the
 * view that shows it. No tiles, no network.
 */
public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition;
    private boolean myLocationEnabled;
    private View view;

    GoogleMap() {
    }

    void attach(View view) {
        this.view = view;
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    /** Moves the camera at once; there is no animation here. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
        changed();
    }

    public void setMyLocationEnabled(boolean enabled) {
        // There is no location permission check here, and no location dot is drawn; the library
        // throws SecurityException without the permission.
        myLocationEnabled = enabled;
        changed();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The markers in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The lines in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** The last camera position set, or null if the camera was never moved. */
    public CameraPosition getCameraPosition() {
        // The library instead always returns the current position and never null.
        return cameraPosition;
    }

    private void changed() {
        if (view != null) {
            view.postInvalidate();
        }
    }
}

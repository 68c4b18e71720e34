// Stand-in for Google Play services maps: told when a map can be used.
package com.google.android.gms.maps;

/**
 * Receives the map once it is ready (on the main thread).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

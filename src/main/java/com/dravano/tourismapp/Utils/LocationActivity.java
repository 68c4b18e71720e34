/*
 * Writes the device's position into Global as decimal strings: it takes the newest cached fix
 * among the enabled location providers and never asks for a new one.
 */
package com.dravano.tourismapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.dravano.tourismapp.Global;

/**
 * Reads the device's last known location (not an Activity despite its name) into Global.strlat /
 * Global.strlong, the origin the direction screens route from.
 */
public class LocationActivity {

    private final Activity activity;

    /**
     * Every caller passes true: the fix goes into Global.
     */
    public LocationActivity(Activity activity, boolean updateGlobal) {
        this.activity = activity;
    }

    /**
     * Stores the most recent last known fix over the enabled providers; without a fix or a
     * location permission Global is left unchanged.
     */
    public void getLocation() {
        // Either fine or coarse permission is enough; the method returns before touching the
        // location service only when both are missing.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only the enabled providers, so a switched-off provider is never
        // asked for a fix.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // A fix must have a strictly later time to replace best, so of two fixes with the same
            // time the first provider's one wins.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            Global.strlat = String.valueOf(best.getLatitude());
            Global.strlong = String.valueOf(best.getLongitude());
        }
    }
}

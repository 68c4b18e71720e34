package com.dravano.tourismapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.dravano.tourismapp.Global;

/**
 * Reads the device's last known location (not an Activity despite its name). With
 * updateGlobal set, getLocation stores the position in Global.strlat / Global.strlong, the origin
 * the direction screens route from.
 */
public class LocationActivity {

    private final Activity activity;
    private final boolean updateGlobal;

    public LocationActivity(Activity activity, boolean updateGlobal) {
        this.activity = activity;
        this.updateGlobal = updateGlobal;
    }

    /**
     * Returns the most recent last known fix over the enabled providers, or null when there is
     * none or neither location permission is granted (Global is then left unchanged).
     */
    public Location getLocation() {
        if (activity == null) {
            return null;
        }
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
        if (best != null && updateGlobal) {
            Global.strlat = String.valueOf(best.getLatitude());
            Global.strlong = String.valueOf(best.getLongitude());
        }
        return best;
    }
}

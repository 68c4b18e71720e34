// Stand-in for GoogleDirection: turns route points into line options for the map.
package com.akexorcist.googledirection.util;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

/**
 * Makes line options from route points; the width is given in dp and turned into pixels.
 */
public final class DirectionConverter {
    private DirectionConverter() {
    }

    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> points, int widthDp, int color) {
        PolylineOptions options = new PolylineOptions()
                .width(widthDp * context.getResources().getDisplayMetrics().density)
                .color(color);
        for (LatLng point : points) {
            options.add(point);
        }
        return options;
    }
}

// Stand-in for Google Play services maps: a plain view that draws its GoogleMap's markers and lines.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * Draws a light background with the map's lines and its markers as dots with titles, placed by a
 * Web Mercator projection around the camera (256 dp world at zoom 0). Lifecycle calls are tracked
 * only to stop delivering the map after onDestroy.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, new GoogleMap());
    }

    MapView(Context context, AttributeSet attrs, int defStyle, GoogleMap map) {
        super(context, attrs, defStyle);
        this.map = map;
        setWillNotDraw(false);
        map.attach(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The saved state is ignored here; the library restores the map from the bundle.
        destroyed = false;
    }

    public void onResume() {
        invalidate();
    }

    /**
     * This does nothing here; the library pauses map rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    /**
     * Nothing is freed here; the library releases map memory.
     */
    public void onLowMemory() {
    }

    /** Hands the map to the callback on the main looper (unless the view is destroyed by then). */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    /** The map this view shows, for reading its markers, lines and camera. */
    public GoogleMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        canvas.drawColor(Color.rgb(232, 240, 226));
        List<Marker> markers = map.getMarkers();
        CameraPosition camera = map.getCameraPosition();
        LatLng centre = camera != null ? camera.target
                : !markers.isEmpty() && markers.get(0).getPosition() != null ? markers.get(0).getPosition()
                : new LatLng(0, 0);
        double world = 256 * dp * Math.pow(2, camera != null ? camera.zoom : 10);
        double cx = worldX(centre, world) - getWidth() / 2.0;
        double cy = worldY(centre, world) - getHeight() / 2.0;

        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                canvas.drawLine((float) (worldX(points.get(i - 1), world) - cx), (float) (worldY(points.get(i - 1), world) - cy),
                        (float) (worldX(points.get(i), world) - cx), (float) (worldY(points.get(i), world) - cy), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * dp);
        for (Marker marker : markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float x = (float) (worldX(marker.getPosition(), world) - cx);
            float y = (float) (worldY(marker.getPosition(), world) - cy);
            drawIcon(canvas, marker.getIcon(), x, y, dp);
            paint.setColor(Color.DKGRAY);
            if (marker.getTitle() != null) {
                canvas.drawText(marker.getTitle(), x + 9 * dp, y + 4 * dp, paint);
            }
            if (marker.isInfoWindowShown() && marker.getSnippet() != null) {
                canvas.drawText(marker.getSnippet(), x + 9 * dp, y + 18 * dp, paint);
            }
        }
    }

    private void drawIcon(Canvas canvas, BitmapDescriptor icon, float x, float y, float dp) {
        if (icon != null && icon.getResourceId() != 0) {
            try {
                Drawable drawable = ContextCompat.getDrawable(getContext(), icon.getResourceId());
                int half = (int) (12 * dp);
                drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                drawable.draw(canvas);
                return;
            } catch (RuntimeException e) {
                // Fall back to a dot when the resource can't be drawn.
            }
        }
        float hue = icon != null ? icon.getHue() : 0f;
        paint.setColor(Color.HSVToColor(new float[]{hue, 0.85f, 0.9f}));
        canvas.drawCircle(x, y, 6 * dp, paint);
    }

    private static double worldX(LatLng p, double world) {
        return (p.longitude + 180) / 360 * world;
    }

    private static double worldY(LatLng p, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }
}

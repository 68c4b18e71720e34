/*
 * Shows a list of places on a Google MapView, taking the list and a screen title from the fragment
 * arguments. On API 23 and up it asks for fine and coarse location when the view is created. It
 * also forwards pause, resume, destroy and low-memory calls to the MapView. When the map is ready
 * it adds a marker for every entry with a non-empty latitude and moves the camera to the first
 * entry. googleMap is shared by the map callback and the permission callback and stays null until
 * the map is ready. The my-location layer is switched on either in onMapReady, if permission is
 * already held, or 100 ms after the permission result. A denial shows a toast and pops the back
 * stack.
 */
package com.dravano.tourismapp.Fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravano.tourismapp.Network.pojo.LatitudeLongitude;
import com.dravano.tourismapp.R;

import java.util.ArrayList;

public class NaturalDirection extends Fragment {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.hotelmap_back_image)
    ImageView backimage;
    @BindView(R.id.title_name)
    TextView tilte;
    LatLngBounds latLngBounds;
    MarkerOptions markerOptions;

    /**
     * Set in onMapReady; the delayed permission runnable checks it for null because the map may
     * not be ready yet.
     */
    private GoogleMap googleMap;

    String longitude = "";
    String latitude = "";
    String title;
    String titlename;
    /**
     * Starts empty, so a fragment opened without arguments shows a map with no markers and no
     * camera move.
     */
    private ArrayList<LatitudeLongitude> latlngs = new ArrayList<>();

    public NaturalDirection() {

    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.naturaldirection, null);
        // Must run before the argument block, which writes into the bound tilte view.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            latlngs = getArguments().getParcelableArrayList("latLongList");
            titlename = getArguments().getString("titlename");
            tilte.setText(titlename);
            Log.e("Lat Long list Size >>> ", "" + latlngs.size());
        }

        // Runtime permission requests exist only from Marshmallow; on older versions the manifest
        // permissions are already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }

        // MapView needs its saved state passed to onCreate before any other use, and onResume is
        // called here so the map draws without waiting for the fragment's own onResume.
        mapview.onCreate(savedInstanceState);
        mapview.onResume();
        try {
            // Initialising the Maps API lets BitmapDescriptorFactory be used in the ready
            // callback; a failure is only logged and setup goes on.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapview.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;
                if (!latlngs.isEmpty()) {
                    for (int i=0; i<latlngs.size(); i++) {
                        String latitude = latlngs.get(i).getLatitude();
                        String longitude = latlngs.get(i).getLongitude();
                        String location = latlngs.get(i).getLocation();
                        String name = latlngs.get(i).getTitle();

                        Log.e("latitude>>>>>>", latitude);
                        Log.e("longitude>>>>>>", longitude);
                        Log.e("title>>>>>>", name);
                        Log.e("location>>>>>", location);

                        // Entries with an empty latitude are skipped, and longitude is parsed with
                        // Double.parseDouble. For example, latitude "12.5" and longitude "74.8"
                        // give a marker at (12.5, 74.8).
                        if (!latitude.equals("")){
                            LatLng placelatlng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            // The second title call replaces the first, so the marker's title is
                            // the location text and its snippet is the place title.
                            googleMap.addMarker(new MarkerOptions().position(placelatlng).title(latlngs.get(i).getTitle()).title(latlngs.get(i).getLocation()).snippet(latlngs.get(i).getTitle()));

                            MarkerOptions markerOptions=new MarkerOptions();
                            markerOptions.position(placelatlng);
                            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

                        }
                    }

                    // The camera centres on entry 0 only, at zoom level 10, and only when that
                    // entry's latitude is non-empty.
                    if (!latlngs.get(0).getLatitude().equals("")) {
                        LatLng pos = new LatLng(Double.parseDouble(latlngs.get(0).getLatitude()), Double.parseDouble(latlngs.get(0).getLongitude()));
                        CameraPosition cameraPosition = new CameraPosition.Builder().target(pos).zoom(10).build();
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                }
                // Either location permission is enough to show the device position on the map.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapview.onLowMemory();
    }

    @OnClick(R.id.hotelmap_back_image)
    void setHotelDetailfragment() {
        // Pops this fragment at once to return to the previous screen.
        getFragmentManager().popBackStackImmediate();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPermission() {
        // Both permissions are asked for in one request, and the answer comes back through
        // onRequestPermissionsResult with code 123.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                PERMISSIONS_MULTIPLE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                // Only the first result is checked, which is fine location given the order of the
                // request array; an empty array, as when the request is cancelled, takes the
                // denial branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //fine location permission granted

                    // Checks the permission again after 100 ms. If the map is still not ready,
                    // nothing is done here, and onMapReady enables the layer itself because the
                    // permission is held by then.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                    || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                                if (googleMap != null) {
                                    googleMap.setMyLocationEnabled(true);
                                }
                            }
                        }
                    }, 100);
                } else {
                    // On denial the user is told to enable location and the fragment is popped off
                    // the back stack.
                    Toast.makeText(getActivity(), "Please Enable Location Permission", Toast.LENGTH_SHORT).show();
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            default:
                break;
        }
    }
}

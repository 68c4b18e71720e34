/*
 * Shows a MapView with one red marker, placed from "latitude" and "longitude" string arguments and
 * titled from "beachname" and "location". When arguments are present and the device runs API 23 or
 * later, it asks for both location permissions. The result callback turns on the my-location layer
 * once googleMap exists, or leaves the screen on denial. googleMap is set only in onMapReady, so
 * both places check permission themselves. The fragment's lifecycle calls are forwarded to
 * mapview, which MapView needs in order to run.
 */
package com.dravano.tourismapp.Fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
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
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravano.tourismapp.R;

public class Commonmap extends Fragment {

    /**
     * Default marker coordinates, used when there are no arguments or when an argument string is
     * empty.
     */
    Double lati=15.240796;
    Double lng=-61.314869;

    private GoogleMap googleMap;

    @BindView(R.id.hotelmap_back_image)
    ImageView backimage;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    @BindView(R.id.mapview)
     MapView mapview;

    @BindView(R.id.title_name)
    TextView title_name;
    String beachname;
    String titlename;

    String location;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       final View view=inflater.inflate(R.layout.commonmap,null);

        ButterKnife.bind(this,view);
        // Without arguments, beachname and location stay null and the marker title becomes "null,
        // null". No permission request is made.
        if(getArguments()!=null)
        {
            String latStr=getArguments().getString("latitude");
            String longStr=getArguments().getString("longitude");

            // An empty string keeps the default value. A non-numeric string makes
            // Double.parseDouble throw NumberFormatException.
            if(latStr.length()!=0) {
                lati = Double.parseDouble(getArguments().getString("latitude"));
            }
            if(longStr.length()!=0) {
                lng = Double.parseDouble(getArguments().getString("longitude"));
            }
            beachname=getArguments().getString("beachname");
            location=getArguments().getString("location");
             titlename=getArguments().getString("beachname");
            title_name.setText(titlename);
            // Below API 23, permissions are granted at install, so no request is needed.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
            {
                 checkPermission();
            }
        }


        // MapView needs its lifecycle forwarded. onResume is called here at once, so the map
        // starts before the fragment's own onResume calls it again.
        mapview.onCreate(savedInstanceState);
        mapview.onResume();


        // The callback arrives later on the main thread. googleMap is null until then.
        mapview.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap gMap) {

                googleMap = gMap;

                if (lati == null && lng == null) {
                    LatLng sydney = new LatLng(15.240796, -61.314869);
                }

                // The my-location layer is added here only if either location permission is already
                // granted when the map becomes ready; a later grant adds it in
                // onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    googleMap.setMyLocationEnabled(true);
                }
                // The marker uses lati and lng, either from the arguments or from the defaults.
                LatLng latlng = new LatLng(lati, lng);
                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latlng);
                markerOptions.title(beachname+", "+location);

                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
                googleMap.addMarker(markerOptions);


                // The camera always centers on a fixed point at zoom 10, whatever the marker's
                // position.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(15.415, -61.371)).zoom(10).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            }
        });

        return view;
    }

    /**
     * Pause, resume, destroy and low-memory are each forwarded to the MapView it wraps.
     */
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
    void setHotelDetailfragment()
    {
        getFragmentManager().popBackStackImmediate();

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPermission() {

        // Requesting through the Fragment makes the result arrive in this fragment's
        // onRequestPermissionsResult.
        requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_MULTIPLE_REQUEST);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {

            case PERMISSIONS_MULTIPLE_REQUEST:
                // Only the first result (fine location) is checked.
                if (grantResults.length > 0&& grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                    // Runs 100 ms later on the main thread. It checks permission again and
                    // initializes Maps. If onMapReady has not run yet, googleMap is null and
                    // onMapReady's own check enables the layer instead.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                try {
                                    MapsInitializer.initialize(getActivity().getApplicationContext());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (googleMap != null) {
                                    googleMap.setMyLocationEnabled(true);
                                }
                            }
                        }
                    }, 100);



                } else {

                    // Denial, or an empty result from a cancelled dialog, shows a toast and pops
                    // this screen.
                    Toast.makeText(getActivity(), "Please Enable Location Permission", Toast.LENGTH_SHORT).show();
                    getActivity().getSupportFragmentManager().popBackStack();

                }
                break;
        }
    }
}

/*
 * Shows a map with one marker per place detail passed in its arguments. onCreateView reads the
 * title and a Parcelable list of PlacesPojo.Detail from the Bundle, parses each coordinate pair,
 * then starts the MapView and waits for getMapAsync. When the map is ready it adds markers with a
 * title and a location snippet and centres the camera on the first detail. With an empty list it
 * centres on a fixed point and shows a "Location Not Found" dialog. The lifecycle overrides
 * forward each callback to the MapView, which needs them to draw and to release its resources.
 */
package com.dravano.tourismapp.Fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravano.tourismapp.Network.pojo.PojoAllData.PlacesPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Place_row;

import java.util.ArrayList;

public class Places_Frag extends Fragment {
    /**
     * Details handed over under the "placelist" argument; left as an empty list when there are no
     * arguments.
     */
    ArrayList<PlacesPojo.Detail> placesList;
    private GoogleMap googleMap;
    @BindView(R.id.placetype)
    TextView ptextView;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.place_back_image)
    ImageView backimage;
    String placeid, pname, place_response, plongitude, platitude;
    MarkerOptions markerOptions;
    /**
     * LatLng points built from placesList, added to in onCreateView and again in onMapReady.
     */
    ArrayList<LatLng> places;
    LatLngBounds latLngBounds;
    ArrayList<Place_row> placelist;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.places_map, null);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        placesList = new ArrayList<>();
        // Without arguments the title stays unset and placesList stays empty, so the map ends in
        // the fixed-centre case.
        if (bundle != null) {
            placeid = bundle.getString("placeid");
            pname = bundle.getString("placename");
            Log.e("placename", pname);
            ptextView.setText(pname);
            place_response = bundle.getString("placeresponse");
            placesList = bundle.getParcelableArrayList("placelist");
        }

        places = new ArrayList<>();
        Log.e("placesList", placesList.size() + "");

        for (int i = 0; i < placesList.size(); i++) {
            String title              = placesList.get(i).getTitle();
            String latitude           = placesList.get(i).getLatitude();
            String longitute          = placesList.get(i).getLongitude();
            String address            = placesList.get(i).getLocation();
            // Coordinates arrive as strings. Double.parseDouble throws NumberFormatException for
            // non-numeric text and NullPointerException for null, so every detail must carry both
            // values.
            LatLng placelatlng        = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitute));
            places.add(placelatlng);
        }
        markerOptions = new MarkerOptions();
        // MapView needs onCreate with the saved state before getMapAsync, and onResume here lets
        // it draw at once instead of waiting for the fragment's own onResume.
        mapview.onCreate(savedInstanceState);
        mapview.onResume();
        try {
            // Initializing Maps readies factories such as CameraUpdateFactory before the callback
            // uses them; a failure is printed and the code carries on.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // The callback runs on the main thread once the map is ready, after onCreateView has
        // already returned the view.
        mapview.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap gMap) {
                googleMap     = gMap;
                // The my-location layer is set only if a location permission is already granted,
                // because setMyLocationEnabled throws SecurityException without one. Nothing here
                // requests the permission.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
                for (int i = 0; i < placesList.size(); i++) {

                    String latitude = placesList.get(i).getLatitude();
                    String longitute = placesList.get(i).getLongitude();
                    LatLng placelatlng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitute));
                    places.add(placelatlng);

                    // Each marker shows the detail's title, with its location text as the snippet
                    // when the marker is tapped.
                    googleMap.addMarker(new MarkerOptions()
                            .position(placelatlng)
                            .title(placesList.get(i).getTitle())
                            .snippet(placesList.get(i).getLocation()));

                }
                // Both branches move the camera at zoom 10, to the first place or else to a fixed
                // centre, and only the empty case also shows a dialog.
                if (placesList.size() > 0) {

                    // For example, a first detail with latitude "15.3" and longitude "-61.38"
                    // centres the camera on (15.3, -61.38) at zoom 10; later details get markers
                    // but do not move the camera.
                    LatLng current = new LatLng(Double.parseDouble(placesList.get(0).getLatitude()), Double.parseDouble(placesList.get(0).getLongitude()));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(current)      // Sets the center of the map
                            .zoom(10.0f)                // Sets the zoom
                            .build();                   // Creates a CameraPosition from the builder
                    googleMap.animateCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition));

                } else {

                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(15.415, -61.371))      // Sets the center of the map
                            .zoom(10.0f)                // Sets the zoom
                            .build();                   // Creates a CameraPosition from the builder
                    googleMap.animateCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition));
                    CommonUtils.showCustomeDialog(getActivity(), "Location Not Found");
                }
            }
        });
        return view;
    }

    /**
     * Each lifecycle override forwards to the MapView after the super call, because MapView relies
     * on its host to relay these events.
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

    /**
     * popBackStackImmediate pops this fragment at once, whereas Place's back button uses the
     * deferred popBackStack.
     */
    @OnClick(R.id.place_back_image)
    void setBackimage() {
        getFragmentManager().popBackStackImmediate();
    }

}

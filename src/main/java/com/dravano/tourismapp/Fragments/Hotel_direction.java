/*
 * Shows a map with a driving route from the user's last stored position to a hotel whose
 * coordinates, name and address arrive as fragment arguments. onCreateView reads the arguments and
 * then either requests location permission (Android 6.0 and later) or calls initMap directly. When
 * permission is granted, onRequestPermissionsResult calls initMap after a short delay. initMap
 * shows a progress dialog and embeds a SupportMapFragment, whose onMapReady parses the coordinates
 * and hands them to GetPolyLineDirection. That method's asynchronous callback adds the hotel
 * marker and the route line, and it dismisses the dialog. The start point comes from the shared
 * static doblat and doblong, which are filled from Global.strlat and Global.strlong.
 */
package com.dravano.tourismapp.Fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.LocationActivity;

import java.util.ArrayList;
import java.util.List;

public class Hotel_direction extends Fragment implements OnMapReadyCallback {

    LocationActivity loc;
    @BindView(R.id.hotelmap_back_image)
    ImageView backimage;

    /**
     * Kept as strings from the arguments and parsed only in onMapReady, so a bad value is caught
     * there and not here.
     */
    String longitude = "";
    String latitude = "";
    GoogleMap map;
    /**
     * mDropoff is replaced by each callback branch that adds the hotel marker; markerPickup is
     * never assigned in this class.
     */
    Marker markerPickup, mDropoff;
    LatLng latlng;
    FrameLayout fragAddMap;
    private GoogleMap googleMap;
    LatLngBounds latLngBounds;
    MarkerOptions markerOptions;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * checkPermission.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    /**
     * Passed to GetPolyLineDirection as the tag, which becomes the marker snippet.
     */
    String walkname = "";
    /**
     * Rebuilt on each successful route result, so it holds at most the one hotel marker.
     */
    List<Marker> markers;
    String location;
    /**
     * Static, so the start coordinates outlive this fragment and are shared with every instance;
     * they stay 0.0 until Global supplies a non-empty value.
     */
    public static double doblat = 0.0;
    public static double doblong = 0.0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.hotel_direction, null);
        ButterKnife.bind(this, view);
        fragAddMap = view.findViewById(R.id.frag_add_map);
        // Without arguments, neither the permission request nor the map setup runs, so the screen
        // shows no map.
        if (this.getArguments() != null) {
            // Any exception while reading or logging the arguments is caught, and the fields keep
            // whatever was assigned before it, with "" for the coordinates and name.
            try {
                longitude = getArguments().getString("longitude");
                latitude = getArguments().getString("latitude");
                walkname = getArguments().getString("walkname");
                location = getArguments().getString("hotellocation");
                Log.e("hotelocation>>kk>", location);
                Log.e("latitude", getArguments().getString("latitude"));
                Log.e("longitude", getArguments().getString("longitude"));

            } catch (Exception e) {
                e.printStackTrace();

            }
            // On Android 6.0 and later, the map setup waits for the runtime permission answer;
            // older versions grant the permission at install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermission();
            } else {
                initMap();
            }
        }

        return view;

    }

    private void initMap() {
        // This dialog stays up until one of the direction callbacks, or the exception handler in
        // GetPolyLineDirection, cancels it.
        CommonUtils.showProgressDialog(getActivity());
        try {
            SupportMapFragment mapFragment = new SupportMapFragment();
            // The map fragment is placed into the frag_add_map container as a child of this
            // fragment, and getMapAsync later calls onMapReady on this object.
            getChildFragmentManager().beginTransaction().add(R.id.frag_add_map, mapFragment).commit();
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Either fine or coarse location is enough to enable the my-location layer and request a
        // route.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            // A null or empty global value leaves the previous static coordinate in place instead
            // of failing in parseDouble.
            if (Global.strlat != null && !Global.strlat.equals("")) {
                doblat = Double.parseDouble(Global.strlat);
            }
            if (Global.strlong != null && !Global.strlong.equals("")) {
                doblong = Double.parseDouble(Global.strlong);
            }
            // If a coordinate string is not numeric, the camera moves to a fixed point at zoom 10
            // and a dialog explains why, depending on connectivity. latlng then keeps its earlier
            // value (null on the first run), and that value is still passed on below.
            try {
                latlng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            } catch (NumberFormatException e) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(15.415, -61.371), 10));
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    CommonUtils.showCustomeDialog(getActivity(), "No Route Found.");
                } else {
                    CommonUtils.showCustomeDialog(getActivity(), "No network connection.You must be connected to the internet to get a route from your location.");
                }
                e.printStackTrace();
            }
            GetPolyLineDirection(latlng, walkname);
        }
    }

    void GetPolyLineDirection(final LatLng too, final String tag) {

        try {
            // The route is requested by driving from the stored static position to the hotel, and
            // the result comes back through the DirectionCallback on success or failure.
            GoogleDirection.withServerKey("YOUR_GOOGLE_DIRECTIONS_API_KEY").from(new LatLng(doblat, doblong)).to(too).
                    transportMode("driving").avoid("traffic").execute(new DirectionCallback() {
                @Override
                public void onDirectionSuccess(Direction direction, String rawBody) {
                    CommonUtils.cancelProgressDialog();
                    if (direction.isOK()) {
                        if (direction.getRouteList().size() > 0) {
                            try {
                                markers = new ArrayList<Marker>();
                                // MarkerOptions.title keeps only the last value, so the shown
                                // title is location and the snippet is the tag passed in.
                                mDropoff = map.addMarker(new MarkerOptions().position(too).title(walkname).title(location).snippet(tag).icon(
                                        BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

                                markers.add(mDropoff);
                                // Opens the info window at once, so the hotel's title and snippet
                                // show without a tap.
                                mDropoff.showInfoWindow();
                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                for (Marker marker : markers) {
                                    builder.include(marker.getPosition());
                                }
                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(15.415, -61.371), 10));
                                // Only the first leg of the first route is drawn, as a green
                                // polyline 4 pixels wide.
                                final ArrayList<LatLng> directionPositionList = direction.getRouteList().get(0).getLegList().get(0).getDirectionPoint();
                                map.addPolyline(DirectionConverter.createPolyline(getActivity(), directionPositionList, 4, getResources().getColor(R.color.green)));
                            } catch (Resources.NotFoundException e) {

                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // The status is OK but there is no route. The marker is added only
                            // when an address is known, and the camera falls back to the fixed
                            // zoom-10 view.
                            if (location != null) {

                                mDropoff = map.addMarker(new MarkerOptions().position(too).title(walkname).title(location).snippet(tag).icon(
                                        BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                            }
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(15.415, -61.371), 10));
                            CommonUtils.showCustomeDialog(getActivity(), "No Route Found.");
                        }
                    } else {
                        // A status other than OK gets the same handling as the empty route list:
                        // an optional marker, the fixed view and a "No Route Found." dialog.
                        if (location != null) {
                            mDropoff = map.addMarker(new MarkerOptions().position(too).title(walkname).title(location).snippet(tag).icon(
                                    BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                        }
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(15.415, -61.371), 10));
                        CommonUtils.showCustomeDialog(getActivity(), "No Route Found.");
                    }
                }

                @Override
                public void onDirectionFailure(Throwable t) {
                    // The dialog appears only when there is no network; for other failures only
                    // the marker and the camera change.
                    if (!CommonUtils.isNetworkAvailable(getActivity())) {
                        CommonUtils.showCustomeDialog(getActivity(), "No network connection.You must be connected to the internet to get a route from your location.");
                    }
                    if (location != null) {
                        mDropoff = map.addMarker(new MarkerOptions().position(too).title(walkname).title(location).snippet(tag).icon(
                                BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                    }
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(15.415, -61.371), 10));
                    CommonUtils.cancelProgressDialog();
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            // If building or sending the request throws, the progress dialog is still cancelled,
            // so the screen does not stay blocked.
            e.printStackTrace();
            CommonUtils.cancelProgressDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @OnClick(R.id.hotelmap_back_image)
    void setHotelDetailfragment() {
        // Pops this fragment off the back stack at once, returning to the screen that opened it.
        getFragmentManager().popBackStackImmediate();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPermission() {
        // Both location permissions are requested together; grantResults then follows this order,
        // with fine location at index 0 and coarse location at index 1.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_MULTIPLE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers to other request codes are ignored.
        switch (requestCode) {
            case PERMISSIONS_MULTIPLE_REQUEST:
                // Either result, fine or coarse location, is enough; the map works with both.
                boolean locationPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (locationPermission) {
                    // The map setup waits 500 ms and checks the permission again before running,
                    // unless the screen was left meanwhile.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // isAdded guards against running initMap after the fragment was
                            // detached during the 500 ms wait, when getActivity would be null.
                            if (isAdded() && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                                initMap();
                            }
                        }
                    }, 500);
                } else {
                    // On denial, the dialog is cleared, a toast is shown and the fragment is
                    // popped, so the user never sees an empty map.
                    CommonUtils.cancelProgressDialog();
                    Toast.makeText(getActivity(), "Please Enable Location Permission", Toast.LENGTH_SHORT).show();
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
        }
    }
}

/*
 * Shows a map screen with one marker at a fixed coordinate, plus a back button. onCreateView
 * inflates the layout, lets ButterKnife fill the two bound fields, starts the MapView and requests
 * the map asynchronously. The marker and the camera are set only when onMapReady delivers the
 * GoogleMap. The fragment's onResume, onPause and onDestroyView forward to the MapView, which
 * needs these calls to render and to release its resources.
 */
package com.dravano.tourismapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class Rental_Directions extends Fragment {
 @BindView(R.id.rentalmap_backimage)
 ImageView rentalmapback;
    private GoogleMap googleMap;
    @BindView(R.id.rentalmapview)
    MapView rentalmapview;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters are not resolved against container; the
        // fragment manager attaches the returned view itself.
        View views = inflater.inflate(R.layout.rental_directions, null);
        ButterKnife.bind(this, views);
        // The MapView must get onCreate with the saved state first. Calling onResume right away
        // starts it drawing before the fragment resumes, and the onResume override calls it again.
        rentalmapview.onCreate(savedInstanceState);
        rentalmapview.onResume();
        try {
            // Initializing the Maps SDK lets BitmapDescriptorFactory work in the callback below; a
            // failure is only logged and setup continues.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        rentalmapview.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googlmap) {

                googleMap = googlmap;
                LatLng get_Postion = new LatLng(15.30174, -61.38808);
                MarkerOptions maps_options = new MarkerOptions();
                maps_options.position(get_Postion);
                maps_options.icon(BitmapDescriptorFactory.fromResource(R.drawable.maplocation));
                googleMap.addMarker(maps_options);
                // Zoom 18 is near the close end of the Maps zoom range; animateCamera moves there
                // from the default view instead of jumping.
                CameraPosition cameraPosition = new CameraPosition.Builder().target(get_Postion).zoom(18).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            }
        });


        return views;
    }

    @Override
    public void onResume() {
        super.onResume();
        rentalmapview.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused and destroyed before the matching super call, while the fragment is
        // still in its current state.
        rentalmapview.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        rentalmapview.onDestroy();
        super.onDestroyView();
    }


    @OnClick(R.id.rentalmap_backimage)
    void setRentalmapback() {
        // Pops the top back-stack entry synchronously; with an empty stack nothing happens.
        getFragmentManager().popBackStackImmediate();
    }


}

/*
 * Holds app-wide static state shared between screens: the broadcast action and extra names used
 * for service status, a single Retrofit ApiInterface, the latest Calls and parsed responses, and
 * location and rating values. checkAndRequestPermissions checks camera, storage and location
 * permissions and asks for the missing ones in one request.
 */
package com.dravano.tourismapp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.dravano.tourismapp.Network.ApiInterface;
import com.dravano.tourismapp.Network.Apiclient;
import com.dravano.tourismapp.Network.pojo.DataArray;
import com.dravano.tourismapp.Network.pojo.DataObject;
import com.dravano.tourismapp.Network.pojo.Sub_Data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class Global {
    /**
     * Action that Splash's local receiver filters on; a sender must use this exact string for
     * onRecieve to fire.
     */
    public static final String BROADCAST_ACTION = "com.dravano.tourismapp.BROADCAST";
    public static final String EXTENDED_DATA_STATUS = "com.dravano.tourismapp.STATUS";

    public static boolean ratingstatus = false;
    public static float rating;

    public static  String strlat;
    public static  String strlong;
    public static Call<DataArray> calldataaray;
    /**
     * Holds the Call from the latest handaboutResponse request and is replaced each time that
     * method runs.
     */
    public static Call<DataObject> calldata;
    public static Call<Sub_Data> subDataCall;

    /**
     * Created once, when the Global class is first initialized, and reused by every caller,
     * including Splash's data request.
     */
    public static ApiInterface apiInterface = Apiclient.getClient().create(ApiInterface.class);
    public static List<Sub_Data.Subdatadetail> sublist;
    public static List<DataArray.Data> arraydata;
    /**
     * Set in Splash from the response body's data before the status code is checked.
     */
    public static DataObject.DataList data;
    public static JSONArray jsonArr;
    public static JSONObject jsonObj;
    public static LatLng currentlatlng;
    public static String Demorating = "";


    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Returns true only when all four permissions are already granted. Any missing ones are
     * requested together under REQUEST_ID_MULTIPLE_PERMISSIONS and the method returns false at
     * once; the user's answer arrives later in the activity's onRequestPermissionsResult, not in
     * this return value. For example, with only camera denied, the list holds CAMERA alone and the
     * result is false.
     */
    public static boolean checkAndRequestPermissions(Activity context) {
        boolean allPermissionsGranted = true;
        int cameraPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locationCoarsePermissionlocation = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int locationPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
            allPermissionsGranted = false;
        }

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            allPermissionsGranted = false;
        }

        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            allPermissionsGranted = false;
        }

        if (locationCoarsePermissionlocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            allPermissionsGranted = false;
        }

        if (!listPermissionsNeeded.isEmpty()) {

            ActivityCompat.requestPermissions(context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            allPermissionsGranted = false;
        }

        return allPermissionsGranted;
    }

    }

/*
 * Shows a fullscreen splash screen and decides how the app starts. With a network connection it
 * seeds the MenuSingle table, registers a local broadcast receiver that calls back onRecieve, and
 * starts BackGroundService; without one it goes straight to Home. A status of 1 while load is 1
 * records a UTC timestamp in the "explore" preferences and opens Home. Any other status shows a
 * blocking dialog whose OK button retries or, when offline, opens Wi-Fi settings, and
 * onActivityResult retries on return. handaboutResponse separately fetches data, preloads the
 * background image and stores the raw JSON in the MenuSingle row with menuid 1.
 */
package com.dravano.tourismapp.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.ApiInterface;
import com.dravano.tourismapp.Network.pojo.DataObject;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.ResultReceiver.RecieverClass;
import com.dravano.tourismapp.Service.BackGroundService;
import com.dravano.tourismapp.SqLite.MenuSingle;
import com.dravano.tourismapp.Utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends AppCompatActivity implements RecieverClass.onRecieveResult {

    private static int SPLASH_TIME_OUT = 2000;

    /**
     * Public and static, so it is shared across the app; Splash itself only ever writes 0 here,
     * before each service start, so moving on to Home depends on another class setting it to 1.
     */
    public static int load = 0;
    ApiInterface apiinterface;

    ArrayList<DownloadImage> aboutimages;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * The most recent error dialog, kept so onRecieve can avoid opening a second one over one that
     * is still showing.
     */
    AlertDialog alert;

    ArrayList<DownloadImage> aboutimagedownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        CommonUtils.makeDirectoryImages(Splash.this);

        sharedPreferences = getSharedPreferences("explore", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // An offline start skips the whole refresh and opens Home with the same type=false extra
        // used after a successful load.
        if (CommonUtils.isNetworkAvailable(this)) {

            try {
                // Clears every MenuSingle row and saves one fresh row, so the table holds a single
                // seed entry before the service runs; a database error is only logged and startup
                // continues.
                MenuSingle.deleteAll(MenuSingle.class);

                MenuSingle menuSingle = new MenuSingle("1", "1", "");
                menuSingle.save();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reset before each start so that only a change made after this point lets onRecieve
            // move on.
            load = 0;
            IntentFilter statusIntentFilter = new IntentFilter(
                    Global.BROADCAST_ACTION);
            RecieverClass responseReceiver = new RecieverClass();
            responseReceiver.setListener(Splash.this);
            // Registered through LocalBroadcastManager, so only in-process broadcasts with
            // Global.BROADCAST_ACTION reach onRecieve.
            LocalBroadcastManager.getInstance(this).registerReceiver(responseReceiver, statusIntentFilter);

            Intent intent = new Intent(this, BackGroundService.class);
            // The receiver is registered before the service starts, so a status the service
            // broadcasts right away is not missed.
            startService(intent);


        } else {
            Intent loginintent = new Intent(this, Home.class);
            loginintent.putExtra("type", false);
            startActivity(loginintent);
            finish();
        }
    }

    @Override
    public void onRecieve(int status) {
        if (status == 1) {
            if (load == 1) {
                Log.e("loaddd", "" + load);

                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                // Formats the current instant as yyyy-MM-dd HH:mm:ss in UTC, so the stored string
                // is the same whatever time zone the device uses.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formattedDate = df.format(c.getTime());

                editor.putString("date_time", formattedDate);
                // commit writes synchronously and returns only after the preference is saved, so
                // the timestamp is in place before Home starts.
                editor.commit();
                Intent loginintent = new Intent(this, Home.class);
                loginintent.putExtra("type", false);
                startActivity(loginintent);
                // finish removes the splash from the back stack, so Back from Home does not return
                // here.
                finish();
            }
        } else {

            // A new dialog is built only when none exists or the previous one is no longer
            // showing, so repeated failure broadcasts do not stack dialogs.
            if (alert == null) {
                showCustomeDialog(Splash.this, "Data not loaded properly. Please Check your internet Connection");
            } else {
                if (alert != null && !alert.isShowing()) {
                    showCustomeDialog(Splash.this, "Data not loaded properly. Please Check your internet Connection");

                }
            }
        }
    }

    /**
     * Requests data with arguments 1 and 1 and keeps the Call in Global.calldata. The response is
     * handled asynchronously, and nothing here reports back to onRecieve or changes load.
     */
    public void handaboutResponse() {
        aboutimages = new ArrayList<>();
        aboutimagedownload = new ArrayList<>();
        Global.calldata = Global.apiInterface.getdata(1, 1);
        Global.calldata.enqueue(new Callback<DataObject>() {
            @Override
            public void onResponse(Call<DataObject> call, Response<DataObject> response) {
                Log.e("DataapiSuccess", new Gson().toJson(response.body()));

                if (response != null) {
                    try {
                        // Global.data is set from the body before the status code is checked; a
                        // null body throws NullPointerException, which the catch below logs.
                        Global.data = response.body().data;
                        if (response.code() == 200) {
                            Log.e("hoteldata", new Gson().toJson(response.body()));

                            // The body is turned back into JSON text so that bg_image and
                            // bg_image_id can be read from its data object and the same text can
                            // be stored below.
                            String aboutresponse = new Gson().toJson(response.body());
                            String aboutimge = "";
                            String ids = "";
                            try {
                                JSONObject jObj = new JSONObject(aboutresponse);
                                JSONObject detail = jObj.getJSONObject("data");
                                aboutimge = detail.getString("bg_image");
                                ids = detail.getString("bg_image_id");
                                DownloadImage downloadImage = new DownloadImage(aboutimge, ids);
                                // Preload the background image into Glide's disk cache
                                Glide.with(Splash.this)
                                        .load(aboutimge)
                                        .apply(new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250))
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                Log.e("Glide", "Image load failed item");
                                                // Returning true marks the failure as handled, so
                                                // Glide does not pass it on to the target.
                                                return true;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                                Log.e("Glide", "Image load success Home Fragment");
                                                // Returning false lets Glide hand the drawable on as
                                                // usual; with preload the image is fetched and
                                                // cached at 600 by 250 without being shown.
                                                return false;
                                            }
                                        })
                                        .preload();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // These loops only log; they do not change stored data.
                            List<MenuSingle> menusinglelist = MenuSingle.listAll(MenuSingle.class);
                            for (int i = 0; i < menusinglelist.size(); i++) {
                                if ("1".equals(menusinglelist.get(i).getMenuid()))
                                    Log.e("***working**** ", "this is working");
                            }
                            // Looks up rows whose menuid is 1. get(0) throws when there are none,
                            // and the generic catch below logs it, so the description is then not
                            // saved.
                            List<MenuSingle> list = MenuSingle.find(MenuSingle.class, "menuid = ?", "1");
                            MenuSingle menuSingle = list.get(0);
                            // The whole serialized response, not only the image fields, is stored
                            // as the row's description.
                            menuSingle.setDescription(aboutresponse);
                            menuSingle.save();

                            List<MenuSingle> menulist = MenuSingle.listAll(MenuSingle.class);

                            for (int i = 0; i < menulist.size(); i++) {
                                Log.e("****abtid***", menulist.get(i).getMenuid());
                                Log.e("****abtresponse***", menulist.get(i).getDescription());
                            }

                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<DataObject> call, Throwable t) {
            }

        });
    }

    public void showCustomeDialog(Activity mActivity, String msg) {
        // Each call replaces the alert field with a new dialog. setCancelable(false) means Back or
        // a tap outside cannot close it, only the Ok button.
        alert = new AlertDialog.Builder(mActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
        alert.setCancelable(false);
        alert.setMessage(msg);
        alert.setButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                alert.dismiss();
                // The OK button rechecks connectivity. Online, it repeats the onCreate startup
                // steps; offline, it opens Wi-Fi settings with request code 1 so onActivityResult
                // can retry on return.
                if (CommonUtils.isNetworkAvailable(Splash.this)) {

                    load = 0;
                    IntentFilter statusIntentFilter = new IntentFilter(
                            Global.BROADCAST_ACTION);
                    RecieverClass responseReceiver = new RecieverClass();
                    responseReceiver.setListener(Splash.this);
                    LocalBroadcastManager.getInstance(Splash.this).registerReceiver(responseReceiver, statusIntentFilter);

                    Intent intent = new Intent(Splash.this, BackGroundService.class);
                    startService(intent);

                } else {

                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 1);
                }
            }
        });
        alert.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from Wi-Fi settings; if still offline the dialog is shown again, so
        // the user loops between dialog and settings until a connection exists.
        if (requestCode == 1) {
            if (CommonUtils.isNetworkAvailable(this)) {

                load = 0;
                IntentFilter statusIntentFilter = new IntentFilter(
                        Global.BROADCAST_ACTION);
                RecieverClass responseReceiver = new RecieverClass();
                responseReceiver.setListener(Splash.this);
                LocalBroadcastManager.getInstance(this).registerReceiver(responseReceiver, statusIntentFilter);

                Intent intent = new Intent(this, BackGroundService.class);
                startService(intent);


            } else {
                showCustomeDialog(Splash.this, "Data not loaded properly. Please Check your internet Connection");
            }
        }
    }
}

/*
 * Runs one background sync of the app's tourism data: it fetches and stores the about-menu data,
 * registers the device's push token, downloads the updated menu list, writes each menu into the
 * local database and preloads the images those menus refer to into Glide's disk cache. Each step
 * is started from the previous step's Retrofit callback: onHandleIntent, handaboutResponse,
 * AddDeviceData, downloadAllData, DownloadBackGroundImages, downloadImages. So onHandleIntent
 * returns as soon as the first request is queued. Progress goes to the splash screen as a local
 * broadcast carrying status 0 or 1. Whether a stored "date_time" preference is empty decides which
 * failures are reported and whether image progress is counted. The front_images and back_images
 * counters are shared between downloadImages and the Glide listeners it registers.
 */
package com.dravano.tourismapp.Service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dravano.tourismapp.Activity.Splash;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.ApiInterface;
import com.dravano.tourismapp.Network.Apiclient;
import com.dravano.tourismapp.Network.pojo.DataObject;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.HotelPojo;
import com.dravano.tourismapp.Network.pojo.LatitudeLongitude;
import com.dravano.tourismapp.ResultReceiver.BackGroundServiceReceiver;
import com.dravano.tourismapp.SqLite.MenuSingle;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * IntentService calls onHandleIntent on a worker thread, but almost all of the work here continues
 * in Retrofit callbacks, which on Android arrive on the main thread after that method has
 * returned.
 */
public class BackGroundService extends IntentService{
    private static final String TAG = "RegIntentService";
    ArrayList<DownloadImage>aboutimages;
    ArrayList<DownloadImage>flagimages;
    ArrayList<DownloadImage>downloadImages;
    ArrayList<String> arraylist;
    /**
     * Number of preloads still pending. Each downloadImages call resets them, and the Glide
     * listeners decrement them; status 1 goes out when both reach zero.
     */
    int front_images=0,back_images=0;
    SharedPreferences sharedPreferences;
    ArrayList<LatitudeLongitude> latlong;
    /**
     * Static, so other classes can read it. It is set when an intent is handled and cleared in
     * onDestroy.
     */
    public static boolean isIntentServiceRunning  = false;
    BackGroundServiceReceiver reciever;
    ArrayList<DownloadImage> aboutimagedownload;
    ApiInterface apiInterface;
    public BackGroundService() {
        super("BackGroundService");
        // The list that doInBackground fills is a local with the same name, not this field.
        downloadImages=new ArrayList<>();
    }

    /**
     * Incremented by downloadImages. Once it is non-zero, onPostExecute on this service object
     * starts no more preloads.
     */
    int post_count=0;
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        CommonUtils.makeDirectoryImages(getApplicationContext());
        // Must be loaded before any request is queued, because every callback in the chain reads
        // "date_time" from it.
        sharedPreferences = getSharedPreferences("explore", MODE_PRIVATE);
        if(!isIntentServiceRunning)
        {
            isIntentServiceRunning=true;
        }
        // The token is only logged here as present or absent. AddDeviceData reads it again for the
        // request.
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, "FCM Registration Token: " + (token == null ? "none" : "received"));
        // Starts the request chain. Everything after this runs in callbacks.
        handaboutResponse();
        Log.e("intent", "BackGroundService=============");

    }

    /**
     * Sends the push token to the server. Any HTTP response, error codes included since Retrofit
     * calls onResponse for those too, moves on to downloadAllData.
     */
    public void AddDeviceData(){
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, "FCM Registration Token: " + (token == null ? "none" : "received"));
        apiInterface = Apiclient.getClient().create(ApiInterface.class);
        // A missing or empty token is replaced by a fixed value so the registration request, and
        // the sync that follows it, still go out.
        if(token==null || token.equals("")){
            token="12";
        }
        Call<JsonObject> call=apiInterface.addDeviceData(token,"A");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                downloadAllData();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failure is reported only when no "date_time" is stored. Otherwise
                // handaboutResponse has already sent status 1 and the splash screen is not held
                // back.
                if(sharedPreferences.getString("date_time","").equals("")){
                    sendBroadcast(0);
                }
            }
        });
    }

    /**
     * Fetches the data for menu 1, preloads its background image and stores the whole response as
     * the description of the MenuSingle row with menuid "1". It then continues to AddDeviceData
     * whether or not the parsing and storing worked.
     */
    public void handaboutResponse(){
        aboutimages=new ArrayList<>();
        aboutimagedownload=new ArrayList<>();
        // Uses the shared Global.apiInterface, which must already be set, and keeps the call in
        // Global.calldata.
        Global.calldata=Global.apiInterface.getdata(1,1);
        CommonUtils.checkIfDataAlreadyPresentForMenuId("1");
        Global.calldata.enqueue(new Callback<DataObject>() {
            @Override
            public void onResponse(Call<DataObject> call, Response<DataObject> response) {
                Log.e("DataapiSuccess",new Gson().toJson(response.body()));
                if (response != null) {
                    try {
                        // A null body throws NullPointerException, which the catch below swallows.
                        // The "date_time" branch after the try still runs, so the chain continues.
                        Global.data=response.body().data;
                        if (response.code() == 200) {
                            Log.e("hoteldata",new Gson().toJson(response.body()));
                            // The body is turned back into a JSON string. The same string is
                            // parsed for the image fields and saved as the row's description.
                            String aboutresponse=new Gson().toJson(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(aboutresponse);
                                JSONObject detail=jsonObject.getJSONObject("data");
                                String aboutimage=detail.getString("bg_image");
                                String aboutimageid=detail.getString("bg_image_id");
                                DownloadImage aboutdowload=new DownloadImage(aboutimage,aboutimageid);
                                // Preloads the about background at 600 by 250 into the disk cache.
                                // Returning true from onLoadFailed marks a failed load as handled.
                                Glide.with(getApplicationContext()).load(aboutimage)
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250))
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                Log.e("Glide", "Image load failed item");
                                                return true;
                                            }
                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                Log.e("Glide", "Image load success Home Fragment");
                                                return false;
                                            }
                                        }).preload();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            List<MenuSingle> menusinglelist = MenuSingle.listAll(MenuSingle.class);
                            for(int i=0;i<menusinglelist.size();i++) {
                                if("1".equals(menusinglelist.get(i).getMenuid())){
                                    Log.e("***working**** ","this is working");

                                }
                            }
                            // get(0) throws if no row with menuid "1" exists. That is caught by
                            // the generic Exception handler, which skips the save but still lets
                            // the chain go on.
                            MenuSingle chosenAboutMenuSingle = MenuSingle.find(MenuSingle.class, "menuid = ?", "1").get(0);
                            chosenAboutMenuSingle.setDescription(aboutresponse);
                            chosenAboutMenuSingle.save();
                            List<MenuSingle> menulist = MenuSingle.listAll(MenuSingle.class);
                            for(int i=0;i<menulist.size();i++) {
                                Log.e("****abtid***",menulist.get(i).getMenuid());
                                Log.e("****abtresponse***",menulist.get(i).getDescription());
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // With no stored "date_time" the splash screen waits for the sync. Otherwise
                    // it is released now with status 1 and the refresh carries on in the
                    // background.
                    if(sharedPreferences.getString("date_time","").equals("")) {
                        AddDeviceData();
                    } else {
                        sendBroadcast(1);
                        AddDeviceData();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataObject> call, Throwable t) {
                // On a network failure the chain stops here, so no device registration and no menu
                // download happen, and status 0 goes out whatever "date_time" holds.
                sendBroadcast(0);
            }
        });
    }
    /**
     * Requests all updated menus and hands the response to DownloadBackGroundImages for parsing
     * off the main thread.
     */
    private void downloadAllData() {
        apiInterface = Apiclient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getallupdated("");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                Log.e("response", "response");
                // Gson serializes the whole Retrofit Response object, so the server JSON ends up
                // under its "body" field. doInBackground reads it from there.
                String resp = new Gson().toJson(response);
                Log.e("response", resp);
                // The string is passed twice, but doInBackground reads only the copy given to the
                // constructor.
                new DownloadBackGroundImages(getApplicationContext(),resp).execute(resp);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                Log.e("error", "error");

                t.getMessage();
                if(sharedPreferences.getString("date_time","").equals("")){
                    sendBroadcast(0);
                }
            }
        });

    }
    /**
     * Parses the menu list and saves each menu in doInBackground. The collected image entries
     * arrive in onPostExecute on the main thread.
     */
    public class DownloadBackGroundImages extends AsyncTask<String, Void,  ArrayList<DownloadImage>> {

        String response="";
        private Context context;
        ArrayList<DownloadImage>rowItems;
        int no_urls;
        public DownloadBackGroundImages(Context context,String resp) {
            this.context = context;
            response=resp;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<DownloadImage> doInBackground(String... strings) {
            ArrayList<DownloadImage> downloadImages = new ArrayList<>();
            try {
                // A JSONException anywhere ends the parse. Menus already saved stay in the
                // database, and the entries gathered so far are still returned.
                JSONObject respons = new JSONObject(response);
                JSONObject body = respons.getJSONObject("body");
                String status = body.getString("status");

                // Any status other than "true" (ignoring case) leaves the list empty.
                // downloadImages then counts zero images, starts no loads and sends status 0.
                if (status.equalsIgnoreCase("true")) {
                    JSONArray dataresult = body.getJSONArray("data");
                    for (int i = 0; i < dataresult.length(); i++) {
                        JSONObject singlemenuitem = dataresult.getJSONObject(i);
                        String menu_id = singlemenuitem.getString("id");
                        String menu_title = singlemenuitem.getString("title");
                        String image_id = singlemenuitem.getString("image_id");
                        String menu_img = singlemenuitem.getString("image");
                        String bg_image_id = singlemenuitem.getString("bg_image_id");
                        String menu_bg = singlemenuitem.getString("bg_image");
                        String menu_type = singlemenuitem.getString("type");
                        String single_desc="";
                        // Each menu adds its own front and background entries. Empty URLs are not
                        // filtered here; downloadImages skips them when it counts and loads.
                        DownloadImage download_menuFront = new DownloadImage(menu_img, image_id);
                        DownloadImage download_menuback = new DownloadImage(menu_bg, bg_image_id);
                        downloadImages.add(download_menuFront);
                        downloadImages.add(download_menuback);
                        Log.e("bg_image_id>>>>>all", "------------------>"+bg_image_id);


                        if (menu_id.equals("2")) {

                            // The detail is read as a plain Object because it may not be a JSON
                            // object. Menu 2 is saved only when it is one.
                            Object capitalobject=singlemenuitem.get("detail");

                            if(capitalobject instanceof JSONObject){
                                JSONObject detail = singlemenuitem.getJSONObject("detail");
                                String frontimage = detail.getString("image");
                                String frontimageid = detail.getString("image_id");
                                String bgimage = detail.getString("bg_image");
                                String bgimageid = detail.getString("bg_image_id");
                                String flagimage = detail.getString("flag");
                                String flagimage_id = detail.getString("flag_image_id");
                                DownloadImage downloadFlagumg = new DownloadImage(flagimage, flagimage_id);
                                downloadImages.add(downloadFlagumg);
                                // The four-argument entry carries a front and a background URL, so
                                // downloadImages counts it once in each counter.
                                DownloadImage downloadImage = new DownloadImage(frontimage, bgimage, frontimageid, bgimageid);
                                downloadImages.add(downloadImage);

                                Log.e("capitalimages>>>>>>>>>", "" + detail.getString("bg_image"));
                                Log.e("capital>>>>>>>>>>>>>>", "" + detail);
                                single_desc = detail.toString();

                                Log.e("singledesc>>>>", single_desc);

                                saveUpdateMenuData(menu_id, menu_title, menu_bg, bg_image_id, menu_img, image_id, menu_type, single_desc);
                            }
                        } else if (menu_id.equals("5")) {
                            // Menu 5 adds its background URL a second time, the same one added at
                            // 251, and is saved with an empty description.
                            DownloadImage downloadFlagumg = new DownloadImage(menu_bg, bg_image_id);
                            downloadImages.add(downloadFlagumg);
                            single_desc="";
                            saveUpdateMenuData(menu_id, menu_title, menu_bg, bg_image_id, menu_img, image_id, menu_type, single_desc);
                        } else {


                            // Any other menu must have a "detail" array. Otherwise getJSONArray
                            // throws and the whole parse ends.
                            JSONArray detail = singlemenuitem.getJSONArray("detail");
                            single_desc = detail.toString();
                            Log.i("detailobj===" + menu_title + "---", single_desc + "===" + detail.length());
                            for (int p = 0; p < detail.length(); p++) {
                                JSONObject singlehotel = detail.getJSONObject(p);
                                Log.e("singlehotel===", singlehotel.toString());
                                // Menu 3 entries hold nested items with their own background and
                                // gallery images. Every other menu's entries are read as HotelPojo
                                // objects.
                                if (menu_id.equals("3")) {
                                    String natureImage = singlehotel.getString("bg_image");
                                    String natureImageId = singlehotel.getString("bg_image_id");
                                    DownloadImage downloadImage = new DownloadImage(natureImage, natureImageId);
                                    downloadImages.add(downloadImage);
                                    try {

                                        // optJSONArray gives null when "detail" is missing. The
                                        // NullPointerException from result.length() is caught
                                        // below, so only that entry's nested images are lost; its
                                        // own background image is already in the list.
                                        JSONArray result = singlehotel.optJSONArray("detail");
                                        for (int k = 0; k < result.length(); k++) {
                                            JSONObject singlenature = result.getJSONObject(k);
                                            String bgimage = singlenature.getString("bg_image");
                                            String bgimageid = singlenature.getString("bg_image_id");
                                            DownloadImage downloadImagebeach = new DownloadImage(bgimage, bgimageid);
                                            downloadImages.add(downloadImagebeach);
                                            String gallery_status = singlenature.optString("gallery_status");
                                            // Gallery images are collected only when
                                            // "gallery_status" is exactly "1".
                                            if (gallery_status.equals("1")) {
                                                JSONArray gallery_images = singlenature.optJSONArray("gallery_images");
                                                for (int ig = 0; ig < gallery_images.length(); ig++) {
                                                    JSONObject rsultGallary = gallery_images.getJSONObject(ig);
                                                    String image = rsultGallary.getString("image");
                                                    String imageid = rsultGallary.getString("unique_id");
                                                    DownloadImage downloadImageGallary = new DownloadImage(image, imageid);
                                                    downloadImages.add(downloadImageGallary);
                                                    Log.e("gallary Images >>>>> ", downloadImageGallary.getFrontImage());
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }

                                } else {
                                    // Gson maps the entry onto HotelPojo. For example, an entry
                                    // with an image, a background and gallery_status "1" with two
                                    // gallery images adds four entries.
                                    HotelPojo hotelData = new Gson().fromJson(singlehotel.toString(), HotelPojo.class);
                                    String frontimgid = hotelData.getImageId();
                                    String backimageid = hotelData.getBgImageId();
                                    String frontimg = hotelData.getImage();
                                    String backimage = hotelData.getBgImage();
                                    DownloadImage download_Front = new DownloadImage(frontimg, frontimgid);
                                    DownloadImage download_back = new DownloadImage(backimage, backimageid);
                                    downloadImages.add(download_Front);
                                    downloadImages.add(download_back);
                                    String gallarystatus = hotelData.getGalleryStatus();
                                    if (gallarystatus.equals("1")) {

                                        List<HotelPojo.GalleryImage> item_gallaryImage = hotelData.getGalleryImages();
                                        for (int k = 0; k < item_gallaryImage.size(); k++) {
                                            String image = item_gallaryImage.get(k).getImage();
                                            String imageid = item_gallaryImage.get(k).getUniqueId();
                                            DownloadImage download_img = new DownloadImage(image, imageid);
                                            downloadImages.add(download_img);
                                        }
                                    }
                                }


                            }
                            // The whole detail array, not each entry, becomes the stored
                            // description.
                            single_desc = detail.toString();

                            // On a first sync this call inserts the row. The identical call after
                            // it then finds that row and goes through the update branch.
                            saveUpdateMenuData(menu_id, menu_title, menu_bg, bg_image_id, menu_img, image_id, menu_type, single_desc);
                            saveUpdateMenuData(menu_id, menu_title, menu_bg, bg_image_id, menu_img, image_id, menu_type, single_desc);
                            Log.e("all_data", single_desc + "");
                        }
                    }
                    Log.e("downloading start", "In Background===");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return downloadImages;
        }


        @Override
        public void onPostExecute(ArrayList<DownloadImage> rowItems) {
            // Only the first result on this service object starts preloading, because
            // downloadImages increments post_count.
            if(post_count==0) {
                if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
                    downloadImages(rowItems);
                }else{
                    // When offline, the data is already saved, so the splash screen is released
                    // with status 1 and no preloads are started.
                    sendBroadcast(1);
                }

            }

        }


    }
    /**
     * Preloads every collected front and background URL into Glide's disk cache, and sends status
     * 1 once all have reported (at once when there is none).
     */
    private void downloadImages(ArrayList<DownloadImage>arrayList) {
        post_count++;
        Log.e("post_count", ""+post_count);
        int count=arrayList.size();
        front_images=0;
        back_images=0;

        // Counts non-empty URLs per kind. For example, entries A (front only), B (front and
        // background) and C (both empty) give front_images 2 and back_images 1, so three listener
        // callbacks must arrive before status 1 goes out.
        for(int i=0;i<count;i++)
        {
            if(arrayList.get(i).getFrontImage()!=null && !arrayList.get(i).getFrontImage().equals("")) {
                front_images = front_images + 1 ;

            }
            if(arrayList.get(i).getBackGroundImage()!=null && !arrayList.get(i).getBackGroundImage().equals("")) {
                back_images = back_images + 1;

            }
        }
        String NOMEDIA = "/.nomedia";
        Log.e("front_images_outside", front_images+"/////"+back_images);
        // With nothing to preload no callback comes: status goes out now, 0 when the download
        // gave nothing at all.
        if (front_images == 0 && back_images == 0) {
            // Example: a list holding only entries with empty URLs gives count 3 and zero
            // preloads, so status 1 goes out; an empty list gives status 0.
            sendBroadcast(count > 0 ? 1 : 0);
        }
        // The folder gets an empty .nomedia file, which tells the Android media scanner to skip
        // it. The file is created only if the folder already exists.
        File mediaStorageDir = getApplicationContext().getFilesDir();
        File dir = new File(mediaStorageDir.getAbsolutePath()+"//data//data///.explore_images/");
        if(dir.exists()) {
            File nomedia = new File(dir + File.separator + NOMEDIA); // putting in a .nomedia file
            try {
                if(!nomedia.exists()) {
                    nomedia.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The index is copied into a final local so the anonymous listeners can capture it.
        for(int i=0;i<count;i++) {
            final int counter = i;

            Log.e("load_urlll", String.valueOf(arrayList.get(counter).getFrontImage()));
            if (arrayList.get(counter).getFrontImage() != null && !arrayList.get(counter).getFrontImage().equals("")) {
                Glide.with(this).load(arrayList.get(counter).getFrontImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e("Glide", "Image load failed item");
                        // Front callbacks count down only when no "date_time" is stored. On later
                        // syncs status 1 was already sent in handaboutResponse, so these counters
                        // are not needed then.
                        if(sharedPreferences.getString("date_time","").equals("")) {
                            // The greater-than-zero check keeps the counter from going negative,
                            // so this listener sends status 1 at most once per count.
                            if (front_images > 0) {
                                front_images = front_images - 1;

                                if (front_images == 0 && back_images == 0) {
                                    Log.e("front_images", front_images+"/////"+back_images);
                                    sendBroadcast(1);
                                }
                            }
                            Log.e("front_images", front_images+"/////"+back_images);
                        }
                        // Returning false lets Glide finish its normal handling of the request.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if(sharedPreferences.getString("date_time","").equals("")) {
                            Log.e("Glide", "Image load success item");
                            if (front_images > 0) {
                                front_images = front_images - 1;
                                if (front_images == 0 && back_images == 0) {
                                    sendBroadcast(1);
                                    Log.e("front_images", front_images+"/////"+back_images);
                                }
                            }
                            Log.e("front_images", front_images+"/////"+back_images);
                        }
                        return false;
                    }
                }).preload();
            }


                if (arrayList.get(counter).getBackGroundImage() != null && !arrayList.get(counter).getBackGroundImage().equals("")) {
                    Glide.with(this).load(arrayList.get(counter).getBackGroundImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.e("Glide", "Image load failed item");
                            // As with front images, a failed background load counts down only when
                            // no "date_time" is stored.
                            if(sharedPreferences.getString("date_time","").equals("")) {


                                if (back_images > 0) {
                                    back_images = back_images - 1;
                                    Log.e("front_images", front_images + "/////" + back_images);

                                    if (front_images == 0 && back_images == 0) {
                                        Log.e("front_images", front_images + "/////" + back_images);
                                        sendBroadcast(1);
                                    }
                                }
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.e("Glide", "Image load success background");
                            // Unlike the other three callbacks, a successful background load
                            // counts down whether or not "date_time" is stored.
                            if (back_images > 0) {
                                back_images = back_images - 1;
                                Log.e("front_images", front_images + "/////" + back_images);
                                if (front_images == 0 && back_images == 0) {
                                    Log.e("front_images", front_images + "/////" + back_images);
                                    sendBroadcast(1);
                                }
                            }
                            return false;
                        }
                    }).preload();
            }
        }

    }
    /**
     * Sends the status as a local broadcast inside the app, only while Splash.load is 0. At any
     * other value the status is dropped.
     */
    private void sendBroadcast(int Status){
        if(Splash.load==0){
            Intent localIntent = new Intent(Global.BROADCAST_ACTION)
                    .putExtra(Global.EXTENDED_DATA_STATUS, Status);

                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);

        }
    }

    /**
     * Inserts a MenuSingleParent row for the menu id when none exists. When one exists, the
     * matching rows are only counted, and update is called on a new object built from the
     * arguments.
     */
    void saveUpdateMenuData(String menu_id,String menu_title,String menu_bg,String bg_image_id,String menu_img,String front_image_id,String menu_type,String detailstr){
        Log.e("singledescription",detailstr);
        List<MenuSingleParent> hlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", menu_id);
        Log.e("list", "" + hlist.size());
        if (hlist.size()==0) {
            MenuSingleParent n = new MenuSingleParent(menu_id, menu_title, menu_bg, bg_image_id, menu_img, front_image_id, menu_type, detailstr);
            n.save();
        } else{
            MenuSingleParent n = new MenuSingleParent(menu_id, menu_title, menu_bg, bg_image_id, menu_img, front_image_id, menu_type, detailstr);
            n.update();
            Log.e(" Capital "+" update", hlist.size() + " ======= " + menu_title+"====updateed");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static flag when the system destroys the service. Callbacks still queued by
        // then may keep running after this.
        isIntentServiceRunning=false;
    }
}

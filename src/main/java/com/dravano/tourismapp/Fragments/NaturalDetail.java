/*
 * Shows one natural attraction from its fragment arguments: the title, the description, a
 * background image loaded with Glide, and a rating. When the network is available, each resume
 * asks the server for sub-data. It then replaces the rating with the one found at this item's list
 * position. A button toggles a panel that slides the top layout up by the hidden panel's measured
 * height and back down again. The other buttons open the rating, map or gallery screen in the
 * shared frame layout on the back stack, or send share intents to other apps.
 */
package com.dravano.tourismapp.Fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NaturalDetail extends Fragment {

    @BindView(R.id.imgdetailback)
    ImageView imgbackground;
    /**
     * Filled from the fragment arguments in onCreateView, and passed on to the rating, map and
     * gallery screens.
     */
    String itemname,itembackimage,itemdesc,id,latitude,longitude,beachname,beachlocation;
    String galleryimage;
    @BindView(R.id.txtbeachname1)
    TextView titlebeacname;
    @BindView(R.id.natural_back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.fbimage)
    ImageView fbimage;
    @BindView(R.id.txtbeachtitle)
    TextView titletxt;
    String from;
    Bundle beachbundle;
    ProgressDialog progressDialog;
    @BindView(R.id.upperbutton)
    ImageView upperbtn;
    @BindView(R.id.Galleryopener)
    ImageView galleryopener;
    @BindView(R.id.ratingimage)
    ImageView ratingimage;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    /**
     * Static, so it is shared by every instance of this screen. It holds the rating as a float's
     * string form, e.g. 4.5f gives "4.5".
     */
    public static String rating;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.hiddenpanel)
    LinearLayout hiddenpanel;
    @BindView(R.id.scroll_main)
    ScrollView scroll_main;

    @BindView(R.id.beach_desc)
    TextView txt_desc;
    @BindView(R.id.natural_scrollview)
    ScrollView scrollview;

    /**
     * position is the item's index in the list this screen was opened from. The server response is
     * indexed by it.
     */
    int menuId,menuType,subItemid,position;

    ArrayList<NaturalAttractionPojo.GalleryImage> imagesNaturalItemlist;
    ArrayList<NaturalAttractionPojo.SubDetailList> itemlist;

    /**
     * Measured once after the first layout. Until then it is 0, so opening the panel early moves
     * nothing.
     */
    int height = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view=inflater. inflate(R.layout.natural_detail,null);
        ButterKnife.bind(this,view);

        CommonUtils.disableTouchTheft(scrollview);
        // Without arguments none of the fields below are set.
        Bundle bundle=getArguments();
        if (bundle!=null)
        {
            itemname=bundle.getString("itemname");

            Log.e("Natural detail menuoid",">>>>>>"+bundle.getInt("menuId"));
            itembackimage=bundle.getString("itemimage");
            itemdesc=bundle.getString("itemdesc");
            galleryimage=bundle.getString("galleryimagestatic");

            id=bundle.getString("itemid");
            // getFloat gives 0.0f when the key is absent, so rating becomes "0.0" in that case.
            rating = String.valueOf(bundle.getFloat("rating"));
            latitude=bundle.getString("latitude");
            longitude=bundle.getString("longitude");
            beachlocation=bundle.getString("location");
            Log.e("location>>>..",beachlocation);
            beachname=bundle.getString("beachname");
            position = bundle.getInt("position");
            menuId = bundle.getInt("menuId");
            menuType = bundle.getInt("menuType");
            subItemid = bundle.getInt("subItemid");
            Log.e("position",""+position);
            Log.e("beachrating",""+rating);

            from=bundle.getString("from");
            Log.e("hotelid",from);
            imagesNaturalItemlist = bundle.getParcelableArrayList("gallaryImages");

            titletxt.setText(from);
            titlebeacname.setText(itemname);

            // For example, name "Lake" and description "Calm water" show as "Lake", a line holding
            // a single space, then "Calm water".
            txt_desc.setText(itemname + "\n \n" + itemdesc);

            // Glide is only started for a non-empty URL. DiskCacheStrategy.ALL caches both the
            // original and the resized image.
            if (itembackimage!=null && !itembackimage.equals(""))
            {
                Glide.with(this)
                        .load(itembackimage)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imgbackground);
            }

            ratingBar.setRating(Float.parseFloat(rating));

        }

        Log.e("ONcreate chalea","Oncreate>>>>>>>>");

        // Replaced again with a new bundle in setbeachGallery before it is used.
        beachbundle = new Bundle();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");

        setTopLayoutheight();
        // The tag records the panel state, 0 for closed and 1 for open. openBottomview reads it
        // through equals on the boxed Integer.
        scroll_main.setTag(0);

        hiddenpanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes every touch on the panel, so touches do not reach the
                // views behind it.
                return true;
            }
        });

        hiddenpanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                hiddenpanel.getWidth();
                height = hiddenpanel.getHeight();

            /*
             *	Wait until layouting has finished before we grab the panel height,
             *	then remove the listener again.
             */
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
                    // API 16 and later use removeOnGlobalLayoutListener. Older versions only have
                    // the older method name.
                    hiddenpanel.getViewTreeObserver().removeOnGlobalLayoutListener( this );
                } else {
                    hiddenpanel.getViewTreeObserver().removeGlobalOnLayoutListener( this );
                }
            }
        });

        return  view;
    }

    private void setTopLayoutheight() {

        // Full width, with the height taken from CommonUtils.getHeight for this activity.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getHeight(getActivity()));
        relative.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.upperbutton)
    void openBottomview() {
        // Closed state: hide the title, swap the icon, and slide up over 1500 ms. With height 600,
        // translationY animates to -600. The other branch animates back to 0.
        if(scroll_main.getTag().equals(0))
        {
            scroll_main.setTag(1);
            titlebeacname.setVisibility(View.GONE);
            upperbtn.setImageResource(R.drawable.down_image);
            ObjectAnimator.ofFloat(relative,"translationY",-height).setDuration(1500).start();
        }
        else
        {
            titlebeacname.setVisibility(View.VISIBLE);
            scroll_main.setTag(0);
            upperbtn.setImageResource(R.drawable.upper_button);
            ObjectAnimator.ofFloat(relative,"translationY",0).setDuration(1500).start();
        }

    }

    /**
     * Asynchronous Retrofit call. The result only updates the rating bar and the static rating,
     * and only when the callback arrives.
     */
    public void handlenaturaldata(){
        Log.e("Api perameter>>>>",menuId +" "+subItemid+" "+menuType);

        Call<JsonObject> call =Global.apiInterface.getSubdata(menuId ,subItemid,menuType);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body becomes the string "null" through Gson. JSONObject then throws on
                // it, and the catch below handles that.
                String resp = new Gson().toJson(response.body());

                try {
                    JSONObject respons = new JSONObject(resp);

                    // getString turns a JSON boolean true into "true", so both the boolean and a
                    // string status pass.
                    if(respons.getString("status").equalsIgnoreCase("true"))
                    {

                        JSONArray data = respons.getJSONArray("data");
                        // The server's data array must be in the same order as the list this
                        // screen was opened from. An out-of-range position or a rating that is no
                        // number throws and leaves the previous rating shown.
                        JSONObject singledata = data.getJSONObject(position);
                        // Passing through Float normalises the text, e.g. "4" is stored as "4.0".
                        rating=String.valueOf(Float.parseFloat(singledata.getString("rating")));
                        Log.e("rating>>>>",singledata.getString("rating"));

                        ratingBar.setRating(Float.parseFloat(rating));

                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            // A failed request changes nothing, so the rating from the arguments stays shown.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }


    @Override
    public void onResume() {
        // Online, the server rating replaces the shown one when the reply arrives. Offline, the
        // current rating string is shown again.
        if (CommonUtils.isNetworkAvailable(getActivity()))
        {
            handlenaturaldata();
        }
        else {
            ratingBar.setRating(Float.parseFloat(rating));
        }

        super.onResume();

    }

    @OnClick(R.id.fbimage)
    void sendImagetofb()
    {
        // Hands the background image URL to the Facebook helper with two empty strings.
        CommonUtils.shareImageToFb(getActivity(),itembackimage,"","");

    }

    @OnClick(R.id.gplusicon)
    void sendimagetoTwitter()
    {
        // The button with id gplusicon starts the Twitter share helper from CommonUtils, not the
        // method below.
        CommonUtils.shareimagesToTwitter(getActivity(),itembackimage,"","");

    }

    /**
     * Sends a local image file to the Twitter app through a FileProvider content URI, with url as
     * the text. Without the app, it shows a dialog that points to the store.
     */
    public void shareimagesToTwitter(Activity activity, String imagePath, String url) {
        if (CommonUtils.appInstalledOrNot(activity, "com.twitter.android")) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("image/png");
            sendIntent.setPackage("com.twitter.android");
            sendIntent.putExtra(Intent.EXTRA_TEXT, url);
            File file = new File(imagePath);
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the paths configured for that authority.
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getResources().getString(R.string.file_provide_authority), file));
            activity.startActivity(sendIntent);


        } else {
            CommonUtils.showCustomeDialog1(getActivity(), "Twitter is not installed, Please get this app on the Playstore to enable content sharing", "com.twitter.android");

        }
    }
    @OnClick(R.id.ratingimage)
    void openRatingfragment() {

        // Only from, itemname, itemid and position go to the rating screen. The local variable
        // named rating hides the static field inside this method.
        Bundle ratingbundle = new Bundle();
        ratingbundle.putString("from", from);
        ratingbundle.putString("itemname", itemname);
        ratingbundle.putString("itemid", id);
        ratingbundle.putInt("position",position);
        Rating rating = new Rating();
        rating.setArguments(ratingbundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in,R.anim.fade_out);
        ft.replace(R.id.framelayout, rating, "rating");
        ft.addToBackStack("rating_frag");
        ft.commit();
    }
    @OnClick(R.id.location)
    void opendirecrtions()
    {
        // Coordinates are passed as strings. The beachname key carries itemname, not the beachname
        // field.
        Bundle bundle = new Bundle();
        bundle.putString("latitude",latitude);
        bundle.putString("longitude",longitude);
        bundle.putString("beachname",itemname);
        bundle.putString("location",beachlocation);
        Commonmap commonmap=new Commonmap();
        commonmap.setArguments(bundle);
        FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.framelayout,commonmap,"commonmap");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.share)
    void share(){
        shareTextUrl();
    }

    private void shareTextUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The chooser offers any app that accepts text/plain, and the text is the fixed store
        // link.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dravano.tourismapp&hl=en");

        startActivity(Intent.createChooser(share, "Share link!"));
    }

    @OnClick(R.id.natural_back)
    void setBack(){
        // Unlike the list screen's back button, this pop is queued rather than run immediately.
        getFragmentManager().popBackStack();
    }
    @OnClick(R.id.Galleryopener)
    void setbeachGallery(){
        Natural_gallery beach_gallery = new Natural_gallery();

        beachbundle = new Bundle();
        beachbundle.putString("itemname",itemname);
        beachbundle.putString("itemid",id);
        // Passes on the gallery image list that came in the arguments, which is null if none was
        // given.
        beachbundle.putParcelableArrayList("gallaryImages",imagesNaturalItemlist);
        beach_gallery.setArguments(beachbundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in,R.anim.fade_out);
        ft.replace(R.id.framelayout, beach_gallery, "Natural_gallery");
        // add the transaction to the back stack
        ft.addToBackStack("beach_gallery_frag");
        // Commit the transaction
        ft.commit();

    }


    /**
     * The dialog can be cancelled. Ok opens the store page for packagename, and Cancel only
     * dismisses.
     */
    public void showCustomeDialog1(final Activity context, String message, final String packagename) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                openPlaystore(packagename);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * The market scheme is tried first. When no app handles it, ActivityNotFoundException falls
     * back to the web page for the same package.
     */
    private void openPlaystore(String appPackageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Only logs; no result is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tag","result");
    }

}

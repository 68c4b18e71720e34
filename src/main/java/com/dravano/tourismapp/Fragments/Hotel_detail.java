/*
 * Runs a hotel detail screen as a fragment. onCreateView copies the hotel fields from the fragment
 * arguments into fields, fills the name, description and background image, and sizes the top
 * layout. The response text comes from a stored menu record when the "activity" flag is false.
 * Click handlers bound to the layout either move the swipe panel or replace the R.id.framelayout
 * container with a booking, gallery, direction or contact fragment, passing along the captured
 * fields. Every handler reads the fields set in onCreateView, so it relies on that method having
 * run with arguments. Each new fragment is added to the back stack, so going back returns to this
 * screen.
 */
package com.dravano.tourismapp.Fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.LocationActivity;

import java.util.List;

public class Hotel_detail extends Fragment {
    @BindView(R.id.swipelayoutRight)
    SwipeRevealLayout revealLayoutright;
    @BindView(R.id.about)
    ImageView abt;
    @BindView(R.id.upperbutton)
    ImageView upperbtn;
    @BindView(R.id.contact_relativelayout)
    RelativeLayout contact_relative;
    @BindView(R.id.gallery_relativelayout)
    RelativeLayout gallery_relative;
    @BindView(R.id.direction_relativelayout)
    RelativeLayout direction_relative;
    @BindView(R.id.booknow_relativelayout)
    RelativeLayout booknow;
    @BindView(R.id.hoteldetailbackimage)
    ImageView hoteldetailbackimage;
    @BindView(R.id.hotelname)
    TextView name;
    @BindView(R.id.backimage)
    ImageView backimage;
    @BindView(R.id.fbicon)
    ImageView fbicon;
    @BindView(R.id.twittericon)
    ImageView twittericon;
    String hotelid, hotelarrresponse, hotelbgimage, hotelname, hotelimage, description;
    String hlatitude, hlongitude;
    String title, url, location;
    @BindView(R.id._hotel_scrollview)
    ScrollView scrollView;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.scroll_main)
    ScrollView scroll_main;
    boolean activity = false;
    ContactPojo contact;
    @BindView(R.id.hiddenpanel)
    LinearLayout hiddenpanel;
    LocationActivity loc;
    Bundle hgallerybundel;
    String book_hotel;
    @BindView(R.id.hotel_desc)
    TextView h_desc;
    int height = 0;
    CallbackManager callbackManager;
    ShareDialog shareDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_detail, null);

        // Binding must come before any use of the annotated view fields, such as h_desc.setText
        // below; it also attaches the click handlers.
        ButterKnife.bind(this, view);

        hgallerybundel = new Bundle();
        //GET BUNDEL
        Bundle bundle = this.getArguments();
        // Without arguments, every captured string stays null and no background image is loaded.
        if (bundle != null) {


            // hotelid, hotelbgimage, hotelimage, hotelname and hotellocation are required: a
            // missing key makes get return null, and the toString call then throws
            // NullPointerException.
            hotelid = bundle.get("hotelid").toString();
            // getBoolean returns false when "activity" is absent, so the stored-record branch is
            // taken in that case too.
            if (!bundle.getBoolean("activity")) {
                // Takes the first MenuSingleParent row whose menuid is "4"; an empty result makes
                // get(0) throw IndexOutOfBoundsException.
                List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "4");
                hotelarrresponse = mlist.get(0).getSingledescription();
            } else {
                hotelarrresponse = bundle.get("hotel_response").toString();
            }

            Log.e("hotelresponse>>>", hotelarrresponse);
            hotelbgimage = bundle.get("hotelbgimage").toString();
            hotelimage = bundle.get("hotelimage").toString();
            hotelname = bundle.get("hotelname").toString();
            // Latitude, longitude, booking link and description fall back to an empty string when
            // their keys are absent, so later putString and setText calls never see null from
            // these.
            hlatitude = bundle.getString("latitude", "");
            hlongitude = bundle.getString("longitude", "");
            location = bundle.get("hotellocation").toString();
            book_hotel = bundle.getString("hotelbooking", "");
            description = bundle.getString("description", "");
            h_desc.setText(description);


            Log.e("book_hotel>>>>>", book_hotel);
            Log.e("description>>>>>", description);

            // contact may be null and is forwarded unchanged to the contacts screen.
            contact = bundle.getParcelable("contact");
            // The image is loaded only for a non-empty URL; DiskCacheStrategy.ALL keeps both the
            // downloaded data and the decoded result on disk.
            if (hotelbgimage != null && !hotelbgimage.equals("")) {
                Glide.with(this).load(hotelbgimage).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(hoteldetailbackimage);
            }
        }

        // Runs after the arguments are read, so both the title text and the share title take
        // hotelname (null when there were no arguments).
        displayHotelDetail();
        // With dragging locked, the right panel opens and closes only through openslidinglayout.
        revealLayoutright.setLockDrag(true);

        CommonUtils.disableTouchTheft(scrollView);

        setTopLayoutheight();

        loc = new LocationActivity(getActivity(), true);
        loc.getLocation();

        // Returning true consumes every touch, so the user cannot scroll the outer view; it moves
        // only through the animation in openbottom.
        scroll_main.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Tag 0 means the panel is down and 1 means it is raised. The value is an autoboxed
        // Integer, so openbottom's equals(0) compares values.
        scroll_main.setTag(0);

        // The panel's height is known only after layout. The listener records it once and then
        // removes itself so later layouts keep that value. Until it fires, height is 0 and
        // openbottom moves nothing.
        hiddenpanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                hiddenpanel.getWidth();
                height = hiddenpanel.getHeight();

                // removeOnGlobalLayoutListener exists from API 16; older releases only have the
                // removeGlobalOnLayoutListener spelling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    hiddenpanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    hiddenpanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        return view;
    }

    /**
     * Creates the CallbackManager and ShareDialog that onActivityResult and shareDialog read; the
     * registered callbacks have empty bodies, so share outcomes are received but ignored.
     */
    private void shareCallback() {

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });

    }

    /**
     * Both containers take the full width and the height from CommonUtils.getHeight. The params
     * class must match each view's parent type, RelativeLayout for the swipe layout and
     * LinearLayout for relative.
     */
    private void setTopLayoutheight()
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.getHeight(getActivity()));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.getHeight(getActivity()));

        revealLayoutright.setLayoutParams(layoutParams);
        relative.setLayoutParams(layoutParams1);
    }

    /**
     * Opens the booking link in a WebviewFragment under "hotel_website"; the link is an empty
     * string when no booking argument was given.
     */
    @OnClick(R.id.booknow_relativelayout)
    void openbookingdetails() {
        Bundle hotel_booking = new Bundle();
        hotel_booking.putString("hotel_website", book_hotel);

        WebviewFragment webviewFragment = new WebviewFragment();
        webviewFragment.setArguments(hotel_booking);
        // Replacing rather than adding removes this screen's view; the back stack entry brings it
        // back, rebuilding the view through onCreateView.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.framelayout, webviewFragment, "webview");
        fragmentTransaction.addToBackStack("webview_frag");
        fragmentTransaction.commit();

    }

    /**
     * The upper button is disabled while the side panel is open, so the slide-up animation cannot
     * run with the panel open.
     */
    @OnClick(R.id.about)
    void openslidinglayout() {
        if (revealLayoutright.isClosed()) {
            revealLayoutright.open(true);
            upperbtn.setEnabled(false);
        } else {
            revealLayoutright.close(true);
            upperbtn.setEnabled(true);
        }
    }

    /**
     * Example: with a measured panel height of 300 px and tag 0, revealLayoutright slides to
     * translationY -300 over 1500 ms and shows the down icon. The next click sets tag 0 and slides
     * it back to 0.
     */
    @OnClick(R.id.upperbutton)
    void openbottom() {
        if (scroll_main.getTag().equals(0)) {
            scroll_main.setTag(1);
            upperbtn.setImageResource(R.drawable.down_image);
            ObjectAnimator.ofFloat(revealLayoutright, "translationY", -height).setDuration(1500).start();
        } else {
            scroll_main.setTag(0);
            upperbtn.setImageResource(R.drawable.upper_button);
            ObjectAnimator.ofFloat(revealLayoutright, "translationY", 0).setDuration(1500).start();
        }
    }

    /**
     * Pops synchronously, returning to whatever screen added this fragment to the back stack.
     */
    @OnClick(R.id.backimage)
    void gotoHotelFragment() {
        getFragmentManager().popBackStackImmediate();

    }

    /**
     * The same Bundle instance is reused on every click; the three keys are overwritten each time
     * before it becomes the new gallery's arguments.
     */
    @OnClick(R.id.gallery_relativelayout)
    void setGallery() {
        hgallerybundel.putString("hotelid", hotelid);
        hgallerybundel.putString("response", hotelarrresponse);
        hgallerybundel.putString("hotelname", hotelname);
        Hotel_gallery hotel_gallery = new Hotel_gallery();
        hotel_gallery.setArguments(hgallerybundel);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.framelayout, hotel_gallery, "hotel_gallery");
        fragmentTransaction.addToBackStack("contacts_frag");
        fragmentTransaction.commit();
    }

    @OnClick(R.id.direction_relativelayout)
    void setDirection() {
        // Coordinates may be empty strings when the arguments lacked them; the hotel name is
        // passed under the key "walkname".
        Bundle latlonglbundle = new Bundle();
        Log.e("lat>>>>>>>>>>>", hlongitude);
        latlonglbundle.putString("longitude", hlongitude);
        latlonglbundle.putString("latitude", hlatitude);
        latlonglbundle.putString("walkname", hotelname);
        latlonglbundle.putString("hotellocation", location);
        Log.e("lat>>>>>>>>>>>", hlatitude);

        Hotel_direction hotedirection = new Hotel_direction();
        hotedirection.setArguments(latlonglbundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.framelayout, hotedirection, "hotel_direction");
        fragmentTransaction.addToBackStack("hoteldirection_frag");
        fragmentTransaction.commit();
    }


    @OnClick(R.id.contact_relativelayout)
    void setContact() {
        // contact is passed as is, including null when the arguments carried no "contact" entry.
        Bundle hotelcontactbundle = new Bundle();
        hotelcontactbundle.putParcelable("contact", contact);
        Hotel_contacts hotel_contacts = new Hotel_contacts();
        hotel_contacts.setArguments(hotelcontactbundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.framelayout, hotel_contacts, "hotel_contacts");
        fragmentTransaction.addToBackStack("contacts_frag");
        fragmentTransaction.commit();
    }


    /**
     * title mirrors hotelname and is the caption passed to both share actions below.
     */
    public void displayHotelDetail() {
        name.setText(hotelname);
        title = hotelname;
    }

    @OnClick(R.id.fbicon)
    void sendDatatofb() {
        // Passes the background image URL and the title, with an empty final argument.
        CommonUtils.shareImageToFb(getActivity(), hotelbgimage, title, "");
    }

    @OnClick(R.id.twittericon)
    void sendTwittericon() {

        CommonUtils.shareimagesToTwitter(getActivity(), hotelbgimage, title, "");

    }

    /**
     * Loads the background image as a Bitmap and, once it is ready, shows a photo share with a
     * fixed content URL through the shareDialog field. That field must already have been created
     * by shareCallback.
     */
    private void shareDialog() {
        Glide.with(getActivity())
                .asBitmap()
                .load(hotelbgimage)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide also report the failure to the target; the
                        // progress dialog is cancelled so it does not stay on screen.
                        CommonUtils.cancelProgressDialog();
                        Toast.makeText(getActivity(), "Image not loaded properly. Please try again", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets the bitmap go on to the SimpleTarget below, where
                        // the share is built.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        SharePhoto photo = new SharePhoto.Builder()
                                .setBitmap(resource)
                                .build();
                        SharePhotoContent content = new SharePhotoContent.Builder()
                                .addPhoto(photo)
                                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.dravano.tourismapp&hl=en"))
                                .build();
                        shareDialog.show(content);
                    }
                });
    }

    /**
     * Forwards activity results to callbackManager so the share callback registered in
     * shareCallback receives them; callbackManager is assigned only in shareCallback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }
}

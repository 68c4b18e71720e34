/*
 * Shows a rental's detail screen from its fragment arguments and lets the user slide panels and
 * open related screens. onCreateView copies the arguments into fields, loads the background image
 * and sizes the top layouts to a screen height. It also records the hidden panel's height after
 * layout, and the bottom handle uses that height to slide the swipe layout up or back down. The
 * right handle opens or closes the swipe layout and disables the bottom handle while it is open.
 * The book, contact, direction and gallery taps each put another fragment in framelayout with the
 * stored fields, and the share icons post the background image and name.
 */
package com.dravano.tourismapp.Fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.LocationActivity;

public class Rental_Detail extends Fragment{

    String rentalid,rentalarrresponse;
    String rlongitude, rlatitude,book_url,rlocation;
    String rentalbgimage;
    String rentalimage;
    String rentname;

    /**
     * Parcelable read from the arguments and passed unchanged to the contact screen; it is null
     * when the key is absent.
     */
    ContactPojo contact;

    @BindView(R.id.rental_scrollview)
    ScrollView scrollView;

    @BindView(R.id.retname)
    TextView retname;

    @BindView(R.id.rental_rightslidehandler)
    ImageView rightslidehandler;

    @BindView(R.id.rentalback)
    ImageView rentalback;

    @BindView(R.id.bottomslidehandle)
    ImageView bottomslidehandle;

    @BindView(R.id.rental_detail_backimage)
    ImageView rental_detail_back;

    @BindView(R.id.rentaldetail_booknow)
    RelativeLayout rentalbooknow;

    @BindView(R.id.rentaldetail_contact)
    RelativeLayout rentalcontact;

    @BindView(R.id.rentaldetail_direction)
    RelativeLayout rentaldirection;

    @BindView(R.id.rentaldetail_gallery)
    RelativeLayout rentaldetailgallery;

    @BindView(R.id.hiddenpanel)
    LinearLayout hiddenpanel;

    @BindView(R.id.rentalswipelayoutRight)
    SwipeRevealLayout rentalswipelayoutright;

    @BindView(R.id.relative)
    RelativeLayout relative;

    @BindView(R.id.scroll_main)
    ScrollView scroll_main;

    @BindView(R.id.fbicon)
    ImageView rfbicon;

    @BindView(R.id.rental_destxt)
    TextView rentaldestxtview;

    @BindView(R.id.twittericon)
    ImageView rtwiticon;

    String title,url,description;
    /**
     * Measured height of hiddenpanel in pixels, set by the layout listeners. It stays 0 until the
     * first layout pass, so a bottom slide before then moves nothing.
     */
    int height=0;
    LocationActivity loc;




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.rental_detail,null);
        ButterKnife.bind(this,view);

        Bundle bundle=getArguments();
        if(bundle!=null){

            // These keys are read with get().toString(), so each must be present. A missing key
            // yields null and the call throws. The keys read with getString and a default fall
            // back to an empty string instead.
            rentalid=bundle.get("rentalid").toString();
            rentalarrresponse=bundle.get("response").toString();
            rentalbgimage=bundle.get("rentalbgimage").toString();
            rentalimage=bundle.get("rentalicon").toString();
            rentalimage=bundle.get("rentalicon").toString();
            rentname=bundle.get("rentalname").toString();
            rlongitude=bundle.getString("longitude","");
            rlatitude=bundle.getString("latitude","");
            rlocation=bundle.get("location").toString();
            book_url=bundle.getString("booking_url","");
            // The key is spelled "dsecription"; callers must use that spelling or the text stays
            // empty.
            description=bundle.getString("dsecription","");
            rentaldestxtview.setText(description);
            Log.e("rental_url>>>>", book_url);

            contact= bundle.getParcelable("contact");

            // The image is loaded only for a non-null, non-empty URL. DiskCacheStrategy.ALL keeps
            // both the source and the transformed image on disk.
            if(rentalbgimage!= null && !rentalbgimage.equals("")) {

                Glide.with(this)
                        .load(rentalbgimage)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(rentalback);
            }

        }

        // Runs even without arguments; the name text and title are then null.
        showrentaldetaildata();
        // Locking drag leaves the right handle's open and close calls as the only way to move this
        // layout.
        rentalswipelayoutright.setLockDrag(true);
        CommonUtils.disableTouchTheft(scrollView);


        loc = new LocationActivity(getActivity(),true);
        loc.getLocation();
        setTopLayoutheight();

        // Returning true consumes every touch, so the user cannot scroll scroll_main by hand.
        scroll_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // The tag records the bottom slide state, 0 for lowered and 1 for raised;
        // setBottomslidehandle compares and flips it.
        scroll_main.setTag(0);

        ViewTreeObserver vto = hiddenpanel.getViewTreeObserver();
        // The height is only known after layout, so it is read in the first global layout pass.
        // The listener then removes itself so it does not run on every later pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                int width = hiddenpanel.getWidth();
                height = hiddenpanel.getHeight();
                // removeOnGlobalLayoutListener exists from Jelly Bean on; older releases only have
                // the deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    hiddenpanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    hiddenpanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });


        return view;
    }

    /**
     * Gives the swipe layout and the description container the same height from
     * CommonUtils.getHeight, so each fills a block of that height.
     */
    private void setTopLayoutheight() {

        RelativeLayout.LayoutParams allTabs=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getHeight(getActivity()));

        LinearLayout.LayoutParams desccription=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,CommonUtils.getHeight(getActivity()));

        rentalswipelayoutright.setLayoutParams(allTabs);
        relative.setLayoutParams(desccription);
    }

    /**
     * Returns the display height in pixels, read from the window's default display metrics.
     */
    private int getHeight(){

        int width;
        int height = 0;

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            height = metrics.heightPixels;
            width = metrics.widthPixels;

        return height;
    }

    @OnClick(R.id.bottomslidehandle)
    void setBottomslidehandle(){


        // The tag holds an Integer, so equals(0) compares against a boxed 0. For example, with
        // height 600 the first tap moves the swipe layout to translationY -600 over 1.5 s and
        // shows the down icon. The next tap animates it back to 0.
        if (scroll_main.getTag().equals(0)){
            scroll_main.setTag(1);
            bottomslidehandle.setImageResource(R.drawable.down_image);
            ObjectAnimator animation = ObjectAnimator.ofFloat(rentalswipelayoutright, "translationY", -height);
            animation.setDuration(1500);
            animation.start();

        }
        else {
            scroll_main.setTag(0);
            bottomslidehandle.setImageResource(R.drawable.upper_button);
            ObjectAnimator animation = ObjectAnimator.ofFloat(rentalswipelayoutright, "translationY", 0);
            animation.setDuration(1500);
            animation.start();

        }

        // Registers a fresh one-shot listener so height is measured again after the next layout,
        // and the next tap uses the current panel height.
        ViewTreeObserver vto = hiddenpanel.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                int width = hiddenpanel.getWidth();
                height = hiddenpanel.getHeight();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    hiddenpanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    hiddenpanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }


    @OnClick(R.id.rental_rightslidehandler)
    void setRightslidehandler(){


        // While the swipe layout is open, the bottom handle is disabled so the vertical slide
        // cannot run over the open side panel; closing enables it again.
        if(rentalswipelayoutright.isClosed()){
            rentalswipelayoutright.open(true);
            bottomslidehandle.setEnabled(false);
        }else{
            rentalswipelayoutright.close(true);
            bottomslidehandle.setEnabled(true);
        }
    }

    @OnClick(R.id.rental_detail_backimage)
    void setback(){
        getFragmentManager().popBackStackImmediate();
    }

    public void showrentaldetaildata(){

        // title is the caption used by both share actions.
        retname.setText(rentname);
        title=rentname;
    }

    @OnClick(R.id.rentaldetail_booknow)
    void openbookingdetails(){
        Bundle hotel_booking = new Bundle();
        // The booking URL is passed as is under "hotel_website"; it is empty when the argument was
        // absent.
        hotel_booking.putString("hotel_website",book_url);
        WebviewFragment webviewFragment = new WebviewFragment();
        webviewFragment.setArguments(hotel_booking);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Replacing inside framelayout and adding to the back stack lets back return to this
        // screen; the other three buttons follow the same pattern.
        fragmentTransaction.replace(R.id.framelayout, webviewFragment,"webview");
        fragmentTransaction.addToBackStack("webview_frag");
        fragmentTransaction.commit();
    }

    @OnClick(R.id.rentaldetail_contact)
    void openRentalContact(){
        Bundle hotelcontactbundle = new Bundle();
        hotelcontactbundle.putParcelable("contact", contact);
        Hotel_contacts rental_contact = new Hotel_contacts();
        rental_contact.setArguments(hotelcontactbundle);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.framelayout, rental_contact,"rental_contact");
        fragmentTransaction.addToBackStack("contacts_frag");
        fragmentTransaction.commit();
    }

    @OnClick(R.id.rentaldetail_direction)
    void openRentalMap(){
        Bundle latlonglbundle = new Bundle();
        // Coordinates are passed as the raw strings from the arguments and may be empty; the label
        // is read from the name view.
        latlonglbundle.putString("longitude",rlongitude);
        latlonglbundle.putString("latitude",rlatitude);
        latlonglbundle.putString("hotellocation", rlocation);
        latlonglbundle.putString("walkname",retname.getText().toString());
        Hotel_direction rentaldirection = new Hotel_direction();
        rentaldirection.setArguments(latlonglbundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.framelayout, rentaldirection,"rental_direction");
        fragmentTransaction.addToBackStack("rentaldirection_frag");
        fragmentTransaction.commit();
    }
    @OnClick(R.id.rentaldetail_gallery)
    void openRentalGallery(){
        Bundle rgalleybundle = new Bundle();
        // Hands on the id, raw response string and name received in the arguments.
        rgalleybundle.putString("hotelid", rentalid);
        rgalleybundle.putString("response",rentalarrresponse);
        rgalleybundle.putString("hotelname",rentname);
        Hotel_gallery rental_gallery = new Hotel_gallery();
        rental_gallery.setArguments(rgalleybundle);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.framelayout, rental_gallery,"rental_gallery");
        fragmentTransaction.addToBackStack("rental_frag");
        fragmentTransaction.commit();
    }
    @OnClick(R.id.fbicon)
    public void shareFb(){
        // Shares the background image URL with title as the text; the Twitter action below uses
        // the same pair.
        CommonUtils.shareImageToFb(getActivity(),rentalbgimage,title,"");
    }

    @OnClick(R.id.twittericon)
    public void sharetwitter(){
        CommonUtils.shareimagesToTwitter(getActivity(),rentalbgimage,title,"");
    }
}

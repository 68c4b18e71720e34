/*
 * Shows one eatery's detail screen. onCreateView reads the eatery's coordinates, name, images,
 * description and contact from the fragment arguments, fills the text and background image, and
 * loads a stored menu entry whose description is passed on to the contacts and gallery screens.
 * ButterKnife-bound click handlers slide the top layout up or down by the measured height of the
 * hidden panel, open or close a right-side reveal layout, and replace R.id.framelayout with a
 * direction, contacts or gallery fragment on the back stack. The slide state lives in
 * scroll_main's tag (0 down, 1 up), and height stays 0 until the layout listener has measured
 * hiddenpanel.
 */
package com.dravano.tourismapp.Fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;

import java.util.List;

public class EateryDetail extends Fragment {
    @BindView(R.id.eaterydetail_direction)
    RelativeLayout direction;
    @BindView(R.id.eaterydetail_contact)
    RelativeLayout eaterydetailconatct;
    @BindView(R.id.eaterydetailback)
    ImageView eaterybackimage;
    @BindView(R.id.eateryswipelayoutRight)
    SwipeRevealLayout eateryrevallayoutright;
    @BindView(R.id.txteateryname)
    TextView texteateryname;
    @BindView(R.id.eatery_rightslidehandler)
    ImageView rightslideHandler;
    @BindView(R.id.bottomslidehandle)
    ImageView bottomslidehandle;
    @BindView(R.id.eaterybackimage)
    ImageView eateryback;
    @BindView(R.id.edetailtxt)
    TextView eaterydetailtxt;
    @BindView(R.id.eatry_scrollview)
    ScrollView scrollView;
    @BindView(R.id.scroll_main)
    ScrollView scroll_main;
    @BindView(R.id.fbicon)
    ImageView efbicon;
    @BindView(R.id.twittericon)
    ImageView etwiticon;
    @BindView(R.id.hiddenpanel)
    LinearLayout hiddenpanel;
    @BindView(R.id.relative)
    RelativeLayout relative;
    Bundle eaterybundle;
    /**
     * Filled from the arguments in onCreateView and read again by the click handlers to build the
     * next screen's bundle; each stays null when the arguments are absent or lack its key.
     */
    String eatery_latitude,eatery_longitude,eatry_location,eateryid,eateryimage,eatryname,eatery_response,description,title,icon;
    ContactPojo contact;
    /**
     * Pixel height of hiddenpanel, set by the global layout listener; while it is still 0, a slide
     * moves the layout by 0, e.g. translationY -0.
     */
    int height=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eatery_detail,null);
        // Fills every @BindView field and wires the @OnClick handlers, so it must run before any
        // of those fields is touched below.
        ButterKnife.bind(this,view);
        Bundle bundle = getArguments();
        if (bundle!=null){
            eatery_latitude = bundle.getString("elatitude");
            eatery_longitude = bundle.getString("elongitude");
            eatry_location = bundle.getString("elocation");
            eateryid = bundle.getString("eateryid");
            eateryimage = bundle.getString("eaterybackimage");
            icon = bundle.getString("eateryfrontimage");
            eatryname = bundle.getString("eateryname");
            description = bundle.getString("description");
            Log.e("eatrydescription>>>",description);
            eaterydetailtxt.setText(description);
            // Fetches the stored menu rows whose menuid is "12"; the first row's description
            // becomes eatery_response, which both the contacts and gallery screens receive under
            // the key "response".
            List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?",
                    "12");
            eatery_response = mlist.get(0).getSingledescription();
            // The background image is requested only for a non-null, non-empty URL;
            // DiskCacheStrategy.ALL lets Glide keep both the source and the transformed image on
            // disk.
            if (eateryimage != null && !eateryimage.equals("")) {
                Glide.with(getActivity())
                        .load(eateryimage)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(eateryback);
            }
            // The contact parcelable is not read here, only handed unchanged to the contacts
            // screen in openEateryContacts.
            contact = bundle.getParcelable("contact");
        }
        // Runs after the argument block, so the title shows the bundled name, or nothing when no
        // arguments were given.
        handleEateryDetail();
        // Locking drag means the reveal layout never opens by swiping; only handleRightslide opens
        // or closes it.
        eateryrevallayoutright.setLockDrag(true);
      CommonUtils.disableTouchTheft(scrollView);
        setTopLayoutheight();
        // Returning true consumes every touch, so scroll_main never scrolls by finger and the top
        // layout moves only through the animations in setBottomslidehandle.
        scroll_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The tag is an autoboxed Integer, which is why setBottomslidehandle can compare it with
        // equals(0).
        scroll_main.setTag(0);
        hiddenpanel.getViewTreeObserver().addOnGlobalLayoutListener(

                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressLint("NewApi")
                    // Record the hidden panel's height once it has been laid out.
                    @Override
                    public void onGlobalLayout() {
                        @SuppressWarnings("unused")
                        int finalWidth = hiddenpanel.getWidth();
                        // Reads the height after hiddenpanel has been laid out, when getHeight
                        // returns its real size instead of 0.
                        height = hiddenpanel.getHeight();
                        // The listener removes itself after the first layout pass, so height keeps
                        // the first measured value; the API 16 method name replaced the older
                        // removeGlobalOnLayoutListener, which older devices still need.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            hiddenpanel.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            hiddenpanel.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }
                    }
                });

      return view;
    }

    /**
     * Gives the reveal layout and the relative layout full width and the height from
     * CommonUtils.getHeight; the two LayoutParams classes differ because a view's params must
     * match the type of its parent layout.
     */
    private void setTopLayoutheight() {
        RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getHeight(getActivity()));
        LinearLayout.LayoutParams linear_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getHeight(getActivity()));
        eateryrevallayoutright.setLayoutParams(layout_params);
        relative.setLayoutParams(linear_params);
    }

    /**
     * Toggles the slide state: with tag 0 it sets tag 1, shows the down icon and animates
     * translationY to -height over 1500 ms (height 300 moves the layout 300 px up); otherwise it
     * sets tag 0, shows the up icon and animates back to 0.
     */
    @OnClick(R.id.bottomslidehandle)
    void setBottomslidehandle(){
        if (scroll_main.getTag().equals(0)){
            scroll_main.setTag(1);
            bottomslidehandle.setImageResource(R.drawable.down_image);
            ObjectAnimator animator = ObjectAnimator.ofFloat(eateryrevallayoutright,"translationY",-height);
            animator.setDuration(1500);
            animator.start();
        }else {
            scroll_main.setTag(0);
            bottomslidehandle.setImageResource(R.drawable.upper_button);
            ObjectAnimator animator = ObjectAnimator.ofFloat(eateryrevallayoutright,"translationY",0);
            animator.setDuration(1500);
            animator.start();
        }
    }

    /**
     * While the reveal layout is open the bottom handle is disabled, so the vertical slide cannot
     * run at the same time; closing enables it again, and true makes both moves animate.
     */
    @OnClick(R.id.eatery_rightslidehandler)
    void handleRightslide(){
        if (eateryrevallayoutright.isClosed()){
            eateryrevallayoutright.open(true);
            bottomslidehandle.setEnabled(false);
        }else {
            eateryrevallayoutright.close(true);
            bottomslidehandle.setEnabled(true);
        }
    }
    /**
     * Sends the eatery's longitude, latitude and location under the keys shown, and puts the
     * direction fragment in place of this one on the back stack so Back returns here.
     */
    @OnClick(R.id.eaterydetail_direction)
    void openDirectionFragment(){
        Bundle latlonglbundle = new Bundle();
        latlonglbundle.putString("longitude",eatery_longitude);
        Log.e("lonitude>>>>>",eatery_longitude);
        latlonglbundle.putString("latitude",eatery_latitude);
        Log.e("latitude>>>>>",eatery_latitude);
        latlonglbundle.putString("hotellocation",eatry_location);
        Hotel_direction eaterydirection = new Hotel_direction();
        eaterydirection.setArguments(latlonglbundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout,eaterydirection,"eatery_direction");
        transaction.setCustomAnimations(R.anim.fade_in,R.anim.fade_out);
        transaction.addToBackStack("eatery_frag");
        transaction.commit();
    }
    /**
     * The background URL read from "eaterybackimage" goes out as "eateryfrontimage", and icon,
     * read from "eateryfrontimage", goes out as "hotelbgimage"; "from" is set to "eatry" for the
     * receiving screen.
     */
    @OnClick(R.id.eaterydetail_contact)
    void openEateryContacts(){
        Bundle eaterycontactbundle = new Bundle();
        eaterycontactbundle.putString("response",eatery_response);
        eaterycontactbundle.putString("hotelid",eateryid);
        eaterycontactbundle.putString("eateryfrontimage",eateryimage);
        eaterycontactbundle.putString("from","eatry");
        eaterycontactbundle.putString("hotelbgimage",icon);
        eaterycontactbundle.putParcelable("contact", contact);
        Hotel_contacts eatery_contacts = new Hotel_contacts();
        eatery_contacts.setArguments(eaterycontactbundle);
        FragmentTransaction transtion = getFragmentManager().beginTransaction();
        transtion.replace(R.id.framelayout,eatery_contacts,"eatery_contacts");
        transtion.setCustomAnimations(R.anim.fade_in,R.anim.fade_out);
        transtion.addToBackStack("eateryfrag_frag");
        transtion.commit();
    }
    /**
     * Bundles the eatery id, name and stored menu description for the gallery screen, placed on
     * the back stack like the other detail screens.
     */
    @OnClick (R.id.eaterydetail_gallery)
    void openEateryGallery(){
        Bundle egallerybundle = new Bundle();
        egallerybundle.putString("hotelid",eateryid);
        egallerybundle.putString("hotelname",eatryname);
        egallerybundle.putString("response",eatery_response);
        Hotel_gallery eatery_gallery = new Hotel_gallery();
        eatery_gallery.setArguments(egallerybundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout,eatery_gallery,"eatery_gallery");
        transaction.setCustomAnimations(R.anim.fade_in,R.anim.fade_out);
        transaction.addToBackStack("gallery_frag");
        transaction.commit();
    }
    /**
     * Pops the back stack at once instead of scheduling it, returning to the fragment that opened
     * this screen.
     */
    @OnClick(R.id.eaterydetailback)
    void setpreviousFragment(){
        getFragmentManager().popBackStackImmediate();
    }

    public void handleEateryDetail() {
        texteateryname.setText(eatryname);
    }
    /**
     * Hands the background image URL and title to the share helper in CommonUtils, with an empty
     * last argument.
     */
    @OnClick(R.id.fbicon)
    void setfbicon(){
        CommonUtils.shareImageToFb(getActivity(),eateryimage,title,"");
    }
    @OnClick(R.id.twittericon)
    void settwittericon(){
        CommonUtils.shareimagesToTwitter(getActivity(),eateryimage,title,"");
    }
}

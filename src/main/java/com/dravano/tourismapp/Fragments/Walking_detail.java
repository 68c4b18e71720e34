/*
 * Shows one walking spot built from fragment arguments (name, header image, description,
 * coordinates and a contact parcel) plus a gallery response read from the local store.
 * onCreateView binds the views, fills them, sizes the top layouts to a computed height and
 * measures the hidden panel once. The click handlers then slide the content up or sideways, or
 * replace the framelayout container with a contact, direction or gallery fragment on the back
 * stack. The bottom handle's state lives in scroll_main's tag (0 down, 1 up), and opening the side
 * reveal disables that handle until it closes. Handler methods stay non-private because
 * Walking_detail_ViewBinding calls them directly.
 */
package com.dravano.tourismapp.Fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.LocationActivity;

import java.util.List;

public class Walking_detail extends Fragment {
    @BindView(R.id.rentalswipelayoutRight)
    SwipeRevealLayout rentalswipelayoutright;
    @BindView(R.id.rentaldetail_direction)
    RelativeLayout rentaldirection;
    @BindView(R.id.rentaldetail_gallery)
    RelativeLayout rentaldetailgallery;
    @BindView(R.id.rental_rightslidehandler)
    ImageView rightslidehandler;
    @BindView(R.id.rental_detail_backimage)
    ImageView rental_detail_back;
    @BindView(R.id.bottomslidehandle)
    ImageView bottomslidehandle;
    @BindView(R.id.walkdetail_contact)
    RelativeLayout walkdetail_relative;
    @BindView(R.id.fbicon)
    ImageView wfbicon;
    @BindView(R.id.twittericon)
    ImageView wtwittericon;
    @BindView(R.id.walking_scrollview)
    ScrollView scrollView;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.scroll_main)
    ScrollView scroll_main;
    @BindView(R.id.walkingdesc)
    TextView walkingdesc;
    @BindView(R.id.hiddenpanel)
    LinearLayout hiddenpanel;
    RelativeLayout relativeLayout;
    /**
     * First row's single description for menuid 13, or an empty string when no row matches;
     * forwarded to the gallery as its response.
     */
    String walkingres;
    String wlongitude;
    String wlatitude;
    String wlocation;
    String walkname;
    String walkbackimage;
    String walkingid;
    String walkbgimage;
    String walkdescription;
    String hotelbgimage;
    String hotelarrresponse;
    String hotelid;
    String title;
    @BindView(R.id.txttourname)
    TextView texttourname;
    @BindView(R.id.tourdetailback)
    ImageView tourdetailback;
    LocationActivity loc;
    ContactPojo contact;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.walking_detail, null);
        // Must run before any bound field is used below.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Without arguments every string stays null and the description, query and image steps are
        // skipped, but the name setter and layout work below still run.
        if (bundle != null) {
            walkingid = bundle.getString("walkingid");
            walkbackimage = bundle.getString("walkingbackimage");
            walkname = bundle.getString("walkname");
            wlongitude = bundle.getString("wlongitude");
            wlatitude = bundle.getString("wlatitude");
            wlocation = bundle.getString("wlocation");
            walkdescription = bundle.getString("description");
            walkingdesc.setText(walkdescription);
            contact = bundle.getParcelable("contact");

            Log.e("walkname>>>>>", walkname);
            // Queries the local store for rows whose menuid column equals 13; only the first row's
            // description is used.
            final List<MenuSingleParent> wlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "13");
            Log.e("walkinglistsize", wlist.size() + "");
            walkingres = wlist.isEmpty() ? "" : wlist.get(0).getSingledescription();

            Log.e("walkingressponse", walkingres.toString());

            // An empty or missing URL leaves tourdetailback with its layout image; otherwise Glide
            // loads it and caches both the original and the resized data on disk.
            if (walkbackimage != null && !walkbackimage.equals("")) {
                Glide.with(this)
                        .load(walkbackimage)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(tourdetailback);
            }

        }

        handleWalkingData();

        // Drag is locked so the side panel moves only through setRightslidehandler's open and
        // close calls.
        rentalswipelayoutright.setLockDrag(true);
        CommonUtils.disableTouchTheft(scrollView);

        loc = new LocationActivity(getActivity(), true);
        loc.getLocation();

        setTopLayoutheight();

        // Returning true consumes every touch, so the user cannot scroll scroll_main directly; the
        // bottom handle drives the panel instead.
        scroll_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Initial state for setBottomslidehandle, where 0 means the panel is down; it is stored as
        // an Integer, so equals(0) matches it.
        scroll_main.setTag(0);

        // Captures hiddenpanel's measured height after the first layout pass and then unregisters
        // itself, so height is read once; removeGlobalOnLayoutListener covers API levels before
        // Jelly Bean, where the newer method name does not exist.
        hiddenpanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                int w = hiddenpanel.getWidth();
                height = hiddenpanel.getHeight();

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
     * Distance in pixels the bottom handle slides the swipe layout up; it stays 0 until the layout
     * listener has run, so an earlier click animates to 0 and nothing moves.
     */
    int height = 0;

    private void setTopLayoutheight() {

        // Both views get the same height from CommonUtils.getHeight; two params classes are built
        // because each view's params must match its parent's layout type.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getHeight(getActivity()));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getHeight(getActivity()));

        rentalswipelayoutright.setLayoutParams(params);
        relative.setLayoutParams(params1);

    }

    private int getHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heights = metrics.heightPixels;
        int widths = metrics.widthPixels;
        return heights;
    }

    // Slides the bottom panel up or down.

    @OnClick(R.id.bottomslidehandle)
    void setBottomslidehandle() {
        // Example: with height 600 and tag 0, the swipe layout animates from its current
        // translationY to -600 over 1.5 seconds and the icon flips to down_image; the next click
        // animates it back to 0.
        if (scroll_main.getTag().equals(0)) {

            scroll_main.setTag(1);
            bottomslidehandle.setImageResource(R.drawable.down_image);
            ObjectAnimator animator = ObjectAnimator.ofFloat(rentalswipelayoutright, "translationY", -height);
            animator.setDuration(1500);
            animator.start();

        } else {

            scroll_main.setTag(0);
            bottomslidehandle.setImageResource(R.drawable.upper_button);
            ObjectAnimator animator = ObjectAnimator.ofFloat(rentalswipelayoutright, "translationY", 0);
            animator.setDuration(1500);
            animator.start();

        }
    }

    @OnClick(R.id.rental_rightslidehandler)
    void setRightslidehandler() {

        // The bottom handle is disabled while the side panel is open so the two slides cannot run
        // together, and re-enabled on close.
        if (rentalswipelayoutright.isClosed()) {
            rentalswipelayoutright.open(true);
            bottomslidehandle.setEnabled(false);
        } else {
            rentalswipelayoutright.close(true);
            bottomslidehandle.setEnabled(true);
        }
    }

    @OnClick(R.id.rental_detail_backimage)
    void setback() {
        // Pops the top back stack entry synchronously, returning to whatever transaction added
        // this fragment.
        getFragmentManager().popBackStackImmediate();
    }


    public void handleWalkingData() {
        texttourname.setText(walkname);
    }

    @OnClick(R.id.walkdetail_contact)
    void setWalkContact() {

        // Hands the contact parcel read in onCreateView to WalkContactFragment; it is null when no
        // arguments were given.
        Bundle WalContactbundle = new Bundle();
        WalContactbundle.putParcelable("contact", contact);
        WalkContactFragment walkContact_fragment = new WalkContactFragment();
        walkContact_fragment.setArguments(WalContactbundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.framelayout, walkContact_fragment, "walkContact_fragment");
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Adding to the back stack lets Back restore this fragment after the replace.
        fragmentTransaction.addToBackStack("contacts_frag");
        fragmentTransaction.commit();

    }

    @OnClick(R.id.rentaldetail_direction)
    void openWalkingMap() {

        //passing longitude and latitude to show the walking spots in the map. .......

        Bundle latlonglbundle = new Bundle();
        Log.e("walkinglongitude", wlongitude.toString());
        Log.e("walkinglatitude", wlatitude.toString());
        latlonglbundle.putString("longitude", wlongitude);
        latlonglbundle.putString("latitude", wlatitude);
        latlonglbundle.putString("hotellocation", wlocation);
        // The name comes from the displayed text rather than walkname, which holds the same value
        // after handleWalkingData.
        latlonglbundle.putString("walkname", texttourname.getText().toString());
        Hotel_direction walkingdirection = new Hotel_direction();
        walkingdirection.setArguments(latlonglbundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.framelayout, walkingdirection, "walking_direction");
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.addToBackStack("walking_direction");
        fragmentTransaction.commit();

    }


    @OnClick(R.id.rentaldetail_gallery)
    void openwalkingGallery() {
        //passing the walking id, response and name to the gallery ......
        Bundle wgallerybundle = new Bundle();
        // The gallery reads hotel-style keys, so the walking id, cached response and name go under
        // hotelid, response and hotelname.
        wgallerybundle.putString("hotelid", walkingid);
        wgallerybundle.putString("response", walkingres);
        wgallerybundle.putString("hotelname", walkname);
        Hotel_gallery hotel_gallery = new Hotel_gallery();
        hotel_gallery.setArguments(wgallerybundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.framelayout, hotel_gallery, "walking_gallery");
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.addToBackStack("wgallery_frag");
        fragmentTransaction.commit();
    }

    @OnClick(R.id.fbicon)
    public void setfbshare() {
        // Shares walkbackimage, the header image URL taken from the arguments, through
        // CommonUtils; the Twitter handler below does the same.
        CommonUtils.shareImageToFb(getActivity(), walkbackimage, title, "");

    }

    @OnClick(R.id.twittericon)
    public void settwittershare() {
        CommonUtils.shareimagesToTwitter(getActivity(), walkbackimage, title, "");
    }
}

/*
 * Builds the about screen. It reads the stored menu row with menuid "1" and parses its JSON
 * description with Gson. It shows the description text and keeps the background image URL, which
 * onActivityCreated then loads into fullback. The top block is sized by CommonUtils.getHeight, and
 * scroll_main ignores touch; it moves only when the detail image is tapped, which animates it
 * between top and bottom and swaps the name, title and message. The scroll view's tag holds that
 * state as Integer 0 or 1, while the other taps share a store link or pop the back stack.
 */
package com.dravano.tourismapp.Fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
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
import com.google.gson.Gson;
import com.dravano.tourismapp.Network.pojo.DataObject;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingle;
import com.dravano.tourismapp.Utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class About extends Fragment {


    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.about_scrollview)
    ScrollView scrollview;
    @BindView(R.id.scroll_main)
    ScrollView scroll_main;
    @BindView(R.id.txtbeachtitle)
    TextView txtbeachtitle;
    @BindView(R.id.txtbeachname1)
    TextView txtbeachname1;
    @BindView(R.id.aboutdes)
    TextView abtdes;
    @BindView(R.id.hiddenpanel)
    View hiddenpanel;

    @BindView(R.id.fullbackimage)ImageView fullback;
    @BindView(R.id.share)ImageView share;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.twitterimage)
    ImageView twitter;
    @BindView(R.id.fbimage)
    ImageView facebook;
    @BindView(R.id.image)
    ImageView back;
    @BindView(R.id.abt_detail_image)
    ImageView about_image;
    ArrayList<DownloadImage> aboutimagedownloaded,aboutimgtodownload;
    String aboutjson;
    Context context;
    private boolean isOpen = false;
    /**
     * Scratch array shared by both layout listeners; each copies the result into its own pair of
     * ints at once, so reusing the array loses nothing.
     */
    int []location = new int[2];
    /**
     * Set by handleaboutdata during onCreateView and read in onActivityCreated, which runs after
     * it.
     */
    String image="";
    /**
     * Screen positions of the name (down) and the title (up), filled after the first layout and
     * zero until then.
     */
    int down_x = 0;
    int down_y = 0;
    int up_x = 0;
    int up_y = 0;
    public About() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent drops the layout_ attributes on the root view.
        View view=inflater.inflate(R.layout.about_layout,null);
        // Views must be bound before handleaboutdata and the listeners below use them.
        ButterKnife.bind(this,view);
        handleaboutdata();
        CommonUtils.disableTouchTheft(scrollview);
        setTopLayoutheight();
        // Swallow touches so the main scroll view only moves by animation
        scroll_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Integer 0 marks the closed state. opendetail compares with equals(0), which autoboxes to
        // Integer, so the tag must stay an Integer.
        scroll_main.setTag(0);
        // Runs once, after the first layout pass when screen positions are real, then removes
        // itself; before Jelly Bean the removal method has its older name.
        txtbeachtitle.getViewTreeObserver().addOnGlobalLayoutListener(  new ViewTreeObserver.OnGlobalLayoutListener()
        {
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    txtbeachtitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    txtbeachtitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                txtbeachtitle.getLocationOnScreen(location);
                up_x = location[0];
                up_y = location[1];
            }
        });

        txtbeachname1.getViewTreeObserver().addOnGlobalLayoutListener(  new ViewTreeObserver.OnGlobalLayoutListener()
        {
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    txtbeachname1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    txtbeachname1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                txtbeachname1.getLocationOnScreen(location);
                down_x = location[0];
                down_y = location[1];
            }
        });
        return view;
    }
    private void setTopLayoutheight() {
        // Width fills the parent; height is whatever CommonUtils.getHeight returns for this
        // activity.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, CommonUtils.getHeight(getActivity()));
        relative.setLayoutParams(layoutParams);
    }
    @OnClick(R.id.abt_detail_image)
    void opendetail()
    {
        // The first tap (tag 0) sets tag 1, shows the title instead of the name, hides the message
        // and animates scrollY to scroll_main's bottom over 1.5 s; the next tap reverses all of it
        // and scrolls back to 0.
        if (scroll_main.getTag().equals(0)) {
            scroll_main.setTag(1);
            txtbeachname1.setVisibility(View.GONE);
            txtbeachtitle.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
            // getBottom is the view's bottom edge in its parent, its top plus its height: with top
            // 0 and height 1800 the target scrollY is 1800.
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(scroll_main, "scrollY", scroll_main.getBottom());
            objectAnimator.setDuration(1500).start();
        } else {
            scroll_main.setTag(0);
            message.setVisibility(View.VISIBLE);
            txtbeachname1.setVisibility(View.VISIBLE);
            txtbeachtitle.setVisibility(View.GONE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(scroll_main, "scrollY", 0);
            objectAnimator.setDuration(1500).start();

        }

    }
    @OnClick(R.id.scroll_main)
    void opendetails()
    {

    }
    @OnClick(R.id.twitterimage)
    void twitter() {
         // Passes the store link, with both text arguments empty.
         CommonUtils.shareimagesToTwitter(getActivity(),"","","https://play.google.com/store/apps/details?id=com.dravano.tourismapp&hl=en");
     }
    @OnClick(R.id.fbimage)
    void facebook() {
        CommonUtils.shareImageToFb(getActivity(),"","","https://play.google.com/store/apps/details?id=com.dravano.tourismapp&hl=en");
    }
    @OnClick(R.id.share)
    void share()
    {shareTextUrl();}
    private void shareTextUrl() {
        // Plain-text ACTION_SEND with the store link as body; createChooser makes the system show
        // the app picker on every share.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dravano.tourismapp&hl=en");
        startActivity(Intent.createChooser(share, "Share link!"));
    }
    @OnClick(R.id.image)
    void gotohomeFragment()
    {
        // Pops the top back stack entry at once, returning to the fragment below; with an empty
        // stack nothing changes.
        getFragmentManager().popBackStackImmediate();
    }
    /**
     * Loads the row with menuid "1". With none stored (no data yet) the screen stays empty, as
     * for an empty description; otherwise aboutjson ends up as the first row's description.
     */
    public void handleaboutdata() {
        aboutimagedownloaded=new ArrayList<>();
        aboutimgtodownload=new ArrayList<>();
        List<MenuSingle> abtlist = MenuSingle.find(MenuSingle.class,"menuid = ?", "1");
        for (int i = 0; i < abtlist.size(); i++) {
            Log.e("***working**** ","this is working");
            aboutjson = abtlist.get(0).getDescription();

        }
        Log.e("listsize", "" + abtlist.size());
        if (abtlist.size() == 0) return;
        MenuSingle aboutdata = abtlist.get(0);
         if (aboutjson.length() > 0) {
            // Gson maps the JSON onto DataObject. The description goes to abtdes, the image URL to
            // image, and bgImageId becomes a string paired with that URL in a DownloadImage.
            DataObject abtobject = new Gson().fromJson(aboutjson, DataObject.class);
            String about_frontimgid = abtobject.data.bgImageId.toString();
            image= abtobject.data.bgImage;
            DownloadImage downloadImage = new DownloadImage(image, about_frontimgid);
            aboutimgtodownload.add(downloadImage);
            abtdes.setText(abtobject.data.description);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isAdded guards getActivity, which Glide uses here to tie the load to the activity's
        // lifecycle.
        if(isAdded()){
                Glide.with(getActivity()).load(image).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(fullback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void textanimation() {
        // TranslateAnimation takes offsets from the view's laid-out position, so this slides the
        // name by (down_x, down_y) to (up_x, 0) over one second.
        TranslateAnimation anim = new TranslateAnimation(down_x, up_x, down_y, 0);
        anim.setDuration(1000);
        txtbeachname1.startAnimation(anim);
    }
}

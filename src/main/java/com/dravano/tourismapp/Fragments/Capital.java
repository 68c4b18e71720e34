/*
 * Shows one stored content entry as a screen with a title, a description, a flag image, a
 * background image and a round image, plus a panel that slides up on demand. onCreateView binds
 * the views, sizes the top layout, and records the hidden panel's height once the first layout
 * pass ends. openBottomview reads that height and the tag on scroll_main to move the top layout up
 * or back down. onResume picks the data path. With a network it calls handleCapitalDataResponse,
 * which draws stored data or shows a progress dialog. Offline it calls displaycapitalData straight
 * away.
 */
package com.dravano.tourismapp.Fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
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
import android.view.animation.Animation;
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
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DataObject;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class Capital extends Fragment {
    @BindView(R.id.capitalbgimage)
    ImageView cpbgimage;


    @BindView(R.id.hiddenpanel)
    LinearLayout hiddenpanel;

  @BindView(R.id.scrollview)
  ScrollView scrollview;

    @BindView(R.id.cpdetail)
    TextView cpdetail;

    @BindView(R.id.capital_back_image)
    ImageView backimage;


    /**
     * Pixel height of hiddenpanel, set by the global layout listener. It stays 0 until the first
     * layout pass, so a tap before then animates by 0 and nothing moves.
     */
    int height=0;
    @BindView(R.id.upperbutton)
    ImageView upperbtn;

    @BindView(R.id.cpimground)
    CircleImageView roundiconimg;

    @BindView(R.id.cptitle)
    TextView cptitle;

    @BindView(R.id.flag)
    ImageView bgflagimage;

    @BindView(R.id.relative)
    RelativeLayout relative;

    @BindView(R.id.scroll_main)
    ScrollView scroll_main;

     Call<DataObject> calldata;
     Animation slide_up,slide_down;

      Context context;
    DataObject.DataList data;
    /**
     * capitalimages is rebuilt on each displaycapitalData call: the flag entry goes first, then
     * the front/background pair.
     */
    ArrayList<DownloadImage> capitalimages,capitaimagesdownloaded;
    String capitalresponse;
    @Nullable
    @Override

    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
         View view=inflater.inflate(R.layout.capital_city,null);
        ButterKnife.bind(this,view);
          // Applied to the inner scrollview. The outer scroll_main is handled separately just
          // below.
          CommonUtils.disableTouchTheft(scrollview);
        setTopLayoutheight();
           // Returning true consumes every touch on scroll_main, so it can never be scrolled by
           // dragging. The top layout moves only through openBottomview's animation.
           scroll_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                   return true;
            }
        });

          // Tag 0 means the panel is closed and 1 means open. setTag autoboxes to Integer, so the
          // equals(0) check in openBottomview matches.
          scroll_main.setTag(0);

        // The panel's height is only known after layout. The listener unregisters itself on its
        // first call, so height is captured once and later size changes are not tracked.
        hiddenpanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {

                hiddenpanel.getWidth();
                 height = hiddenpanel.getHeight();

                // removeOnGlobalLayoutListener exists from API 16; older devices need the
                // deprecated removeGlobalOnLayoutListener.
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
     * A fresh LayoutParams replaces whatever the XML set on relative, including any RelativeLayout
     * rules. Its width becomes MATCH_PARENT and its height becomes the value from
     * CommonUtils.getHeight.
     */
    private void setTopLayoutheight() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.getHeight(getActivity()));
        relative.setLayoutParams(layoutParams);
    }
    @OnClick(R.id.upperbutton)
    void openBottomview()
    {
        // Toggles on the tag. For example, if height is 400 and the tag is 0, relative animates to
        // translationY -400 over 1500 ms and the icon switches to the down image. A second tap
        // animates back to 0.
        if(scroll_main.getTag().equals(0))
        {


            scroll_main.setTag(1);
            upperbtn.setImageResource(R.drawable.down_image);
            // With a single value, ObjectAnimator starts from the current translation. A tap
            // during a running animation therefore turns around from wherever the layout is at
            // that moment.
            ObjectAnimator anim = ObjectAnimator.ofFloat(relative, "translationY", -height);
            anim.setDuration(1500);
            anim.start();

        }


        else
        {
            scroll_main.setTag(0);
            upperbtn.setImageResource(R.drawable.upper_button);

            ObjectAnimator anim = ObjectAnimator.ofFloat(relative, "translationY", 0);
            anim.setDuration(1500);
            anim.start();

        }

    }

    @OnClick(R.id.capital_back_image)
    void gotoHomefragment()
    {
        // Pops synchronously rather than on the next frame.
        getFragmentManager().popBackStackImmediate();

    }

    /**
     * Menu id "2" matches the row that displaycapitalData reads. If a stored row exists, it is
     * drawn immediately. Otherwise only the progress dialog is shown here.
     */
    private void handleCapitalDataResponse() {

        calldata=Global.apiInterface.getdata(2,1);

        boolean isDataAlreadyPresent = CommonUtils.checkIfDataAlreadyPresentForMenuId("2");

        if(!isDataAlreadyPresent) {
            CommonUtils.showProgressDialog(getActivity());
        }

        else
        {
            displaycapitalData();
        }

    }

    /**
     * Reads the stored MenuSingleParent row with menuid "2"; with none stored (no data yet) the
     * screen stays empty, as for a description that does not parse.
     */
    public void displaycapitalData()
    {
        // Fresh lists on each call, so repeated onResume calls do not pile up entries.
        capitalimages=new ArrayList<>();
        capitaimagesdownloaded=new ArrayList<>();
        Log.e("display","wdorking");
        List<MenuSingleParent> mlist= MenuSingleParent.find(MenuSingleParent.class,"menuid = ?","2");
        // With no stored row, the views keep their current contents.
        if (mlist.size() == 0) return;
        MenuSingleParent menuSingleParent=mlist.get(0);
        Log.e("size====",mlist.size()+"  capital=========" +menuSingleParent.getMenuid());
        Log.e("size====",mlist.size()+"  Title=========" +menuSingleParent.getMenutitle());
        Log.e("size====",mlist.size()+"  description=========" +menuSingleParent.getSingledescription());
        Log.e("Capital",mlist.get(0).getMenutitle());

        try {
            // The stored description is itself a JSON object. getString throws JSONException if
            // any of the eight keys is missing, and that happens before setText. So one missing
            // key leaves the title and description unchanged.
            JSONObject result = new JSONObject(menuSingleParent.getSingledescription());
            String capitaltitle=result.getString("title");
            String description=result.getString("description");
            String frontimage=result.getString("image");
            String frontimageid=result.getString("image_id");
            String bgimage=result.getString("bg_image");
            String bgimageid=result.getString("bg_image_id");
            String flagimage=result.getString("flag");
            String flagimage_id=result.getString("flag_image_id");
            DownloadImage downloadFlagimage=new DownloadImage(flagimage,flagimage_id);
            capitalimages.add(downloadFlagimage);

            DownloadImage downloadImage=new DownloadImage(frontimage,bgimage,frontimageid,bgimageid);
            capitalimages.add(downloadImage);

            cptitle.setText(capitaltitle);
            cpdetail.setText(description);

            if(flagimage!=null) {
                // The flag image goes into the flag view, decoded at 600x250 and cached on disk
                // in both original and resized form.
                Glide.with(this).load(flagimage).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600,250)).
                        into(bgflagimage);


            }

            if(bgimage!=null) {
                // Unlike the flag and round images, the background is loaded without an override,
                // so Glide sizes it to the target view.
                Glide.with(this).load(bgimage).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).
                        into(cpbgimage);


            }

            if(frontimage!=null) {
                Glide.with(this).load(frontimage).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600,250)).
                        into(roundiconimg);
            }



        }
        catch (JSONException e) {
            // Parse failures are only printed. The screen keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen re-reads the stored data each time.
        if(CommonUtils.isNetworkAvailable(getActivity()))
        {
            Log.e("*****network****","connected");
            handleCapitalDataResponse();
        }

        else
        {
            displaycapitalData();
        }


    }
}

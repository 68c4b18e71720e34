/*
 * Shows the photo gallery of one hotel as a swipeable pager with a horizontal thumbnail strip.
 * onCreateView reads the hotel id, the hotel list's JSON response string and the hotel name from
 * the arguments, and then handleGalleryimages builds the image list. That method parses each JSON
 * object into a HotelPojo and keeps the images of the hotel whose id matches and whose gallery
 * status is "1". The resulting list of image strings feeds both the thumbnail adapter and the
 * pager adapter. The thumbnail adapter also receives the pager, the arrows and the list, so it can
 * drive paging.
 */
package com.dravano.tourismapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravano.tourismapp.Adapters.Horizontal_list_adapter;
import com.dravano.tourismapp.Adapters.Sliding_Pager_Adapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.HotelPojo;
import com.dravano.tourismapp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Hotel_gallery extends Fragment {
    @BindView(R.id.hotelviewpager)
    ViewPager viewPager;
    @BindView(R.id.thumblist)
    RecyclerView thumblist;
    @BindView(R.id.gallery_back_image)
    ImageView backimage;
    @BindView(R.id.hotelname_gallery)
    TextView hotelname;
    @BindView(R.id.hotelleftsliding)
    ImageView hotelleftarrow;
    @BindView(R.id.hotelrightsliding)
    ImageView hotelrightarrow;
    /**
     * hotelresponse is the whole hotel list as a JSON array string; hotelid selects one entry from
     * it.
     */
    String hotelid, hotelresponse, hotelnames;
    /**
     * A field, so it is cleared at the start of each handleGalleryimages call to avoid doubling
     * images when the view is recreated.
     */
    List<HotelPojo.GalleryImage> item_gallaryImage = new ArrayList<>();
    ArrayList<String> images;
    Horizontal_list_adapter horizontalListAdapter;
    DownloadImage downgalleryimage;
    int selectedposition;
    ArrayList<DownloadImage> downloadedimages;
    ArrayList<DownloadImage> downgallerylist;
    Sliding_Pager_Adapter pageradapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_gallery, null);
        ButterKnife.bind(this, view);
        // Only stores the call object in Global; nothing in this class sends it.
        Global.calldataaray = Global.apiInterface.getdataArray(4, 2);
        Bundle bd = this.getArguments();
        // Without arguments, hotelresponse stays null and the gallery is built from no data.
        if (bd != null) {
            hotelid = bd.getString("hotelid");
            hotelresponse = bd.getString("response");
            hotelnames = bd.getString("hotelname");
            hotelname.setText(hotelnames);
        }
        handleGalleryimages();
        return view;
    }

    @OnClick(R.id.gallery_back_image)
    void gotoPrevious() {
        // Pops this fragment off the back stack at once, returning to the previous screen.
        getFragmentManager().popBackStackImmediate();
    }


    public void handleGalleryimages() {
        // Both lists are recreated on each call, unlike item_gallaryImage, which is a field
        // cleared in place.
        downgallerylist = new ArrayList<DownloadImage>();
        images = new ArrayList<>();
        item_gallaryImage.clear();
        try {
            JSONArray result = new JSONArray(hotelresponse);
            for (int i = 0; i < result.length(); i++) {
                JSONObject singlehotel = result.getJSONObject(i);
                Log.e("Single item====", singlehotel.toString());
                HotelPojo hotelData = new Gson().fromJson(singlehotel.toString(), HotelPojo.class);

                Log.e("hotelData.getId()", hotelData.getId() + "=====htid===" + hotelid);
                // The id is compared as a string, so a hotel with id 7 matches the argument "7".
                // If several entries match, their images are joined in array order.
                if (hotelData.getGalleryStatus().equals("1") && hotelData.getId().toString().equals(hotelid)) {
                    item_gallaryImage.addAll(hotelData.getGalleryImages());
                }
                Log.e("item_gallaryImage===", "" + item_gallaryImage.size());
            }
            // With no matching images, both adapters below still get set, with empty lists.
            if (item_gallaryImage.size() > 0) {
                for (int k = 0; k < item_gallaryImage.size(); k++) {
                    String image = item_gallaryImage.get(k).getImage();
                    String imageid = item_gallaryImage.get(k).getUniqueId();
                    // Pairs each image with its unique id, kept in downgallerylist alongside the
                    // plain images list.
                    DownloadImage download_img = new DownloadImage(image, imageid);
                    downgallerylist.add(download_img);
                    images.add(image);
                }
            }
            // Gets the same images list as the pager adapter, so thumbnail position k and page k
            // show the same image.
            horizontalListAdapter = new Horizontal_list_adapter(getActivity(),images, viewPager, hotelleftarrow, hotelrightarrow, thumblist);

            thumblist.scrollToPosition(0);
            thumblist.setAdapter(horizontalListAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            thumblist.setLayoutManager(linearLayoutManager);
            pageradapter = new Sliding_Pager_Adapter(getActivity(), images);
            viewPager.setAdapter(pageradapter);
            // Keeps up to six pages on each side of the current one in memory, so nearby images do
            // not reload while swiping.
            viewPager.setOffscreenPageLimit(6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

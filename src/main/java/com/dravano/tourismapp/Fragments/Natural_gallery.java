/*
 * Shows an image gallery for one natural attraction, using the item name and a list of gallery
 * image records read from the fragment arguments. handleGalleryImages collects each record's image
 * path into one list and pairs each path with its unique id as a DownloadImage. It then hands the
 * same path list to a horizontal thumbnail RecyclerView adapter and to a ViewPager adapter. The
 * thumbnail adapter also receives the pager, both arrow images and the thumbnail list. The back
 * image pops the fragment.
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

import com.dravano.tourismapp.Adapters.Horizontal_list_adapter;
import com.dravano.tourismapp.Adapters.Sliding_Pager_Adapter;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo;
import com.dravano.tourismapp.R;

import java.util.ArrayList;

public class Natural_gallery extends Fragment {

    @BindView(R.id.naturalviewpager)
    ViewPager viewPager;
    @BindView(R.id.gallery_back_image)
    ImageView backimage;
    @BindView(R.id.leftsliding)
    ImageView leftarrow;
    @BindView(R.id.rightsliding)
    ImageView rightarrow;
    @BindView(R.id.naturethumblist)
    RecyclerView naturethumblist;
    @BindView(R.id.txtitemname)
    TextView txtitemname;
    String response;
    String itemid;

    Sliding_Pager_Adapter pageradapter;
    Horizontal_list_adapter horizontalListAdapter;
    DownloadImage downgalleryimage;
    /**
     * One list instance is given to both adapters, so the thumbnails and the pager pages come from
     * the same paths in the same order.
     */
    ArrayList<String> beachimages;
    ArrayList<String> galleryimagelist;
    ArrayList<DownloadImage> downgallerylist;
    ArrayList<DownloadImage> downloadedimages;
    int selectedposition;
    ArrayList<NaturalAttractionPojo.GalleryImage> imagesNaturalItemlist;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nature_gallery, null);
        // Binding has to come first, because the argument block and handleGalleryImages both use
        // the bound views.
        ButterKnife.bind(this, view);
        // The lists are created anew each time the view is created, so rebuilding the view does
        // not add the same images twice.
        beachimages = new ArrayList<>();
        galleryimagelist = new ArrayList<>();
        downgallerylist = new ArrayList<>();
        downloadedimages = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            txtitemname.setText(bundle.getString("itemname"));
            response = bundle.getString("itenresponse");
            itemid = bundle.getString("itemid");
            imagesNaturalItemlist = bundle.getParcelableArrayList("gallaryImages");
        }
        // Runs after the arguments are read; without a bundle, imagesNaturalItemlist is still null
        // when this is called.
        handleGalleryImages();
        return view;
    }

    public void handleGalleryImages() {

        try {
            // If imagesNaturalItemlist is null, size() throws, the catch below logs it, and both
            // adapters are built over an empty list. Records handled before a failure stay in the
            // lists.
            for (int j = 0; j < imagesNaturalItemlist.size(); j++) {
                Log.e("ImagePATH>>>>>", "" + imagesNaturalItemlist.get(j).getImage());
                String imageid = imagesNaturalItemlist.get(j).getUniqueId();
                // Each DownloadImage pairs an image path with that record's unique id, and these
                // pairs collect in downgallerylist.
                downgalleryimage = new DownloadImage(imagesNaturalItemlist.get(j).getImage(), imageid);
                downgallerylist.add(downgalleryimage);
                beachimages.add(imagesNaturalItemlist.get(j).getImage());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // A horizontal layout manager turns the RecyclerView into a sideways strip of thumbnails.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        naturethumblist.setLayoutManager(linearLayoutManager);
        horizontalListAdapter = new Horizontal_list_adapter(getActivity(), beachimages, viewPager, leftarrow, rightarrow, naturethumblist);
        naturethumblist.scrollToPosition(0);
        naturethumblist.setAdapter(horizontalListAdapter);
        pageradapter = new Sliding_Pager_Adapter(getActivity(), beachimages);
        viewPager.setAdapter(pageradapter);
        // The ViewPager keeps up to six pages on each side of the current one alive instead of
        // recreating them.
        viewPager.setOffscreenPageLimit(6);
    }

    @OnClick(R.id.gallery_back_image)
    void gotoback() {
        // Returns at once to the screen that opened the gallery.
        getFragmentManager().popBackStackImmediate();
    }
}

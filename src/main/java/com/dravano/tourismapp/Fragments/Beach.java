/*
 * Shows the items passed in through the fragment arguments as a vertical list under a title
 * header, with a search box. onViewCreated reads the item list, title and menu ids from the
 * arguments. Each onResume then clears the search box, sets the header, rebuilds the rows in
 * handleBeachdata and attaches a search watcher. handleBeachdata copies each item's fields into
 * parallel lists and a Natural_item_row_data row, and setRecyclerView hands the rows to a
 * NaturalCommonAdapter. Non-empty search text is filtered by that adapter's own filter; empty text
 * rebuilds the adapter over all rows.
 */
package com.dravano.tourismapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravano.tourismapp.Activity.DividerItemDecoration;
import com.dravano.tourismapp.Adapters.NaturalCommonAdapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Natural_item_row_data;

import java.util.ArrayList;

public class Beach extends Fragment {

    ArrayList<String> itemidlist;
    ArrayList<Integer> itemId;
    ArrayList<Natural_item_row_data>beachlist;
    @BindView(R.id.beachlist)
    RecyclerView beachrecyclerView;
    @BindView(R.id.search)
    EditText editText;
    @BindView(R.id.beach_back_image)
    ImageView backimage;
    @BindView(R.id.beachmain)
    LinearLayout beachmain;
    NaturalCommonAdapter adapter;
    ArrayList<String> itemdesc;
    String beachresponse;
    @BindView(R.id.beachname)
    TextView itemname;
    ArrayList<String>itemtitle;
    ArrayList<String> latitudelist;
    ArrayList<String> longitudelist;
    ArrayList<DownloadImage>itemimagedownloaded;
    ArrayList<DownloadImage>itemimagestodow;
    ArrayList<String>locationlist;
    ArrayList<Float>beachrating;
    String natureid;
    String title;
    ArrayList<NaturalAttractionPojo.SubDetailList> itemlist;
    int id;
    String beachjson;
    int menuId;
    int menuType;
    /**
     * Index of the last item copied in handleBeachdata; setRecyclerView uses that item's menu list
     * id, so with three items it is 2.
     */
    int eop=0;

    /**
     * Always false here and passed to every adapter.
     */
    boolean hotel_screen=false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.beach,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created once per view and cleared, not replaced, on each reload.
        beachlist=new ArrayList<>();
        // Without arguments itemlist stays null and handleBeachdata throws on its size check.
        if(getArguments()!=null){
            natureid=getArguments().getString("id");
            title=getArguments().getString("from");
            itemlist=getArguments().getParcelableArrayList("itemlist");

            menuId=getArguments().getInt("menuId");
            menuType=getArguments().getInt("menuType");

        }
        Global.ratingstatus=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text first means the list rebuilt below starts unfiltered.
        editText.setText("");
        itemname.setText(title);
        handleBeachdata();
        // Called on every resume, after the rows are rebuilt.
        searchlistner();
    }

    public void handleBeachdata(){
        itemId=new ArrayList<>();
        itemtitle=new ArrayList<>();
        itemdesc=new ArrayList<>();
        latitudelist=new ArrayList<>();
        longitudelist=new ArrayList<>();
        locationlist=new ArrayList<>();
        itemimagestodow=new ArrayList<>();
        itemimagedownloaded=new ArrayList<>();
        itemidlist=new ArrayList<>();
        beachrating=new ArrayList<>();
        // Clearing keeps repeated resumes from appending the same rows twice.
        beachlist.clear();
        Log.e("beachworking", "this is working");
        // An empty list sets no adapter and shows no toast.
        if (itemlist.size() > 0) {
            for (int i = 0; i < itemlist.size(); i++) {
                eop=i;
                itemId.add(itemlist.get(i).getId());
                Log.e("Id beach getMenuListId",""+itemlist.get(i).getMenuListId());
                Log.e("Id on beach menuId",""+menuId);
                Log.e("Id on beach menuType",""+menuType);
                itemtitle.add(itemlist.get(i).getTitle());
                itemidlist.add(itemlist.get(i).getId().toString());
                itemdesc.add(itemlist.get(i).getDescription());
                latitudelist.add(itemlist.get(i).getLatitude());
                longitudelist.add(itemlist.get(i).getLongitude());
                locationlist.add(itemlist.get(i).getLocation());
                Log.e("locationlist>>>>>>",""+locationlist);
                // intValue drops the fraction before the Float is made, so a rating of 4.7 is
                // stored as 4.0.
                beachrating.add(Float.valueOf(itemlist.get(i).getRating().intValue()));
                Log.e("beach rating>>>>",""+Float.valueOf(itemlist.get(i).getRating().intValue()));
                String backimageid=itemlist.get(i).getBgImageId();
                DownloadImage downloadImage=new DownloadImage(itemlist.get(i).getBgImage(),backimageid);
                itemimagestodow.add(downloadImage);
                // The gallery images go in through a raw ArrayList cast, without a type check.
                beachlist.add(new Natural_item_row_data(itemlist.get(i).getId().toString(),itemlist.get(i).getTitle(),itemlist.get(i).getDescription(),itemlist.get(i).getBgImage(),itemlist.get(i).getLatitude(),itemlist.get(i).getLongitude(),Float.valueOf(itemlist.get(i).getRating().intValue()),itemlist.get(i).getLocation(),(ArrayList)itemlist.get(i).getGalleryImages()));
            }
            setRecyclerView(beachrecyclerView,beachlist,beachjson);
        }
    }
    public void setRecyclerView(RecyclerView recyclerView, ArrayList<Natural_item_row_data> beachlist, String beachjson) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.setLayoutManager(linearLayoutManager);
        Log.e("menuid>>>>>>>>>> ",""+itemlist.get(eop).getMenuListId());
        Log.e("menutype>>>>>>>>>>>",""+menuType);
        Log.e("itemID>>>>>>>>>>.",""+itemId);


        if (beachlist.size() > 0) {
            // Passes the last item's menu list id, not the menuId argument.
            adapter = new NaturalCommonAdapter(getActivity(),beachlist,getFragmentManager(),beachjson,title,itemlist.get(eop).getMenuListId(),menuType,itemId,hotel_screen);
            recyclerView.setAdapter(adapter);
        } else {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.beach_back_image)
    void gotoback(){
        getFragmentManager().popBackStackImmediate();
    }
    public void searchlistner(){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (beachlist.size() > 0) {
                    if (editable.length() > 0) {
                        // Filtering is left to the adapter; the query is passed lowercased.
                        adapter.getFilter().filter(editable.toString().toLowerCase());
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                    } else {
                        // Unlike setRecyclerView, this adapter gets the menuId argument rather
                        // than the last item's menu list id.
                        adapter = new NaturalCommonAdapter(getActivity(),beachlist,getFragmentManager(),beachjson,title,menuId,menuType,itemId,hotel_screen);
                        beachrecyclerView.setAdapter(adapter);
                    }
                }
            }
        });
    }

    /**
     * A tap on the background hides the soft keyboard; any exception from that is printed and
     * ignored.
     */
    @OnClick(R.id.beachmain)
    void setBeachmain(){
        try {
            CommonUtils.hideSoftKeyboard(getActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

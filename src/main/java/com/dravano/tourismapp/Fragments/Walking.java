/*
 * Lists the entries stored locally under menu id "13" and lets the user narrow the list by name.
 * onResume clears the search box. Offline it always calls displaywalkinglData; online it does so
 * only when data for "13" is already stored, and otherwise it just shows a progress dialog.
 * displaywalkinglData parses the stored JSON array into Rental_row_data rows, each carrying a
 * ContactPojo, publishes them in walkinglist and passes them to setwalkingRecyclerView, which
 * attaches a WalkingAdapter and the search listener. Typing runs Filtersearch on the Filter worker
 * thread, and its result replaces the adapter on the UI thread.
 */
package com.dravano.tourismapp.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravano.tourismapp.Activity.DividerItemDecoration;
import com.dravano.tourismapp.Adapters.WalkingAdapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.HotelPojo;
import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Rental_row_data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Walking extends Fragment implements Filterable {
    /**
     * Holds one HotelPojo per JSON entry. It is filled in step with walkingidlist, contactLIst and
     * walkimagestodownload, so index i means the same entry in each.
     */
    ArrayList<HotelPojo> walkingListData;



    @BindView(R.id.walking_back_image)
    ImageView walkingback;

    ArrayList<ContactPojo> contactLIst;

    @BindView(R.id.walkinglist)
    RecyclerView walkingrecyclerview;

    @BindView(R.id.walkingsearchedittext)
    EditText walkingedittext;

    /**
     * Volatile because Filtersearch reads it on the Filter worker thread while displaywalkinglData
     * replaces it on the UI thread.
     */
    volatile ArrayList<Rental_row_data> walkinglist;
    /**
     * The rows currently given to the adapter: either the filtered list from publishResults or
     * walkinglist itself for an empty query.
     */
    ArrayList<Rental_row_data> shownwalkinglist;

    Filtersearch filter;

    WalkingAdapter walkingAdapter;

    ArrayList<String> walkingidlist;

    @BindView(R.id.walkingmain)
    LinearLayout walkingmain;

    ArrayList<DownloadImage> walkimagestodownload,walkdownloadeimages;
    String walkingresponse;

    /**
     * The raw stored JSON text. It is passed to every WalkingAdapter, and whether it is empty
     * decides between showing the list and showing the network dialog.
     */
    String walkjson;




    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView= inflater.inflate(R.layout.walking_tour,null);
        ButterKnife.bind(this,rootView);

        // Starts empty so the search listener and Filtersearch have a list to read before any data
        // is loaded.
        walkinglist=new ArrayList<>();
        shownwalkinglist=new ArrayList<>();

       Global.calldataaray= Global.apiInterface.getdataArray(13, 2);


        return rootView;
    }


    @OnClick(R.id.walking_back_image)
    void setback()
    {
        getFragmentManager().popBackStackImmediate();
    }


    @OnClick(R.id.walkingmain)
    void setWalkingMain()
    {
        try {
            CommonUtils.hideSoftKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleWalkingresponse()
    {
        // If menu "13" is already stored, the list is drawn from the database right away.
        // Otherwise only the progress dialog appears and nothing is drawn here.
        Boolean isDataAlreadyPresent = CommonUtils.checkIfDataAlreadyPresentForMenuId("13");


        if (!isDataAlreadyPresent) {
            CommonUtils.showProgressDialog(getActivity());
        } else {
            try {
                displaywalkinglData();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    public void displaywalkinglData() throws ExecutionException, InterruptedException {


        walkingidlist = new ArrayList<>();
        walkimagestodownload = new ArrayList<>();
        walkingListData = new ArrayList<>();
        walkdownloadeimages = new ArrayList<>();
        contactLIst=new ArrayList<>();
        // Built in a new list that goes into the walkinglist field only once built, so a search
        // filtering on its worker thread never sees that list change.
        ArrayList<Rental_row_data> walkinglist = new ArrayList<>();

        walkingidlist.clear();
        walkimagestodownload.clear();
        walkingListData.clear();
        walkdownloadeimages.clear();



        // Only the first MenuSingleParent row with menuid "13" is used, and its description must
        // be a JSON array.
        List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "13");
        // Nothing stored yet (first use offline) is shown as an empty description.
        if (mlist.isEmpty()) {
            mlist.add(new MenuSingleParent("13", "", "", "", "", "", "", ""));
        }
        // Example: with no stored row, the placeholder's empty description makes new JSONArray("")
        // throw. The catch leaves the list empty, and because walkjson is empty the network dialog
        // appears instead of the list.
        walkjson=mlist.get(0).getSingledescription();
        MenuSingleParent menuSingleParent = mlist.get(0);

        JSONArray result = null;
        try {
            result = new JSONArray(menuSingleParent.getSingledescription());

            // A JSONException on any entry stops the loop, but the rows parsed before it are kept.
            for(int i=0;i<result.length();i++)
            {
                JSONObject walking=result.getJSONObject(i);



                HotelPojo walkingdata= new Gson().fromJson(walking.toString(), HotelPojo.class);

                String walkbackimageid = walkingdata.getBgImageId();
                String walkbackimage = walkingdata.getBgImage();
                String walk_frontimageid=walkingdata.getImageId();
                String walk_frontimg=walkingdata.getImage();

                DownloadImage downloadImage = new DownloadImage(walk_frontimg,walkbackimage,walk_frontimageid,walkbackimageid);
                walkimagestodownload.add(downloadImage);

                walkingidlist.add(""+walkingdata.getId());

                walkingListData.add(walkingdata);

                ContactPojo contact =new ContactPojo(walkingdata.getImage(),walkingdata.getImageId(),walkingdata.getEmail(),walkingdata.getPhone(),walkingdata.getWebsite(),walkingdata.getTitle());
                contactLIst.add(contact);


                // walkingListData.get(i) is the walkingdata added just above, because exactly one
                // entry is added per pass.
                walkinglist.add(new Rental_row_data(walkbackimage,walk_frontimg,walkingListData.get(i).getTitle(),walkingListData.get(i).getId().toString(),contact,
                        walkingListData.get(i).getLatitude(),walkingListData.get(i).getLongitude(),walkingListData.get(i).getLocation(),
                        walkingListData.get(i).getBooking_url(),walkingListData.get(i).getDescription()));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The finished list replaces the field in a single write, even when parsing stopped early.
        this.walkinglist = walkinglist;

        // An empty description means nothing was stored, so the user is sent toward the Wi-Fi
        // settings. A non-empty description that parses to no rows ends in the "No data found"
        // toast instead.
        if(walkjson.length()>0)
        {
            setwalkingRecyclerView(walkingrecyclerview,walkinglist,walkjson);
        }
        else
        {
            CommonUtils.showNetworkDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // The listener handed to the network dialog opens the system Wi-Fi settings
                    // screen.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }).show();
        }
    }

    public void setwalkingRecyclerView(RecyclerView recyclerView,ArrayList<Rental_row_data> walkinglist,String walkingresponse)
    {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // onResume can run this again on the same RecyclerView, and this check keeps a divider
        // from being added on every visit.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        }

        walkingrecyclerview.setLayoutManager(linearLayoutManager);

        if(walkinglist.size()>0) {


            walkingAdapter=new WalkingAdapter(getActivity(),walkinglist,getFragmentManager(),walkingresponse);
            recyclerView.setAdapter(walkingAdapter);
            WalkingsearchListner();
        }
        else
        {
            Toast.makeText(getActivity(),"No data found",Toast.LENGTH_SHORT).show();

        }




    }


    public void WalkingsearchListner()
    {
        walkingedittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Until rows are loaded the box does nothing. A non-empty query is lowercased
                // before filtering, so "OLD" and "old" give the same matches.
                if (walkinglist.size() > 0) {
                    if (s.length() > 0) {

                        getFilter().filter(s.toString().toLowerCase());

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                    } else {
                        // An empty query restores the full list. shownwalkinglist then refers to the
                        // same object as walkinglist, not a copy.
                        shownwalkinglist = walkinglist;
                        walkingAdapter = new WalkingAdapter(getActivity(), shownwalkinglist, getFragmentManager(),walkjson);
                        walkingrecyclerview.setAdapter(walkingAdapter);


                    }
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the box fires afterTextChanged once the listener is attached, which restores
        // the full list before the data is reloaded.
        walkingedittext.setText("");

        if (CommonUtils.isNetworkAvailable(getActivity())) {
            handleWalkingresponse();
        } else {
            // without a connection, show the data stored in the database
            try {
                displaywalkinglData();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public Filter getFilter() {
        // One Filtersearch serves every keystroke, so its single worker thread publishes the
        // queries in the order they were typed.
        if (filter == null) {
            filter = new Filtersearch();
        }
        return filter;
    }

    public class Filtersearch extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results=new FilterResults();
            // Read once, since onResume may put a new list in the field meanwhile.
            ArrayList<Rental_row_data> walkinglist=Walking.this.walkinglist;

            if(constraint != null && constraint.length()>0)
            {
                ArrayList<Rental_row_data> filterdlist=new ArrayList<>();

                for (int j=0;j<walkinglist.size();j++)
                {
                    // Each name is lowercased before a substring test, so a match relies on the
                    // query being lowercased by the caller. For example, "walk" matches "Harbour
                    // Walk", but "Walk" matches no name.
                    if (walkinglist.get(j).getRentalname().toLowerCase().contains(constraint))
                    {
                        filterdlist.add(walkinglist.get(j));
                    }
                }
                results.count=filterdlist.size();
                results.values=filterdlist;
            }
            else
            {
                // A null or empty query returns the whole list itself, not a copy.
                results.count=walkinglist.size();
                results.values=walkinglist;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. Each result gets a new WalkingAdapter instead of updating the
            // old one.
            shownwalkinglist= (ArrayList<Rental_row_data>) results.values;
            walkingAdapter=new WalkingAdapter(getActivity(),shownwalkinglist,getFragmentManager(),walkjson);
            walkingrecyclerview.setAdapter(walkingAdapter);

        }
    }
}

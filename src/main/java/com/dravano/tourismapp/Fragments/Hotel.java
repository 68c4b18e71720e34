/*
 * Shows a searchable list of hotels built from a JSON array. onCreateView binds the views and
 * reads the arguments. onResume then either goes through handleHoteldataResponse (when online and
 * not in activity mode) or straight to displayhotelData, which parses the JSON into Hotel_row_data
 * rows and passes them to setRecyclerView. setRecyclerView installs the adapter and only then
 * attaches the search watcher, which runs Filtersearch over hotellist and swaps in a new adapter
 * for each result. The fields hotellist, hoteljson and activity are shared state read throughout
 * these steps.
 */
package com.dravano.tourismapp.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravano.tourismapp.Adapters.Hotel_list_adapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.HotelPojo;
import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Hotel_row_data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Filterable so the search watcher can ask getFilter for a Filtersearch over the loaded
 * rows.
 */
public class Hotel extends Fragment implements Filterable {
    @BindView(R.id.hotellist)
    RecyclerView hotelrecyclerView;
    @BindView(R.id.hotel_back_image)
    ImageView hotelback;
    @BindView(R.id.searchedittext)
    EditText hotelsearchedittext;
    @BindView(R.id.txt_title)
    TextView txt_title;

    /**
     * Replaced rather than updated in place: each list change builds a new Hotel_list_adapter and
     * sets it on the RecyclerView.
     */
    Hotel_list_adapter adapter;
    /**
     * Full, unfiltered rows from the last displayhotelData run; searches always filter this list,
     * never shownhotellist.
     */
    ArrayList<Hotel_row_data> hotellist;
    ArrayList<HotelPojo> hotel;
    ArrayList<String> menulistid_list;
    /**
     * Raw JSON array text, taken from the "hotel_response" argument or, when activity is false,
     * from the stored menu entry; it is also handed to every adapter.
     */
    String hoteljson;
    ArrayList<DownloadImage> hoteldowimglist;
    ArrayList<DownloadImage> hoteldownloaded;
    /**
     * Rows last put in the adapter by a search or by clearing the query.
     */
    ArrayList<Hotel_row_data> shownhotellist;
    Filtersearch filter;
    ArrayList<ContactPojo> contactLIst;

    /**
     * From the "activity" argument; when true, displayhotelData keeps the JSON passed in and
     * onResume never calls handleHoteldataResponse.
     */
    boolean activity = false;
    @BindView(R.id.main)
    LinearLayout main;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel, null);
        ButterKnife.bind(this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); // set visiblctly hide for keyboard.
        CommonUtils.openkeyboard(getActivity(), hotelsearchedittext);


        shownhotellist = new ArrayList<>();
        // Without arguments, hoteljson stays null and activity stays false, so displayhotelData
        // takes the JSON from the local store instead.
        if (getArguments() != null) {
            hoteljson = getArguments().getString("hotel_response");
            activity = getArguments().getBoolean("activity");
            txt_title.setText(getArguments().getString("title"));
        }


        return view;
    }

    @OnClick(R.id.hotel_back_image)
    void sethomeFragment() {
        // Returns to the previous fragment at once by popping the back stack immediately.
        getFragmentManager().popBackStackImmediate();
    }

    /**
     * This Method Handle the Response Reterive from the Hotel json Response
     */
    private void handleHoteldataResponse() {

        // The call for data array (4, 2) is only stored in Global.calldataaray here; this method
        // does not run it.
        Global.calldataaray = Global.apiInterface.getdataArray(4, 2);
        // When menu id "4" has no stored data yet, this pass only shows a progress dialog and
        // draws no list; otherwise the stored JSON is displayed right away.
        boolean isDataAlreadyPresent = CommonUtils.checkIfDataAlreadyPresentForMenuId("4");
        if (!isDataAlreadyPresent) {

            CommonUtils.showProgressDialog(getActivity());

        } else {
            try {
                displayhotelData();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tapping the root layout hides the soft keyboard; any exception is only printed.
     */
    @OnClick(R.id.main)
    void setMain() {
        try {
            CommonUtils.hideSoftKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This Methode Display the Hotel data
     *
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public void displayhotelData() throws ExecutionException, InterruptedException {
        // Every list is created afresh on each run, so a later onResume rebuilds the rows instead
        // of appending to the previous ones.
        hotellist = new ArrayList<>();
        hotellist.clear();
        menulistid_list = new ArrayList<>();
        menulistid_list.clear();
        hoteldowimglist = new ArrayList<>();
        hoteldowimglist.clear();
        hotel = new ArrayList();
        hoteldownloaded = new ArrayList();
        hoteldownloaded.clear();
        contactLIst = new ArrayList<>();
        contactLIst.clear();
        JSONArray result = null;
        Log.e("display", "wdorking");

        // Only in non-activity mode is the JSON replaced by the stored description for menu id
        // "4".
        if (!activity) {
            // With no stored data for menuid "4" yet (offline on first use), the JSON stays empty
            // and the network dialog below is shown.
            List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "4");
            hoteljson = mlist.isEmpty() || mlist.get(0).getSingledescription() == null ? "" : mlist.get(0).getSingledescription();
        }
        try {
            // An empty string throws JSONException here, and for "[]" the get(0) log below throws
            // it; in both cases the loop is skipped and hotellist stays empty.
            result = new JSONArray(hoteljson);
            Log.e("result length====", result.length() + "");
            Log.e("result Data here====", result.toString());
            Log.e("Single item====", result.get(0).toString());

            // Each element is mapped to a HotelPojo by Gson, and one entry built from that object
            // is added to each of hoteldowimglist, hotel, contactLIst and hotellist.
            for (int i = 0; i < result.length(); i++) {

                JSONObject singlehotel = result.getJSONObject(i);
                HotelPojo hotel_data = new Gson().fromJson(singlehotel.toString(), HotelPojo.class);
                String hotel_frontimgid = hotel_data.getImageId();
                String hotel_backimageid = hotel_data.getBgImageId();
                String hotel_frontimg = hotel_data.getImage();
                String hotel_backimage = hotel_data.getBgImage();

                DownloadImage downloadImage = new DownloadImage(hotel_frontimg, hotel_backimage, hotel_frontimgid, hotel_backimageid);
                hoteldowimglist.add(downloadImage);
                hotel.add(hotel_data);
                // The same ContactPojo instance is stored in contactLIst and inside the row built
                // below.
                ContactPojo contact = new ContactPojo(hotel_data.getImage(), hotel_data.getImageId(), hotel_data.getEmail(),
                        hotel_data.getPhone(), hotel_data.getWebsite(), hotel_data.getTitle());
                contactLIst.add(contact);
                hotellist.add(new Hotel_row_data(hotel_backimage, hotel_frontimg, hotel_data.getTitle(),
                        hotel_data.getId().toString(), hotel_data.getLatitude(), hotel_data.getLongitude(),
                        contact, hotel_data.getLocation(), hotel_data.getBooking_url(), hotel_data.getDescription()));
            }

        } catch (JSONException e1) {
            // A parse error partway through the array keeps the rows that were added before it.
            e1.printStackTrace();
        }

        // The branch depends on the raw text, not the row count: "[]" takes the first branch and
        // ends in the "No data found" toast, while "" opens the network dialog.
        if (hoteljson.length() > 0) {
            setRecyclerView(hotelrecyclerView, hotellist, hoteljson);
        } else {


            CommonUtils.showNetworkDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // This listener opens the system Wi-Fi settings screen.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

                }
            }).show();
        }

    }

    /**
     * This Method Perpare Recycler View For Hotel Array List
     *
     * @param recyclerView
     * @param hotelist
     */
    public void setRecyclerView(RecyclerView recyclerView, ArrayList<Hotel_row_data> hotelist, String hotelarrayresponse) {
        // A new vertical layout manager is set on every call.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The guard stops repeated calls from onResume from stacking a second divider decoration.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        // Reads the field hotellist; with no rows it only shows a toast, and no search watcher is
        // attached.
        if (hotellist.size() > 0) {

            adapter = new Hotel_list_adapter(getActivity(), hotellist, getFragmentManager(), hoteljson, activity);
            recyclerView.setAdapter(adapter);
            // Attached only after rows exist, so the watcher's reads of hotellist see a built
            // list.
            searchListner();
        } else {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only afterTextChanged acts; the other two TextWatcher callbacks are empty.
     */
    public void searchListner() {
        hotelsearchedittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing is ignored while no rows are loaded.
                if (hotellist.size() > 0) {
                    if (s.length() > 0) {
                        Log.e("edtitext", s.toString().toLowerCase());
                        // The query is lowercased because performFiltering lowercases only the
                        // hotel name before contains(); for example, "SEA" becomes "sea" and
                        // matches a name like "Seaview".
                        getFilter().filter(s.toString().toLowerCase());
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); // set visiblctly hide for keyboard.
                    } else {
                        // Clearing the query restores the full list. shownhotellist then refers to the
                        // same list object as hotellist.
                        shownhotellist = hotellist;
                        adapter = new Hotel_list_adapter(getActivity(), shownhotellist, getFragmentManager(), hoteljson, activity);
                        hotelrecyclerView.setAdapter(adapter);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Online in non-activity mode goes through handleHoteldataResponse; every other case
        // renders directly with displayhotelData, which falls back to the stored JSON when offline
        // in non-activity mode.
        if (CommonUtils.isNetworkAvailable(getActivity())) {

            if (!activity) {
                handleHoteldataResponse();
            } else {
                try {
                    displayhotelData();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                displayhotelData();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds a new Filtersearch on every call and keeps the latest one in filter.
     */
    @Override
    public Filter getFilter() {
        filter = new Filtersearch();
        return filter;
    }

    /**
     * As android.widget.Filter schedules it, performFiltering runs on a worker thread and
     * publishResults runs on the main thread.
     */
    public class Filtersearch extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns the full hotellist itself; otherwise a new list,
            // possibly empty, collects the rows whose lowercased name contains the query.
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Hotel_row_data> filterdlist = new ArrayList<>();
                for (int i = 0; i < hotellist.size(); i++) {
                    if (hotellist.get(i).getHotelname().toLowerCase().contains(charSequence)) {
                        filterdlist.add(hotellist.get(i));
                    }
                }

                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;


            } else {
                filterResults.count = hotellist.size();
                filterResults.values = hotellist;

            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A new adapter is built from each result, so a search with no matches shows an empty
            // list rather than a toast.
            shownhotellist = (ArrayList<Hotel_row_data>) filterResults.values;
            adapter = new Hotel_list_adapter(getActivity(), shownhotellist, getFragmentManager(), hoteljson, activity);
            hotelrecyclerView.setAdapter(adapter);


        }
    }
}

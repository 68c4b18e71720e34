/*
 * onResume clears the search box. With a network it hands off to handleRentalResponse, and without
 * one it reads the stored data directly. Both paths reach displayRentallData when data for menu 11
 * is stored. That method parses the stored JSON array into row objects and, through
 * setRentalRecyclerView, fills the RecyclerView and attaches the search watcher. Each search edit
 * runs a Filtersearch whose result replaces shownrentallist and a new Rental_Adapter. The row
 * lists and rentaljson are shared fields written by displayRentallData and read by the watcher and
 * the filter, so display must run before any search.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravano.tourismapp.Activity.DividerItemDecoration;
import com.dravano.tourismapp.Adapters.Rental_Adapter;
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

/**
 * Lists rentals from the stored row for menu id 11 and filters them by name as the user types.
 * rentallist holds every row; shownrentallist holds what the adapter currently shows.
 */
public class Rentals extends Fragment implements Filterable {
    /**
     * Replaced by a new instance on every list change (first display, each filter result, clearing
     * the search) instead of being updated in place.
     */
    Rental_Adapter rentalAdapter;
    @BindView(R.id.rentallist)
    RecyclerView rentalrecyclerview;
    @BindView(R.id.rental_back_image)
    ImageView rentalback;
    @BindView(R.id.rentalsearchedittext)
    EditText rentaledittext;
    /**
     * Only displayRentallData rebuilds rentallist.
     */
    ArrayList<Rental_row_data> rentallist;
    /**
     * Holds either a new filtered list or, after the search is cleared, the very same list object
     * as rentallist.
     */
    ArrayList<Rental_row_data> shownrentallist;
    /**
     * Filled in step with contactLIst, rentaltodownload and rentallist during parsing: entry i of
     * each comes from JSON element i.
     */
    ArrayList<HotelPojo> rentallistData;
    @BindView(R.id.rentalmain)
    LinearLayout rentalmain;
    Filtersearch filter;
    /**
     * Raw stored JSON text; every adapter receives it, and its length decides between the list and
     * the network dialog.
     */
    String rentaljson;
    ArrayList<DownloadImage> rentaltodownload;
    ArrayList<DownloadImage> rentaldownloaded;
    ArrayList<ContactPojo> contactLIst;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rental, null);
        ButterKnife.bind(this, view);
        rentallist = new ArrayList<>();
        shownrentallist = new ArrayList<>();
        // Only stores the value in the shared Global field; nothing in this fragment reads it
        // back.
        Global.calldataaray = Global.apiInterface.getdataArray(11, 2);
        return view;
    }


    @OnClick(R.id.rental_back_image)
    void setRentalback() {
        getFragmentManager().popBackStackImmediate();
    }


    @OnClick(R.id.rentalmain)
    void setRentalmain() {
        try {
            // Tapping the background hides the keyboard; any failure is only logged.
            CommonUtils.hideSoftKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleRentalResponse() {
        // With nothing stored, a progress dialog is shown and the list is not touched here; with
        // data stored, the list is rebuilt at once.
        boolean isDataAlreadyPresent = CommonUtils.checkIfDataAlreadyPresentForMenuId("11");
        if (!isDataAlreadyPresent) {
            CommonUtils.showProgressDialog(getActivity());

        } else {

            try {
                displayRentallData();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds rentallist from the stored JSON of the MenuSingleParent row with menuid 11; with
     * no data stored, it shows the network dialog.
     */
    public void displayRentallData() throws ExecutionException, InterruptedException {
        Rental_row_data mRental_row_data;
        // Every working list starts empty on each call, so running this from every onResume does
        // not duplicate rows.
        rentallistData=new ArrayList<>();
        rentaltodownload=new ArrayList<>();
        rentaltodownload=new ArrayList<>();
        contactLIst=new ArrayList<>();
        rentallist.clear();

        rentaltodownload.clear();
        contactLIst.clear();
        Log.e("display","wdorking");
        List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "11");
        // With no data stored yet (offline on first use), an empty record leads to the network
        // dialog below.
        if (mlist.isEmpty() || mlist.get(0).getSingledescription() == null)
            mlist.add(0, new MenuSingleParent("11", "", "", "", "", "", "", ""));

                // With the placeholder record this is empty text, which makes the JSONArray
                // constructor below throw and leads to the network dialog.
                rentaljson = mlist.get(0).getSingledescription();
                MenuSingleParent mMenusingleparent = mlist.get(0);
                Log.e("size====", mlist.size() + "  capital=========" + mMenusingleparent.getMenuid());
                Log.e("size====", mlist.size() + "  Title=========" + mMenusingleparent.getMenutitle());
                Log.e("size====", mlist.size() + "  description=========" + mMenusingleparent.getSingledescription());


                Log.e("Capital", mlist.get(0).getMenutitle());
                try {
                    // Parse errors are caught below, so malformed text leaves rentallist empty
                    // instead of failing the screen.
                    JSONArray result = new JSONArray(mMenusingleparent.getSingledescription());
                    Log.e("result length====", result.length() + "");
                    // On a stored "[]" this get(0) throws JSONException before the loop, so no row
                    // is added; rentaljson still has length 2, so the empty-list toast appears
                    // instead of the dialog.
                    Log.e("Single item====", result.get(0).toString());

                    for (int i = 0; i < result.length(); i++) {


                        JSONObject rental = result.getJSONObject(i);
                         // Gson fills HotelPojo by field name; unknown keys are ignored and
                         // missing ones keep Java defaults.
                         HotelPojo rentaldata=new Gson().fromJson(rental.toString(),HotelPojo.class);
                             Log.e("rentalfront", rental+"");

                        String rentalbackimageid=rentaldata.getBgImageId();
                        String rental_backimage=rentaldata.getBgImage();
                        String rentalfrontimgid=rentaldata.getImageId();
                        String rental_frontimg=rentaldata.getImage();

                        DownloadImage rentaltoimage=new DownloadImage(rental_frontimg,rental_backimage,rentalfrontimgid,rentalbackimageid);
                        ContactPojo mContactpojo;
                        mContactpojo = new ContactPojo(
                                rentaldata.getImage(),rentaldata.getImageId(),rentaldata.getEmail() ,rentaldata.getPhone(), rentaldata.getWebsite(),rentaldata.getTitle());
                            contactLIst.add(mContactpojo);
                            rentaltodownload.add(rentaltoimage);
                            rentallistData.add(rentaldata);
                            // rentallistData.get(i) is the rentaldata just added, since each
                            // iteration adds exactly one entry. The arguments are, in order: back
                            // image, front image, title, id as text, contact, latitude, longitude,
                            // location, booking URL and description.
                            mRental_row_data=new Rental_row_data(rental_backimage,rental_frontimg,rentallistData.get(i).getTitle(),rentallistData.get(i).getId().toString(),mContactpojo,rentallistData.get(i).getLatitude() ,rentallistData.get(i).getLongitude(),rentallistData.get(i).getLocation(),rentallistData.get(i).getBooking_url(),rentallistData.get(i).getDescription());

                            rentallist.add(mRental_row_data);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The choice rests on the raw text, not on the parsed rows: any non-empty stored
                // string goes to the RecyclerView setup.
                if (rentaljson.length() > 0) {
                    setRentalRecyclerView(rentalrecyclerview, rentallist, rentaljson);
                } else {
                    CommonUtils.showNetworkDialog(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The dialog button opens the system Wi-Fi settings; when the user
                            // returns, onResume runs and loads again.
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

                        }
                    }).show();
                }

            }


    public void setRentalRecyclerView(RecyclerView recyclerView, ArrayList<Rental_row_data> rentallist, String rentalresponse) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // This runs on every resume with data; the check keeps dividers from being added once per
        // call.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        // Uses the field instead of the recyclerView parameter; the only caller passes that same
        // field.
        rentalrecyclerview.setLayoutManager(linearLayoutManager);
        // With no rows, no adapter is set and the search watcher is not attached, so typing has no
        // effect.
        if (rentallist.size() > 0) {
            rentalAdapter = new Rental_Adapter(getActivity(), rentallist,getFragmentManager(), rentalresponse);
            recyclerView.setAdapter(rentalAdapter);
            searchListner();

        } else {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    public void searchListner() {
        rentaledittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (rentallist.size() > 0) {
                    if (s.length() > 0) {
                        // The lowercased text is compared with lowercased names, so case is
                        // ignored: typing "Villa" becomes "villa" and matches a row named "Sea
                        // Villa Lodge".
                        getFilter().filter(s.toString().toLowerCase());
                        // Asks the window for the hidden soft-input state after each non-empty
                        // search.
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    } else {
                        // An empty box shows every row again by pointing shownrentallist at
                        // rentallist itself, not at a copy.
                        shownrentallist = rentallist;
                        rentalAdapter = new Rental_Adapter(getActivity(), shownrentallist, getFragmentManager(), rentaljson);
                        rentalrecyclerview.setAdapter(rentalAdapter);
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text fires afterTextChanged on any watcher attached by an earlier resume,
        // which resets the adapter to the full list before the reload below.
        rentaledittext.setText("");
        // Online, a missing stored record only brings up the progress dialog; offline, the same
        // case ends in the network dialog.
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            handleRentalResponse();
        } else {
            try {
                displayRentallData();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public Filter getFilter() {
        // A new Filtersearch on every call; it keeps no state and reads rentallist from the
        // fragment each time.
        filter = new Filtersearch();
        return filter;
    }


    public class Filtersearch extends Filter {

        /**
         * Android's Filter runs this on a worker thread and publishResults on the UI thread; a
         * null or empty constraint returns the whole rentallist.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Rental_row_data> filterdlist = new ArrayList<>();
                for (int i = 0; i < rentallist.size(); i++) {

                    // Substring match: "sea" matches both "Seaside" and "Blue Sea Villas". The
                    // watcher has already lowercased the constraint.
                    if (rentallist.get(i).getRentalname().toLowerCase().contains(constraint)) {
                        filterdlist.add(rentallist.get(i));

                    }
                }

                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;

            } else {
                filterResults.count = rentallist.size();
                filterResults.values = rentallist;

            }
            return filterResults;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The cast holds for both branches of performFiltering, since each stores an ArrayList
            // of rows.
            shownrentallist = (ArrayList<Rental_row_data>) results.values;
            rentalAdapter = new Rental_Adapter(getActivity(), shownrentallist, getFragmentManager(), rentaljson);
            rentalrecyclerview.setAdapter(rentalAdapter);

        }
    }
}

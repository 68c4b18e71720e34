/*
 * Shows the cached list of places for menu "7" in a RecyclerView and filters it by title as the
 * user types. onResume clears the search box, then either reads the local MenuSingleParent row
 * directly or, when online with nothing cached, only shows a progress dialog. showPlacelist parses
 * the stored JSON into Place_row items, and setRecyclerView installs a Place_Adapter and the text
 * watcher. Each keystroke then runs Filtersearch, whose publishResults puts a new adapter over the
 * matching rows. placelist and shownplacelist are shared by the watcher, the filter and the reload
 * path.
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
import com.dravano.tourismapp.Adapters.Place_Adapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.PojoAllData.PlacesPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Place_row;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the places stored under menu id "7" and narrows them by title as the user types. placelist
 * holds every row and shownplacelist holds the rows the adapter currently shows.
 */
public class Place extends Fragment implements Filterable {
    @BindView(R.id.placelist)
    RecyclerView placerecyclerView;
    /**
     * One detail list per place, at the same index as the matching entries of placestitle,
     * placesid and downplaceimagelist, which showPlacelist fills in the same loop.
     */
    ArrayList<List<PlacesPojo.Detail>> listPlaces;
    Place_Adapter adapter;
    @BindView(R.id.place_back_image)
    ImageView backimage;
    @BindView(R.id.edittext)
    EditText searchEdittext;
    ArrayList<DownloadImage> downloadedimagelist, downplaceimagelist;
    /**
     * placelist is the full set parsed from storage; shownplacelist is whatever the last search
     * left on screen and may be the very same object as placelist.
     */
    ArrayList<Place_row> placelist, shownplacelist;
    ArrayList<String> placestitle, placesid, images;
    DownloadImage downplaceimage;
    @BindView(R.id.main)
    LinearLayout main;
    /**
     * Replaced with a fresh instance on every getFilter call.
     */
    Filtersearch filter;
    TextWatcher searchwatcher;
    /**
     * Raw JSON of the cached row, passed unchanged to every Place_Adapter built here.
     */
    String placesjson;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.places, null);
        ButterKnife.bind(this, view);
        placelist = new ArrayList<>();
        shownplacelist = new ArrayList<>();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        CommonUtils.openkeyboard(getActivity(), searchEdittext);
        return view;
    }

    @OnClick(R.id.place_back_image)
    void gotoHome() {
        getFragmentManager().popBackStack();
    }

    /**
     * Tapping the root layout hides the keyboard; any exception from that is printed and ignored.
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
     * Online entry point: with a cached row for menu "7" it shows that row at once, otherwise it
     * only shows a progress dialog and leaves the list as it is.
     */
    public void handlePlacesDataResponse() {
        Global.calldataaray = Global.apiInterface.getdataArray(7, 2);
        boolean isDataAlreadyPresent = CommonUtils.checkIfDataAlreadyPresentForMenuId("7");
        if (!isDataAlreadyPresent) {
            CommonUtils.showProgressDialog(getActivity());
        } else {
            showPlacelist();
        }
    }

    /**
     * Rebuilds every list from the cached row for menu "7". With no such row (offline first use)
     * the empty list shows "No data found".
     */
    public void showPlacelist() {
        placestitle = new ArrayList<>();
        downplaceimagelist = new ArrayList<>();
        downloadedimagelist = new ArrayList<>();
        placesid = new ArrayList<>();
        images = new ArrayList<>();
        // The list is cleared in place rather than replaced, so anything still holding this same
        // object, such as shownplacelist after a search reset, sees the reloaded rows.
        placelist.clear();
        List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "7");
        if (mlist.isEmpty()) {
            setRecyclerView(placerecyclerView, placelist);
            return;
        }
        MenuSingleParent menuSingleParent = mlist.get(0);
        placesjson = mlist.get(0).getSingledescription();
        Log.e("placejsondata>>>>>>", placesjson);
        try {
            JSONArray            result     = new JSONArray(menuSingleParent.getSingledescription());
            // An empty array makes result.get(0) below throw JSONException. The catch swallows it,
            // so placelist stays empty and setRecyclerView shows "No data found". A bad entry part
            // way through likewise ends the loop, keeping the rows already added.
            Log.e("Place result length====", result.length() + "");
            Log.e("Place Single item====", result.get(0).toString());
            listPlaces = new ArrayList<>();

            for (int i = 0; i < result.length(); i++) {
                JSONObject placeobject = result.getJSONObject(i);
                // Each array element is mapped by Gson onto PlacesPojo, and its background image,
                // title, id and detail list feed the parallel lists and one Place_row.
                PlacesPojo placedata = new Gson().fromJson(placeobject.toString(), PlacesPojo.class);
                String place_backimageid = placedata.getBgImageId();
                String place_backimage = placedata.getBgImage();

                DownloadImage downloadImage = new DownloadImage(place_backimage, place_backimageid);
                downplaceimagelist.add(downloadImage);
                placestitle.add(placedata.getTitle());
                placesid.add(placedata.getId() + "");
                listPlaces.add(placedata.getDetail());
                placelist.add(new Place_row(place_backimage, placedata.getTitle(), String.valueOf(placedata.getId()), placedata.getDetail()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    setRecyclerView(placerecyclerView, placelist);
}

    /**
     * Lays out the rows vertically with dividers. The parameter shadows the field of the same
     * name, and callers here pass that field. The adapter and watcher are set only when there are
     * rows, so an empty list keeps any earlier adapter and just shows a toast.
     */
    public void setRecyclerView(RecyclerView recyclerView, ArrayList<Place_row> placelist) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Decorations pile up on a RecyclerView, so the divider is added only on the first call
        // and not on every reload.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.setLayoutManager(linearLayoutManager);

        if (placelist.size() > 0) {
            adapter = new Place_Adapter(getActivity(), placelist, getFragmentManager(), placesjson);
            recyclerView.setAdapter(adapter);
            searchListner();
        } else {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Installs the watcher that drives filtering; it runs after each load that yields rows, so the
     * watcher reads the current placelist.
     */
    public void searchListner() {
        // The watcher added on an earlier load is taken off, so one keystroke filters once.
        searchEdittext.removeTextChangedListener(searchwatcher);
        searchwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Before each edit the adapter shows shownplacelist, and afterTextChanged then decides
                // the final contents.
                adapter = new Place_Adapter(getActivity(), shownplacelist, getFragmentManager(), placesjson);
                placerecyclerView.setAdapter(adapter);
    }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With no rows loaded, typing does nothing beyond the adapter swap in
                // beforeTextChanged.
                if (placelist.size() > 0) {
                    if (editable.length() > 0) {
                        // The query is lowercased here because performFiltering lowercases only
                        // the place names: typing "Old" filters with "old", which matches "Old
                        // Mill" through "old mill".
                        getFilter().filter(editable.toString().toLowerCase());
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    } else {
                        // Empty text restores the full list by aliasing shownplacelist to placelist,
                        // not by copying it.
                        shownplacelist = placelist;
                        adapter = new Place_Adapter(getActivity(), shownplacelist, getFragmentManager(), placesjson);
                        placerecyclerView.setAdapter(adapter);
                    }
                }
            }
        };
        searchEdittext.addTextChangedListener(searchwatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the box first fires an attached watcher's empty-text branch, so shownplacelist
        // is reset to placelist before the reload.
        searchEdittext.setText("");
        // Online goes through handlePlacesDataResponse; offline always reads whatever is cached.
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            handlePlacesDataResponse();
        } else {
            showPlacelist();
        }
    }

    @Override
    public Filter getFilter() {
        filter = new Filtersearch();
        return filter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so placelist is read off the UI thread while the fields are updated on it.
     */
    public class Filtersearch extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            // A null or empty constraint returns placelist itself, not a copy.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Place_row> filterdlist = new ArrayList<>();

                for (int i = 0; i < placelist.size(); i++) {
                    // contains matches the text anywhere in the lowercased title, so "mill"
                    // matches both "Old Mill" and "Millbrook".
                    if ((placelist.get(i).getPlacename().toLowerCase()).contains(constraint)) {
                        filterdlist.add(placelist.get(i));
                    }
                }
                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;
            } else {
                filterResults.count = placelist.size();
                filterResults.values = placelist;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The results become the new shownplacelist, and a fresh adapter replaces the old one
            // rather than notifying it.
            shownplacelist = (ArrayList<Place_row>) results.values;
            adapter = new Place_Adapter(getActivity(), shownplacelist, getFragmentManager(), placesjson);
            placerecyclerView.setAdapter(adapter);
        }
    }
}

/*
 * Shows the natural attractions saved in the local table as a vertical list and narrows that list
 * as the user types in the search field. On each resume the search text is cleared, and then
 * handleNaturalResponse runs the load. The load reads the stored JSON array, turns each element
 * into a row through Gson, and ends in setRecyclerView. setRecyclerView installs a fresh adapter
 * and then re-attaches the search watcher. Every search result or reset builds a new
 * Natural_List_Adapter rather than updating the current one.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravano.tourismapp.Activity.DividerItemDecoration;
import com.dravano.tourismapp.Adapters.Natural_List_Adapter;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Natural_row;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists natural attractions stored locally under menu id 3 and filters them by title as the user
 * types. naturallist holds every parsed row, and shownnaturelist holds whatever the adapter is
 * currently showing.
 */
public class Natural extends Fragment implements Filterable {
    @BindView(R.id.natural_back_image)
    ImageView backimage;
    @BindView(R.id.natural_list)
    RecyclerView recyclerView;
    /**
     * Source list for every search. It is cleared and refilled on each load, so the rows from a
     * previous load are not kept.
     */
    ArrayList<Natural_row> naturallist;
    /**
     * Whatever list the adapter was last given. This is the filter's own result list or, after an
     * empty query, naturallist itself.
     */
    ArrayList<Natural_row> shownnaturelist;
    Natural_List_Adapter adapter;
    Filtersearch filter;
    TextWatcher searchwatcher;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * Kept in step with attractionidlist and naturallist: all three are cleared together and grow
     * by one entry for each JSON element.
     */
    ArrayList<String> attractionnamelist;
    ArrayList<String> attractionidlist;

    ArrayList<DownloadImage> naturalimagetodown;
    /**
     * Gets one DownloadImage per parsed element, pairing the background image with its image id.
     */
    ArrayList<DownloadImage> naturaldownimages;

    Picasso instance=null;
    /**
     * Raw JSON of the whole attraction array, handed unchanged to every adapter this class
     * creates.
     */
    String naturejson;
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.natural,null);
        ButterKnife.bind(this,view);
        // The list is created here because onResume, which runs after onCreateView, reloads into
        // it.
        naturallist = new ArrayList<>();
        naturallist.clear();
        shownnaturelist = new ArrayList<>();
        getActivity().getWindow().setSoftInputMode(WindowManager.
                LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        CommonUtils.openkeyboard(getActivity(),editText);

        return view;
    }

    public void handleNaturalResponse(){
        handleNaturalData();
    }

    /**
     * Rebuilds every list from the first stored row and then shows the result. setRecyclerView and
     * the search watcher are only set up when the JSON parses completely.
     */
    public void handleNaturalData() {
        attractionnamelist = new ArrayList<>();
        attractionidlist = new ArrayList<>();

        naturalimagetodown = new ArrayList<>();
        naturaldownimages = new ArrayList<>();

        // With no stored row for menu id 3 (offline first use) nothing is parsed and the list stays
        // empty, as with an empty description below.
        List<MenuSingleParent> nature=MenuSingleParent.find(MenuSingleParent.class,"menuid = ?","3");
        if (nature.isEmpty()) {
            return;
        }

        // If several rows carry menu id 3, only the first is used.
        MenuSingleParent menuSingleParent=nature.get(0);
        naturejson=menuSingleParent.getSingledescription();

        Log.e("naturejson=====",naturejson);

        // Clearing first stops a repeat resume from appending a second copy of every row.
        naturallist.clear();
        attractionnamelist.clear();
        attractionidlist.clear();
        naturalimagetodown.clear();
        naturaldownimages.clear();

        // An empty description skips parsing, so no new adapter or search watcher is set on this
        // pass.
        if (naturejson.length()>0) {
            try {
                // A malformed string throws here or inside the loop. The JSONException is caught
                // below, which leaves any rows parsed so far in naturallist without a new adapter.
                JSONArray result = new JSONArray(naturejson);

                for (int i = 0; i < result.length(); i++) {
                    JSONObject singlenature = result.getJSONObject(i);

                    Log.e("singlenature========", "" + singlenature);

                    Gson gson = new Gson();
                    NaturalAttractionPojo singleDetail = gson.fromJson(singlenature.toString(), NaturalAttractionPojo.class);

                    String nature_frontimgid= singleDetail.getBgImageId();
                    String nature_frontimg= singleDetail.getBgImage();

                    DownloadImage downloadImage = new DownloadImage(nature_frontimg,nature_frontimgid);

                    naturaldownimages.add(downloadImage);

                    attractionnamelist.add(singleDetail.getTitle());

                    attractionidlist.add(singleDetail.getId().toString());

                    // Index i matches the entry just added. For example, on the third element (i =
                    // 2) each name list already holds three entries, so get(2) is that element's
                    // title.
                    naturallist.add(new Natural_row(singleDetail.getBgImage(),attractionnamelist.get(i),attractionidlist.get(i)));
                }
                setRecyclerView(recyclerView, naturallist, naturejson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setRecyclerView( RecyclerView recyclerView, ArrayList<Natural_row> naturallist,String naturejson) {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Checking the count stops each reload from stacking another divider on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new Natural_List_Adapter(getActivity(),naturallist,getFragmentManager(),naturejson);
        recyclerView.setAdapter(adapter);
        searchListner();
    }

    public void searchListner() {
        // The watcher added on an earlier load is taken off, so one keystroke filters once.
        editText.removeTextChangedListener(searchwatcher);
        searchwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing does nothing until at least one row has been loaded.
                if(naturallist.size()>0) {
                    if(editable.length()>0) {

                        // The query is lowercased because performFiltering compares it with
                        // lowercased titles using a case-sensitive contains. For example, "Falls"
                        // becomes "falls" and matches "Niagara Falls".
                        final String filterText = editable.toString().toLowerCase();
                        // Android's Filter runs performFiltering off the main thread and delivers
                        // publishResults on it.
                        getFilter().filter(filterText);

                        getActivity().getWindow().setSoftInputMode
                                (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                    } else {

                        // An empty query shows the full list again. shownnaturelist then refers to the
                        // same list object as naturallist.
                        shownnaturelist = naturallist;
                        adapter=new Natural_List_Adapter(getActivity(),shownnaturelist,getFragmentManager(),naturejson);
                        recyclerView.setAdapter(adapter);

                    }

                }
            }
        };
        editText.addTextChangedListener(searchwatcher);

    }
    @OnClick(R.id.natural_back_image)
    void gotohome() {
        // Pops synchronously, so the previous screen is back before this method returns.
        getFragmentManager().popBackStackImmediate();
    }
    @OnClick(R.id.main)
    void setMain() {
        try {
            // A tap on the main layout closes the keyboard, and any exception from the helper is
            // only printed.
            CommonUtils.hideSoftKeyboard(getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text first lets a watcher left from an earlier load see an empty query and
        // restore the full list before the reload.
        editText.setText("");
        handleNaturalResponse();
    }
    @Override
    public Filter getFilter() {
        // Each call replaces the field with a new Filtersearch instance.
        filter = new Filtersearch();
        return filter;
    }
    public class Filtersearch extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns naturallist itself rather than a copy.
            if(charSequence != null && charSequence.length() > 0){
                ArrayList<Natural_row> filterdlist = new ArrayList<>();
                for(int i = 0; i < naturallist.size(); i++){
                    // Plain substring match, so the query can hit anywhere in the title.
                    if(naturallist.get(i).getAttractname().toLowerCase().contains(charSequence)){
                        filterdlist.add(naturallist.get(i));
                    }
                }
                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;
            }
            else
            {
                filterResults.count = naturallist.size();
                filterResults.values = naturallist;
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast holds because performFiltering only ever stores an ArrayList of rows in
            // values.
            shownnaturelist = (ArrayList< Natural_row >) filterResults.values;
            adapter=new Natural_List_Adapter(getActivity(),shownnaturelist,getFragmentManager(),naturejson);
            recyclerView.setAdapter(adapter);
        }
    }
}

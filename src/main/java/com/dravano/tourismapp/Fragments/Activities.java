/*
 * Shows a searchable vertical list of rows parsed from a JSON array stored in the local
 * MenuSingleParent table under menuid "15". Each onResume clears the search box and rebuilds the
 * lists through handleNaturalData. That method turns each JSON object into a NaturalAttractionPojo
 * with Gson, makes a row from its background image, title and id, and hands the rows to
 * setRecyclerView. setRecyclerView installs an Activities_List_Adapter and attaches the text
 * watcher. Non-empty text runs Filtersearch, whose results replace the adapter, while empty text
 * puts the full list back; the activitylist field is shared between the UI thread and the filter's
 * worker thread.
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
import com.dravano.tourismapp.Adapters.Activities_List_Adapter;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Activities_row_data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Filterable so the text watcher can get the title search through getFilter.
 */
public class Activities extends Fragment implements Filterable {

    @BindView(R.id.natural_list)
    RecyclerView recyclerView;
    @BindView(R.id.natural_back_image)
    ImageView backimage;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * Full set of rows from the last load; volatile because Filtersearch reads it on the filter
     * worker thread while handleNaturalData swaps in a new list on the UI thread.
     */
    volatile ArrayList<Activities_row_data> activitylist;
    /**
     * Rows currently given to the adapter: a filtered subset, or the full list after the search
     * text is emptied.
     */
    ArrayList<Activities_row_data> shownactivitylist;
    /**
     * Parallel to the parsed JSON array: index i of the name and id lists belongs to the i-th JSON
     * object.
     */
    ArrayList<String>activitynamelist;
    ArrayList<String>activityidlist;
    ArrayList<DownloadImage> activityimagetodown;
    ArrayList<DownloadImage> activitydownimages;

    Activities_List_Adapter adapter;
    /**
     * Created lazily in getFilter and then reused.
     */
    Filtersearch filter;
    /**
     * Raw JSON text from the stored row, passed unchanged to every adapter built here.
     */
    String activityjson;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activities,null);
        ButterKnife.bind(this,view);
        activitylist=new ArrayList<>();
        shownactivitylist=new ArrayList<>();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        CommonUtils.openkeyboard(getActivity(), editText);

        return view;
    }

    public void handleNaturalResponse(){
        handleNaturalData();
    }

    /**
     * Rebuilds every list on each call. The rows are built in a new list that goes into the
     * activitylist field only once built, so a search filtering on its worker thread never sees
     * that list change.
     */
    public void handleNaturalData(){

        activitynamelist=new ArrayList<>();
        activityidlist=new ArrayList<>();
        activityimagetodown=new ArrayList<>();
        activitydownimages=new ArrayList<>();
        ArrayList<Activities_row_data> activitylist = new ArrayList<>();
        // Only the first row with menuid "15" is read.
        List<MenuSingleParent> naturedata = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "15");
        // Nothing stored yet (first use offline) is shown as an empty description.
        if (naturedata.isEmpty()) {
            naturedata.add(new MenuSingleParent("15", "", "", "", "", "", "", ""));
        }
        // Index 0 always exists here because an empty result was padded above.
        MenuSingleParent nature = naturedata.get(0);
        activityjson=nature.getSingledescription();
        Log.e("Activitiesjson=====",activityjson);
        // An empty description skips parsing, so no adapter is set, no toast is shown and
        // activitylist becomes an empty list.
        if(activityjson.length()>0) {
            try {
                JSONArray result = new JSONArray(activityjson);
                for (int i = 0; i < result.length(); i++) {
                    JSONObject singlenature = result.getJSONObject(i);
                    Log.e("singlenature========", "" + singlenature);
                    // Each object is turned back into text and mapped by Gson onto
                    // NaturalAttractionPojo fields.
                    NaturalAttractionPojo singleDetail = new Gson().fromJson(singlenature.toString(), NaturalAttractionPojo.class);
                    String nature_frontimgid = singleDetail.getBgImageId();
                    String nature_frontimg =singleDetail.getBgImage();

                    DownloadImage downloadImages = new DownloadImage(nature_frontimg, nature_frontimgid);
                    activitydownimages.add(downloadImages);
                    activitynamelist.add(singleDetail.getTitle());
                    // getId() must not return null here, or the resulting NullPointerException,
                    // which the JSONException handler does not catch, escapes the method.
                    activityidlist.add(singleDetail.getId().toString());
                    // The name and id lists grow by one per pass, so get(i) reads the values just
                    // added; for the third object (i = 2) both lists hold three entries.
                    activitylist.add(new Activities_row_data(nature_frontimg, activitynamelist.get(i),activityidlist.get(i)));

                }
                // Reached only if the whole array parsed; on a JSONException the rows built so far
                // still go into the field below but are not shown.
                setRecyclerView(recyclerView,activitylist,activityjson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        this.activitylist = activitylist;

    }

    public void setRecyclerView(RecyclerView recyclerView, ArrayList<Activities_row_data> activitylist, String naturejson) {


        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // This runs on every resume, so the divider is added only once instead of stacking.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        if (activitylist.size() > 0) {
            adapter= new Activities_List_Adapter(getActivity(),activitylist,getFragmentManager(),activityjson);
            recyclerView.setAdapter(adapter);
            // Attaches the search watcher only when there are rows to filter.
            searchListner();
        } else {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.natural_back_image)
    void gotohome(){
        // Returns to the previous back-stack entry at once.
        getFragmentManager().popBackStackImmediate();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears a query left from before so the list rebuilt next starts unfiltered.
        editText.setText("");
        handleNaturalResponse();
    }

    public void searchListner(){

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // With no rows loaded, typing changes nothing.
                if (activitylist.size() > 0) {

                    if (editable.length() > 0) {
                        // The query is lowercased here and titles are lowercased in
                        // performFiltering, so matching ignores case: typing "Lake" becomes "lake"
                        // and matches the title "Blue Lake".
                        getFilter().filter(editable.toString().toLowerCase());
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


                    } else {
                        // Empty text restores the full list; shownactivitylist then refers to the same
                        // list object as activitylist.
                        shownactivitylist = activitylist;
                       adapter = new Activities_List_Adapter(getActivity(), shownactivitylist, getFragmentManager(),activityjson);
                        recyclerView.setAdapter(adapter);


                    }

                }
            }
        });


    }

    /**
     * One Filtersearch serves every keystroke, so its single worker thread publishes the queries
     * in the order they were typed.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filtersearch();
        }
        return filter;
    }

    /**
     * Filters rows by title substring: performFiltering builds the matching list off the UI thread
     * and publishResults shows it by installing a new adapter.
     */
    public class Filtersearch extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            FilterResults results = new FilterResults();
            // Read once, since onResume may put a new list in the field meanwhile.
            ArrayList<Activities_row_data> activitylist = Activities.this.activitylist;

            // The text watcher only passes non-empty, lowercased text, so it always takes this
            // branch.
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Activities_row_data> filterdlist = new ArrayList<>();

                for (int i = 0; i < activitylist.size(); i++) {
                    // Substring match on the lowercased title; a query of "ea" keeps both "Beach
                    // Walk" and "Sea Kayak".
                    if ((activitylist.get(i).getAttractname().toLowerCase()).contains(charSequence)) {
                        filterdlist.add(activitylist.get(i));

                    }
                }

                results.count = filterdlist.size();
                results.values = filterdlist;
            } else {
                results.count = activitylist.size();
                results.values = activitydownimages;
            }

            return results;


        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // Runs on the UI thread, so the view fields can be touched here; the values are cast
            // back to the row list type without a check.
            shownactivitylist = (ArrayList<Activities_row_data>) filterResults.values;

            // A fresh adapter is built for every result instead of updating the existing one.
            adapter = new Activities_List_Adapter(getActivity(), shownactivitylist, getFragmentManager(),activityjson);
            recyclerView.setAdapter(adapter);


        }


    }
}

/*
 * Shows natural-attraction rows in a RecyclerView, each with a name and an optional background
 * image, and lets a search query narrow them by name. Both click paths parse the raw JSON response
 * string again and look for the entry whose id equals the row's id. Tapping the row opens a Beach
 * fragment with that entry's detail list. Tapping the direction icon collects the entry's
 * latitude/longitude points and opens a NaturalDirection fragment. Filtering swaps naturallist,
 * which counting, binding and both click handlers read, while allitems keeps the constructor's
 * list; both fragments replace R.id.framelayout and go on the back stack.
 */
package com.dravano.tourismapp.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dravano.tourismapp.Fragments.Beach;
import com.dravano.tourismapp.Fragments.NaturalDirection;
import com.dravano.tourismapp.Network.pojo.LatitudeLongitude;
import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo;
import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo.SubDetailList;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Natural_row;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Natural_List_Adapter extends RecyclerView.Adapter<Natural_List_Adapter.Viewholder> implements Filterable {

    Context context;
    /**
     * The list currently on screen. The constructor replaces this initial empty list with the
     * caller's list, and publishResults later replaces it with each filter result.
     */
    ArrayList<Natural_row> naturallist = new ArrayList<>();
    /** Every item given to the constructor; each query filters this, so a shorter query widens again. */
    ArrayList<Natural_row> allitems;
    Viewholder holder;
    Picasso instance = null;
    Searchfilter filter;
    String naturalresponse;
    FragmentManager fragmentManager;
    /**
     * Points built from the response's "detail" arrays and sent to NaturalDirection in a bundle.
     */
    ArrayList<LatitudeLongitude> latlong;
    int epos;
    JSONArray jsonArray;

    public Natural_List_Adapter(Context context, ArrayList<Natural_row> naturallist, FragmentManager fragmentManager, String naturejson) {
        this.context = context;
        this.naturallist = naturallist;
        this.allitems = naturallist;
        this.fragmentManager = fragmentManager;
        this.naturalresponse = naturejson;
        latlong = new ArrayList<>();

        // Parsed once here only for openbeachlistFragment's menu values; a malformed string is
        // just logged and leaves jsonArray null.
        try {
            jsonArray = new JSONArray(naturalresponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.natural_list_style, parent, false);
        holder = new Viewholder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {

        // Final so the direction click listener below can put the title into its bundle.
        final String titlename = naturallist.get(position).getAttractname();
        holder.attractname.setText(titlename);

        // Rows without an image skip Glide. The image is decoded at 600x250 and cached on disk in
        // both original and resized form, so scrolling back does not reload it.
        if (naturallist.get(position).getBackground() != null)
            Glide.with(context).load(naturallist.get(position).getBackground()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250)).into(holder.background);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Read when the click happens, from whichever list is current, at the position
                // captured at bind time.
                String nature_Itemid = naturallist.get(position).getnaturalid();


                try {

                    // Each click parses the full response string again and scans every entry.
                    JSONArray jsonArray = new JSONArray(naturalresponse);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        Log.e("Before Loop 0", "Before Loop 0");
                        JSONObject singlenature = jsonArray.getJSONObject(i);
                        Log.e("singlenature========", singlenature + "");
                        Gson gson = new Gson();
                        // Gson maps the entry only to compare its id and to get its title and
                        // detail list.
                        NaturalAttractionPojo naturalAttractionPojo = gson.fromJson(singlenature.toString(), NaturalAttractionPojo.class);
                        // The id is compared as a string, so an id of 12 matches a row id of "12".
                        // A null id throws, and the catch below ends the scan.
                        if (naturalAttractionPojo.getId().toString().equals(nature_Itemid)) {

                            // Cast because the Beach bundle stores an ArrayList.
                            ArrayList<SubDetailList> itemlist = (ArrayList<SubDetailList>) naturalAttractionPojo.getDetail();

                            // The scan keeps going after a match, so any later entry with the same
                            // id opens another Beach.
                            openbeachlistFragment(naturalAttractionPojo.getTitle(), nature_Itemid, itemlist);

                        }

                        Log.d("Before Loop", "Before Loop");


                        // Runs for every entry, matched or not, so latlong gains the points of all
                        // entries scanned. getJSONArray throws when an entry has no "detail" key,
                        // which stops the loop through the catch.
                        JSONArray jsonArrayJSONObject = singlenature.getJSONArray("detail");
                        for (int j = 0; j < jsonArrayJSONObject.length(); j++) {

                            JSONObject detailobject = jsonArrayJSONObject.getJSONObject(j);
                            Log.e("loop is working >>>", detailobject.getString("latitude"));
                            // Each detail object needs latitude, longitude, location and title;
                            // getString throws JSONException when any of them is missing.
                            LatitudeLongitude latitudeLongitude = new LatitudeLongitude(detailobject.getString("latitude"), detailobject.getString("longitude"),
                                    detailobject.getString("location"), detailobject.getString("title"));
                            latlong.add(latitudeLongitude);
                        }


                    }


                } catch (Exception e) {
                    // Parse, mapping and missing-key errors are only logged. Nothing is shown to
                    // the user, and entries after the failing one are not scanned.
                    e.printStackTrace();
                }


            }
        });
        holder.direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same id lookup as the row click, but only the matching entry's points are
                // collected.
                String nature_Itemid = naturallist.get(position).getnaturalid();

                // Only this item's points go to the direction screen
                latlong = new ArrayList<>();

                try {

                    JSONArray jsonArray = new JSONArray(naturalresponse);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        Log.e("Before Loop 0", "Before Loop 0");
                        JSONObject singlenature = jsonArray.getJSONObject(i);
                        Log.e("singlenature========", singlenature + "");
                        Log.d("Before Loop", "Before Loop");
                        Gson gson = new Gson();
                        NaturalAttractionPojo naturalAttractionPojo = gson.fromJson(singlenature.toString(), NaturalAttractionPojo.class);
                        if (naturalAttractionPojo.getId().toString().equals(nature_Itemid)) {


                            // The entry's "detail" array is read only for a match, so a missing
                            // "detail" key elsewhere does not stop this scan.
                            JSONArray jsonArrayJSONObject = singlenature.getJSONArray("detail");
                            for (int j = 0; j < jsonArrayJSONObject.length(); j++) {

                                JSONObject detailobject = jsonArrayJSONObject.getJSONObject(j);
                                Log.e("loop is working >>>", detailobject.getString("latitude"));
                                LatitudeLongitude latitudeLongitude = new LatitudeLongitude(detailobject.getString("latitude"), detailobject.getString("longitude"),
                                        detailobject.getString("location"), detailobject.getString("title"));
                                latlong.add(latitudeLongitude);

                            }

                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

                // Created even when nothing matched or parsing failed. In that case latlong is
                // empty and the screen gets no points.
                NaturalDirection naturalDirection = new NaturalDirection();


                Log.e("LatLong Size in adapter", "" + latlong.size());


                Bundle bundle = new Bundle();
                bundle.putString("titlename", titlename);

                // The keys titlename and latLongList carry the row's title and its collected
                // points.
                bundle.putParcelableArrayList("latLongList", latlong);

                naturalDirection.setArguments(bundle);


                // replace swaps out whatever is in R.id.framelayout, and addToBackStack(null) lets
                // Back return to this list. The four animations are enter, exit, popEnter and
                // popExit.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                fragmentTransaction.replace(R.id.framelayout, naturalDirection, "naturaldirection");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, so the row count drops as the query narrows.
        return naturallist.size();
    }

    @Override
    public Filter getFilter() {

        // Built lazily on first use and then reused for every query.
        if (filter == null)
            filter = new Searchfilter();

        return filter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread, so only
     * publishResults touches adapter state.
     */
    public class Searchfilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (charSequence != null && charSequence.length() > 0) {

                // A new list on each query; allitems itself is never modified.
                ArrayList<Natural_row> filterdlist = new ArrayList<>();
                for (int i = 0; i < allitems.size(); i++) {
                    // Name and query are both lower-cased. For example, "Bea" matches "Beach".
                    if ((allitems.get(i).getAttractname().toLowerCase()).contains(charSequence.toString().toLowerCase())) {
                        filterdlist.add(allitems.get(i));
                    }
                }
                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;

            } else {
                filterResults.count = allitems.size();
                // A null or empty query returns the full list.
                filterResults.values = allitems;


            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The result replaces naturallist, which binding and clicks read.
            naturallist = (ArrayList<Natural_row>) filterResults.values;
            // Every row is rebound, because positions no longer match the earlier list.
            notifyDataSetChanged();
        }
    }


    /**
     * Holds the row's views once, so binding does not look them up again; direction is the icon
     * that has its own click handler.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView attractname;
        ImageView background;
        ImageView naturelistbackimage;
        ImageView direction;

        Viewholder(View itemView) {
            super(itemView);
            attractname = itemView.findViewById(R.id.attractionname);
            background = itemView.findViewById(R.id.background);
            naturelistbackimage = itemView.findViewById(R.id.naturallistback);
            direction = itemView.findViewById(R.id.directions);
        }
    }


    /**
     * The menu type and id always come from the first element of the array parsed in the
     * constructor, whatever row was tapped. A JSONException there is logged and leaves those two
     * keys out. The attraction id, its title under "from", and the detail list are always added.
     * The transaction uses the back-stack name beach_frag.
     */
    public void openbeachlistFragment(String pathname, String a_id, ArrayList<SubDetailList> subdetaillist) {

        Bundle beachbundle = new Bundle();
        try {

            beachbundle.putInt("menuType", jsonArray.getJSONObject(0).getInt("menu_type"));
            beachbundle.putInt("menuId", jsonArray.getJSONObject(0).getInt("menu_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        beachbundle.putString("id", a_id);
        beachbundle.putString("from", pathname);
        beachbundle.putParcelableArrayList("itemlist", subdetaillist);
        Beach beach = new Beach();
        beach.setArguments(beachbundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout, beach, "beach");
        fragmentTransaction.addToBackStack("beach_frag");
        fragmentTransaction.commit();

    }

    /**
     * Builds a Picasso once and caches it in instance. Its single-thread executor loads one image
     * at a time, and indicatorsEnabled shows Picasso's debug source markers on images.
     */
    public Picasso getSharedInstance(Context context) {
        if (instance == null) {
            instance = new Picasso.Builder(context).executor(Executors.newSingleThreadExecutor()).indicatorsEnabled(true).build();
            return instance;
        } else {
            return this.instance;
        }
    }


}

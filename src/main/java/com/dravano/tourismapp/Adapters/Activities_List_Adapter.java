/*
 * Lists activity entries in a RecyclerView, narrows them by name and opens one of two screens for
 * the tapped entry. Both click handlers parse the raw JSON response string again and find the
 * object whose id matches the tapped row's natural id. They then read that object's "detail"
 * array. A row tap sends the array to a Hotel fragment, while the direction icon turns each detail
 * item into a LatitudeLongitude for a NaturalDirection fragment. Searchfilter swaps activitylist
 * for a filtered copy of allitems, and every position-based lookup then reads that current list.
 */
package com.dravano.tourismapp.Adapters;

import android.content.Context;
import android.os.Bundle;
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
import com.dravano.tourismapp.Fragments.Hotel;
import com.dravano.tourismapp.Fragments.NaturalDirection;
import com.dravano.tourismapp.Network.pojo.LatitudeLongitude;
import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Activities_row_data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activities_List_Adapter extends RecyclerView.Adapter<Activities_List_Adapter.Viewholder> implements Filterable {

    /**
     * Rows currently shown. It starts as the same list object as allitems and is replaced by each
     * published filter result.
     */
    ArrayList<Activities_row_data> activitylist = new ArrayList<>();
    /** Every item given to the constructor; each query filters this, so a shorter query widens again. */
    ArrayList<Activities_row_data> allitems;
    Context context;
    /**
     * Holds only the most recently created ViewHolder; binding works on the holder passed in
     * instead.
     */
    Activities_List_Adapter.Viewholder holder;
    FragmentManager fragmentManager;
    /**
     * Raw JSON array text for all entries. Each click parses it again, and the constructor parses
     * it once into jsonArray.
     */
    String naturalresponse;
    int epos;
    /**
     * Parsed once in the constructor and stays null if parsing fails; openbeachlistFragment reads
     * only its first element.
     */
    JSONArray jsonArray;
    Searchfilter filter;
    /**
     * Places collected for the direction screen. The direction tap replaces it with a new list
     * before filling it, while row taps append to whatever list is current.
     */
    ArrayList<LatitudeLongitude> latlong;

    public Activities_List_Adapter(Context context, ArrayList<Activities_row_data> activitylist, FragmentManager fragmentManager, String naturalresponse) {
        this.context = context;
        this.activitylist = activitylist;
        this.allitems = activitylist;
        this.fragmentManager = fragmentManager;
        this.naturalresponse = naturalresponse;
        latlong = new ArrayList<>();
        try {
            // A parse failure is only logged, so the adapter is still built, with jsonArray left
            // null.
            jsonArray = new JSONArray(naturalresponse);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.natural_list_style, parent, false);
        holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {


        // The bound position is captured by both listeners, so a later tap looks up whatever row
        // sits at that index in activitylist at tap time.
        final String titlename = activitylist.get(position).getAttractname();
        holder.attractname.setText(titlename);
        Log.e("bgimage>>>>>>>", String.valueOf(activitylist.get(position).getBackground()));
        if (activitylist.get(position).getBackground() != null) {
            // Glide resizes the image to 600x250 and caches it on disk; with a null URL no request
            // is made and the view is left as it is.
            Glide.with(context)
                    .load(activitylist.get(position).getBackground())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(600, 250))
                    .into(holder.background);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("bhjhjbghkjhhkjbh", position + "ID of arraylist----" + activitylist.get(position).getnaturalid());
                final String natureItemId = activitylist.get(position).getnaturalid();
                try {

                    // Each tap parses the whole response again; any exception below ends the loop
                    // and is only logged.
                    JSONArray result = new JSONArray(naturalresponse);

                    for (int i = 0; i < result.length(); i++) {
                        Log.e("Before Loop 0", "Before Loop 0");
                        JSONObject singlenature = result.getJSONObject(i);

                        Log.e("singlenature========", singlenature + "");

                        NaturalAttractionPojo singleDetail = new Gson().fromJson(singlenature.toString(), NaturalAttractionPojo.class);
                        // The pojo id is compared through its string form against the row's
                        // natural id.
                        if (singleDetail.getId().toString().equals(natureItemId)) {

                            ArrayList<NaturalAttractionPojo.SubDetailList> itemlist = (ArrayList<NaturalAttractionPojo.SubDetailList>) singleDetail.getDetail();

                            // Opening the screen does not end the loop: later entries are still
                            // parsed, and this entry's places are then appended to latlong.
                            openbeachlistFragment(singleDetail.getTitle(), singlenature, natureItemId, itemlist);

                        }

                        Log.d("Before Loop", "Before Loop");
                        // Only the tapped entry's detail is read, so another entry without a
                        // "detail" array, or with a detail item that lacks latitude, longitude,
                        // location or title, cannot end the search before the tapped entry.
                        if (!singleDetail.getId().toString().equals(natureItemId)) {
                            continue;
                        }
                        JSONArray jsonArray = singlenature.getJSONArray("detail");

                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            Log.e("loop is working >>>", jsonObject.getString("latitude"));
                            LatitudeLongitude latitudeLongitude = new LatitudeLongitude(jsonObject.getString("latitude"), jsonObject.getString("longitude"), jsonObject.getString("location"), jsonObject.getString("title"));
                            latlong.add(latitudeLongitude);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new list for each tap, so the screen gets only this entry's places, once.
                latlong = new ArrayList<>();
                final String natureItemId = activitylist.get(position).getnaturalid();
                try {

                    // Parsed again here so the direction screen is built from the same response
                    // string as the row tap.
                    JSONArray result = new JSONArray(naturalresponse);

                    for (int i = 0; i < result.length(); i++) {
                        Log.e("Before Loop 0", "Before Loop 0");
                        JSONObject singlenature = result.getJSONObject(i);

                        Log.e("singlenature========", singlenature + "");

                        Log.d("Before Loop", "Before Loop");
                        NaturalAttractionPojo singleDetail = new Gson().fromJson(singlenature.toString(), NaturalAttractionPojo.class);
                        // Only the matching entry's detail is read; an entry with three detail
                        // items yields three places.
                        if (singleDetail.getId().toString().equals(natureItemId)) {
                            JSONArray jsonArray = singlenature.getJSONArray("detail");

                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                Log.e("loop is working >>>", jsonObject.getString("latitude"));
                                // getString throws if latitude, longitude, location or title is
                                // missing, which ends the search through the catch below.
                                LatitudeLongitude latitudeLongitude = new LatitudeLongitude(jsonObject.getString("latitude"), jsonObject.getString("longitude"), jsonObject.getString("location"), jsonObject.getString("title"));
                                latlong.add(latitudeLongitude);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The screen opens even after a parse failure, then carrying only the places added
                // before it, possibly none.
                NaturalDirection naturalDirection = new NaturalDirection();
                Log.e("LatLong Size in adapter", latlong.size() + "");

                Bundle bundle = new Bundle();
                bundle.putString("titlename", titlename);
                // Placing the list in the bundle requires LatitudeLongitude to be Parcelable.
                bundle.putParcelableArrayList("latLongList", latlong);
                naturalDirection.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                // Replaces the content of R.id.framelayout and adds the change to the back stack,
                // so Back returns to this list.
                fragmentTransaction.replace(R.id.framelayout, naturalDirection, "naturaldirection");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });


    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, so the count shrinks while a query is active.
        return activitylist.size();
    }

    /**
     * Looks up the row's views once per inflated layout so binding need not search the layout
     * again.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        TextView attractname;
        ImageView background, naturelistbackimage, direction;

        Viewholder(View itemView) {
            super(itemView);

            attractname = itemView.findViewById(R.id.attractionname);
            background = itemView.findViewById(R.id.background);
            naturelistbackimage = itemView.findViewById(R.id.naturallistback);
            direction = itemView.findViewById(R.id.directions);

        }
    }

    @Override
    public Filter getFilter() {

        // Created on first request and reused for every later query.
        if (filter == null) {

            filter = new Searchfilter();

        }
        return filter;
    }

    /**
     * Builds the arguments for the Hotel screen and shows it in place of the list.
     */
    public void openbeachlistFragment(String title, JSONObject jsonObject1, String beachid, ArrayList<NaturalAttractionPojo.SubDetailList> sublist) {
        Bundle beachbundle = new Bundle();
        try {

            // menuType and menuId come from the first entry of the constructor-parsed array,
            // whichever entry was tapped.
            beachbundle.putInt("menuType", jsonArray.getJSONObject(0).getInt("menu_type"));
            beachbundle.putInt("menuId", jsonArray.getJSONObject(0).getInt("menu_id"));
            beachbundle.putString("id", beachid);
            beachbundle.putBoolean("activity", true);
            beachbundle.putString("title", title);
            // The tapped entry's detail array is passed as JSON text; without a "detail" key the
            // JSONException is logged and no screen opens.
            beachbundle.putString("hotel_response",jsonObject1.getJSONArray("detail").toString());



            Hotel beach = new Hotel();
            beach.setArguments(beachbundle);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            fragmentTransaction.replace(R.id.framelayout, beach, "hotel");
            // The back-stack entry is named "beach_frag", so Back returns to the list.
            fragmentTransaction.addToBackStack("beach_frag");
            fragmentTransaction.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public class Searchfilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Filter runs this method off the main thread and hands the result to publishResults.
            FilterResults filterResults = new FilterResults();

            // A null or empty query returns the full list.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<Activities_row_data> filterdlist = new ArrayList<>();
                for (int i = 0; i < allitems.size(); i++) {
                    // Case-insensitive substring match, e.g. the query "bea" keeps "Sunny Beach"
                    // and drops "Lake View".
                    if (allitems.get(i).getAttractname().toLowerCase().contains(constraint.toString().toLowerCase())) {

                        //now add the list in filterd arraylist
                        filterdlist.add(allitems.get(i));
                    }

                }
                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;
            } else {

                filterResults.count = allitems.size();
                filterResults.values = allitems;

            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The published list replaces activitylist, so getItemCount, binding and click lookups
            // use the shown rows; the next query filters allitems again.
            activitylist = (ArrayList<Activities_row_data>) results.values;

            // Redraws every row, since the filtered list can differ from the old one in any
            // position.
            notifyDataSetChanged();
        }
    }
}

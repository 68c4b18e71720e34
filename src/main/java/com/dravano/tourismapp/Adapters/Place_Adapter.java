/*
 * Lists places in a RecyclerView using the same row layout as the natural list, with a name and an
 * optional background image, and narrows them by a name search that ignores case. Tapping a row
 * takes that row's detail list from the list currently shown and opens Places_Frag in
 * R.id.framelayout. The bundle carries the place id, the place name, the raw response string and
 * the details. Filtering replaces placelist, which counting, binding and the click read, while
 * allitems keeps the constructor's list.
 */
package com.dravano.tourismapp.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.dravano.tourismapp.Fragments.Places_Frag;
import com.dravano.tourismapp.Network.pojo.PojoAllData.PlacesPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Place_row;

import java.util.ArrayList;
import java.util.List;

public class Place_Adapter extends RecyclerView.Adapter<Place_Adapter.Viewholder> implements Filterable {
    Context context;
    ArrayList<Place_row> placelist;
    /** Every item given to the constructor; each query filters this, so a shorter query widens again. */
    ArrayList<Place_row> allitems;
    Viewholder holder;
    SearchFilter filter;
    FragmentManager fragmentManager;
    String placeresponse;
    String placename, pid;

    public Place_Adapter(Context context, ArrayList<Place_row> placelist, FragmentManager fragmentManager, String placeresponse) {
        this.context = context;
        this.placelist = placelist;
        this.allitems = placelist;
        this.fragmentManager = fragmentManager;
        this.placeresponse = placeresponse;
        Log.e("placejson>>>>>>>>>>>>", placeresponse);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not allitems.
        return placelist.size();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the natural_list_style layout, so the Viewholder looks up its attractionname and
        // background ids.
        View view = LayoutInflater.from(context).inflate(R.layout.natural_list_style, parent, false);
        holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {

        holder.placename.setText(placelist.get(position).getPlacename());
        placename = placelist.get(position).getPlacename();
        pid = placelist.get(position).getPlaceid();
        // A row whose image is null keeps no Glide request; otherwise the image is decoded at
        // 600x250 with full disk caching.
        if (placelist.get(position).getbackground() != null)
            Glide.with(context).load(placelist.get(position).getbackground()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250)).into(holder.background);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is captured at bind time and read from the current placelist when
                // the row is tapped.
                List<PlacesPojo.Detail> placedetaillist = placelist.get(position).getPlaceList();

                openMapFragment(placedetaillist, position);

            }
        });
    }

    @Override
    public Filter getFilter() {
        // Created on first request and then reused for every query.
        if (filter == null)
            filter = new SearchFilter();
        return filter;
    }


    public class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // Filter calls this on a worker thread; it builds a new result list and only reads
            // allitems.
            if (charSequence != null && charSequence.length() > 0) {

                ArrayList<Place_row> place_rows = new ArrayList<>();
                for (int i = 0; i < allitems.size(); i++) {
                    // Place name and query are both lower-cased, so "Park" matches "park".
                    if ((allitems.get(i).getPlacename().toLowerCase()).contains(charSequence.toString().toLowerCase())) {
                        place_rows.add(allitems.get(i));
                    }
                }
                filterResults.count = place_rows.size();
                filterResults.values = place_rows;
            } else {

                filterResults.count = allitems.size();
                // A null or empty query returns the full list.
                filterResults.values = allitems;

            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // Replaces placelist, which binding and clicks read.
            placelist = (ArrayList<Place_row>) filterResults.values;
            // Runs on the UI thread. Every row is rebound because positions change after
            // filtering.
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the two views the row binding fills.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView placename;
        ImageView background;

        public Viewholder(View itemView) {

            super(itemView);
            background = itemView.findViewById(R.id.background);
            placename = itemView.findViewById(R.id.attractionname);
        }
    }

    /**
     * The detail list is cast unchecked to ArrayList of Parcelable. If getPlaceList does not
     * return an ArrayList, the cast throws a ClassCastException on click. The fragment is tagged
     * places_detail and pushed under the back-stack name places_detail_frag.
     */
    private void openMapFragment(List<PlacesPojo.Detail> placedetaillist, int pos) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Bundle placebundle = new Bundle();
        // The id and name are read again from the current placelist at pos. They are not taken
        // from the placename and pid fields set during binding.
        placebundle.putString("placeid", placelist.get(pos).getPlaceid());
        placebundle.putString("placename", placelist.get(pos).getPlacename());
        placebundle.putString("placeresponse", placeresponse);
        placebundle.putParcelableArrayList("placelist", (ArrayList<? extends Parcelable>) placedetaillist);

        Places_Frag places_frag = new Places_Frag();
        places_frag.setArguments(placebundle);

        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout, places_frag, "places_detail");
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.addToBackStack("places_detail_frag");
        fragmentTransaction.commit();
    }

}

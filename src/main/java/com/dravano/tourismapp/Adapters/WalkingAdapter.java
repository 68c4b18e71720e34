/*
 * Shows walking items as rows with a background image, a round icon and a name, lets the user
 * narrow the rows by name, and opens a detail fragment for a tapped row. The constructor's list is
 * held twice: allitems stays fixed, while walkinglist is what getItemCount, binding and clicks
 * read. The filter builds a new matching list from allitems, swaps it into walkinglist and
 * notifies the RecyclerView so rows rebind. A tap turns that row's fields, plus the response
 * string, into arguments for Walking_detail and shows it in the frame layout with a back stack
 * entry.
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
import com.dravano.tourismapp.Fragments.Walking_detail;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Rental_row_data;

import java.util.ArrayList;

public class WalkingAdapter extends RecyclerView.Adapter<WalkingAdapter.Viewholder> implements Filterable{
    Context context;
    /**
     * Rows now shown. It starts as the same list object as allitems, and each filter result
     * replaces it; the list itself is never edited.
     */
    ArrayList<Rental_row_data> walkinglist;
    /** Every item given to the constructor; each query filters this, so a shorter query widens again. */
    ArrayList<Rental_row_data> allitems;
    FragmentManager fragmentManager;
    Viewholder holder;
    WalkingSearchFilter walkingSearchFilter;
    /**
     * Passed unchanged to every detail fragment under the "response" key.
     */
    String walkingresponse;
    public WalkingAdapter(Context context, ArrayList<Rental_row_data> rentalData, FragmentManager fragmentManager, String response) {
        this.context=context;
        this.walkinglist=rentalData;
        this.allitems=rentalData;
        this.fragmentManager=fragmentManager;
        this.walkingresponse=response;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a query with no match gives 0 and no rows bind.
        return walkinglist.size();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to the RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.rental_list_row,parent,false);
        holder=new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {
        // A null URL skips that Glide load. Both images are resized to 600 by 250 pixels and
        // cached on disk in every form; the icon is also cropped to a circle.
        if(walkinglist.get(position).getRentalbackimage()!=null){
            Glide.with(context).load(walkinglist.get(position).getRentalbackimage())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600,250)).into(holder.rentallistback);
        }
        if(walkinglist.get(position).getRentalicon()!=null){
            Glide.with(context).load(walkinglist.get(position).getRentalicon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600,250).circleCrop()).into(holder.rentalicon);
        }
        holder.rentalname.setText(walkinglist.get(position).getRentalname());
        // The listener keeps the position from this bind; after a filter result,
        // notifyDataSetChanged rebinds rows, so positions point into the new walkinglist.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWalkingDetail(position);
            }
        });
    }
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView rentallistback,rentalicon;
        TextView rentalname;
        public Viewholder(View itemView) {
            super(itemView);
            rentallistback= itemView.findViewById(R.id.rentalrowback);
            rentalicon= itemView.findViewById(R.id.rental_list_row_icon);
            rentalname= itemView.findViewById(R.id.rental_list_row_name);
        }
    }
    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so later calls return the same filter.
        if (walkingSearchFilter== null) {
            walkingSearchFilter = new WalkingSearchFilter();
        }
        return walkingSearchFilter;
    }
    public class WalkingSearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Filter runs this on a worker thread and hands its result to publishResults on the UI
            // thread, so this method only reads allitems and builds a fresh list.
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns the full list. Otherwise this is a
            // case-insensitive substring match on the name, so "lake" matches "Blue Lake Trail".
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Rental_row_data> filterdlist = new ArrayList<>();
                for (int i = 0; i < allitems.size(); i++) {
                    if (allitems.get(i).getRentalname().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterdlist.add(allitems.get(i));
                    }
                }
                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;
            } else {
                // The empty case hands back allitems itself, not a copy, so walkinglist and
                // allitems become one object again.
                filterResults.count = allitems.size();
                filterResults.values = allitems;
            }
            return filterResults;
        }
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The result replaces walkinglist, which binding and clicks read; every later query
            // runs against allitems, the constructor's list.
            walkinglist = (ArrayList<Rental_row_data>) filterResults.values;
            notifyDataSetChanged();
        }
    }
    private void openWalkingDetail(int position) {
        // Every value comes from walkinglist, so after filtering the detail gets the tapped row,
        // not the row at that index in allitems.
        Bundle walkingDetailbundle=new Bundle();
        walkingDetailbundle.putString("walkingid",walkinglist.get(position).getRentalid());
        walkingDetailbundle.putString("walkingbackimage",walkinglist.get(position).getRentalbackimage());
        walkingDetailbundle.putString("walkname",walkinglist.get(position).getRentalname());
        walkingDetailbundle.putString("wlatitude",walkinglist.get(position).getLattitude());
        walkingDetailbundle.putString("wlongitude",walkinglist.get(position).getLongitute());
        walkingDetailbundle.putString("wlocation",walkinglist.get(position).getLocation());
        walkingDetailbundle.putString("description",walkinglist.get(position).getDescription());
        Log.e("walklocation>>>",walkinglist.get(position).getLocation());
        Log.e("walkDescription>>>",walkinglist.get(position).getLocation());
        walkingDetailbundle.putParcelable("contact",walkinglist.get(position).getContact());
        Log.e("backimage",""+walkinglist.get(position).getRentalbackimage());
        Log.e("id",""+walkinglist.get(position).getRentalbackimage());
        walkingDetailbundle.putString("response",walkingresponse);
        Walking_detail walking_detail=new Walking_detail();
        walking_detail.setArguments(walkingDetailbundle);
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // The first pair animates this change; the second pair runs when the back stack pops it.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,R.anim.enter_from_left,R.anim.exit_to_right);
        // replace removes whatever fragment holds framelayout and adds the detail with tag
        // "walking_detail"; addToBackStack lets Back restore the list.
        fragmentTransaction.replace(R.id.framelayout,walking_detail,"walking_detail");
        fragmentTransaction.addToBackStack(null);
        // commit schedules the transaction on the main thread rather than running it at once.
        fragmentTransaction.commit();
    }
}

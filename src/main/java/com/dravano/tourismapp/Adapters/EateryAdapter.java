/*
 * Lists eateries with a background image, a circular icon and a name, filters them by name and
 * opens an EateryDetail fragment for the tapped row. EaterySearchFilter builds filtered copies of
 * allitems and publishes them into eaterylist. eaterydetail reads every value it passes from the
 * row at the tapped position of that current list. The detail screen therefore gets all of its
 * data through the bundle.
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
import com.dravano.tourismapp.Fragments.EateryDetail;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Eatery_row_data;

import java.util.ArrayList;

public class EateryAdapter extends RecyclerView.Adapter<EateryAdapter.Viewholder> implements Filterable {

    /**
     * Rows currently shown; starts as the same list object as allitems and is replaced by each
     * published filter result.
     */
    ArrayList<Eatery_row_data> eaterylist;
    /** Every item given to the constructor; each query filters this, so a shorter query widens again. */
    ArrayList<Eatery_row_data> allitems;
    Context context;
    FragmentManager fragmentManager;
    String eateryresponse,elocation;
    /**
     * Holds only the most recently created ViewHolder; binding uses the holder passed in.
     */
    Viewholder holder;
    EaterySearchFilter eaterySearchFilter;





    public EateryAdapter(Context context, ArrayList<Eatery_row_data> eaterylist, FragmentManager fragmentManager, String eateryresponse) {
        this.eaterylist = eaterylist;
        this.allitems = eaterylist;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.eateryresponse=eateryresponse;


    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, so the count shrinks while a query is active.
        return eaterylist.size();
    }

    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {

        // Glide resizes to 600x250 and caches on disk; a null URL skips the request and leaves the
        // view as it is.
        if (eaterylist.get(position).getEateryBackimage() != null) {
            Glide.with(context)
                    .load(eaterylist.get(position).getEateryBackimage())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(600, 250))
                    .into(holder.eaterytback);
        }

        if (eaterylist.get(position).geteateryicon() != null) {

            // circleCrop clips the icon to a circle after the same resize.
            Glide.with(context)
                    .load(eaterylist.get(position).geteateryicon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(600, 250).circleCrop())
                    .into(holder.eateryicon);

        }



        holder.eateryname.setText(eaterylist.get(position).getEateryname());

        // The bound position is captured, so the tap opens the row found at that index of
        // eaterylist when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eaterydetail(position);
            }
        });
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.eatery_list_row,parent,false);
        holder = new Viewholder(view);
        return holder;
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        ImageView eaterytback;
        TextView eateryname;
        ImageView eateryicon;

        public Viewholder(View itemView) {
            super(itemView);
            eaterytback = itemView.findViewById(R.id.eaterylistback);
            eateryicon = itemView.findViewById(R.id.eatery_list_row_icon);
            eateryname = itemView.findViewById(R.id.eatery_list_row_name);
        }
    }

    @Override
    public Filter getFilter() {


        // Created on first request and reused for every later query.
        if (eaterySearchFilter == null) {
            eaterySearchFilter = new EaterySearchFilter();
        }

        return eaterySearchFilter;

    }

    /**
     * Copies the row's id, images, name, coordinates, location, description and contact into the
     * bundle, so the detail screen needs no further lookup.
     */
    public void eaterydetail(int postiton) {
        Bundle eaterydetailbundle = new Bundle();

        eaterydetailbundle.putString("eateryid", eaterylist.get(postiton).getEateryid());
        eaterydetailbundle.putString("eaterybackimage", eaterylist.get(postiton).getEateryBackimage());
        // A fixed marker that tells EateryDetail it was opened from this list.
        eaterydetailbundle.putString("from", "eartery");
        eaterydetailbundle.putString("eateryfrontimage", eaterylist.get(postiton).geteateryicon());
        Log.e("eatryfrontimage>>>>", String.valueOf(eaterylist.get(postiton).geteateryicon()));
        eaterydetailbundle.putString("eateryname", eaterylist.get(postiton).getEateryname());
        eaterydetailbundle.putString("elatitude", eaterylist.get(postiton).getLattitude());
        eaterydetailbundle.putString("elongitude", eaterylist.get(postiton).getLongitude());
        eaterydetailbundle.putString("elocation", eaterylist.get(postiton).getLocation());
        eaterydetailbundle.putString("description", eaterylist.get(postiton).getDescription());
        Log.e("eatrylocation>>>", eaterylist.get(postiton).getLocation());
        Log.e("eatryDescription>>>", eaterylist.get(postiton).getDescription());
        // The contact object is passed as a Parcelable.
        eaterydetailbundle.putParcelable("contact", eaterylist.get(postiton).getContact());

        EateryDetail eateryDetail = new EateryDetail();
        eateryDetail.setArguments(eaterydetailbundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Replaces the content of R.id.framelayout and adds the change to the back stack, so Back
        // returns to this list.
        fragmentTransaction.replace(R.id.framelayout, eateryDetail, "eatery_detail");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public class EaterySearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Filter runs this method off the main thread and hands the result to publishResults.
            FilterResults filterResults = new FilterResults();

            // A null or empty query returns the full list.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<Eatery_row_data> filterdlist = new ArrayList<>();
                for (int i = 0; i < allitems.size(); i++) {
                    // Case-insensitive substring match, e.g. the query "CAF" keeps "Blue Cafe".
                    if (allitems.get(i).getEateryname().toLowerCase().contains(constraint.toString().toLowerCase())) {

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

            // The published list replaces eaterylist, so getItemCount and the positions used by
            // eaterydetail refer to the shown rows; the next query filters allitems again.
            eaterylist = (ArrayList<Eatery_row_data>) results.values;

            // Redraws every row, since the filtered list can differ at any position.
            notifyDataSetChanged();
        }
    }

}

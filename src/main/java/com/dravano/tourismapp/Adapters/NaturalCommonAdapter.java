/*
 * Binds natural-place rows in a RecyclerView, filters them by item name and opens detail or map
 * fragments when they are tapped. allitems keeps the constructor's list as the source for
 * filtering, and beachlist holds whatever Filtersearch last published. A row tap goes through
 * NaturalDetailFragment, which maps the filtered row back to its index in the full list before it
 * reads the parallel itemsIdList. The location icon opens a Commonmap in R.id.framelayout. Both
 * the detail and the map transactions go on the back stack.
 */
package com.dravano.tourismapp.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import com.dravano.tourismapp.Fragments.Commonmap;
import com.dravano.tourismapp.Fragments.NaturalDetail;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.LatitudeLongitude;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Natural_item_row_data;

import java.util.ArrayList;

public class NaturalCommonAdapter extends RecyclerView.Adapter<NaturalCommonAdapter.Viewholder> implements Filterable {
    Context context;
    Viewholder holder;
    ArrayList<Natural_item_row_data> beachlist;
    /** Every item given to the constructor; each query filters this, so a shorter query widens again. */
    ArrayList<Natural_item_row_data> allitems;
    FragmentManager fragmentManager;
    /**
     * Passed on, unchanged, to the detail screen under "response".
     */
    String naturalitemresponse;
    Filtersearch search;
    /**
     * Passed on to the detail screen under "from".
     */
    String from;
    int menuId;
    int menuType;

    /**
     * Read in NaturalDetailFragment at the row's index in the full list, so it follows the order
     * of the list given to the constructor.
     */
    ArrayList<Integer> itemsIdList;
    ArrayList<LatitudeLongitude> latlong;
    boolean hotel_screen = false;


    public NaturalCommonAdapter(Context context, ArrayList<Natural_item_row_data> beachlist, FragmentManager fragmentManager, String itemsresponse, String from, int menuId, int menuType, ArrayList<Integer> itemsId, boolean hotel_screen) {
        this.context = context;
        this.beachlist = beachlist;
        // Both fields point to the same list object until a filter result is published.
        this.allitems = beachlist;
        this.fragmentManager = fragmentManager;
        this.naturalitemresponse = itemsresponse;
        this.from = from;
        this.menuId = menuId;
        this.menuType = menuType;
        this.itemsIdList = itemsId;
        this.hotel_screen = hotel_screen;
    }

    @Override
    public int getItemCount() {
        // The size of the current filtered or full list.
        return beachlist.size();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.natural_list_row_style, parent, false);
        holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        // The text is set before the image load, so a failure inside the try block below still
        // leaves the row's name and description on screen.
        holder.beachname.setText(beachlist.get(position).getItemname());
        holder.description.setText(beachlist.get(position).getDesc());
        try {
            if (beachlist.get(position).getBackground() != null) {
                // Loads asynchronously, caches both the source and the resized image on disk, and
                // decodes at 600 by 250.
                Glide.with(context).load(beachlist.get(position).getBackground())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250)).into(holder.bgimage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the index in beachlist; NaturalDetailFragment converts it to the
                // full-list index.
                NaturalDetailFragment(position);
            }
        });
        // position is captured at bind time. Filtering calls notifyDataSetChanged, which rebinds
        // the rows, so the index refers to the list currently shown.
        holder.beachloction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("latitude", beachlist.get(position).getlatiitude());
                bundle.putString("longitude", beachlist.get(position).getLongitude());
                bundle.putString("beachname", beachlist.get(position).getItemname());
                bundle.putString("location", beachlist.get(position).getLocation());
                Commonmap commonmap = new Commonmap();
                commonmap.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                fragmentTransaction.replace(R.id.framelayout, commonmap, "commonmap");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


    }

    @Override
    public Filter getFilter() {
        // One Filtersearch is made on first use and then reused.
        if (search == null) {
            search = new Filtersearch();
        }
        return search;
    }

    /**
     * Case-insensitive substring match on the item name. For example, "bay" keeps "Blue Bay
     * Beach". A null or empty query returns the full list.
     */
    public class Filtersearch extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Natural_item_row_data> filterdlist = new ArrayList<Natural_item_row_data>();
                for (int i = 0; i < allitems.size(); i++) {
                    // Both sides are lowercased before contains is called, so the match ignores
                    // case.
                    if (allitems.get(i).getItemname().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterdlist.add(allitems.get(i));
                    }
                }

                // count mirrors values.size(); publishResults reads only values.
                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;


            } else {

                // The list itself is published, so beachlist and allitems become the same object
                // again.
                filterResults.count = allitems.size();
                filterResults.values = allitems;

            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // Binding and clicks read this published list.
            beachlist = (ArrayList<Natural_item_row_data>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * content.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView beachname, beachrating, description;
        ImageView beachloction, bgimage;

        public Viewholder(View itemView) {
            super(itemView);
            beachname = itemView.findViewById(R.id.itemname);
            description = itemView.findViewById(R.id.item_description);
            bgimage = itemView.findViewById(R.id.naturebck);
            beachloction = itemView.findViewById(R.id.itemimage);
        }
    }


    /**
     * Builds the detail arguments for the tapped row and replaces R.id.framelayout with a
     * NaturalDetail fragment.
     */
    public void NaturalDetailFragment(int position) {
        Log.e("abnchsdbgsvhjshbshbvjm", "" + menuId);

        // The row's index in the full list, which itemsIdList and the server's getsubdata answer
        // follow; a filtered list's row index would pick another item.
        int fullposition = allitems.indexOf(beachlist.get(position));
        Bundle beachdetailbundle = new Bundle();
        beachdetailbundle.putString("itemname", beachlist.get(position).getItemname());
        // Worked example: if the full list is [A, B, C] and the filter leaves [C], tapping row 0
        // gives fullposition 2. That index is stored here and used for itemsIdList.
        beachdetailbundle.putInt("position", fullposition);
        beachdetailbundle.putInt("menuId", menuId);
        beachdetailbundle.putInt("menuType", menuType);
        beachdetailbundle.putString("itemimage", beachlist.get(position).getBackground());
        Log.e("bg>>innnerimage>>>>>>>", "" + beachlist.get(position).getBackground());
        beachdetailbundle.putString("itemdesc", beachlist.get(position).getDesc());
        beachdetailbundle.putString("itemid", beachlist.get(position).getItemid());
        // itemsIdList must have at least as many entries as allitems, in the same order, or get
        // throws.
        beachdetailbundle.putInt("subItemid", itemsIdList.get(fullposition));
        beachdetailbundle.putString("from", from);
        beachdetailbundle.putString("latitude", beachlist.get(position).getlatiitude());
        beachdetailbundle.putString("longitude", beachlist.get(position).getLongitude());
        beachdetailbundle.putString("location", beachlist.get(position).getLocation());
        beachdetailbundle.putString("response", naturalitemresponse);
        beachdetailbundle.putFloat("rating",beachlist.get(position).getRating());
        // The rating goes both into the bundle and into the static Global.rating, which holds the
        // last tapped row's value.
        Global.rating=beachlist.get(position).getRating();
        // The gallery list must hold Parcelable elements, because putParcelableArrayList requires
        // them.
        beachdetailbundle.putParcelableArrayList("gallaryImages",beachlist.get(position).getImagesGallary());

        Log.e("rating",""+beachlist.get(position).getRating());

        Fragment fragment = new NaturalDetail();
        fragment.setArguments(beachdetailbundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first pair animates moving forward to the detail; the second pair plays when Back
        // returns to the list.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right);

        fragmentTransaction.replace(R.id.framelayout, fragment, "natural_detail");
        // The back-stack entry is named "beach_detail_frag", so it can be popped by that name.
        fragmentTransaction.addToBackStack("beach_detail_frag");
        fragmentTransaction.commit();

    }
}

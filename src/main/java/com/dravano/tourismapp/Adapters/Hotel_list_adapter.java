/*
 * Binds hotel rows in a RecyclerView, narrows them by a name query and opens fragments when rows
 * are tapped. The constructor's list is stored in two fields: allitems is the source for
 * filtering, and hotellist is what is counted, bound and clicked, and SearchFilter replaces
 * hotellist with each published result. The activity flag, set at construction, makes each
 * Viewholder show either the location views or the hotel views. Tapping the location icon puts a
 * Commonmap in R.id.framelayout, and tapping a row calls hoteldetailfragment to put a Hotel_detail
 * there; both transactions go on the back stack, so Back returns to the list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravano.tourismapp.Fragments.Commonmap;
import com.dravano.tourismapp.Fragments.Hotel_detail;
import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Hotel_row_data;

import java.util.ArrayList;

public class Hotel_list_adapter extends RecyclerView.Adapter<Hotel_list_adapter.Viewholder> implements Filterable {
    Context context;
    /**
     * The holder made most recently by onCreateViewHolder; onBindViewHolder's parameter of the
     * same name shadows it.
     */
    Viewholder holder;
    ArrayList<Hotel_row_data> hotellist;
    /** Every item given to the constructor; each query filters this, so a shorter query widens again. */
    ArrayList<Hotel_row_data> allitems;
    SearchFilter search;
    /**
     * Set from the tapped row just before hoteldetailfragment is called with it.
     */
    String hotelid;
    FragmentManager fragmentManager;
    /**
     * Opaque to this adapter; it is passed unchanged to the detail screen under "hotel_response".
     */
    String response = "";
    /**
     * Read by each Viewholder when it is built, and forwarded to the detail screen under
     * "activity".
     */
    boolean activity = false;


    public Hotel_list_adapter(Context context, ArrayList<Hotel_row_data> hotellist, FragmentManager fragmentManager, String response, boolean activity) {

        this.context = context;
        this.hotellist = hotellist;
        // Both fields point to the same list object until the first filter result is published.
        this.allitems = hotellist;
        this.fragmentManager = fragmentManager;
        this.response = response;
        this.activity = activity;


    }

    @Override
    public int getItemCount() {

        // After a filter this is the size of the filtered list, so the RecyclerView only asks for
        // positions inside it.
        return hotellist.size();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_list_style, parent, false);
        holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        // The image is loaded only when a URL is present. DiskCacheStrategy.ALL caches both the
        // fetched source and the resized result, and override(600, 250) decodes at that size
        // rather than the full one.
        if (hotellist.get(position).getBackgroundimage() != null) {

            Glide.with(context).load(hotellist.get(position).getBackgroundimage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250)).into(holder.background);
        }
        if (hotellist.get(position).getHotelimage() != null) {
            // The same load as the background, with circleCrop added so the hotel image is drawn
            // as a circle.
            Glide.with(context).load(hotellist.get(position).getHotelimage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250).circleCrop()).into(holder.hotelimage);
        }
        holder.hotelname.setText(hotellist.get(position).getHotelname());
        holder.locationname.setText(hotellist.get(position).getHotelname());
        holder.locationdecription.setText(hotellist.get(position).getDescription());
        // position is captured at bind time. notifyDataSetChanged in publishResults rebinds the
        // rows, so after a filter the index still points into the current hotellist when the icon
        // is tapped.
        holder.locationimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("latitude", hotellist.get(position).getLatitude());
                bundle.putString("longitude", hotellist.get(position).getLongitude());
                // The hotel name goes under the key "beachname", the same key NaturalCommonAdapter
                // uses for the same map screen.
                bundle.putString("beachname", hotellist.get(position).getHotelname());
                bundle.putString("location", hotellist.get(position).getLocation());
                Commonmap commonmap = new Commonmap();
                commonmap.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                fragmentTransaction.replace(R.id.framelayout, commonmap, "commonmap");
                // With a null back-stack name, Back pops this transaction and shows the list
                // again.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hotelid = hotellist.get(position).getHotelid();
                ContactPojo contact = hotellist.get(position).getContact();

                // Every value is read from the row at tap time and passed into a single Bundle.
                hoteldetailfragment(hotelid, hotellist.get(position).getBackgroundimage(), hotellist.get(position).getHotelname(), hotellist.get(position).getHotelimage(), hotellist.get(position).getLatitude(), hotellist.get(position).getLongitude(), contact, hotellist.get(position).getLocation(), hotellist.get(position).getBook_now(), hotellist.get(position).getDescription());
            }
        });


    }

    @Override
    public Filter getFilter() {
        // One SearchFilter is created on first use and then reused for every query.
        if (search == null) {
            search = new SearchFilter();
        }
        return search;
    }

    /**
     * Case-insensitive substring match on the hotel name. For example, "SEA" keeps "Seaside Inn".
     * A null or empty query keeps the whole list. Android runs performFiltering on a
     * worker thread and publishResults on the UI thread.
     */
    public class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // For example, "SEA" and "sea" both match "Seaside Inn", because the name and the
            // query are lowercased before contains is called.
            if (charSequence != null && charSequence.length() > 0) {
                Log.e("charsequece>>>", "" + charSequence);
                ArrayList<Hotel_row_data> filterdlist = new ArrayList<Hotel_row_data>();
                for (int i = 0; i < allitems.size(); i++) {
                    if (allitems.get(i).getHotelname().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterdlist.add(allitems.get(i));
                    }
                }
                // count mirrors values.size(); publishResults uses only values.
                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;


            } else {
                // The empty-query branch returns the full list object itself, not a copy.
                filterResults.count = allitems.size();
                filterResults.values = allitems;

            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // From here on, counting, binding and clicks use the published list.
            hotellist = (ArrayList<Hotel_row_data>) filterResults.values;
            notifyDataSetChanged();

        }
    }

    /**
     * An inner class, so it can read the adapter's activity field. activity is only assigned in
     * the constructor, so setting visibility once when the holder is created holds for every row
     * bound to it later.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        ImageView background, hotelimage, locationimage;

        TextView hotelname, locationname, locationdecription;
        RelativeLayout relative_image;

        public Viewholder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.hotel_row_background);
            hotelimage = itemView.findViewById(R.id.hotel_image);
            hotelname = itemView.findViewById(R.id.hotelname);
            locationimage = itemView.findViewById(R.id.itemimage);
            locationname = itemView.findViewById(R.id.itemname);
            locationdecription = itemView.findViewById(R.id.item_description);
            relative_image=itemView.findViewById(R.id.relative_image);
            // When true, the location name, icon and description show and the hotel image, name
            // and relative_image hide; when false it is the reverse.
            if (activity) {
                locationname.setVisibility(View.VISIBLE);
                locationimage.setVisibility(View.VISIBLE);
                locationdecription.setVisibility(View.VISIBLE);
                hotelimage.setVisibility(View.GONE);
                hotelname.setVisibility(View.GONE);
                relative_image.setVisibility(View.GONE);

            } else {
                locationname.setVisibility(View.GONE);
                locationimage.setVisibility(View.GONE);
                locationdecription.setVisibility(View.GONE);
                hotelimage.setVisibility(View.VISIBLE);
                hotelname.setVisibility(View.VISIBLE);
                relative_image.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds the detail arguments from the row's values plus the adapter's response and activity,
     * then replaces R.id.framelayout with a Hotel_detail.
     */
    public void hoteldetailfragment(String hotelid, String background, String hotelname, String hotelimage, String latitude, String longitude, ContactPojo contact, String location, String book_now, String description) {

        Log.e("Latitude::::::::::", "" + latitude);
        Log.e("Longitude::::::::::", "" + longitude);
        Bundle hoteldetailbundle = new Bundle();
        hoteldetailbundle.putString("hotelid", hotelid);
        // putParcelable needs ContactPojo to be Parcelable.
        hoteldetailbundle.putParcelable("contact", contact);

        hoteldetailbundle.putString("hotelbgimage", background);
        hoteldetailbundle.putString("hotelname", hotelname);
        hoteldetailbundle.putString("latitude", latitude);
        hoteldetailbundle.putString("longitude", longitude);
        hoteldetailbundle.putString("hotelimage", hotelimage);
        hoteldetailbundle.putString("hotellocation", location);
        hoteldetailbundle.putString("hotelbooking", book_now);
        hoteldetailbundle.putString("description", description);

        hoteldetailbundle.putString("hotel_response", response);
        hoteldetailbundle.putBoolean("activity", activity);
        Log.e("booknow>>>>>>", "" + description);
        Log.e("booknow>>>>>>", "" + book_now);


        Hotel_detail hoteldetail = new Hotel_detail();
        hoteldetail.setArguments(hoteldetailbundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first pair animates moving forward to the detail; the second pair plays when Back
        // pops it and the list returns.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout, hoteldetail, "hotel_detail");
        // The back-stack entry is named "hotel_detail_frag", so it can be popped by that name.
        fragmentTransaction.addToBackStack("hotel_detail_frag");
        fragmentTransaction.commit();
    }
}

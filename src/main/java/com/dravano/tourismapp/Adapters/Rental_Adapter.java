/*
 * Shows rental rows with a background image, a circular icon and a name, and filters them by a
 * name search that ignores case. Tapping a row copies that rental's fields into a bundle, along
 * with the raw response string. The fields are id, images, name, coordinates, location, booking
 * URL, description and contact. The bundle opens Rental_Detail in R.id.framelayout on the back
 * stack. Filtering replaces rentallist, which counting, binding and the click read, while allitems
 * keeps the constructor's list.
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
import com.dravano.tourismapp.Fragments.Rental_Detail;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Rental_row_data;

import java.util.ArrayList;

public class Rental_Adapter extends RecyclerView.Adapter<Rental_Adapter.Viewholder> implements Filterable {
    Context context;
    ArrayList<Rental_row_data> rentallist;
    /** Every item given to the constructor; each query filters this, so a shorter query widens again. */
    ArrayList<Rental_row_data> allitems;
    Viewholder holder;
    RentalSearchFilter filter;
    FragmentManager fragmentManager;
    String rentalresponse;

    public Rental_Adapter(Context context, ArrayList<Rental_row_data> rentallist, FragmentManager fragmentManager, String rentalresponce) {
        this.context = context;
        this.rentallist = rentallist;
        this.allitems = rentallist;
        this.fragmentManager = fragmentManager;
        this.rentalresponse = rentalresponce;

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list.
        return rentallist.size();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses its own rental_list_row layout, whose ids the Viewholder looks up.
        View view = LayoutInflater.from(context).inflate(R.layout.rental_list_row, parent, false);
        holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {

        // The background and the icon load independently, and each is skipped when its URL is
        // null. Only the icon is cropped to a circle.
        if (rentallist.get(position).getRentalbackimage() != null)
            Glide.with(context).load(rentallist.get(position).getRentalbackimage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250)).into(holder.rentallistback);
        if (rentallist.get(position).getRentalicon() != null)
            Glide.with(context).load(rentallist.get(position).getRentalicon()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250).circleCrop()).into(holder.rentalicon);
        holder.rentalname.setText(rentallist.get(position).getRentalname());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time; openrentaldetail reads it from the
                // current rentallist.
                openrentaldetail(position);
            }
        });

    }

    @Override
    public Filter getFilter() {

        // Built once on first request and then reused.
        if (filter == null)
            filter = new RentalSearchFilter();

        return filter;
    }

    /**
     * Copies the row's data from rentallist at the given position, so positions refer to the
     * filtered list. Coordinates are passed as strings.
     */
    private void openrentaldetail(int position) {

        Bundle rentaldetailbundle = new Bundle();
        rentaldetailbundle.putString("rentalid", rentallist.get(position).getRentalid());
        // The whole response string is passed on with the selected row's fields.
        rentaldetailbundle.putString("response", rentalresponse);
        rentaldetailbundle.putString("rentalbgimage", rentallist.get(position).getRentalbackimage());
        rentaldetailbundle.putString("rentalicon", rentallist.get(position).getRentalicon());
        rentaldetailbundle.putString("rentalname", rentallist.get(position).getRentalname());
        rentaldetailbundle.putString("longitude", rentallist.get(position).getLongitute());
        rentaldetailbundle.putString("latitude", rentallist.get(position).getLattitude());
        rentaldetailbundle.putString("location",rentallist.get(position).getLocation());
        rentaldetailbundle.putString("booking_url",rentallist.get(position).getBook_now());
        // The key is spelled dsecription, and whatever reads it must use that exact spelling.
        // Bundle.getString returns null for any other spelling.
        rentaldetailbundle.putString("dsecription",rentallist.get(position).getDescription());
        Log.e("description>>>", "" + rentallist.get(position).getDescription());
        Log.e("rentallocation", "" + rentallist.get(position).getLocation());
        Log.e("booking_url>>>>", "" + rentallist.get(position).getBook_now());
        // The contact is stored as a Parcelable, so it is written into the bundle whole and not
        // field by field.
        rentaldetailbundle.putParcelable("contact", rentallist.get(position).getContact());

        Rental_Detail rental_detail = new Rental_Detail();
        rental_detail.setArguments(rentaldetailbundle);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout, rental_detail, "rental_detail");
        // A null back-stack name still lets Back pop this transaction and return to the list.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public class RentalSearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Filter runs this on a worker thread, so it only reads allitems and builds a new
            // list.
            FilterResults filterResults = new FilterResults();

            if (charSequence != null && charSequence.length() > 0) {

                ArrayList<Rental_row_data> filterdlist = new ArrayList<>();

                for (int i = 0; i < allitems.size(); i++) {
                    // The rental name and the query are both lower-cased, so "Villa" and "villa"
                    // both match "Villa".
                    if (allitems.get(i).getRentalname().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filterdlist.add(allitems.get(i));
                    }
                }
                // count mirrors the size of the list stored in values.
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

            // Replaces rentallist. openrentaldetail positions refer to this filtered list.
            rentallist = (ArrayList<Rental_row_data>) filterResults.values;
            // Runs on the UI thread and rebinds all rows for the new positions.
            notifyDataSetChanged();


        }
    }

    /**
     * Holds the background, icon and name views that the row binding fills.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView rentallistback;
        ImageView rentalicon;
        TextView rentalname;

        public Viewholder(View itemView) {
            super(itemView);
            rentallistback = itemView.findViewById(R.id.rentalrowback);
            rentalicon = itemView.findViewById(R.id.rental_list_row_icon);
            rentalname = itemView.findViewById(R.id.rental_list_row_name);

        }
    }

}

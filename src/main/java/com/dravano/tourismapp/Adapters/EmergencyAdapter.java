/*
 * Shows emergency contacts with an icon, a title and a phone number, and lets the user dial one. A
 * tap on a row reads the number back from the row's TextView. A non-empty number opens a
 * confirmation dialog whose Call button hands it to the phone's dialer, and an empty one only
 * shows a toast. The adapter's Context must be an Activity, because the dialog is built from it.
 */
package com.dravano.tourismapp.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.EmergencyRow;

import java.util.ArrayList;

public class EmergencyAdapter extends RecyclerView.Adapter<EmergencyAdapter.Viewholder> {

    Context context;
    /**
     * Rows in display order; no filtering, so positions index straight into this list.
     */
    ArrayList<EmergencyRow> emergencylist;
    /**
     * Holds only the most recently created ViewHolder; binding uses the holder passed in.
     */
    EmergencyAdapter.Viewholder holder;

    public EmergencyAdapter(Context context, ArrayList<EmergencyRow> emergencylist) {
        this.context = context;
        this.emergencylist = emergencylist;


    }

    @Override
    public int getItemCount() {
        return emergencylist.size();
    }

    @Override
    public EmergencyAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.emergencyrow, parent, false);
        holder = new EmergencyAdapter.Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final EmergencyAdapter.Viewholder holder, int position) {


        // Glide resizes to 600x250 and caches on disk; a null icon URL skips the request and
        // leaves the view as it is.
        if (emergencylist.get(position).getIcon() != null) {
            Glide.with(context)
                    .load(emergencylist.get(position).getIcon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(600, 250))
                    .into(holder.itemicon);
        }

        holder.itemtitle.setText(emergencylist.get(position).getTitle());
        holder.itemphoneno.setText(emergencylist.get(position).getPhoneno());

        // Only the RelativeLayout inside the row reacts to taps, not the whole item view.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number is read from the TextView set above, so a null or empty phone value
                // ends up as empty text and gets the toast.
                if (!holder.itemphoneno.getText().toString().equals("")){
                    // The cast assumes the adapter was created with an Activity as its Context.
                    showCustomeCallDialog((Activity) context, holder.itemphoneno.getText().toString());
                } else {
                    Toast.makeText(context, "Phone number not available", Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    public class Viewholder extends RecyclerView.ViewHolder {

        ImageView itemicon;
        TextView itemtitle;
        TextView itemphoneno;
        Context context;
        RelativeLayout relativeLayout;

        public Viewholder(View itemView) {
            super(itemView);

            itemicon = itemView.findViewById(R.id.itemicon);
            itemtitle = itemView.findViewById(R.id.itemtext);
            itemphoneno = itemView.findViewById(R.id.itemno);
            relativeLayout = itemView.findViewById(R.id.relative_ambulance);

        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still places the call
     * there.
     */
    private void openCallDialer(String contactno) {
        //For redirecting to phone's default phone calling app with the contact number passed compulsory as string.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contactno));
        context.startActivity(intent);
    }

    /**
     * The number is both the dialog message and the value dialled, so the user confirms exactly
     * what will be dialled.
     */
    public void showCustomeCallDialog(Activity context, final String text) {

        final AlertDialog.Builder alert = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);//Don't change the theme id or it will change the dialog theme
        // Back or a tap outside also closes the dialog without dialling.
        alert.setCancelable(true);
        alert.setMessage(text);
        alert.setPositiveButton("Call", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openCallDialer(text);

                    }
                });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // show() builds and displays the dialog; nothing is dialled until Call is pressed.
        alert.show();
    }

}

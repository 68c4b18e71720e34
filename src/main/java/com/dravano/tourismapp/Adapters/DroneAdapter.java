/*
 * Shows drone-video entries as image-and-name rows and opens a DroneLifevideo fragment for the
 * tapped row. The adapter stores the full drone response string untouched and passes it on with
 * the row's drone id, so the video screen receives the raw data together with the id of the tapped
 * entry.
 */
package com.dravano.tourismapp.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravano.tourismapp.Fragments.DroneLifevideo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Dronerow;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DroneAdapter extends RecyclerView.Adapter<DroneAdapter.Viewholder> {


    Context context;
    /**
     * Rows in display order; positions from binding index straight into this list.
     */
    ArrayList<Dronerow> dronelist;
    /**
     * Holds only the most recently created ViewHolder; binding uses the holder passed in.
     */
    DroneAdapter.Viewholder holder;
    /**
     * Passed whole to every video screen.
     */
    String droneresponse;
    FragmentManager fragmentManager;


    public DroneAdapter(Context context, ArrayList<Dronerow> dronelist, FragmentManager fragmentManager, String droneresponse) {
        this.context = context;
        this.dronelist = dronelist;
        this.fragmentManager = fragmentManager;
        this.droneresponse = droneresponse;

    }

    @Override
    public int getItemCount() {
        return dronelist.size();
    }

    @Override
    public DroneAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.drone_life_item,parent,false);
        holder = new DroneAdapter.Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DroneAdapter.Viewholder holder, final int position) {


        // The image is requested only when a URL exists. With a null or empty URL, the ImageView
        // drops what a recycled row showed or was still loading.
        if (dronelist.get(position).getBgimage() != null && !dronelist.get(position).getBgimage().isEmpty()) {
            Picasso.with(context).load(dronelist.get(position).getBgimage()).into(holder.droneback);
        } else {
            Picasso.with(context).cancelRequest(holder.droneback);
            holder.droneback.setImageDrawable(null);
        }

        holder.dronecity.setText(dronelist.get(position).getDronename());

        // The position from this bind is captured, so the tap opens the entry at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openvideoFragmnet(position);
            }
        });
    }

    public class Viewholder extends RecyclerView.ViewHolder {

       TextView dronecity;
        ImageView droneback;

        public Viewholder(View itemView) {
            super(itemView);

           droneback = itemView.findViewById(R.id.droneback);
           dronecity = itemView.findViewById(R.id.dronecity);

        }
    }

    /**
     * Reads the id from the row at position, so position must be within dronelist.
     */
    public void openvideoFragmnet(int position) {
        Bundle videobundle = new Bundle();

        videobundle.putString("droneid", dronelist.get(position).getDroneid());
        videobundle.putString("droneresponse", droneresponse);


        DroneLifevideo dronevideo = new DroneLifevideo();
        dronevideo.setArguments(videobundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Replaces the content of R.id.framelayout and records the change under "dronelife_frag",
        // so Back returns to this list.
        fragmentTransaction.replace(R.id.framelayout, dronevideo, "drone_life");
        fragmentTransaction.addToBackStack("dronelife_frag");
        fragmentTransaction.commit();
    }
}

/*
 * Binds event rows into a RecyclerView and opens an event detail fragment when a row is tapped.
 * onCreateViewHolder inflates one row layout. onBindViewHolder fills the row's text and optional
 * image and wires a click that calls openEventDetailFragment with the bound position. That method
 * looks up the tapped event's id in the raw JSON array string given to the constructor, packs the
 * match and the row's fields into a Bundle, and swaps the detail fragment into the container with
 * back-stack support.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravano.tourismapp.Fragments.EventDetails;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Event_row_data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Event_Adapter extends RecyclerView.Adapter<Event_Adapter.Viewholder> {

    /**
     * Raw JSON array text of all events; it is read only when a row is tapped, to pull out that
     * event's own object.
     */
    String eventresponse;
    FragmentManager fragmentManager;
    Context context;
    ArrayList<Event_row_data> eventlist;
    Viewholder holder;

    public Event_Adapter(Context context, ArrayList<Event_row_data> eventlist, FragmentManager fragmentManager, String eventresponse) {
        this.context = context;
        this.eventlist = eventlist;
        this.fragmentManager = fragmentManager;
        this.eventresponse = eventresponse;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.event_list_row, parent, false);
        holder = new Viewholder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {
        holder.title.setText(eventlist.get(position).getTitle());
        holder.range.setText(eventlist.get(position).getRange());
        holder.time.setText(eventlist.get(position).getTime());
        holder.description.setText(eventlist.get(position).getDescription());
        holder.day.setText(eventlist.get(position).getDay());
        // A null image skips the load. override(600, 250) asks Glide for a 600 by 250 pixel
        // decode, and DiskCacheStrategy.ALL keeps both the original and the resized data on disk.
        if (eventlist.get(position).getImage() != null) {
            Glide.with(context).load(eventlist.get(position).getImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250)).into(holder.imageView);
        }
        // The listener captures the position at bind time, so a tap opens the event that held that
        // index when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEventDetailFragment(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return eventlist.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView title, range, description, time, day;
        ImageView imageView;

        public Viewholder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            range = itemView.findViewById(R.id.eventinterval);
            description = itemView.findViewById(R.id.description);
            day = itemView.findViewById(R.id.day);
            time = itemView.findViewById(R.id.bottomtime);
            imageView = itemView.findViewById(R.id.imageview);
        }
    }

    public void openEventDetailFragment(int position) {
        // Starts as the whole response string, so if no object's "id" matches, or parsing throws,
        // the detail fragment receives the full array text instead of a single event.
        String eventres = eventresponse;
        try {
            JSONArray jsonArray = new JSONArray(eventresponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // Every element is compared and the loop never breaks early, so with duplicate ids
                // the last match wins. Example: ids "4", "7", "4" and row id "4" select the third
                // object.
                if (jsonObject1.getString("id").equals(eventlist.get(position).getEventid())) {
                    eventres = jsonObject1.toString();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle eventbundle = new Bundle();
        eventbundle.putString("eventid", eventlist.get(position).getEventid());
        eventbundle.putString("eventres", eventres);
        eventbundle.putString("eventbgimage", eventlist.get(position).getImage());
        eventbundle.putString("eventday", eventlist.get(position).getDay());
        eventbundle.putString("eventtime", eventlist.get(position).getTime());
        eventbundle.putString("eventtitle", eventlist.get(position).getTitle());
        eventbundle.putString("phonenumber", eventlist.get(position).getPhone());
        EventDetails eventDetails = new EventDetails();
        eventDetails.setArguments(eventbundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The four animations are the enter and exit pair for this transaction and the reverse
        // pair used when the back stack pops it.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout, eventDetails, "event_detail");
        // Recording the transaction under this name lets Back remove the detail fragment and
        // restore the list beneath it.
        fragmentTransaction.addToBackStack("eventdetail_frag");
        fragmentTransaction.commit();
    }
}

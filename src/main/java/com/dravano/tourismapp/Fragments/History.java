/*
 * Timeline screen that rebuilds its list from the cached menu "10" record each time it resumes.
 * The record's description string is parsed as a JSON array into History_data objects. Those are
 * handed to HistoryAdapter together with the fragment manager. onCreateView must have run first,
 * because displayHistorydata writes into historylistview; its back button pops the back stack.
 */
package com.dravano.tourismapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.dravano.tourismapp.Adapters.HistoryAdapter;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.DataHolder.History_data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * History timeline (menu "10"). Reads the stored detail array of menu "10", one entry per event
 * with keys id, date, title, status, description, bg_image_id and bg_image, and lists it through
 * HistoryAdapter; tapping an entry's text opens Historydetail.
 */
public class History extends Fragment {

    /**
     * Set in onCreateView; displayHistorydata uses it, so it may only run once the view exists.
     */
    ListView historylistview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history, container, false);
        historylistview = view.findViewById(R.id.historylist);
        view.findViewById(R.id.history_back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popBackStackImmediate runs the pop synchronously rather than scheduling it.
                getFragmentManager().popBackStackImmediate();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up data cached while another screen was in front.
        displayHistorydata();
    }

    /**
     * Builds the rows from the cached JSON for menu "10". A missing row, a description that is not
     * a JSON array, or an empty array shows "No data found".
     */
    public void displayHistorydata() {
        ArrayList<History_data> historylist = new ArrayList<>();
        // Only the first matching record is read; any others are ignored.
        List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "10");
        if (mlist.size() > 0 && mlist.get(0).getSingledescription() != null) {
            try {
                JSONArray result = new JSONArray(mlist.get(0).getSingledescription());
                for (int i = 0; i < result.length(); i++) {
                    JSONObject history = result.getJSONObject(i);
                    // optString gives "" and optInt gives 0 for missing keys, so an element
                    // lacking a key still makes a row, while a non-object element makes
                    // getJSONObject throw.
                    historylist.add(new History_data(history.optString("id"), history.optString("date"),
                            history.optString("title"), history.optInt("status"), history.optString("description"),
                            history.optString("bg_image_id"), history.optString("bg_image")));
                }
            } catch (JSONException e) {
                // Rows parsed before the failure stay in historylist; e.g. if element 2 of five is
                // not an object, elements 0 and 1 are still listed.
                Log.e("History", "stored history is not a JSON array", e);
            }
        }
        if (historylist.size() > 0) {
            // A fresh adapter on each call replaces whatever list was shown before.
            historylistview.setAdapter(new HistoryAdapter(getActivity(), historylist, getFragmentManager()));
        } else {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }
}

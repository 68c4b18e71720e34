/*
 * Lists events vertically from JSON cached in the local MenuSingleParent table under menu id "6".
 * Each resume either takes the online path through handleeventResponse or, offline, calls
 * displayEventdata directly. displayEventdata maps each array element with Gson into a HotelPojo
 * and fills several parallel string lists plus one Event_row_data per event. Those rows, the raw
 * JSON string and the fragment manager go to an Event_Adapter. The progress dialog shown on the
 * online path is cancelled in displayEventdata only when the cached JSON is non-empty. An empty
 * cache instead brings up a dialog that opens the Wi-Fi settings.
 */
package com.dravano.tourismapp.Fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravano.tourismapp.Adapters.Event_Adapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.HotelPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.DownloadImages;
import com.dravano.tourismapp.Utils.DataHolder.Event_row_data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Event extends Fragment {
    @BindView((R.id.event_back_image))
    ImageView backimage;
    @BindView(R.id.eventlist)
    RecyclerView eventrecyclerView;
    @BindView(R.id.main)
    LinearLayout main;

    String eventresponse;
    ArrayList<Event_row_data> eventlist;
    /**
     * Parallel lists: index i of each refers to the same event, in array order.
     */
    ArrayList<String> eventidlist, eventtitlelist, eventrangelist, descriptionlist, eventdaylist, eventtimelist;
    ArrayList<DownloadImage> eventimagetodown, eventDownloaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event, null);
        ButterKnife.bind(this, view);
        eventlist = new ArrayList<>();

        return view;
    }

    @OnClick(R.id.event_back_image)
    void gotoHome() {
        getFragmentManager().popBackStackImmediate();
    }

    @OnClick(R.id.main)
    void setMain() {
        try {
            CommonUtils.hideSoftKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleeventResponse() {

        // Stores the request for (6, 2) in the shared static Global.calldataaray; this method does
        // not run it.
        Global.calldataaray = Global.apiInterface.getdataArray(6, 2);
        // The dialog is shown before the cache check, so when nothing is cached for "6" it stays
        // open after this method returns.
        CommonUtils.showProgressDialog(getActivity());
        boolean isDataAlreadyPresent = CommonUtils.checkIfDataAlreadyPresentForMenuId("6");
        if (isDataAlreadyPresent) {
            try {
                displayEventdata();
            }  catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the first MenuSingleParent row for menu "6". With no row stored, it offers the network
     * settings as for an empty description.
     */
    public void displayEventdata() throws ExecutionException, InterruptedException {
        eventidlist = new ArrayList<>();
        eventtitlelist = new ArrayList<>();
        eventrangelist = new ArrayList<>();
        descriptionlist = new ArrayList<>();
        eventdaylist = new ArrayList<>();
        eventtimelist = new ArrayList<>();
        eventimagetodown = new ArrayList<>();
        eventDownloaded = new ArrayList<>();

        // Looks up rows whose menuid column is "6"; only the first is read.
        List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "6");
        // Nothing stored yet (first use offline) is shown as an empty description.
        if (mlist.isEmpty()) {
            mlist.add(new MenuSingleParent("6", "", "", "", "", "", "", ""));
        }
        String eventjson = mlist.get(0).getSingledescription();
        MenuSingleParent menuSingleParent = mlist.get(0);
        Log.e("size====", mlist.size() + "  capital=========" + menuSingleParent.getMenuid());
        Log.e("size====", mlist.size() + "  Title=========" + menuSingleParent.getMenutitle());
        Log.e("size====", mlist.size() + "  description=========" + menuSingleParent.getSingledescription());
        Log.e("Capital", mlist.get(0).getMenutitle());
        // Cleared rather than replaced, so repeated resumes do not duplicate rows.
        eventlist.clear();

        try {
            // An empty description throws JSONException, which is caught below; every list then
            // stays empty.
            JSONArray result = new JSONArray(menuSingleParent.getSingledescription());
            Log.e("result length====", "" + result.length());
            // On an empty array "[]", get(0) throws JSONException, which skips the loop.
            Log.e("Single item====", result.get(0).toString());
            for (int i = 0; i < result.length(); i++) {
                JSONObject events = result.getJSONObject(i);
                HotelPojo eventdata = new Gson().fromJson(events.toString(), HotelPojo.class);

                // Events use the background image and its id, not a front image.
                String event_frontimgid = eventdata.getBgImageId();
                String event_frontimage= eventdata.getBgImage();
                DownloadImage downloadImage= new DownloadImage(event_frontimage,event_frontimgid);
                eventimagetodown.add(downloadImage);

                eventidlist.add("" + eventdata.getId());
                eventtitlelist.add(eventdata.getTitle());
                eventrangelist.add(eventdata.getDate());
                eventdaylist.add(eventdata.getDay());
                eventtimelist.add(eventdata.getTiming());
                descriptionlist.add(eventdata.getDescription());
                // Constructor order: image, title, date, description, day, timing, id as a string,
                // phone.
                eventlist.add(new Event_row_data(event_frontimage, eventdata.getTitle(), eventdata.getDate(), eventdata.getDescription(), eventdata.getDay(), eventdata.getTiming(), String.valueOf(eventdata.getId()), eventdata.getPhone()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Decides on the raw string length. "" opens the network dialog. "[]" cancels the progress
        // dialog and reaches setRecyclerView with zero rows, which shows the "No data found"
        // toast.
        if (eventjson.length() > 0) {
            CommonUtils.cancelProgressDialog();
            // No reference to the new DownloadImages instance is kept.
            new DownloadImages(getActivity());
            setRecyclerView(eventrecyclerView, eventlist, eventjson);
        } else {

            CommonUtils.showNetworkDialog(getActivity(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Wi-Fi settings are opened for a result with request code 1.
                    startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 1);
                }
            }).show();
        }
    }

    public void setRecyclerView(RecyclerView recyclerView, ArrayList<Event_row_data> eventlist, String eventresponse) {
        // A new vertical layout manager replaces the previous one on every call.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (eventlist.size() > 0) {
            // Besides the rows, the adapter receives the fragment manager and the raw JSON string
            // passed in.
            Event_Adapter adapter = new Event_Adapter(getActivity(), eventlist, getFragmentManager(), eventresponse);
            recyclerView.setAdapter(adapter);
        } else {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            handleeventResponse();
        } else {
            try {
                displayEventdata();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.e("OnResume Call", "-----------OnResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause Call", "-----------onPause");
    }
    /**
     * Runs handleeventResponse in doInBackground between a blocking "Loading" dialog opened in
     * onPreExecute and dismissed in onPostExecute. The result is null on success, or the caught
     * exception's message.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String resp;
        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {
            try {
                handleeventResponse();
            } catch (Exception e) {
                e.printStackTrace();
                // resp stays null when no exception is thrown.
                resp = e.getMessage();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(getActivity(),
                    "ProgressDialog",
                    "Loading");
        }


        @Override
        protected void onProgressUpdate(String... text) {
        }
    }
}

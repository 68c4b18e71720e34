/*
 * Shows emergency contacts as a two-column grid, filled from JSON cached in the local
 * MenuSingleParent table under menu id "8". On every resume it goes online through
 * handleEmergencyResponse or offline straight to displayEmergencydata. displayEmergencydata maps
 * each element of the cached array with Gson into a HotelPojo and keeps its title, phone and image
 * as an EmergencyRow. setGridview hands those rows to an EmergencyAdapter. An empty cache string
 * leads to a dialog that opens the Wi-Fi settings. The back image pops the back stack, and a tap
 * on the root layout hides the soft keyboard.
 */
package com.dravano.tourismapp.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.dravano.tourismapp.Adapters.EmergencyAdapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.HotelPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.EmergencyRow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Emergency extends Fragment {

    @BindView(R.id.emergncy_back_image)
    ImageView backimage;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.emergencygrid)
    RecyclerView emergencyrecyleview;
    /**
     * Rows shown by the adapter. The list is created once in onCreateView and only cleared
     * afterwards, so displayEmergencydata must not run before the view is created.
     */
    ArrayList<EmergencyRow> emergencycontactlist;
    String emergencyjson;
    ArrayList<String> titlelist, phonenolist;
    ArrayList<DownloadImage> emergencyimagestodown, emergencydownloaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout params are not resolved against the container, and
        // the view is not attached here; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.emergency, null);
        // Fills the @BindView fields and wires the @OnClick methods through Emergency_ViewBinding;
        // every field used below depends on it.
        ButterKnife.bind(this, view);

        emergencycontactlist = new ArrayList<>();

        emergencyrecyleview.setHasFixedSize(true);

        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        emergencyrecyleview.setLayoutManager(layoutManager);

        return view;
    }

    @OnClick(R.id.emergncy_back_image)
    void gotohome() {
        getFragmentManager().popBackStackImmediate();
    }

    @OnClick(R.id.main)
    void setMain() {
        try {
            // Any exception from hiding the keyboard is only printed, so a tap on the root layout
            // cannot crash the screen.
            CommonUtils.hideSoftKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void handleEmergencyResponse() {
        // Stores the request for (8, 2) in the shared static Global.calldataaray; this method does
        // not run it.
        Global.calldataaray = Global.apiInterface.getdataArray(8, 2);
        boolean isDataAlreadyPresent = CommonUtils.checkIfDataAlreadyPresentForMenuId("8");
        // With nothing cached for "8", this call shows the progress dialog and draws no rows.
        if (!isDataAlreadyPresent) {
            CommonUtils.showProgressDialog(getActivity());
        } else {
            try {

                displayEmergencydata();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds every list from the cached JSON for menu "8". With no row stored, it offers the
     * network settings as for an empty description.
     */
    public void displayEmergencydata() throws ExecutionException, InterruptedException {
        titlelist = new ArrayList<>();
        phonenolist = new ArrayList<>();
        emergencyimagestodown = new ArrayList<>();
        emergencydownloaded = new ArrayList<>();
        // The contact list is cleared rather than replaced, so repeated resumes do not stack
        // duplicate rows.
        emergencycontactlist.clear();
        phonenolist.clear();
        titlelist.clear();

        // Looks up rows whose menuid column is "8"; only the first one is read below.
        List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "8");
        // Nothing stored yet (first use offline) is shown as an empty description.
        if (mlist.isEmpty()) {
            mlist.add(new MenuSingleParent("8", "", "", "", "", "", "", ""));
        }
        MenuSingleParent menuSingleParent = mlist.get(0);
        emergencyjson = mlist.get(0).getSingledescription();

        try {
            // An empty description string is not a JSON array, so the JSONException is caught
            // below and every list stays empty.
            JSONArray result = new JSONArray(menuSingleParent.getSingledescription());
            Log.e("result length====", "" + result.length());
            // On an empty array such as "[]", get(0) throws JSONException, which skips the loop
            // and lands in the catch below.
            Log.e("Single item====", result.get(0).toString());
            for (int i = 0; i < result.length(); i++) {
                JSONObject emaergency = result.getJSONObject(i);

                // Each element is re-serialised and mapped by Gson into HotelPojo; only its image
                // id, image, title and phone are used.
                HotelPojo emaergencydata = new Gson().fromJson(emaergency.toString(), HotelPojo.class);
                String emergencyfrontimgid = emaergencydata.getImageId();
                String emergency_frontimg= emaergencydata.getImage();
                DownloadImage downloadImage= new DownloadImage(emergency_frontimg,emergencyfrontimgid);
                emergencyimagestodown.add(downloadImage);

                titlelist.add(emaergencydata.getTitle());
                phonenolist.add(emaergencydata.getPhone());

                // The row keeps the image URL string, not its id.
                emergencycontactlist.add(new EmergencyRow(emaergencydata.getTitle(), emaergencydata.getPhone(),  emergency_frontimg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Decides on the raw string, not on the parsed rows. For "" the network dialog opens; for
        // "[]" (length 2) setGridview receives zero rows and shows the "No data found" toast.
        if (emergencyjson.length() > 0) {
            setGridview(emergencyrecyleview, emergencycontactlist);
        } else {
            CommonUtils.showNetworkDialog(getActivity(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }).show();
        }
    }


    public void setGridview(RecyclerView emergencyrecyleview, ArrayList<EmergencyRow> emergencycontactlist) {
        // With zero rows no adapter is set here; only the toast appears.
        if (emergencycontactlist.size() > 0) {
            EmergencyAdapter adapter = new EmergencyAdapter(getActivity(), emergencycontactlist);
            emergencyrecyleview.setAdapter(adapter);
        } else {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    private void openCallDialer(String phoneno) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneno));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offline, the cache is shown directly; if nothing is cached, this ends in the Wi-Fi
        // settings dialog.
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            handleEmergencyResponse();
        } else {
            try {
                displayEmergencydata();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

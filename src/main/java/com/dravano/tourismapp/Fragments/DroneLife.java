/*
 * Shows a vertical list of drone entries built from the JSON text kept in the MenuSingleParent row
 * whose menuid is 9. On each resume with a network connection it requests the menu 9 list from the
 * API and writes the response body, as JSON, into that row. handleDronedata then rebuilds the rows
 * from the row's stored text, and setDronrRecyclerView hands them, with the same text, to
 * DroneAdapter. Without a connection it shows only the Wi-Fi settings prompt. Each path takes the
 * first row with menuid 9, so at least one such row has to exist; get(0) on an empty result
 * throws.
 */
package com.dravano.tourismapp.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravano.tourismapp.Adapters.DroneAdapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DataArray;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Dronerow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DroneLife extends Fragment {
    @BindView(R.id.drone_back_image)
    ImageView backimage;
    @BindView(R.id.dronerecycler)
    RecyclerView dronerecycler;
    /**
     * Created once in onCreateView and cleared, not replaced, by each rebuild.
     */
    ArrayList<Dronerow> dronerarrayList;
     DroneAdapter adapter;
    String dronejson;
    /**
     * JSON of the latest response body, which is what gets stored for menu 9.
     */
    String droneresponse;
    /**
     * The name and id lists are recreated on every rebuild, so position i in each matches parsed
     * entry i.
     */
    ArrayList<String> dronenamelist;
    ArrayList<String> droneidlist;
    ArrayList<DownloadImage> droneimgdown,
            droneimgtodown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View droneview = inflater.inflate(R.layout.drone_life, null);
        // Must run before anything touches backimage or dronerecycler, which stay null until
        // bound.
        ButterKnife.bind(this, droneview);
        dronerarrayList = new ArrayList<Dronerow>();

        return droneview;


    }


    @OnClick(R.id.drone_back_image)
    void gotohome() {
    // Returns to the previous fragment on the back stack.
    getFragmentManager().popBackStackImmediate();
    }

    private void handleVideodata() {

        // Kept in the shared Global.calldataaray, which Eatery also assigns.
        Global.calldataaray= Global.apiInterface.getdataArray(9,2);

        // Shown before the request is queued; both callbacks cancel it first.
        CommonUtils.showProgressDialog(getActivity());
        Global.calldataaray.enqueue(new Callback<DataArray>() {
            @Override
            public void onResponse(Call<DataArray> call, Response<DataArray> response) {
                CommonUtils.cancelProgressDialog();

                // An error status has no body; the list is then rebuilt from the stored copy.
                Global.arraydata = response.body() == null ? null : response.body().data;

                // Gson writes a null body as the text null, so this string is non-empty whatever
                // the response, and the length check below passes each time.
                droneresponse = new Gson().toJson(response.body());


                if (Global.arraydata != null && Global.arraydata.size() > 0) {


                    // Each pass saves the same full-response JSON into the same row, so the row
                    // ends up holding that JSON whatever the list length.
                    for (int i = 0; i < Global.arraydata.size(); i++) {
                        // find returns every row with menuid 9; only the first is updated.
                        List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", 9+"");
                        MenuSingleParent menuSingleParent = mlist.get(0);

                        menuSingleParent.setSingledescription(droneresponse);
                        menuSingleParent.save();

                    }
                } else if (Global.arraydata != null) {
                    // An empty list is stored too, so the rebuild below shows no old entries.
                    MenuSingleParent menuSingleParent = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", 9+"").get(0);
                    menuSingleParent.setSingledescription(droneresponse);
                    menuSingleParent.save();
                }
                if(droneresponse.length()>0)
                {
                    handleDronedata();
                }


            }

            @Override
            public void onFailure(Call<DataArray> call, Throwable t) {
                // The stored list, or the Wi-Fi prompt when there is none, stands in for the answer.
                CommonUtils.cancelProgressDialog();
                handleDronedata();
            }
        });

    }

    /**
     * Resets the lists, reads the stored menu 9 text and parses it as a DataArray, adding one
     * Dronerow per entry. A parse failure is caught, so any rows parsed before it stay and the
     * recycler is still set. For example, stored text null makes fromJson return null,
     * dvarray.data then throws, and the empty list ends in the No data found toast. An empty
     * stored text skips parsing and offers the Wi-Fi settings instead.
     */
    public void handleDronedata() {
        dronenamelist = new ArrayList<String>();
        droneidlist = new ArrayList<String>();
        droneimgtodown = new ArrayList<>();
        droneimgdown = new ArrayList<>();
        dronerarrayList.clear();

        List<MenuSingleParent> dronelist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", "9" + "");
        MenuSingleParent menuSingleParent = dronelist.get(0);
        dronejson = menuSingleParent.getSingledescription();
        if (dronejson.length() > 0) {
            try {
                DataArray dvarray = new Gson().fromJson(dronejson, DataArray.class);
                for (int i = 0; i < dvarray.data.size(); i++) {

                    // Image key per entry, for example bgImageId 5 gives droneback5.
                    String drone_backimageid = "droneback" + dvarray.data.get(i).bgImageId.toString();
                    String dronebackimage = dvarray.data.get(i).bgImage;
                    dronenamelist.add(dvarray.data.get(i).title);
                    droneidlist.add(dvarray.data.get(i).id.toString());


                    DownloadImage downloadImage = new DownloadImage(dronebackimage, drone_backimageid);
                    droneimgtodown.add(downloadImage);

                    // Reads back the values just added at index i, which match only because the
                    // lists were emptied at the top.
                    dronerarrayList.add(new Dronerow(droneidlist.get(i), dronenamelist.get(i), dronebackimage));
                }


            } catch (Exception e) {
                e.printStackTrace();

            }
            // Runs even after a caught parse failure, so whatever rows were built are still shown.
            setDronrRecyclerView(dronerecycler);

        } else {
            CommonUtils.showNetworkDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }).show();
        }

    }
    /**
     * The layout manager goes on the view passed in, but the adapter goes on the field; the only
     * call passes the field, so both are the same view.
     */
    public void setDronrRecyclerView(RecyclerView dronerecycler) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dronerecycler.setLayoutManager(layoutManager);
        if (dronerarrayList.size() > 0)
        {

            // Passes the whole stored JSON along with the rows.
            adapter = new DroneAdapter(getActivity(), dronerarrayList,getFragmentManager(),dronejson);
            this.dronerecycler.setAdapter(adapter);
        }
        else
            {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made on every resume, so the list is refreshed each time the screen comes
        // back, for example after a video.
        if (CommonUtils.isNetworkAvailable(getActivity()))
        {
            handleVideodata();
        }
        else
            {
            CommonUtils.showNetworkDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }).show();


        }

    }
}

/*
 * Shows the stored home menu as a searchable RecyclerView and opens the matching screen when a row
 * is tapped. Rows come from MenuSingleParent database rows: ShowDataAsynch reads them on a worker
 * thread, and setRecyclerView builds the adapter and attaches the search watcher. The menu API
 * path, handlmenueapiresponse, writes rows only while the table is empty. It then rebuilds the
 * same lists through DownloadMenuImages. homelist is what the search filters, shownhomelist is
 * what the adapter shows and taps index into, and the static positon restores the scroll spot.
 * Side calls store the about response in the MenuSingle row with menu id "1" and send the device
 * token.
 */
package com.dravano.tourismapp.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dravano.tourismapp.Activity.DividerItemDecoration;
import com.dravano.tourismapp.Activity.Home;
import com.dravano.tourismapp.Adapters.Home_List_Adapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.ApiInterface;
import com.dravano.tourismapp.Network.Apiclient;
import com.dravano.tourismapp.Network.pojo.DataObject;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.Menu;
import com.dravano.tourismapp.Network.pojo.MenuResponse;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Service.BackGroundService;
import com.dravano.tourismapp.SqLite.MenuSingle;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Home_row_data;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Filterable so the search box can drive Filtersearch. It also implements
 * Home.OnNotificationClick and registers itself on the host in onCreateView. That step casts
 * getActivity() to Home, so the fragment can only be hosted by that activity; any other host fails
 * with a ClassCastException.
 */
public class Home_Fragment extends Fragment implements Filterable,Home.OnNotificationClick {
    @BindView(R.id.homelist)
    RecyclerView recyclerView;
    @BindView(R.id.about)
    ImageView about;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.progress_home)
    SpinKitView progressBar;
    @BindView(R.id.searchedit)
    EditText searchedittext;
    @BindView(R.id.txt_no_data)
    TextView txt_no_data;
    LinearLayoutManager linearLayoutManager;
    Home_List_Adapter adapter;
    /**
     * homelist is the full set of rows built from the database, and the search always starts from
     * it. shownhomelist is the list handed to the adapter, so tapped positions index into it. The
     * two are separate lists after a load or a filter, but the very same object after the search
     * is cleared.
     */
    ArrayList<Home_row_data> homelist,shownhomelist;
    int lastPosition = -1;
    View.OnClickListener onClickListener;
    Filtersearch filter;
    /**
     * Static, so the last tapped position outlives this view and this fragment instance. When the
     * list is rebuilt after coming back from a detail screen, setRecyclerView scrolls to it. For
     * example, tapping row 7 and then pressing back shows the list scrolled to row 7.
     */
    static int positon = 0;
    int lastScrollPostion = 0;

    ProgressDialog progressDialog;

    ApiInterface apiinterface;
    Call<MenuResponse> menucall;
    List<Menu> menuList;
    ArrayList<String> tittelist,menuidlist,menutypelist;
    ArrayList<DownloadImage> download,imageToDownload,aboutimagedownload,aboutimages;
    AlertDialog alert;

    MenuSingleParent menuSingleParent;

    boolean event = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife.bind must then run before anything
        // below touches the bound views: recyclerView, searchedittext, progressBar and
        // txt_no_data.
        View view = inflater.inflate(R.layout.home, null);
        ButterKnife.bind(this, view);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Getting Data");
        progressDialog.setCancelable(false);
        homelist = new ArrayList<>();
        shownhomelist = new ArrayList<>();
        CommonUtils.getKeyHash(getActivity());
        ((Home) getActivity()).setNotificationListener(this);
        // One listener is shared by every row; the adapter receives it each time it is rebuilt. It
        // reads the row id from shownhomelist at the tagged position and calls the matching open
        // method.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The tag is read as the row's position in shownhomelist, the list currently shown.
               // After a search this is the filtered list, so the same position can mean a
               // different row than in homelist.
               int position = (Integer) v.getTag();
                lastPosition = position;
                positon=position;
                Log.e("lastscroll:::::", "" + lastScrollPostion);
                String id=shownhomelist.get(position).getId();

                // The ids are fixed strings compared with equalsIgnoreCase. They are all
                // different, so at most one branch runs per tap. A row whose id matches none of
                // them does nothing when tapped.
                if (id.equalsIgnoreCase("2")){
                    opencapitalFragment();
                }
                if (id.equalsIgnoreCase("5")){
                    openWheather();
                }
                if (id.equalsIgnoreCase("4")){
                    openHotelFragment();
                }
                if (id.equalsIgnoreCase("3")){
                    openNaturalFragment();
                }
                if (id.equalsIgnoreCase("6")){
                    openEventFragment();
                }
                if (id.equalsIgnoreCase("7")){
                    openPlaceFragment();
                }
                if (id.equalsIgnoreCase("8")){
                    openEmergencyFragment();
                }
                if (id.equalsIgnoreCase("9")){
                    openDronelifeFragment();
                }
                if (id.equalsIgnoreCase("10")){
                    openHistoryFragment();
                }
                if (id.equalsIgnoreCase("11")){
                    openRentalFragment();
                }if (id.equalsIgnoreCase("12")){
                    openEateryFragment();
                }
                if (id.equalsIgnoreCase("13")){
                    openWalkingTour();
                }
                if (id.equalsIgnoreCase("15")){
                    openActivitiesFragment();
                }

            }
        };
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        CommonUtils.openkeyboard(getActivity(),searchedittext);
        // The list is filled only after this task finishes. Until then the spinner stays visible
        // and no search watcher is attached, because searchlistner is first called from
        // setRecyclerView.
        new ShowDataAsynch(getActivity()).execute();

        return view;
    }
    /**
     * Requests the about data and, on an HTTP 200 reply, preloads its background image and stores
     * the whole reply as JSON in the MenuSingle row with menu id "1". Non-200 replies and network
     * failures leave both the database and Global.data untouched.
     */
    public void handaboutResponse() {
        aboutimages=new ArrayList<>();
        aboutimagedownload=new ArrayList<>();
        // The call object is kept in Global.calldata, so it is shared with whatever else reads
        // that field. A later call to this method replaces it.
        Global.calldata=Global.apiInterface.getdata(1,1);
        String abtid = "1";
        CommonUtils.checkIfDataAlreadyPresentForMenuId(abtid);

        Global.calldata.enqueue(new Callback<DataObject>() {
            @Override
            public void onResponse(Call<DataObject> call, Response<DataObject> response) {
                Log.e("DataapiSuccess", new Gson().toJson(response.body()));

                // store the about response in the local db; an error status has no body
               if(response.code()==200) {
                   // Global.data is updated before any parsing. Other screens reading it get the
                   // new data even when the image fields below are missing.
                   Global.data =response.body().data;

                   JSONObject detail;
                   Log.e("hoteldata", new Gson().toJson(response.body()));
                   // The body is serialized back to a JSON string for two uses. org.json reads
                   // bg_image and bg_image_id from it by name, and the same string is what gets
                   // saved to the database below.
                   final String aboutresponse = new Gson().toJson(response.body());

                   try {
                       JSONObject obj = new JSONObject(aboutresponse);
                       detail = obj.getJSONObject("data");
                       String aboutimage = detail.getString("bg_image");
                       String aboutimageid = detail.getString("bg_image_id");

                       new DownloadImage(aboutimage, aboutimageid);
                       // preload() only fetches the image into Glide's caches at 600 by 250;
                       // nothing is displayed. DiskCacheStrategy.ALL keeps both the source and the
                       // resized copy on disk, so a later load of the same URL can come from disk.
                       Glide.with(getActivity())
                               .load(aboutimage)
                               .apply(new RequestOptions()
                                       .diskCacheStrategy(DiskCacheStrategy.ALL)
                                       .override(600, 250)).listener(new RequestListener<Drawable>() {
                           @Override
                           public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                               Log.e("Glide", "Image load failed item");
                               // Returning true marks the failure as handled, so Glide does not
                               // pass it on to the target. The success callback returns false, so
                               // the normal handling goes ahead.
                               return true;
                           }

                           @Override
                           public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                               Log.e("Glide", "Image load success Home Fragment");
                               return false;
                           }
                       }).preload();

                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
                   List<MenuSingle> menusinglelist = MenuSingle.listAll(MenuSingle.class);

                   for (int i = 0; i < menusinglelist.size(); i++) {
                       if (menusinglelist.get(i).getMenuid() == "1") {
                           Log.e("***working**** ", "this is working");
                       }
                   }

                   // Expects a stored row with menuid "1": if find returns none, get(0) throws.
                   // The save runs even when the JSON parsing above failed, because only the image
                   // step is inside the try block.
                   List<MenuSingle> menusdb = MenuSingle.find(MenuSingle.class, "menuid = ?", "1");
                   MenuSingle menuSingle = menusdb.get(0);
                   menuSingle.setDescription(aboutresponse);
                   menuSingle.save();

                   //fetch from db to verify
                   List<MenuSingle> menulist = MenuSingle.listAll(MenuSingle.class);
                   for (int i = 0; i < menulist.size(); i++) {
                       Log.e("****abtid***", menulist.get(0).getMenuid());
                       Log.e("****abtresponse***", menulist.get(0).getDescription());
                   }

               }
            }

            @Override
            public void onFailure(Call<DataObject> call, Throwable t) {

            }
        });
    }

    /**
     * A new Filtersearch is created on every call. Each keystroke in the search box therefore gets
     * a fresh filter.
     */
    @Override
    public Filter getFilter() {
        filter = new Filtersearch();
        return filter;
    }
    public class Filtersearch extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();

            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Home_row_data> filterdlist = new ArrayList<Home_row_data>();

                for (int i = 0; i < homelist.size(); i++) {

                    if (homelist.get(i).getItemtext().toLowerCase().contains(charSequence)) {
                        filterdlist.add(homelist.get(i));
                    }
                }

                filterResults.count = filterdlist.size();
                filterResults.values = filterdlist;

            } else {
                filterResults.count = homelist.size();
                filterResults.values = homelist;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // From here on shownhomelist is the filtered list, so a row's position in the click
            // listener indexes into these results, not into homelist. The adapter is rebuilt each
            // time rather than refreshed.
            shownhomelist = (ArrayList<Home_row_data>) filterResults.values;
            adapter = new Home_List_Adapter(getActivity(), shownhomelist,onClickListener);
            recyclerView.setAdapter(adapter);
        }
    }
    private void showHomeData() {
        setRecyclerView(recyclerView);
    }

    /**
     * Each open method follows the same pattern: it replaces whatever is in R.id.framelayout with
     * a new fragment and adds the change to the back stack, so back returns to this list. The four
     * animations are, in order, enter, exit, pop-enter and pop-exit.
     */
    public void openHotelFragment() {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Hotel(),
                "hotel");
        fragmentTransaction.addToBackStack("hotel_frag");
        fragmentTransaction.commit();

    }

    public void openNaturalFragment() {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Natural(),
                "natural");
        fragmentTransaction.addToBackStack("natural_frag");
        fragmentTransaction.commit();

    }

    public void openEventFragment() {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Event(),
                "event");
        fragmentTransaction.addToBackStack("event");
        fragmentTransaction.commit();

    }

    /**
     * Copies the event fields from this fragment's arguments into EventDetails under new key
     * names: for example "id" becomes "eventid" and "timimg" becomes "eventtime". No animations
     * are set. Any exception, including missing arguments, is caught and logged, and no navigation
     * happens.
     */
    private void openEventDetails() {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("eventid", getArguments().getString("id"));
            bundle.putString("eventres", getArguments().getString("response"));
            bundle.putString("eventbgimage", getArguments().getString("bg_image"));
            bundle.putString("eventday", getArguments().getString("day"));
            bundle.putString("eventtime", getArguments().getString("timimg"));
            bundle.putString("eventtitle", getArguments().getString("title"));
            bundle.putString("phonenumber", getArguments().getString("phone"));

            EventDetails eventDetails = new EventDetails();
            eventDetails.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.framelayout, eventDetails, "event_detail");
            fragmentTransaction.addToBackStack("eventdetail_frag");
            fragmentTransaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void openPlaceFragment() {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Place(),
                "place");
        fragmentTransaction.addToBackStack("place_frag");
        fragmentTransaction.commit();

    }

    public void openEmergencyFragment() {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Emergency(),
                "emergency");
        fragmentTransaction.addToBackStack("emergency_frag");
        fragmentTransaction.commit();

    }

    public void openDronelifeFragment() {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new DroneLife(),
                "dronelife");
        fragmentTransaction.addToBackStack("dronelife_frag");
        fragmentTransaction.commit();

    }

    public void opencapitalFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Capital(),
                "capital");
        fragmentTransaction.addToBackStack("capital_frag");
        fragmentTransaction.commit();

    }

    public void openHistoryFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new History(),
                "history");
        fragmentTransaction.addToBackStack("history_frag");
        fragmentTransaction.commit();
    }

    public void openWheather() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Weather(),
                "wheather");
        fragmentTransaction.addToBackStack("wheather_frag");
        fragmentTransaction.commit();
    }

    public void openRentalFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Rentals(),
                "rentals");
        // A null back stack name still lets back undo this change. The entry just cannot be popped
        // by name, unlike the named entries above.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void openEateryFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Eatery(),
                "eatery");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void openWalkingTour(){
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Walking(),
                "walking");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
    public void openActivitiesFragment(){
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new Activities(),
                "activities");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * ButterKnife wires this to taps on the about image. It opens About with the same animations
     * and back stack handling as the menu screens.
     */
    @OnClick(R.id.about)
    void openAboutFragment() {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.framelayout,
                new About(),
                "about");
        fragmentTransaction.addToBackStack("about_frag");
        fragmentTransaction.commit();

    }

    /**
     * A tap anywhere on the main layout hides the soft keyboard. Exceptions from
     * CommonUtils.hideSoftKeyboard are logged and swallowed, so a failure there never crashes the
     * tap.
     */
    @OnClick(R.id.main)
    void setMain(){
       try {
           CommonUtils.hideSoftKeyboard(getActivity());
       }catch (Exception e){
           e.printStackTrace();
       }
        }

    /**
     * The search box is emptied each time the fragment resumes, so the list is not left filtered
     * when coming back to it.
     */
    @Override
    public void onResume() {
        searchedittext.setText("");
        super.onResume();
    }
    /**
     * Fetches the menu from the API. Rows are written to the database only when the
     * MenuSingleParent table is empty. Either way the list is then rebuilt from the table through
     * downloadImagesAndShowAdapter. Failures are ignored, so the list keeps whatever
     * ShowDataAsynch loaded.
     */
    private void handlmenueapiresponse(){
        apiinterface = Apiclient.getClient().create(ApiInterface.class);
        menucall = apiinterface.getmenu();
        menucall.enqueue(new Callback<MenuResponse>() {
            @Override
            public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
                tittelist = new ArrayList<>();
                menuidlist = new ArrayList<>();
                menutypelist = new ArrayList<String>();
                menuList = new ArrayList<>();

                menuList = response.body().getData();
                // When the table already has rows, the API data is not written. The stored rows
                // are shown as they are, so later changes in the API menu do not reach the table
                // here.
                long size = MenuSingleParent.count(MenuSingleParent.class);
                if(size > 0){
                    Log.e("database has data","======");
                    downloadImagesAndShowAdapter();
                }else{
                    Log.e("Database has no data===","Api menu size"+menuList.size());
                   for (int i = 0 ;i < menuList.size(); i++){

                       // The lookup happens before each save, so a duplicate id in the API list is
                       // seen. For example, two items with id "4" give one save for the first,
                       // while the second finds that row and takes the update branch of
                       // saveUpdateMenu.
                       List<MenuSingleParent> single = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", menuList.get(i).id.toString());

                       saveUpdateMenu(
                               single,
                               menuList.get(i).id.toString(),
                               menuList.get(i).title,
                               menuList.get(i).bgImage,
                               menuList.get(i).bgImageId,
                               menuList.get(i).image,
                               menuList.get(i).imageId,
                               menuList.get(i).type.toString()
                       );
                   }
                   // The images and list are refreshed only if at least one row was stored. An
                   // empty API menu leaves the list as ShowDataAsynch built it.
                   List<MenuSingleParent> menulist = MenuSingleParent.listAll(MenuSingleParent.class);
                   if(menulist.size() > 0){
                       downloadImagesAndShowAdapter();
                   }
                }


            }
            @Override
            public void onFailure(Call<MenuResponse> call, Throwable t) {

            }
        });
}
    /**
     * Sends this device's FCM token to the backend with the type value "A". The reply and any
     * failure are ignored.
     */
    public void AddDeviceData(){

        String token = FirebaseInstanceId.getInstance().getToken();
        Log.i("ContentValues", "FCM Registration Token received");
        apiinterface = Apiclient.getClient().create(ApiInterface.class);
        // A null or empty token is replaced by the fixed value "12". The request therefore always
        // carries a non-empty token.
        if(token == null || token.equals("")){
            token = "12";
        }

        Call<JsonObject> call = apiinterface.addDeviceData(token,"A");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }
    /**
     * hlist is the result of looking up menu_id in the table. When it is empty, a new row is
     * saved. Otherwise the same values are built into a new row and passed to update().
     */
    void saveUpdateMenu(List<MenuSingleParent> hlist,String menu_id,String menu_title,String menu_bg,String bg_image_id,String menu_img,String image_id,String menu_type){
        //check db if size is zero save else update
        if(hlist.size() == 0){
            MenuSingleParent menu = new MenuSingleParent(menu_id,menu_title,menu_bg,bg_image_id,menu_img,image_id,menu_type);
            menu.save();
        }else {
            MenuSingleParent menu = new MenuSingleParent(menu_id,menu_title,menu_bg,bg_image_id,menu_img,image_id,menu_type);
            menu.update();
            Log.e("size update",hlist.size()+"====updateed");
        }
    }

    /**
     * Builds one DownloadImage per stored row, holding the row's front and background image URLs
     * and their ids. It then hands the whole list to DownloadMenuImages. With no stored rows, no
     * task runs and the list is not rebuilt.
     */
    void downloadImagesAndShowAdapter(){
        List<MenuSingleParent> singleParents = MenuSingleParent.listAll(MenuSingleParent.class);
        imageToDownload = new ArrayList<>();
        Log.e("singleParents===",""+singleParents.size());
        if(singleParents.size() > 0){
            for(int i = 0; i < singleParents.size() ; i++){
                DownloadImage download_img = new DownloadImage(singleParents.get(i).getMenuimg(),singleParents.get(i).getMenubg(),singleParents.get(i).getMenuImgId(),singleParents.get(i).getMenuBgImgId());
                imageToDownload.add(download_img);
            }
            try {
                Log.e("downloading start","In Home frgment===");
                // A new task is created on every call, because an AsyncTask can only be executed
                // once. Any exception while starting it is only logged.
                DownloadMenuImages task = new DownloadMenuImages(getActivity());
                task.execute(imageToDownload);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Rebuilds the list from shownhomelist. The spinner is hidden only when there is data. Otherwise
     * the no-data text is shown and the spinner keeps its current visibility.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider and the search watcher are added once per list view, not on each rebuild.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
            searchlistner();
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(linearLayoutManager);

        Log.e("homelist=====",""+homelist.size());
         adapter = new Home_List_Adapter(getActivity(), shownhomelist,onClickListener);


        if (shownhomelist.size() > 0) {
            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            txt_no_data.setVisibility(View.GONE);
            // Restores the position of the last tapped row. This only happens when there is data
            // to show.
            recyclerView.scrollToPosition(positon);
        } else {
            txt_no_data.setVisibility(View.VISIBLE);
        }
        // While Home.type is set, every rebuild of the list also opens the event details screen.
        // Rebuilds happen after the database load, after the menu refresh and when a cleared
        // search finds no rows.
        if(Home.type){
            openEventDetails();
        }
    }



    /**
     * Attaches the watcher that drives the search. setRecyclerView calls this only when the list
     * has no divider yet, so later rebuilds do not attach a second watcher.
     */
    public void searchlistner() {
        searchedittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lowercased to match performFiltering, which lowercases only the row
                // text. The filtering runs asynchronously, and publishResults swaps in the adapter
                // afterwards.
                if (editable.length() > 0) {
                    getFilter().filter(editable.toString().toLowerCase());
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                } else {
                    // Clearing the search points shownhomelist back at the full list object. Rows
                    // tapped after this index into homelist.
                    shownhomelist = homelist;
                    adapter = new Home_List_Adapter(getActivity(), shownhomelist,onClickListener);
                    recyclerView.setAdapter(adapter);

                    if (shownhomelist.size() > 0) {
                        progressBar.setVisibility(View.GONE);
                        txt_no_data.setVisibility(View.GONE);

                    } else {

                        setRecyclerView(recyclerView);
                        txt_no_data.setVisibility(View.VISIBLE);

                    }
                }
            }
        });
    }


    /**
     * Loads the stored menu rows without blocking the UI thread. It then builds the list on the UI
     * thread in onPostExecute.
     */
    public class ShowDataAsynch extends AsyncTask<String, Void, String> {
        private Context context;
        String response = "";
        int noOfURLs;
        ArrayList<DownloadImage> rowItems;

        public ShowDataAsynch(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
           List<MenuSingleParent> singleParents = MenuSingleParent.listAll(MenuSingleParent.class);
            Log.e("singleParents size===",""+singleParents.size());
            // The fields are replaced with new lists on the worker thread. setRecyclerView reads
            // them only in onPostExecute, after this method has returned.
            homelist = new ArrayList<>();
            shownhomelist = new ArrayList<>();

            for(int i =0 ; i<singleParents.size(); i++){
                // homelist and shownhomelist get the same row objects. homelist is what the search
                // filters, and shownhomelist is what the adapter shows.
                Home_row_data home = new Home_row_data(singleParents.get(i).getMenubg(),singleParents.get(i).getMenuimg(), singleParents.get(i).getMenutitle(), singleParents.get(i).getMenuid());
                homelist.add(home);
                shownhomelist.add(home);

            }
            return "success";
        }

        @Override
        public void onPostExecute(String rowItems) {

            setRecyclerView(recyclerView);
            }
        }

    /**
     * Required by Home.OnNotificationClick. It is registered with the host in onCreateView, but
     * the body is empty, so a notification tap has no effect on this fragment.
     */
    @Override
    public void notificationClick() {
    }

    /**
     * For each image pair, uses a local .png copy under the app's files directory when one exists.
     * Otherwise, when the network is available, it asks CommonUtils.downloadImage for one. The
     * result holds one entry per input item.
     */
    public class DownloadBackGroundImages extends AsyncTask<ArrayList<DownloadImage>, Void, ArrayList<DownloadImage>> {
        private Context context;
        int noOfURLs;
        ArrayList<DownloadImage> rowItems;

        public DownloadBackGroundImages(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<DownloadImage> doInBackground(ArrayList<DownloadImage>... urls) {

            noOfURLs = urls[0].size();
            rowItems = new ArrayList<>();


            for (int i = 0; i < urls[0].size(); i++) {
                String im_front = null, im_back = null;
                File mediaStorageDir = getActivity().getFilesDir();
                // Every file is looked up in this single directory. Front and background files are
                // named by their image ids plus ".png".
                File dir = new File(mediaStorageDir.getAbsolutePath()
                        + "//data//data///" + "." + "explore_images" + "/");

                if (dir.exists()) {

                    File front_file = new File(dir.getPath() + File.separator + urls[0].get(i).getFrontimg_id() + ".png");
                    File back_file = new File(dir.getPath() + File.separator + urls[0].get(i).getBackImage_id() + ".png");

                    // To check Image is already download or not
                    if (front_file.exists()) {

                        im_front = front_file.getAbsolutePath();
                        Log.e("path", im_front);
                    } else {

                        if (CommonUtils.isNetworkAvailable(context)) {
                            im_front = CommonUtils.downloadImage(context, urls[0].get(i).getFrontImage(), urls[0].get(i).getFrontimg_id());
                        }
                    }

                    // A background image is looked up only when its URL is non-empty. Otherwise
                    // im_back stays null.
                    if (urls[0].get(i).getBackGroundImage().length() > 0) { // To Check Back Image is present or not
                        if (back_file.exists()) {
                            im_back = back_file.getAbsolutePath();

                        } else if (CommonUtils.isNetworkAvailable(context)) {
                            im_back = CommonUtils.downloadImage(context, urls[0].get(i).getBackGroundImage(), urls[0].get(i).getBackImage_id());
                        }
                    }
                    rowItems.add(new DownloadImage(im_front, im_back, "", ""));
                }else{
                    // When the directory does not exist, nothing is looked up or downloaded, and
                    // im_front is still null here. Each item then yields an entry with a null
                    // front and an empty background.
                    rowItems.add(new DownloadImage(im_front, "", "", ""));
                }
            }
            return rowItems;
        }

        /**
         * Only the number of results is logged; no view is updated from them.
         */
        @Override
        public void onPostExecute(ArrayList<DownloadImage> rowItems) {
            Log.e("dowloaded abt Imagesize", "" + rowItems.size());


        }
    }
    /**
     * Takes the list built by downloadImagesAndShowAdapter and rebuilds homelist and shownhomelist
     * on the UI thread. The progressDialog field here is separate from the fragment's own field.
     */
    private class DownloadMenuImages extends AsyncTask<ArrayList<DownloadImage>, Void, ArrayList<DownloadImage>> {
        ProgressDialog progressDialog;
        private Activity context;
        int noOfURLs;
        ArrayList<DownloadImage> rowItems;

        public DownloadMenuImages(Activity context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<DownloadImage> doInBackground(ArrayList<DownloadImage>... urls) {

            noOfURLs = urls[0].size();
            rowItems = new ArrayList<>();

            for (int i = 0; i < urls[0].size(); i++) {

                // Copies the front and background URLs unchanged into new DownloadImage objects
                // with empty ids. Nothing is fetched or written to disk.
                String im_front = urls[0].get(i).getFrontImage();
                String im_back = urls[0].get(i).getBackGroundImage();
                rowItems.add(new DownloadImage(im_front, im_back, "", ""));
            }
            return rowItems;
        }

        @Override
        public void onPostExecute(ArrayList<DownloadImage> rowItems) {
            List<MenuSingleParent> singleParents = MenuSingleParent.listAll(MenuSingleParent.class);
            Log.e("singleParents size===",""+singleParents.size());
            homelist = new ArrayList<>();
            shownhomelist = new ArrayList<>();
            for(int i =0 ; i<singleParents.size(); i++){
                // The results are paired with a fresh read of the table by index. This relies on
                // the table having the same rows in the same order as when the task started; a row
                // added in between makes rowItems.get(i) go out of range.
                Home_row_data home = new Home_row_data(rowItems.get(i).getBackGroundImage(),rowItems.get(i).getFrontImage(), singleParents.get(i).getMenutitle(), singleParents.get(i).getMenuid());
                homelist.add(home);
                shownhomelist.add(home);
            }
            setRecyclerView(recyclerView);
        }
    }

    /**
     * Shows a cancelable light-themed alert with the given text and a single Ok button that
     * dismisses it. The alert is kept in the alert field so the button's listener can reach it.
     */
    public void showCustomeDialog(final Activity activity, String text) {
        alert = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
        alert.setCancelable(true);
        alert.setMessage(text);
        alert.setButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alert.dismiss();

                if (!BackGroundService.isIntentServiceRunning) {
                }
            }
        });
        alert.show();
    }



}

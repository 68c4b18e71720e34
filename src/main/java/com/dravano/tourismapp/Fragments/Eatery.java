/*
 * Lists eateries for menu id 12 from the JSON array kept in MenuSingleParent and lets the user
 * narrow the list by name. Each resume clears the search box. When online with nothing stored it
 * only shows the progress dialog; otherwise it calls displayeaterylData, which parses the stored
 * text into rows, contacts and image pairs and passes the rows to setEateryRecyclerView. Typing
 * runs Filtersearch on a worker thread, and the matches come back as a new EateryAdapter; clearing
 * the box restores the full list. eaterylist holds every parsed row and showneaterylist the rows
 * on screen.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravano.tourismapp.Activity.DividerItemDecoration;
import com.dravano.tourismapp.Adapters.EateryAdapter;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Network.pojo.HotelPojo;
import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.SqLite.MenuSingleParent;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Eatery_row_data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Eatery extends Fragment implements Filterable {
    @BindView(R.id.eateryback)
    ImageView eateryback;
    @BindView(R.id.eaterylist)
    RecyclerView eateryrecyclerview;
    @BindView(R.id.eaterymain)
	LinearLayout eaterymain;
    @BindView(R.id.eaterysearchedittext)
	EditText eateryeditext;
	/**
	 * Stored menu 12 text, passed to every adapter built here.
	 */
	String eateryjson;
	ArrayList<HotelPojo> eaterdata;
	ArrayList<DownloadImage> eaterytodownload,eaterydownloaded;
	EateryAdapter eateryAdapter;
	/**
	 * Written on the main thread and read by the filter's worker thread; volatile makes a newly
	 * assigned list visible to that thread.
	 */
	volatile ArrayList<Eatery_row_data> eaterylist,showneaterylist;
    ArrayList<ContactPojo> contactLIst;
    /**
     * Created on first use by getFilter.
     */
    Filtersearch filter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
View eateryview =  inflater.inflate(R.layout.eatery,null);
        ButterKnife.bind(this,eateryview);
		eaterylist = new ArrayList<Eatery_row_data>();
		showneaterylist = new ArrayList<Eatery_row_data>();
		// Builds the menu 12 request into the shared Global.calldataaray, which DroneLife also
		// assigns.
		Global.calldataaray= Global.apiInterface.getdataArray(12,2);
		return eateryview;
    }



	/**
	 * Attaches a watcher that reacts only after the text changes; it is called from
	 * setEateryRecyclerView whenever a non-empty list is shown.
	 */
	public void EaterysearchListner() {
		/**
		 * Enabling Search Filter*/
		eateryeditext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// With no rows, typing changes nothing.
				if (eaterylist.size() > 0) {
					if (s.length() > 0) {
						// The query is lowercased here and names are lowercased in the filter, so
						// matching ignores case; for example "Caf" becomes "caf" and matches "Blue
						// Cafe".
						getFilter().filter(s.toString().toLowerCase());
						getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

					} else {
						// An empty box shows the full list straight away, without going through
						// the filter.
						showneaterylist = eaterylist;
						eateryAdapter = new EateryAdapter(getActivity(), showneaterylist, getFragmentManager(),eateryjson);
						eateryrecyclerview.setAdapter(eateryAdapter);
					}
				}
			}
		});

	}


    @OnClick(R.id.eateryback)
    void setEateryback(){
    	getFragmentManager().popBackStackImmediate();
	}
    @OnClick(R.id.eaterymain)
	void setEaterymain()
	{
		try {
			// Tapping the background hides the keyboard; any failure is printed, not thrown.
			CommonUtils.hideSoftKeyboard(getActivity());
		}catch(Exception e)
		{
			e.printStackTrace();
		}


    }

    /**
     * Online path. When nothing is stored for menu 12 it only shows the progress dialog; otherwise
     * it displays the stored rows.
     */
    public void handleEateryResponse() {
		boolean isDataAlreadyPresent = CommonUtils.checkIfDataAlreadyPresentForMenuId(12 + "");

		if (!isDataAlreadyPresent) {
			CommonUtils.showProgressDialog(getActivity());




		} else {

			try {
				displayeaterylData();
			} catch (ExecutionException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}


		}


    }


	/**
	 * Parses the description stored for menu id 12 as a JSON array of HotelPojo objects. Each
	 * element becomes one row, one contact and one image pair. With no MenuSingleParent row for
	 * menu id 12, it offers the Wi-Fi settings as for an empty description.
	 */
	public void displayeaterylData() throws ExecutionException, InterruptedException {

		eaterdata = new ArrayList<HotelPojo>();
		eaterytodownload = new ArrayList<DownloadImage>();
		eaterydownloaded = new ArrayList<DownloadImage>();
		contactLIst = new ArrayList<ContactPojo>();
		// Clearing the lists keeps repeated resumes from duplicating rows. The rows are built in a
		// new list that goes into the eaterylist field only once built, so a search filtering on
		// its worker thread never sees that list change.
		ArrayList<Eatery_row_data> eaterylist = new ArrayList<Eatery_row_data>();
		eaterytodownload.clear();contactLIst.clear();

		//Get all the data from sqlite database
		///And store into a array List of contact POJO


		Log.e("display", "wdorking");
		// Logs every stored menu row, whatever its menu id.
		List<MenuSingleParent> parentList = MenuSingleParent.listAll(MenuSingleParent.class);
		for (int i =0; i< parentList.size(); i++) {
			Log.e("menu hotelid " + parentList.get(i).getMenuid(), "response" + parentList.get(i).getSingledescription());
		}

		List<MenuSingleParent> mlist = MenuSingleParent.find(MenuSingleParent.class, "menuid = ?", 12+"");
		// Nothing stored yet (first use offline) is shown as an empty description.
		if (mlist.isEmpty()) {
			mlist.add(new MenuSingleParent("12", "", "", "", "", "", "", ""));
		}
		MenuSingleParent menuSingleParent = mlist.get(0);
		eateryjson = menuSingleParent.getSingledescription();

		Log.e("size====", mlist.size() + "  capital=========" + menuSingleParent.getMenuid());
		Log.e("size====", mlist.size() + "  Title=========" + menuSingleParent.getMenutitle());
		Log.e("size====", mlist.size() + "  description=========" + eateryjson);
		Log.e("Capital", mlist.get(0).getMenutitle());

		try {
			// An empty description throws JSONException here. The catch leaves no rows, and the
			// empty eateryjson then leads to the Wi-Fi prompt.
			JSONArray result = new JSONArray(menuSingleParent.getSingledescription());

			Log.e("result length====", "" + result.length());
			// For a stored empty array [] this get(0) throws, the catch leaves the list empty, and
			// the No data found toast follows.
			Log.e("Single item====", "" + result.get(0).toString());

			for (int i= 0; i< result.length();i++)
			{
				JSONObject eatry = result.getJSONObject(i);
				HotelPojo eatyrdata =	new Gson().fromJson(eatry.toString(), HotelPojo.class);

				 String eaterybackimageid = eatyrdata.getBgImageId();
				 String eaterybackimage = eatyrdata.getBgImage();
                  String eatery_frontimageid=eatyrdata.getImageId();
                  String eatery_frontimg=eatyrdata.getImage();


                 // Pairs the front and back images with their ids for each eatery.
                 DownloadImage downloadImage = new DownloadImage(eatery_frontimg,eaterybackimage,eatery_frontimageid,eaterybackimageid);
                ContactPojo contact = new ContactPojo(eatyrdata.getImage(), eatyrdata.getImageId(), eatyrdata.getEmail(),
                        eatyrdata.getPhone(), eatyrdata.getWebsite(),eatyrdata.getTitle());
				contactLIst.add(contact);
				eaterytodownload.add(downloadImage);
				eaterdata.add(eatyrdata);
				// Each row carries its contact, coordinates, location and description, so the
				// adapter needs no further lookup.
				eaterylist.add(new Eatery_row_data(eaterybackimage,eatery_frontimg,eatyrdata.getTitle(),eatyrdata.getId().toString(),contact,eatyrdata.getLatitude(),eatyrdata.getLongitude(),eatyrdata.getLocation(),eatyrdata.getDescription()));
			}


		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Published only once fully built; see the note at the top of the method.
		this.eaterylist = eaterylist;



		// The choice depends on the stored text, not the row count: text that yields no rows still
		// reaches setEateryRecyclerView and shows the No data found toast.
		if (eateryjson.length() > 0) {
			setEateryRecyclerView(eateryrecyclerview,eaterylist,eateryjson);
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
	 * Runs on every display. The divider is added only when none is present, so repeated resumes
	 * do not stack dividers, while the layout manager is replaced each time.
	 */
	public void setEateryRecyclerView(RecyclerView eateryrecyclerview, ArrayList<Eatery_row_data> eaterylist, String eateryjson) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		if (eateryrecyclerview.getItemDecorationCount() == 0) {
			eateryrecyclerview.addItemDecoration(new DividerItemDecoration(getActivity()));
		}
		this.eateryrecyclerview.setLayoutManager(layoutManager);
		if (eaterylist.size() > 0) {

			eateryAdapter = new EateryAdapter(getActivity(), eaterylist,getFragmentManager(),eateryjson);
			eateryrecyclerview.setAdapter(eateryAdapter);
			EaterysearchListner();

		} else {
			Toast.makeText(getActivity(), "No data found", Toast.LENGTH_SHORT).show();
		}

	}


	@Override
	public void onResume() {
		super.onResume();
		// Runs before the data is loaded; with a watcher already attached and rows present, the
		// empty text restores the full list.
		eateryeditext.setText("");
		// Offline goes straight to the stored data; online first checks whether anything is
		// stored.
		if (CommonUtils.isNetworkAvailable(getActivity())) {
			handleEateryResponse();
		} else {
			try {
				displayeaterylData();
			} catch (ExecutionException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}


		}
	}
	@Override
	public Filter getFilter() {
		// One filter serves every keystroke, so its single worker thread publishes the queries in
		// the order they were typed.
		if (filter == null) {
			filter = new Filtersearch();
		}
		return filter;
	}

	public class Filtersearch extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults = new FilterResults();
			// Read once, since onResume may put a new list in the field meanwhile.
			ArrayList<Eatery_row_data> eaterylist = Eatery.this.eaterylist;
			// The caller already lowercased the constraint, so it is compared as it is against the
			// lowercased names.
			if (constraint != null && constraint.length() > 0) {
				ArrayList<Eatery_row_data> filterdlist = new ArrayList<Eatery_row_data>();
				for (int i = 0; i < eaterylist.size(); i++) {
					if ((eaterylist.get(i).getEateryname().toLowerCase()).contains(constraint)) {
						filterdlist.add(eaterylist.get(i));
					}
				}
				filterResults.count = filterdlist.size();
				filterResults.values = filterdlist;
			} else {
				filterResults.count = eaterylist.size();
				filterResults.values = eaterylist;

			}


			return filterResults;

		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the main thread with the list built in performFiltering, and replaces the
			// adapter on each keystroke.
			showneaterylist = (ArrayList<Eatery_row_data>) results.values;
			eateryAdapter = new EateryAdapter(getActivity(), showneaterylist, getFragmentManager(),eateryjson);
			eateryrecyclerview.setAdapter(eateryAdapter);
		}
	}
}

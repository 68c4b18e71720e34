/*
 * Lets the user pick a one-to-five rating for an item and submits it after a Facebook login.
 * onCreateView reads the item's name, source label and numeric id from the arguments, registers a
 * login callback and wires the five radio buttons, which store the choice in ratingvalue. Tapping
 * submit starts a Facebook login; its result comes back through onActivityResult to the
 * CallbackManager. The success callback then sends the item id, the Facebook user id and
 * ratingvalue to the rating endpoint and toasts the server's message. ratingvalue and itemid are
 * read when that callback runs, not when submit is tapped.
 */
package com.dravano.tourismapp.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dravano.tourismapp.Global;
import com.dravano.tourismapp.Network.pojo.PojoAllData.NaturalAttractionPojo;
import com.dravano.tourismapp.Network.pojo.RatingPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.ResultReceiver.BackGroundServiceReceiver;
import com.dravano.tourismapp.Utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Rating extends Fragment implements BackGroundServiceReceiver.Listener {
    @BindView(R.id.rating_back_image)
    ImageView backimage;

    @BindView(R.id.ratingradio1)
    RadioButton ratingradio1;

    @BindView(R.id.ratingradio2)
    RadioButton ratingradio2;

    @BindView(R.id.ratingradio3)
    RadioButton ratingradio3;

    @BindView(R.id.ratingradio4)
    RadioButton ratingradio4;

    @BindView(R.id.ratingradio5)
    RadioButton ratingradio5;

    @BindView(R.id.txttitlemname)
    TextView txtitemname;

    @BindView(R.id.txtrateitem)
    TextView txtrateitem;

    @BindView(R.id.ratingsubmit)
    Button ratingsubmit;

    /**
     * Holds the chosen rating, 1 to 5. It stays 0 if no radio button was tapped before the login
     * succeeds, and 0 is then the value sent.
     */
    public int ratingvalue;

    ArrayList<NaturalAttractionPojo.SubDetailList> itemlist;
    ArrayList<String> Facebook = new ArrayList<String>();
    String Name;
    String fbemail;
    String FBid;
    String Firstname;
    String Lastname;
    int itemid;

    int position;
    String status;
    /**
     * Created in onCreateView and used by both the callback registration in getAccessToken and
     * onActivityResult, so both must see this same instance.
     */
    CallbackManager callbackManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // Initializes the Facebook SDK before any LoginManager or CallbackManager use below.
        FacebookSdk.sdkInitialize(getActivity());
        View view = inflater.inflate(R.layout.rating,null);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            txtitemname.setText(getArguments().getString("itemname"));
            status=getArguments().getString("from");
            // itemid must be a decimal integer string, for example "42" gives 42. A missing or
            // non-numeric value makes parseInt throw, and the view is never returned.
            itemid=Integer.parseInt(getArguments().getString("itemid"));
            // If "from" is "hotel", the label reads "Rate the hotel".
            txtrateitem.setText("Rate the "+status);
        }
        // The manager must exist before getAccessToken registers the login callback with it, so
        // these two lines keep this order.
        callbackManager = CallbackManager.Factory.create();
        getAccessToken();
        handleradioClick();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the login screen's result to the CallbackManager. Without this the callback
        // registered in getAccessToken never fires and no rating is sent.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.rating_back_image)
    void goToBeachDetail() {
        getFragmentManager().popBackStackImmediate();
    }

    /**
     * Registers the login callback rather than fetching a token itself. On success the rating
     * request goes out with the returned user id. Cancel and error do nothing, and no progress
     * dialog is open then, because it is only shown on success.
     */
    void getAccessToken() {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        FBid = loginResult.getAccessToken().getUserId();
                        Log.e("iserrr_idd",FBid);
                        CommonUtils.showProgressDialog(getActivity());
                        // itemid and ratingvalue are read here, when login succeeds, not when
                        // submit was tapped.
                        Call<RatingPojo> call=Global.apiInterface.setRating(itemid,FBid,ratingvalue);
                        call.enqueue(new Callback<RatingPojo>() {
                            @Override
                            public void onResponse(Call<RatingPojo> call, Response<RatingPojo> response) {
                                // The dialog is closed first on every response, including the
                                // empty-body case below.
                                CommonUtils.cancelProgressDialog();
                                // A non-success status has no body: nothing is shown, as on a failure.
                                if (response.body() == null) {
                                    return;
                                }
                                Log.e("response>>>>>>>",response.body().toString());
                                RatingPojo ratingPojo=response.body();
                                String message=ratingPojo.getMessage();
                                Log.e("message",ratingPojo.getMessage());
                                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(Call<RatingPojo> call, Throwable t) {
                            // A failure only closes the dialog and prints the trace; the user sees
                            // no message.
                            CommonUtils.cancelProgressDialog();
                            t.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {

                    }
                });
    }
    /**
     * Each listener unchecks the other four buttons and records its own value, so only one button
     * stays checked and ratingvalue matches it. The tapped button checks itself through its own
     * click.
     */
    public  void handleradioClick(){
        ratingradio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingradio2.setChecked(false);
                ratingradio3.setChecked(false);
                ratingradio4.setChecked(false);
                ratingradio5.setChecked(false);
                ratingvalue=1;
            }
        });
        ratingradio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingradio1.setChecked(false);
                ratingradio3.setChecked(false);
                ratingradio4.setChecked(false);
                ratingradio5.setChecked(false);
                ratingvalue=2;
            }
        });
        ratingradio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingradio1.setChecked(false);
                ratingradio2.setChecked(false);
                ratingradio4.setChecked(false);
                ratingradio5.setChecked(false);
                ratingvalue=3;
            }
        });
        ratingradio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingradio1.setChecked(false);
                ratingradio2.setChecked(false);
                ratingradio3.setChecked(false);
                ratingradio5.setChecked(false);
                ratingvalue=4;
            }
        });
        ratingradio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingradio1.setChecked(false);
                ratingradio2.setChecked(false);
                ratingradio3.setChecked(false);
                ratingradio4.setChecked(false);
                ratingvalue=5;
            }
        });
    }
    @OnClick(R.id.ratingsubmit)
    void setrating() {
        // Without a network the login is not started, and a dialog says so.
        if (CommonUtils.isNetworkAvailable(getActivity())) {
            // WEB_ONLY runs the login through the web flow rather than the Facebook app. Passing
            // this fragment to the login call routes the result back to this fragment's
            // onActivityResult.
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "user_birthday", "user_hometown"));
        } else {
            CommonUtils.showCustomeDialog(getActivity(), "No network connection.");

        }
    }
    /**
     * Requests the logged-in user's profile and copies name, id, email, first name and last name
     * into the fields above. It sends the request only when a current access token exists, but
     * uses the token passed in.
     */
    public void GraphRequestt(final AccessToken accesstoken) {
        CommonUtils.showProgressDialog(getActivity());
        try {
            if (AccessToken.getCurrentAccessToken() != null) {
                GraphRequest request = GraphRequest.newMeRequest(
                        accesstoken,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object,
                                                    GraphResponse response) {

                                Log.e("object", "-----------------" + object);
                                try {
                                    // Each key is read in its own try, so a missing field such as
                                    // email only leaves that field unset while the rest still
                                    // load.
                                    try {
                                        Name = object.getString("name");

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        FBid = object.getString("id");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        fbemail = object.getString("email");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        Firstname = object.getString("first_name");

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        Lastname = object.getString("last_name");

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


                Bundle parameters = new Bundle();
                // Lists the profile fields the response should contain; the callback reads five of
                // these seven.
                parameters.putString("fields", "id,name,email,first_name,last_name,gender,picture");
                request.setParameters(parameters);
                // The request runs asynchronously, so the fields are filled later by the callback,
                // not by the time this method returns.
                request.executeAsync();



            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only logs; the result data from the background service is not used here.
        Log.e("result done","===============");
    }
}

/*
 * Shows one event's detail screen from the fragment arguments: background image, title, time, day
 * and the "website" field of the event's JSON. While the screen is resumed, the "event_screen"
 * flag in the "explore" preferences is true; it is set false on detach. The Facebook and Instagram
 * icons pass the background image URL and the title to CommonUtils share helpers. The call icon
 * asks for confirmation in a dialog before opening the dialer with the event's phone number.
 */
package com.dravano.tourismapp.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravano.tourismapp.Activity.Home;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDetails extends Fragment {

   @BindView(R.id.day)
    TextView daytxtview;
    @BindView(R.id.eventbak)
    ImageView eventbgimageview;
    @BindView(R.id.eventemail)
    TextView txteventmail;
    @BindView(R.id.instagramicon)
    ImageView instagramicon;
    @BindView(R.id.facebookicon)
    ImageView fbicon;
    @BindView(R.id.eventname)
    TextView txtevnttilte;
    @BindView(R.id.range)
    TextView txtrange;
    @BindView(R.id.event_back_image)
    ImageView backimage;
    @BindView(R.id.callicon)
    ImageView callicon;
    String eventid, eventresponse, eventbgimage, eventday, eventtitle, eventtime,phoneno;
    String title;
    String phone="";

    /**
     * Preferences file "explore"; the editor is reused by onResume and onDetach.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_detail, null);
        ButterKnife.bind(this, view);

        // Sets the shared static Home.type to false each time this view is created.
        Home.type = false;
        sharedPreferences = getActivity().getSharedPreferences("explore", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Without arguments every string stays null. displayEventDetail then fails to parse, the
        // exception is printed, and the text views keep their layout defaults.
        if (getArguments() != null) {
            eventid = getArguments().getString("eventid");
            eventresponse = getArguments().getString("eventres");
            eventbgimage = getArguments().getString("eventbgimage");
            eventday = getArguments().getString("eventday");
            eventtitle = getArguments().getString("eventtitle");
            eventtime = getArguments().getString("eventtime");
            phone= getArguments().getString("phonenumber");

            // getString returns null for a missing key, so phoneno may be null; setCallicon checks
            // for that.
            phoneno=phone;

            // Glide loads only a non-empty URL. DiskCacheStrategy.ALL caches both the original and
            // the resized image on disk.
            if (eventbgimage != null && !(eventbgimage.equals(""))) {

                Glide.with(getActivity())
                        .load(eventbgimage)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(eventbgimageview);
            }
        }
        displayEventDetail();
        return view;
    }

    @OnClick(R.id.event_back_image)
    void gotoEvents() {
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onResume() {
        super.onResume();
        editor.putBoolean("event_screen", true);
        // commit writes synchronously on the main thread; its boolean result is ignored.
        editor.commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Paired with onResume, so the flag is true only while this screen is attached and has
        // resumed.
        editor.putBoolean("event_screen", false);
        editor.commit();
    }

    public void displayEventDetail() {
        try {
            JSONObject jsonObject = new JSONObject(eventresponse);

            // Title, time and day come from the arguments. Only "website" comes from the JSON, so
            // if that key is missing, getString throws after those three are already set and the
            // email text stays blank.
            txtevnttilte.setText(eventtitle);
            // Kept for the share handlers; it stays null if JSON parsing fails first.
            title = eventtitle;
            txtrange.setText(eventtime);
            daytxtview.setText(eventday);
            txteventmail.setText(jsonObject.getString("website"));

        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.facebookicon)
    void sharefb() {
        // Shares the background image URL with the title and an empty last argument.
        CommonUtils.shareImageToFb(getActivity(), eventbgimage, title, "");
    }

    @OnClick(R.id.instagramicon)
    void shareInstagramIcon() {
        CommonUtils.shareimagesToInstgram(getActivity(), eventbgimage, title, "");
    }


    @OnClick(R.id.callicon)
    void setCallicon() {
        // A null or empty number shows a toast instead of the dialog.
        if (phoneno != null && !phoneno.equals("")) {
            showCustomeCallDialog(getActivity(), phoneno);
        }else {
            Toast.makeText(getActivity(),"Phone number not available.",Toast.LENGTH_SHORT).show();
        }
    }

    private void openCallDialer(String phoneno) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneno));
        startActivity(intent);
    }



    /**
     * The number is shown as the dialog message. "Call" opens the dialer, "Cancel" dismisses, and
     * because the dialog is cancelable, back or an outside tap also closes it.
     */
    public void showCustomeCallDialog(Activity activity, final String text) {

        final AlertDialog.Builder alert = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alert.setCancelable(true);

        alert.setMessage(text);

        alert.setPositiveButton("Call", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openCallDialer(text);
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();

    }


}

/*
 * Shows one hotel's contact card from a ContactPojo passed in the "contact" argument. onCreateView
 * loads its image with Glide, and showContact copies the title, phone, email and website into the
 * text views. The click handlers then act on those text views, not on the ContactPojo: the phone
 * views go through showCustomeCallDialog to the dialer, the email view starts a mail composer, and
 * the website view opens a browser. The labelled call actions answer an empty number with a toast,
 * while tapping a number view directly always opens the dialog.
 */
package com.dravano.tourismapp.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.CommonUtils;
import com.dravano.tourismapp.Utils.DataHolder.Eatery_row_data;

import java.util.ArrayList;

public class Hotel_contacts extends Fragment {
    @BindView(R.id.hotelcontactback)
    ImageView hotelconback;
    @BindView(R.id.backimage)
    ImageView backimage;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.hotelconname)
    TextView hotelnametextview;
    @BindView(R.id.contactno)
    TextView contactno;
    @BindView(R.id.usacontact)
    TextView usacontact;
    @BindView(R.id.contactemail)
    TextView contactemail;
    @BindView(R.id.contactskype)
    TextView contactskype;

    Context context;
    ArrayList<Eatery_row_data> eaterylist;
    String hotelbgimage, hotelid, name;
    String icon, emailaddress, phonenumber, website, hotelresponse, latitude, longitude, from;
    /**
     * Has to be set from the arguments before showContact runs at the end of onCreateView.
     */
    ContactPojo contact;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_contact, null);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments must carry a "contact" parcelable, because its getters are called
            // right after this.
            contact = bundle.getParcelable("contact");


            if (contact.getImage() != null) {
                // Glide caches both the source and the resized 600×250 image on disk, then loads
                // it into the header image.
                Glide.with(getActivity()).load(contact.getImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250)).into(hotelconback);
            }
        }
        Log.e(":BgImage>>>>>>>", String.valueOf(contact.getImage()));
        showContact(contact);

        return view;
    }

    @OnClick(R.id.backimage)
    void goHotelDetail() {
        // The back arrow pops this fragment off the back stack immediately.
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

    /**
     * Opens the website in contactskype, which showContact() fills from getWebsite(), as a web
     * page; an address without a scheme gets http://.
     */
    @OnClick(R.id.contactskype)
    void setemail() {
        String website = contactskype.getText().toString();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website.contains("://") ? website : "http://" + website)));
    }

    @OnClick(R.id.contactemail)
    void setemails() {
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; the recipient comes
        // from contactemail's text, and the subject and body are empty.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_SUBJECT, "");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{contactemail.getText().toString()});
        email.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(email);
    }

    public void showContact(ContactPojo contact) {
        // Both number views get the same phone value, so either call action dials the same number.
        hotelnametextview.setText(contact.getTitle());
        contactno.setText(contact.getPhone());
        usacontact.setText(contact.getPhone());
        contactemail.setText(contact.getEmail());
        contactskype.setText(contact.getWebsite());
    }

    @OnClick(R.id.text_contact)
    void setOpendirectionsa() {
        // Checks the text shown on screen, so an empty phone gives a toast instead of a dialog.
        if (contactno.getText().toString().length() > 0) {
            showCustomeCallDialog(getActivity(), contactno.getText().toString());
        } else {
            Toast.makeText(getActivity(), "Phone number not available.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.contactno)
    void setOpendirections() {
        showCustomeCallDialog(getActivity(), contactno.getText().toString());
    }

    private void openCallDialer(String contactno) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contactno));
        startActivity(intent);
    }

    @OnClick(R.id.hotelusa_text)
    void setOpendirectionssa() {
        if (usacontact.getText().toString().length() > 0) {
            showCustomeCallDialog(getActivity(), usacontact.getText().toString());
        } else {
            Toast.makeText(getActivity(), "Phone number not available.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.usacontact)
    void setOpendirectionss() {
        showCustomeCallDialog(getActivity(), usacontact.getText().toString());
    }

    /**
     * This Methor show Dailog for make call
     *
     * @param mContext
     * @param contactno
     */
    public void showCustomeCallDialog(Activity mContext, final String contactno) {
        // The dialog shows the number as its message. Call hands it to openCallDialer and Cancel
        // only dismisses; because the dialog is cancelable, back also closes it.
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alert.setCancelable(true);
        alert.setMessage(contactno);
        alert.setPositiveButton("Call", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                openCallDialer(contactno);
            }
        });

        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int whichButton) {
                        dialog.dismiss();
                    }
                });
        alert.show();
    }


}

/*
 * Shows the contact details for one entry, taken from the "contact" Parcelable in the fragment
 * arguments, and turns taps on its rows into a call prompt, an email draft or a web page.
 * onCreateView binds the views through ButterKnife, reads the argument and fills the screen with
 * showContact, so the arguments must be set before the view is created. onDestroyView releases the
 * bindings. Taps on a phone row go through showCustomeCallDialog, whose "Call" button hands the
 * number to openCallDialer.
 */
package com.dravano.tourismapp.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravano.tourismapp.Network.pojo.PojoAllData.ContactPojo;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.CommonUtils;

public class WalkContactFragment extends Fragment {
    /**
     * Set from the arguments in onCreateView and read by showContact. It stays null when the
     * fragment has no arguments.
     */
    ContactPojo contact;
    @BindView(R.id.contactno)
    TextView contactno;
    @BindView(R.id.usacontact)
    TextView usacontact;
    @BindView(R.id.contactskype)
    TextView contactskype;
    @BindView(R.id.contactemail)
    TextView contactemail;
    @BindView(R.id.backimage)
    ImageView backimage;
    @BindView(R.id.hotelcontactback)
    ImageView hotelcontactback;
    @BindView(R.id.hotelconname)
    TextView hotelconname;
    String name,emailaddress,website,phonenumber,latitude,longitude;
    String walkresponse,walkimage,walkid;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView. The binder's unbind throws if it
     * is called a second time.
     */
    Unbinder unbinder;

    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.relative1)
    RelativeLayout relative1;
    @BindView(R.id.phoneicon1)
    ImageView phoneicon1;
    @BindView(R.id.phoneicon2)
    ImageView phoneicon2;
    @BindView(R.id.relative2)
    RelativeLayout relative2;
    @BindView(R.id.relative3)
    RelativeLayout relative3;
    @BindView(R.id.emailicon)
    ImageView emailicon;
    @BindView(R.id.skypeicon)
    ImageView skypeicon;

    @OnClick(R.id.backimage)
    void goHotelDetail() {
        // Pops the top back-stack entry at once, returning to the screen that was shown before
        // this one.
        getFragmentManager().popBackStackImmediate();
    }


    @OnClick(R.id.main)
    void setMain() {

        // Tapping the background hides the keyboard. Any exception there is only printed, so the
        // tap does not end the screen.
        try {
            CommonUtils.hideSoftKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =inflater.inflate(R.layout.walk_contact,null);
        // Must run before showContact, which writes into the bound TextViews and ImageView.
        unbinder = ButterKnife.bind(this,rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {

            contact = bundle.getParcelable("contact");

        }

         showContact();



        return rootView;

  }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

  public void showContact()
  {
      Log.e("contact.getImage()==",String.valueOf(contact.getImage()));
      // Without an image URL the header keeps what the layout shows. Otherwise Glide loads the
      // image scaled to 600 by 250 pixels and keeps both the source and the resized copy in its
      // disk cache.
      if (contact.getImage() != null) {
          Glide.with(getActivity()).load(contact.getImage())
                  .apply(new RequestOptions()
                          .diskCacheStrategy(DiskCacheStrategy.ALL)
                          .override(600, 250))

                  .into(hotelcontactback);
      }

      hotelconname.setText(contact.getTitle());
      // Both phone rows show the same phone value from the contact.
      contactno.setText(contact.getPhone());
      usacontact.setText(contact.getPhone());
      contactemail.setText(contact.getEmail());
      // The contactskype row holds the website, which setemail opens.
      contactskype.setText(contact.getWebsite());


  }


    @OnClick(R.id.contactno)
    void setOpendirections() {

        showCustomeCallDialog(getActivity(),contactno.getText().toString());

    }

    @OnClick(R.id.textcontact)
    void setOpendirectionsq() {
        // The label row checks the text first, so an empty phone gives a toast instead of a dialog
        // with no number.
        if(contactno.getText().toString().length()>0)
        showCustomeCallDialog(getActivity(),contactno.getText().toString());
        else
            Toast.makeText(getActivity(),"Phone number not available.", Toast.LENGTH_LONG).show();

    }

    @OnClick(R.id.usacontact)
    void setOpendirectionss() {

        showCustomeCallDialog(getActivity(),contactno.getText().toString());

    }

    @OnClick(R.id.usatext)
    void setOpendirectionss1() {
        if(usacontact.getText().toString().length()>0)
            showCustomeCallDialog(getActivity(),usacontact.getText().toString());
        else
            Toast.makeText(getActivity(),"Phone number not available.", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.contactskype)
    void setemail() {

        // The row shows the website, which opens as a web page; an address without a scheme,
        // such as "www.calderguides.example", gets "http://".
        String site = contactskype.getText().toString();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(site.contains("://") ? site : "http://" + site)));
    }

    @OnClick(R.id.contactemail)
    void setemails() {


        // ACTION_SENDTO with a bare mailto: URI lets only email apps answer. The address goes in
        // EXTRA_EMAIL as a one-element array, with an empty subject and body.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactemail.getText().toString()});
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        startActivity(intent);

        }

    private void openCallDialer(String phoneNumber) {


        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
    public void showCustomeCallDialog(Activity activity, final String NumberToCall) {

        // The number is the dialog's only message. "Call" passes it to openCallDialer, while
        // "Cancel", back or a tap outside close the dialog without dialing.
        AlertDialog.Builder alert = new AlertDialog.Builder(activity,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        alert.setCancelable(true);
        alert.setMessage(NumberToCall);

        alert.setPositiveButton("Call",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton){
                openCallDialer(NumberToCall);
            }
        });
        alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.show();
    }
}

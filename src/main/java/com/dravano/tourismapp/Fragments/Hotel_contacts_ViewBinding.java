/*
 * Binds a Hotel_contacts fragment to its layout. The constructor finds each required view, stores
 * it in the fragment's fields and, for each clickable view, attaches a debounced listener that
 * calls the matching fragment method. Each view that gets a listener is also kept in a view field
 * here so unbind can detach it. text_contact and hotelusa_text get a listener but no fragment
 * field, while hotelcontactback and hotelconname get a field but no listener.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class Hotel_contacts_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private Hotel_contacts target;

  /**
   * Each view field here holds one view that received a click listener, kept so unbind can remove
   * that listener.
   */
  private View view2131165234;

  private View view2131165429;

  private View view2131165274;

  private View view2131165635;

  private View view2131165272;

  private View view2131165275;

  private View view2131165601;

  private View view2131165384;

  @UiThread
  public Hotel_contacts_ViewBinding(final Hotel_contacts target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting the description string if the layout has no
    // such view; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.backimage, "field 'backimage' and method 'goHotelDetail'");
    target.backimage = Utils.castView(view, R.id.backimage, "field 'backimage'", ImageView.class);
    view2131165234 = view;
    // Taps are forwarded to goHotelDetail through ButterKnife's debouncing listener, which filters
    // out rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHotelDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'setMain'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    view2131165429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMain();
      }
    });
    // Looked up and type-checked in one step; this view gets no click handler.
    target.hotelnametextview = Utils.findRequiredViewAsType(source, R.id.hotelconname, "field 'hotelnametextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactno, "field 'contactno' and method 'setOpendirections'");
    target.contactno = Utils.castView(view, R.id.contactno, "field 'contactno'", TextView.class);
    view2131165274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpendirections();
      }
    });
    view = Utils.findRequiredView(source, R.id.usacontact, "field 'usacontact' and method 'setOpendirectionss'");
    target.usacontact = Utils.castView(view, R.id.usacontact, "field 'usacontact'", TextView.class);
    view2131165635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpendirectionss();
      }
    });
    // Tapping the email text runs setemails, which reads the address back from this same view.
    view = Utils.findRequiredView(source, R.id.contactemail, "field 'contactemail' and method 'setemails'");
    target.contactemail = Utils.castView(view, R.id.contactemail, "field 'contactemail'", TextView.class);
    view2131165272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setemails();
      }
    });
    // Tapping the website text runs setemail, which reads the address back from this same view.
    view = Utils.findRequiredView(source, R.id.contactskype, "field 'contactskype' and method 'setemail'");
    target.contactskype = Utils.castView(view, R.id.contactskype, "field 'contactskype'", TextView.class);
    view2131165275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setemail();
      }
    });
    target.hotelconback = Utils.findRequiredViewAsType(source, R.id.hotelcontactback, "field 'hotelconback'", ImageView.class);
    // Only a listener is bound here; the fragment has no field for this view, so only
    // view2131165601 keeps a reference for unbind.
    view = Utils.findRequiredView(source, R.id.text_contact, "method 'setOpendirectionsa'");
    view2131165601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpendirectionsa();
      }
    });
    // Same pattern as text_contact: a listener with no fragment field, routed to the empty-number
    // check in setOpendirectionssa.
    view = Utils.findRequiredView(source, R.id.hotelusa_text, "method 'setOpendirectionssa'");
    view2131165384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpendirectionssa();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Hotel_contacts target = this.target;
    // Throws on a second unbind rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled so the fragment holds no views after
    // unbinding.
    target.backimage = null;
    target.main = null;
    target.hotelnametextview = null;
    target.contactno = null;
    target.usacontact = null;
    target.contactemail = null;
    target.contactskype = null;
    target.hotelconback = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    view2131165234.setOnClickListener(null);
    view2131165234 = null;
    view2131165429.setOnClickListener(null);
    view2131165429 = null;
    view2131165274.setOnClickListener(null);
    view2131165274 = null;
    view2131165635.setOnClickListener(null);
    view2131165635 = null;
    view2131165272.setOnClickListener(null);
    view2131165272 = null;
    view2131165275.setOnClickListener(null);
    view2131165275 = null;
    view2131165601.setOnClickListener(null);
    view2131165601 = null;
    view2131165384.setOnClickListener(null);
    view2131165384 = null;
  }
}

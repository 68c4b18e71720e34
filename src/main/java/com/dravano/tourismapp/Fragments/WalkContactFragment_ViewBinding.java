/*
 * Connects WalkContactFragment's annotated fields and click handlers to the views of its layout,
 * and later disconnects them. The constructor, which ButterKnife.bind creates with the fragment
 * and its root view, looks up each view and stores it in the fragment's field. For each clickable
 * view it also keeps the view in a private field and installs a listener that calls the fragment's
 * handler method. unbind reverses all of this by clearing the fragment's fields and removing every
 * listener, and it may run only once.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class WalkContactFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private WalkContactFragment target;

  /**
   * Each of these private view fields keeps a view that received a click listener, so that unbind
   * can remove that listener again.
   */
  private View view2131165429;

  private View view2131165234;

  private View view2131165274;

  private View view2131165635;

  private View view2131165272;

  private View view2131165275;

  private View view2131165602;

  private View view2131165636;

  @UiThread
  public WalkContactFragment_ViewBinding(final WalkContactFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'setMain'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    view2131165429 = view;
    // The debouncing listener ignores a click that follows right after another, so a quick double
    // tap calls setMain only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMain();
      }
    });
    // Views with no click handler are found and cast in one call and get no private field here.
    target.hotelcontactback = Utils.findRequiredViewAsType(source, R.id.hotelcontactback, "field 'hotelcontactback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backimage, "field 'backimage' and method 'goHotelDetail'");
    target.backimage = Utils.castView(view, R.id.backimage, "field 'backimage'", ImageView.class);
    view2131165234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHotelDetail();
      }
    });
    target.hotelconname = Utils.findRequiredViewAsType(source, R.id.hotelconname, "field 'hotelconname'", TextView.class);
    target.relative1 = Utils.findRequiredViewAsType(source, R.id.relative1, "field 'relative1'", RelativeLayout.class);
    target.phoneicon1 = Utils.findRequiredViewAsType(source, R.id.phoneicon1, "field 'phoneicon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.contactno, "field 'contactno' and method 'setOpendirections'");
    target.contactno = Utils.castView(view, R.id.contactno, "field 'contactno'", TextView.class);
    view2131165274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpendirections();
      }
    });
    target.relative2 = Utils.findRequiredViewAsType(source, R.id.relative2, "field 'relative2'", RelativeLayout.class);
    target.phoneicon2 = Utils.findRequiredViewAsType(source, R.id.phoneicon2, "field 'phoneicon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.usacontact, "field 'usacontact' and method 'setOpendirectionss'");
    target.usacontact = Utils.castView(view, R.id.usacontact, "field 'usacontact'", TextView.class);
    view2131165635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpendirectionss();
      }
    });
    target.relative3 = Utils.findRequiredViewAsType(source, R.id.relative3, "field 'relative3'", RelativeLayout.class);
    target.emailicon = Utils.findRequiredViewAsType(source, R.id.emailicon, "field 'emailicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.contactemail, "field 'contactemail' and method 'setemails'");
    target.contactemail = Utils.castView(view, R.id.contactemail, "field 'contactemail'", TextView.class);
    view2131165272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setemails();
      }
    });
    target.skypeicon = Utils.findRequiredViewAsType(source, R.id.skypeicon, "field 'skypeicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.contactskype, "field 'contactskype' and method 'setemail'");
    target.contactskype = Utils.castView(view, R.id.contactskype, "field 'contactskype'", TextView.class);
    view2131165275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setemail();
      }
    });
    // textcontact and usatext have click handlers but no field in the fragment, so only the
    // listener is installed.
    view = Utils.findRequiredView(source, R.id.textcontact, "method 'setOpendirectionsq'");
    view2131165602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpendirectionsq();
      }
    });
    view = Utils.findRequiredView(source, R.id.usatext, "method 'setOpendirectionss1'");
    view2131165636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpendirectionss1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkContactFragment target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled the fragment holds no views from the destroyed layout. Any
    // later use of them in the fragment finds null.
    target.main = null;
    target.hotelcontactback = null;
    target.backimage = null;
    target.hotelconname = null;
    target.relative1 = null;
    target.phoneicon1 = null;
    target.contactno = null;
    target.relative2 = null;
    target.phoneicon2 = null;
    target.usacontact = null;
    target.relative3 = null;
    target.emailicon = null;
    target.contactemail = null;
    target.skypeicon = null;
    target.contactskype = null;

    // Removing each listener drops the view's reference to the anonymous listener, and with it to
    // the fragment. The private field is then cleared.
    view2131165429.setOnClickListener(null);
    view2131165429 = null;
    view2131165234.setOnClickListener(null);
    view2131165234 = null;
    view2131165274.setOnClickListener(null);
    view2131165274 = null;
    view2131165635.setOnClickListener(null);
    view2131165635 = null;
    view2131165272.setOnClickListener(null);
    view2131165272 = null;
    view2131165275.setOnClickListener(null);
    view2131165275 = null;
    view2131165602.setOnClickListener(null);
    view2131165602 = null;
    view2131165636.setOnClickListener(null);
    view2131165636 = null;
  }
}

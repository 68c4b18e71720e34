/*
 * Binds a Walking_detail fragment to its inflated layout when ButterKnife.bind is called from its
 * onCreateView. The constructor looks up sixteen required views by id and writes them into the
 * fragment's fields. Eight of those views also get a debounced click listener that calls the
 * matching handler on the fragment, and those eight are kept in this object's fields. Unbind,
 * allowed only once, nulls all sixteen fragment fields and detaches the eight listeners.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dravano.tourismapp.R;

public class Walking_detail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private Walking_detail target;

  /**
   * Each view field below holds one clickable view so unbind can remove its listener; none is read
   * elsewhere.
   */
  private View view2131165247;

  private View view2131165518;

  private View view2131165515;

  private View view2131165638;

  private View view2131165524;

  private View view2131165525;

  private View view2131165345;

  private View view2131165617;

  /**
   * Annotated for the UI thread, where view lookups and listener changes belong.
   */
  @UiThread
  public Walking_detail_ViewBinding(final Walking_detail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // naming the field from the description string.
    target.rentalswipelayoutright = Utils.findRequiredViewAsType(source, R.id.rentalswipelayoutRight, "field 'rentalswipelayoutright'", SwipeRevealLayout.class);
    // Views with a handler are looked up as plain views first so the same instance can be cast
    // into the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.bottomslidehandle, "field 'bottomslidehandle' and method 'setBottomslidehandle'");
    target.bottomslidehandle = Utils.castView(view, R.id.bottomslidehandle, "field 'bottomslidehandle'", ImageView.class);
    view2131165247 = view;
    // Shared debounce state drops any further debounced click, on this or another bound view,
    // until the re-enable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBottomslidehandle();
      }
    });
    view = Utils.findRequiredView(source, R.id.rental_rightslidehandler, "field 'rightslidehandler' and method 'setRightslidehandler'");
    target.rightslidehandler = Utils.castView(view, R.id.rental_rightslidehandler, "field 'rightslidehandler'", ImageView.class);
    view2131165518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRightslidehandler();
      }
    });
    view = Utils.findRequiredView(source, R.id.rental_detail_backimage, "field 'rental_detail_back' and method 'setback'");
    target.rental_detail_back = Utils.castView(view, R.id.rental_detail_backimage, "field 'rental_detail_back'", ImageView.class);
    view2131165515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setback();
      }
    });
    view = Utils.findRequiredView(source, R.id.walkdetail_contact, "field 'walkdetail_relative' and method 'setWalkContact'");
    target.walkdetail_relative = Utils.castView(view, R.id.walkdetail_contact, "field 'walkdetail_relative'", RelativeLayout.class);
    view2131165638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWalkContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.rentaldetail_direction, "field 'rentaldirection' and method 'openWalkingMap'");
    target.rentaldirection = Utils.castView(view, R.id.rentaldetail_direction, "field 'rentaldirection'", RelativeLayout.class);
    view2131165524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWalkingMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.rentaldetail_gallery, "field 'rentaldetailgallery' and method 'openwalkingGallery'");
    target.rentaldetailgallery = Utils.castView(view, R.id.rentaldetail_gallery, "field 'rentaldetailgallery'", RelativeLayout.class);
    view2131165525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openwalkingGallery();
      }
    });
    // tourdetailback and texttourname have no handler, so they are only looked up and never stored
    // for unbind.
    target.tourdetailback = Utils.findRequiredViewAsType(source, R.id.tourdetailback, "field 'tourdetailback'", ImageView.class);
    target.texttourname = Utils.findRequiredViewAsType(source, R.id.txttourname, "field 'texttourname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fbicon, "field 'wfbicon' and method 'setfbshare'");
    target.wfbicon = Utils.castView(view, R.id.fbicon, "field 'wfbicon'", ImageView.class);
    view2131165345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setfbshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.twittericon, "field 'wtwittericon' and method 'settwittershare'");
    target.wtwittericon = Utils.castView(view, R.id.twittericon, "field 'wtwittericon'", ImageView.class);
    view2131165617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settwittershare();
      }
    });
    // Lookup order has no effect, since each call searches the same source view independently.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.walking_scrollview, "field 'scrollView'", ScrollView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
    target.walkingdesc = Utils.findRequiredViewAsType(source, R.id.walkingdesc, "field 'walkingdesc'", TextView.class);
    target.hiddenpanel = Utils.findRequiredViewAsType(source, R.id.hiddenpanel, "field 'hiddenpanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Walking_detail target = this.target;
    // Prevents a second unbind from calling setOnClickListener on view fields it has already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the released views be collected even while the fragment
    // object itself lives on, for example on the back stack.
    target.rentalswipelayoutright = null;
    target.bottomslidehandle = null;
    target.rightslidehandler = null;
    target.rental_detail_back = null;
    target.walkdetail_relative = null;
    target.rentaldirection = null;
    target.rentaldetailgallery = null;
    target.tourdetailback = null;
    target.texttourname = null;
    target.wfbicon = null;
    target.wtwittericon = null;
    target.scrollView = null;
    target.relative = null;
    target.scroll_main = null;
    target.walkingdesc = null;
    target.hiddenpanel = null;

    // Removing each listener breaks the view's reference to the anonymous class that holds the
    // fragment.
    view2131165247.setOnClickListener(null);
    view2131165247 = null;
    view2131165518.setOnClickListener(null);
    view2131165518 = null;
    view2131165515.setOnClickListener(null);
    view2131165515 = null;
    view2131165638.setOnClickListener(null);
    view2131165638 = null;
    view2131165524.setOnClickListener(null);
    view2131165524 = null;
    view2131165525.setOnClickListener(null);
    view2131165525 = null;
    view2131165345.setOnClickListener(null);
    view2131165345 = null;
    view2131165617.setOnClickListener(null);
    view2131165617 = null;
  }
}

/*
 * Connects Hotel_detail's view fields to views found under a root view and routes clicks on nine
 * of them to the fragment's handler methods. For each id, the constructor looks the view up, casts
 * it and stores it on the target. For each clickable view it also keeps its own reference so
 * unbind can detach the listener. unbind clears every target field and listener and may succeed
 * only once.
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

public class Hotel_detail_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private Hotel_detail target;

  /**
   * This and the eight fields below each hold one view that received a click listener; they are
   * read only in unbind to remove it.
   */
  private View view2131165201;

  private View view2131165634;

  private View view2131165271;

  private View view2131165353;

  private View view2131165289;

  private View view2131165244;

  private View view2131165234;

  private View view2131165345;

  private View view2131165617;

  /**
   * Must run on the UI thread. Each required lookup throws when the id is missing under source,
   * and the quoted text names the field or method in that error.
   */
  @UiThread
  public Hotel_detail_ViewBinding(final Hotel_detail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step for views that have no click
    // handler.
    target.revealLayoutright = Utils.findRequiredViewAsType(source, R.id.swipelayoutRight, "field 'revealLayoutright'", SwipeRevealLayout.class);
    view = Utils.findRequiredView(source, R.id.about, "field 'abt' and method 'openslidinglayout'");
    // castView fails with an error naming the field if the found view is not an ImageView.
    target.abt = Utils.castView(view, R.id.about, "field 'abt'", ImageView.class);
    view2131165201 = view;
    // The debouncing listener ignores a second click on any debounced view until the main thread's
    // queue runs again, so a fast double tap calls openslidinglayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openslidinglayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.upperbutton, "field 'upperbtn' and method 'openbottom'");
    target.upperbtn = Utils.castView(view, R.id.upperbutton, "field 'upperbtn'", ImageView.class);
    view2131165634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openbottom();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_relativelayout, "field 'contact_relative' and method 'setContact'");
    target.contact_relative = Utils.castView(view, R.id.contact_relativelayout, "field 'contact_relative'", RelativeLayout.class);
    view2131165271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_relativelayout, "field 'gallery_relative' and method 'setGallery'");
    target.gallery_relative = Utils.castView(view, R.id.gallery_relativelayout, "field 'gallery_relative'", RelativeLayout.class);
    view2131165353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.direction_relativelayout, "field 'direction_relative' and method 'setDirection'");
    target.direction_relative = Utils.castView(view, R.id.direction_relativelayout, "field 'direction_relative'", RelativeLayout.class);
    view2131165289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDirection();
      }
    });
    view = Utils.findRequiredView(source, R.id.booknow_relativelayout, "field 'booknow' and method 'openbookingdetails'");
    target.booknow = Utils.castView(view, R.id.booknow_relativelayout, "field 'booknow'", RelativeLayout.class);
    view2131165244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openbookingdetails();
      }
    });
    target.hoteldetailbackimage = Utils.findRequiredViewAsType(source, R.id.hoteldetailbackimage, "field 'hoteldetailbackimage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.hotelname, "field 'name'", TextView.class);
    // The back button's handler pops this screen off the fragment back stack.
    view = Utils.findRequiredView(source, R.id.backimage, "field 'backimage' and method 'gotoHotelFragment'");
    target.backimage = Utils.castView(view, R.id.backimage, "field 'backimage'", ImageView.class);
    view2131165234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHotelFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbicon, "field 'fbicon' and method 'sendDatatofb'");
    target.fbicon = Utils.castView(view, R.id.fbicon, "field 'fbicon'", ImageView.class);
    view2131165345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendDatatofb();
      }
    });
    view = Utils.findRequiredView(source, R.id.twittericon, "field 'twittericon' and method 'sendTwittericon'");
    target.twittericon = Utils.castView(view, R.id.twittericon, "field 'twittericon'", ImageView.class);
    view2131165617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTwittericon();
      }
    });
    // The remaining views are looked up and cast only; they get no click listeners.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id._hotel_scrollview, "field 'scrollView'", ScrollView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
    target.hiddenpanel = Utils.findRequiredViewAsType(source, R.id.hiddenpanel, "field 'hiddenpanel'", LinearLayout.class);
    target.h_desc = Utils.findRequiredViewAsType(source, R.id.hotel_desc, "field 'h_desc'", TextView.class);
  }

  /**
   * Call after the fragment's view is gone; it detaches the fragment from every view it touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    Hotel_detail target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later or re-entrant unbind fails at the check above.
    this.target = null;

    target.revealLayoutright = null;
    target.abt = null;
    target.upperbtn = null;
    target.contact_relative = null;
    target.gallery_relative = null;
    target.direction_relative = null;
    target.booknow = null;
    target.hoteldetailbackimage = null;
    target.name = null;
    target.backimage = null;
    target.fbicon = null;
    target.twittericon = null;
    target.scrollView = null;
    target.relative = null;
    target.scroll_main = null;
    target.hiddenpanel = null;
    target.h_desc = null;

    // Removing the listeners stops these views from calling back into the fragment; the stored
    // references are then dropped.
    view2131165201.setOnClickListener(null);
    view2131165201 = null;
    view2131165634.setOnClickListener(null);
    view2131165634 = null;
    view2131165271.setOnClickListener(null);
    view2131165271 = null;
    view2131165353.setOnClickListener(null);
    view2131165353 = null;
    view2131165289.setOnClickListener(null);
    view2131165289 = null;
    view2131165244.setOnClickListener(null);
    view2131165244 = null;
    view2131165234.setOnClickListener(null);
    view2131165234 = null;
    view2131165345.setOnClickListener(null);
    view2131165345 = null;
    view2131165617.setOnClickListener(null);
    view2131165617 = null;
  }
}

/*
 * Connects EateryDetail's annotated fields to views in the inflated layout and routes clicks on
 * eight views to the matching handler methods, while unbind undoes both. The constructor looks up
 * each view by id, casts it to its field's type and assigns it on target; each clickable view is
 * also kept in one of the view2131165… fields so unbind can later remove its listener. Bindings
 * can be cleared once only: after the first unbind the target field is null, and a second call
 * throws.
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

public class EateryDetail_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private EateryDetail target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can detach it; views
   * without clicks are not kept here.
   */
  private View view2131165247;

  private View view2131165302;

  private View view2131165311;

  private View view2131165306;

  private View view2131165305;

  private View view2131165345;

  private View view2131165617;

  private View view2131165307;

  @UiThread
  public EateryDetail_ViewBinding(final EateryDetail target, View source) {
    this.target = target;

    View view;
    // For views that only need a field, lookup and cast happen in one call with no listener
    // attached.
    target.eateryrevallayoutright = Utils.findRequiredViewAsType(source, R.id.eateryswipelayoutRight, "field 'eateryrevallayoutright'", SwipeRevealLayout.class);
    view = Utils.findRequiredView(source, R.id.bottomslidehandle, "field 'bottomslidehandle' and method 'setBottomslidehandle'");
    target.bottomslidehandle = Utils.castView(view, R.id.bottomslidehandle, "field 'bottomslidehandle'", ImageView.class);
    view2131165247 = view;
    // The debouncing listener ignores a second click that arrives before the first one is fully
    // handled, so a quick double tap runs setBottomslidehandle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBottomslidehandle();
      }
    });
    view = Utils.findRequiredView(source, R.id.eatery_rightslidehandler, "field 'rightslideHandler' and method 'handleRightslide'");
    target.rightslideHandler = Utils.castView(view, R.id.eatery_rightslidehandler, "field 'rightslideHandler'", ImageView.class);
    view2131165302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleRightslide();
      }
    });
    // The back arrow id eaterydetailback and the background image id eaterybackimage are different
    // views, bound to eaterybackimage and eateryback respectively.
    view = Utils.findRequiredView(source, R.id.eaterydetailback, "field 'eaterybackimage' and method 'setpreviousFragment'");
    target.eaterybackimage = Utils.castView(view, R.id.eaterydetailback, "field 'eaterybackimage'", ImageView.class);
    view2131165311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setpreviousFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.eaterydetail_direction, "field 'direction' and method 'openDirectionFragment'");
    target.direction = Utils.castView(view, R.id.eaterydetail_direction, "field 'direction'", RelativeLayout.class);
    view2131165306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDirectionFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.eaterydetail_contact, "field 'eaterydetailconatct' and method 'openEateryContacts'");
    target.eaterydetailconatct = Utils.castView(view, R.id.eaterydetail_contact, "field 'eaterydetailconatct'", RelativeLayout.class);
    view2131165305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openEateryContacts();
      }
    });
    target.texteateryname = Utils.findRequiredViewAsType(source, R.id.txteateryname, "field 'texteateryname'", TextView.class);
    target.eateryback = Utils.findRequiredViewAsType(source, R.id.eaterybackimage, "field 'eateryback'", ImageView.class);
    target.eaterydetailtxt = Utils.findRequiredViewAsType(source, R.id.edetailtxt, "field 'eaterydetailtxt'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.eatry_scrollview, "field 'scrollView'", ScrollView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.fbicon, "field 'efbicon' and method 'setfbicon'");
    target.efbicon = Utils.castView(view, R.id.fbicon, "field 'efbicon'", ImageView.class);
    view2131165345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setfbicon();
      }
    });
    view = Utils.findRequiredView(source, R.id.twittericon, "field 'etwiticon' and method 'settwittericon'");
    target.etwiticon = Utils.castView(view, R.id.twittericon, "field 'etwiticon'", ImageView.class);
    view2131165617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settwittericon();
      }
    });
    target.hiddenpanel = Utils.findRequiredViewAsType(source, R.id.hiddenpanel, "field 'hiddenpanel'", LinearLayout.class);
    // The gallery view has no field on the fragment; only its click handler is bound, so
    // view2131165307 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.eaterydetail_gallery, "method 'openEateryGallery'");
    view2131165307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openEateryGallery();
      }
    });
  }

  /**
   * Clears target before anything else, so a repeated call is detected even if one of the steps
   * below fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    EateryDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.eateryrevallayoutright = null;
    target.bottomslidehandle = null;
    target.rightslideHandler = null;
    target.eaterybackimage = null;
    target.direction = null;
    target.eaterydetailconatct = null;
    target.texteateryname = null;
    target.eateryback = null;
    target.eaterydetailtxt = null;
    target.scrollView = null;
    target.relative = null;
    target.scroll_main = null;
    target.efbicon = null;
    target.etwiticon = null;
    target.hiddenpanel = null;

    // Each listener captures target, so removing them stops the views from keeping the fragment
    // alive or calling into it after unbind.
    view2131165247.setOnClickListener(null);
    view2131165247 = null;
    view2131165302.setOnClickListener(null);
    view2131165302 = null;
    view2131165311.setOnClickListener(null);
    view2131165311 = null;
    view2131165306.setOnClickListener(null);
    view2131165306 = null;
    view2131165305.setOnClickListener(null);
    view2131165305 = null;
    view2131165345.setOnClickListener(null);
    view2131165345 = null;
    view2131165617.setOnClickListener(null);
    view2131165617 = null;
    view2131165307.setOnClickListener(null);
    view2131165307 = null;
  }
}

/*
 * Connects a Rental_Detail instance to the views of an inflated layout. The constructor finds
 * seventeen required views by id and stores each in a field of the target. Nine of those views
 * also get a click listener that forwards to a method of the target. unbind undoes this: it clears
 * the target's view fields and removes those nine listeners, so the target stops holding the views
 * and the views stop reaching the target. The constructor must finish before any target handler
 * can fire, and unbind can run only once.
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

public class Rental_Detail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private Rental_Detail target;

  /**
   * These nine fields hold the views that got a click listener, and are kept only so unbind can
   * remove those listeners; views bound without a handler have no such field.
   */
  private View bottomslidehandleView;
  private View rightslidehandlerView;
  private View rentalDetailBackView;
  private View rentalContactView;
  private View rentalDirectionView;
  private View rentalGalleryView;
  private View rentalBookNowView;
  private View rfbiconView;
  private View rtwiticonView;

  @UiThread
  public Rental_Detail_ViewBinding(final Rental_Detail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and type check in one step; it is used where no
    // listener is needed, so no View reference is kept.
    target.rentalswipelayoutright = Utils.findRequiredViewAsType(source, R.id.rentalswipelayoutRight, "field 'rentalswipelayoutright'", SwipeRevealLayout.class);
    // The description string appears only in the error message, naming the field and the method
    // that needed this id.
    view = Utils.findRequiredView(source, R.id.bottomslidehandle, "field 'bottomslidehandle' and method 'setBottomslidehandle'");
    // One lookup serves both the typed field and the listener below; castView only checks that the
    // found view is an ImageView.
    target.bottomslidehandle = Utils.castView(view, R.id.bottomslidehandle, "field 'bottomslidehandle'", ImageView.class);
    bottomslidehandleView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables clicks, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target captured at construction; unbind removes this listener so it cannot
        // reach a target whose fields were cleared.
        target.setBottomslidehandle();
      }
    });
    view = Utils.findRequiredView(source, R.id.rental_rightslidehandler, "field 'rightslidehandler' and method 'setRightslidehandler'");
    target.rightslidehandler = Utils.castView(view, R.id.rental_rightslidehandler, "field 'rightslidehandler'", ImageView.class);
    rightslidehandlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRightslidehandler();
      }
    });
    // Distinct from R.id.rentalback bound further down, which gets a field but no click handler.
    view = Utils.findRequiredView(source, R.id.rental_detail_backimage, "field 'rental_detail_back' and method 'setback'");
    target.rental_detail_back = Utils.castView(view, R.id.rental_detail_backimage, "field 'rental_detail_back'", ImageView.class);
    rentalDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setback();
      }
    });
    // These four RelativeLayouts act as buttons: each one's whole area forwards its click to a
    // separate target method.
    view = Utils.findRequiredView(source, R.id.rentaldetail_contact, "field 'rentalcontact' and method 'openRentalContact'");
    target.rentalcontact = Utils.castView(view, R.id.rentaldetail_contact, "field 'rentalcontact'", RelativeLayout.class);
    rentalContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRentalContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.rentaldetail_direction, "field 'rentaldirection' and method 'openRentalMap'");
    target.rentaldirection = Utils.castView(view, R.id.rentaldetail_direction, "field 'rentaldirection'", RelativeLayout.class);
    rentalDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRentalMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.rentaldetail_gallery, "field 'rentaldetailgallery' and method 'openRentalGallery'");
    target.rentaldetailgallery = Utils.castView(view, R.id.rentaldetail_gallery, "field 'rentaldetailgallery'", RelativeLayout.class);
    rentalGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRentalGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.rentaldetail_booknow, "field 'rentalbooknow' and method 'openbookingdetails'");
    target.rentalbooknow = Utils.castView(view, R.id.rentaldetail_booknow, "field 'rentalbooknow'", RelativeLayout.class);
    rentalBookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openbookingdetails();
      }
    });
    // Bound for access only; clicks on this image are not handled by this binding.
    target.rentalback = Utils.findRequiredViewAsType(source, R.id.rentalback, "field 'rentalback'", ImageView.class);
    target.retname = Utils.findRequiredViewAsType(source, R.id.retname, "field 'retname'", TextView.class);
    // The two share icons follow the same pattern as above, each forwarding to its own target
    // method.
    view = Utils.findRequiredView(source, R.id.fbicon, "field 'rfbicon' and method 'shareFb'");
    target.rfbicon = Utils.castView(view, R.id.fbicon, "field 'rfbicon'", ImageView.class);
    rfbiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFb();
      }
    });
    view = Utils.findRequiredView(source, R.id.twittericon, "field 'rtwiticon' and method 'sharetwitter'");
    target.rtwiticon = Utils.castView(view, R.id.twittericon, "field 'rtwiticon'", ImageView.class);
    rtwiticonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharetwitter();
      }
    });
    // Two separate ScrollView ids are bound, to scrollView and scroll_main.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.rental_scrollview, "field 'scrollView'", ScrollView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
    target.rentaldestxtview = Utils.findRequiredViewAsType(source, R.id.rental_destxt, "field 'rentaldestxtview'", TextView.class);
    target.hiddenpanel = Utils.findRequiredViewAsType(source, R.id.hiddenpanel, "field 'hiddenpanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Rental_Detail target = this.target;
    // A second unbind finds target already null and fails instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected while the target lives on.
    target.rentalswipelayoutright = null;
    target.bottomslidehandle = null;
    target.rightslidehandler = null;
    target.rental_detail_back = null;
    target.rentalcontact = null;
    target.rentaldirection = null;
    target.rentaldetailgallery = null;
    target.rentalbooknow = null;
    target.rentalback = null;
    target.retname = null;
    target.rfbicon = null;
    target.rtwiticon = null;
    target.scrollView = null;
    target.relative = null;
    target.scroll_main = null;
    target.rentaldestxtview = null;
    target.hiddenpanel = null;

    // These fields are all non-null here, because the constructor set every one of them before
    // returning.
    bottomslidehandleView.setOnClickListener(null);
    bottomslidehandleView = null;
    rightslidehandlerView.setOnClickListener(null);
    rightslidehandlerView = null;
    rentalDetailBackView.setOnClickListener(null);
    rentalDetailBackView = null;
    rentalContactView.setOnClickListener(null);
    rentalContactView = null;
    rentalDirectionView.setOnClickListener(null);
    rentalDirectionView = null;
    rentalGalleryView.setOnClickListener(null);
    rentalGalleryView = null;
    rentalBookNowView.setOnClickListener(null);
    rentalBookNowView = null;
    rfbiconView.setOnClickListener(null);
    rfbiconView = null;
    rtwiticonView.setOnClickListener(null);
    rtwiticonView = null;
  }
}

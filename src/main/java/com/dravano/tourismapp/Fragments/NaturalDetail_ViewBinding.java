/*
 * Binds the views of a NaturalDetail layout into the fragment's fields by resource id, and routes
 * clicks on eight of those views to fragment methods through debounced listeners. The constructor
 * must run once per inflated layout, after which the fragment can use every bound field. unbind is
 * the reverse step: it nulls the fragment's fields, removes each click listener it set and drops
 * its own view references, and a second call throws.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class NaturalDetail_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here is how unbind knows the bindings were already cleared.
   */
  private NaturalDetail target;

  /**
   * Each of these view fields keeps a view that got a click listener, only so unbind can remove
   * that listener later.
   */
  private View upperbtnView;
  private View ratingimageView;
  private View backView;
  private View galleryopenerView;
  private View fbimageView;
  private View locationView;
  private View shareView;
  private View twitterView;

  @UiThread
  public NaturalDetail_ViewBinding(final NaturalDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // is put into that exception's message.
    view = Utils.findRequiredView(source, R.id.upperbutton, "field 'upperbtn' and method 'openBottomview'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // fails here rather than at first use.
    target.upperbtn = Utils.castView(view, R.id.upperbutton, "field 'upperbtn'", ImageView.class);
    upperbtnView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap has been handled,
    // so a quick double tap calls openBottomview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBottomview();
      }
    });
    view = Utils.findRequiredView(source, R.id.ratingimage, "field 'ratingimage' and method 'openRatingfragment'");
    target.ratingimage = Utils.castView(view, R.id.ratingimage, "field 'ratingimage'", ImageView.class);
    ratingimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRatingfragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.natural_back, "field 'back' and method 'setBack'");
    target.back = Utils.castView(view, R.id.natural_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    // Bound as a field only, with no click handler, so no view reference is kept for unbind.
    target.imgbackground = Utils.findRequiredViewAsType(source, R.id.imgdetailback, "field 'imgbackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Galleryopener, "field 'galleryopener' and method 'setbeachGallery'");
    target.galleryopener = Utils.castView(view, R.id.Galleryopener, "field 'galleryopener'", ImageView.class);
    galleryopenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbeachGallery();
      }
    });
    target.titlebeacname = Utils.findRequiredViewAsType(source, R.id.txtbeachname1, "field 'titlebeacname'", TextView.class);
    target.titletxt = Utils.findRequiredViewAsType(source, R.id.txtbeachtitle, "field 'titletxt'", TextView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.beach_desc, "field 'txt_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fbimage, "field 'fbimage' and method 'sendImagetofb'");
    target.fbimage = Utils.castView(view, R.id.fbimage, "field 'fbimage'", ImageView.class);
    fbimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendImagetofb();
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'opendirecrtions'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opendirecrtions();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // Two separate ScrollViews are bound, from the ids natural_scrollview and scroll_main.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.natural_scrollview, "field 'scrollview'", ScrollView.class);
    target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
    target.hiddenpanel = Utils.findRequiredViewAsType(source, R.id.hiddenpanel, "field 'hiddenpanel'", LinearLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // The twitter image has a click binding but no fragment field, so only twitterView refers to
    // it and unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.twitterimage, "method 'sendimagetoTwitter'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendimagetoTwitter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NaturalDetail target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later unbind call fails at the guard above.
    this.target = null;

    target.upperbtn = null;
    target.ratingimage = null;
    target.back = null;
    target.imgbackground = null;
    target.galleryopener = null;
    target.titlebeacname = null;
    target.titletxt = null;
    target.txt_desc = null;
    target.fbimage = null;
    target.location = null;
    target.share = null;
    target.ratingBar = null;
    target.scrollview = null;
    target.scroll_main = null;
    target.hiddenpanel = null;
    target.relative = null;

    // Removing each listener stops these views from holding the anonymous listeners, which keep a
    // reference to the fragment.
    upperbtnView.setOnClickListener(null);
    upperbtnView = null;
    ratingimageView.setOnClickListener(null);
    ratingimageView = null;
    backView.setOnClickListener(null);
    backView = null;
    galleryopenerView.setOnClickListener(null);
    galleryopenerView = null;
    fbimageView.setOnClickListener(null);
    fbimageView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
  }
}

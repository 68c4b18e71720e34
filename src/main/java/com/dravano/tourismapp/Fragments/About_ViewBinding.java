/*
 * Connects the About fragment's fields to views in its layout and routes taps to its handler
 * methods. The constructor finds each view by id in source and casts it to its field's type. For
 * each of the six clickable views, it keeps the view in a field and sets a listener that calls the
 * matching About method. unbind reverses this: it drops the target, nulls every bound field and
 * clears each stored listener, and a second call throws.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class About_ViewBinding implements Unbinder {
  private About target;

  /**
   * The clickable views are kept so that unbind can remove their listeners; each field holds one
   * of the six.
   */
  private View view7f060169;

  private View view7f06018a;

  private View view7f0603e9;

  private View view7f060153;

  private View view7f060218;

  private View view7f060228;

  @UiThread
  public About_ViewBinding(final About target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this raises an error quoting the given
    // field name, so a layout mismatch fails as soon as the binding is built.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.txtbeachname1 = Utils.findRequiredViewAsType(source, R.id.txtbeachname1, "field 'txtbeachname1'", TextView.class);
    target.hiddenpanel = Utils.findRequiredView(source, R.id.hiddenpanel, "field 'hiddenpanel'");
    // Found once as a plain View and then cast for the field; the same object is stored for unbind
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.twitterimage, "field 'twitter' and method 'twitter'");
    target.twitter = Utils.castView(view, R.id.twitterimage, "field 'twitter'", ImageView.class);
    view7f06018a = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs twitter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbimage, "field 'facebook' and method 'facebook'");
    target.facebook = Utils.castView(view, R.id.fbimage, "field 'facebook'", ImageView.class);
    view7f060169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'back' and method 'gotohomeFragment'");
    target.back = Utils.castView(view, R.id.image, "field 'back'", ImageView.class);
    view7f060153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotohomeFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.abt_detail_image, "field 'about_image' and method 'opendetail'");
    target.about_image = Utils.castView(view, R.id.abt_detail_image, "field 'about_image'", ImageView.class);
    view7f060228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opendetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f0603e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.fullback = Utils.findRequiredViewAsType(source, R.id.fullbackimage, "field 'fullback'", ImageView.class);
    target.abtdes = Utils.findRequiredViewAsType(source, R.id.aboutdes, "field 'abtdes'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.about_scrollview, "field 'scrollview'", ScrollView.class);
    // Taps on scroll_main go to opendetails.
    view = Utils.findRequiredView(source, R.id.scroll_main, "field 'scroll_main' and method 'opendetails'");
    target.scroll_main = Utils.castView(view, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
    view7f060218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opendetails();
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.txtbeachtitle = Utils.findRequiredViewAsType(source, R.id.txtbeachtitle, "field 'txtbeachtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    About target = this.target;
    // Calling unbind again after the target is cleared throws rather than nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.txtbeachname1 = null;
    target.hiddenpanel = null;
    target.twitter = null;
    target.facebook = null;
    target.back = null;
    target.about_image = null;
    target.share = null;
    target.fullback = null;
    target.abtdes = null;
    target.scrollview = null;
    target.scroll_main = null;
    target.relative = null;
    target.txtbeachtitle = null;

    // Listeners are removed before the references go, so these views no longer call into the
    // fragment.
    view7f06018a.setOnClickListener(null);
    view7f06018a = null;
    view7f060169.setOnClickListener(null);
    view7f060169 = null;
    view7f060153.setOnClickListener(null);
    view7f060153 = null;
    view7f060228.setOnClickListener(null);
    view7f060228 = null;
    view7f0603e9.setOnClickListener(null);
    view7f0603e9 = null;
    view7f060218.setOnClickListener(null);
    view7f060218 = null;
  }
}

/*
 * Connects a Capital instance to its layout. Each bound field is looked up in the source view and
 * cast to its declared type. Taps on the back image go to gotoHomefragment, and taps on the upper
 * button go to openBottomview. unbind reverses all of it and may be called only once. Afterwards
 * the fragment's view fields are null.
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

import com.dravano.tourismapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Capital_ViewBinding implements Unbinder {
  private Capital target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131165256;

  private View view2131165634;

  @UiThread
  public Capital_ViewBinding(final Capital target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout lacks this id. The description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.capital_back_image, "field 'backimage' and method 'gotoHomefragment'");
    target.backimage = Utils.castView(view, R.id.capital_back_image, "field 'backimage'", ImageView.class);
    view2131165256 = view;
    // DebouncingOnClickListener ignores a second click arriving before the first has been handled,
    // so a quick double tap runs gotoHomefragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHomefragment();
      }
    });
    // findRequiredViewAsType both finds and casts the view. A view of the wrong class fails here
    // rather than at first use.
    target.cpbgimage = Utils.findRequiredViewAsType(source, R.id.capitalbgimage, "field 'cpbgimage'", ImageView.class);
    target.cpdetail = Utils.findRequiredViewAsType(source, R.id.cpdetail, "field 'cpdetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upperbutton, "field 'upperbtn' and method 'openBottomview'");
    target.upperbtn = Utils.castView(view, R.id.upperbutton, "field 'upperbtn'", ImageView.class);
    view2131165634 = view;
    // Debounced the same way, so one quick double tap toggles the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBottomview();
      }
    });
    target.roundiconimg = Utils.findRequiredViewAsType(source, R.id.cpimground, "field 'roundiconimg'", CircleImageView.class);
    target.cptitle = Utils.findRequiredViewAsType(source, R.id.cptitle, "field 'cptitle'", TextView.class);
    target.bgflagimage = Utils.findRequiredViewAsType(source, R.id.flag, "field 'bgflagimage'", ImageView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
    target.hiddenpanel = Utils.findRequiredViewAsType(source, R.id.hiddenpanel, "field 'hiddenpanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Capital target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimage = null;
    target.cpbgimage = null;
    target.cpdetail = null;
    target.upperbtn = null;
    target.roundiconimg = null;
    target.cptitle = null;
    target.bgflagimage = null;
    target.relative = null;
    target.scrollview = null;
    target.scroll_main = null;
    target.hiddenpanel = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    view2131165256.setOnClickListener(null);
    view2131165256 = null;
    view2131165634.setOnClickListener(null);
    view2131165634 = null;
  }
}

/*
 * Connects a Rating fragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the fragment's fields. It also attaches click listeners that
 * call goToBeachDetail and setrating. unbind reverses this by clearing the fields and detaching
 * both listeners, and may run only once per binding.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class Rating_ViewBinding implements Unbinder {
  private Rating target;

  /**
   * Kept so unbind can detach the back image's listener; the next field does the same for the
   * submit button.
   */
  private View view2131165490;

  private View view2131165502;

  @UiThread
  public Rating_ViewBinding(final Rating target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rating_back_image, "field 'backimage' and method 'goToBeachDetail'");
    target.backimage = Utils.castView(view, R.id.rating_back_image, "field 'backimage'", ImageView.class);
    view2131165490 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not pop the back stack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBeachDetail();
      }
    });
    target.ratingradio1 = Utils.findRequiredViewAsType(source, R.id.ratingradio1, "field 'ratingradio1'", RadioButton.class);
    target.ratingradio2 = Utils.findRequiredViewAsType(source, R.id.ratingradio2, "field 'ratingradio2'", RadioButton.class);
    target.ratingradio3 = Utils.findRequiredViewAsType(source, R.id.ratingradio3, "field 'ratingradio3'", RadioButton.class);
    target.ratingradio4 = Utils.findRequiredViewAsType(source, R.id.ratingradio4, "field 'ratingradio4'", RadioButton.class);
    target.ratingradio5 = Utils.findRequiredViewAsType(source, R.id.ratingradio5, "field 'ratingradio5'", RadioButton.class);
    target.txtitemname = Utils.findRequiredViewAsType(source, R.id.txttitlemname, "field 'txtitemname'", TextView.class);
    target.txtrateitem = Utils.findRequiredViewAsType(source, R.id.txtrateitem, "field 'txtrateitem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ratingsubmit, "field 'ratingsubmit' and method 'setrating'");
    target.ratingsubmit = Utils.castView(view, R.id.ratingsubmit, "field 'ratingsubmit'", Button.class);
    view2131165502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setrating();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Rating target = this.target;
    // A second unbind throws, because target is cleared just below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimage = null;
    target.ratingradio1 = null;
    target.ratingradio2 = null;
    target.ratingradio3 = null;
    target.ratingradio4 = null;
    target.ratingradio5 = null;
    target.txtitemname = null;
    target.txtrateitem = null;
    target.ratingsubmit = null;

    // Removing the listeners drops their references to the fragment, along with the fields already
    // cleared above.
    view2131165490.setOnClickListener(null);
    view2131165490 = null;
    view2131165502.setOnClickListener(null);
    view2131165502 = null;
  }
}

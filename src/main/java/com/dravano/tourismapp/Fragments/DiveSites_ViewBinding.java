/*
 * Connects a DiveSites instance to its layout. It fills the back field from beach_back_image and
 * routes debounced taps on it to setback. unbind nulls the field and detaches the listener, and a
 * second unbind throws IllegalStateException.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class DiveSites_ViewBinding implements Unbinder {
  private DiveSites target;

  /**
   * The back view is kept so unbind can clear its click listener.
   */
  private View view2131165236;

  @UiThread
  public DiveSites_ViewBinding(final DiveSites target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if beach_back_image is missing from the layout, or if it is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.beach_back_image, "field 'back' and method 'setback'");
    target.back = Utils.castView(view, R.id.beach_back_image, "field 'back'", ImageView.class);
    view2131165236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiveSites target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    // Detaching the listener drops the view's reference to the fragment.
    view2131165236.setOnClickListener(null);
    view2131165236 = null;
  }
}

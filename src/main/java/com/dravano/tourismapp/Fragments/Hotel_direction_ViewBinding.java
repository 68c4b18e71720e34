/*
 * Connects Hotel_direction's back image to its backimage field and sends taps on it to
 * setHotelDetailfragment through a debouncing listener. unbind undoes both, and it may run only
 * once per binding.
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

public class Hotel_direction_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this null value is how a second unbind call is detected.
   */
  private Hotel_direction target;

  private View view2131165380;

  @UiThread
  public Hotel_direction_ViewBinding(final Hotel_direction target, View source) {
    this.target = target;

    View view;
    target.backimage = Utils.castView(view = Utils.findRequiredView(source, R.id.hotelmap_back_image, "field 'backimage' and method 'setHotelDetailfragment'"), R.id.hotelmap_back_image, "field 'backimage'", ImageView.class);
    view2131165380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHotelDetailfragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Hotel_direction target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimage = null;

    // Removing the listener first means a late tap can no longer reach the released fragment.
    view2131165380.setOnClickListener(null);
    view2131165380 = null;
  }
}

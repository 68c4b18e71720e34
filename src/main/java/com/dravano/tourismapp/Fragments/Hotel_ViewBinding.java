/*
 * Connects a Hotel fragment to its inflated layout. The constructor looks up each annotated view
 * in source, assigns it to the fragment's field, and wires the back image and the root layout to
 * sethomeFragment and setMain. unbind reverses this and may run only once, because a second call
 * throws.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class Hotel_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already gone.
   */
  private Hotel target;

  /**
   * Kept only so unbind can remove the click listener this view was given.
   */
  private View view2131165371;

  private View view2131165429;

  @UiThread
  public Hotel_ViewBinding(final Hotel target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception quoting the description string if the layout
    // lacks the view or it has a different type.
    target.hotelrecyclerView = Utils.findRequiredViewAsType(source, R.id.hotellist, "field 'hotelrecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hotel_back_image, "field 'hotelback' and method 'sethomeFragment'");
    target.hotelback = Utils.castView(view, R.id.hotel_back_image, "field 'hotelback'", ImageView.class);
    view2131165371 = view;
    // The tap is forwarded to the fragment's handler through ButterKnife's debouncing listener,
    // which filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sethomeFragment();
      }
    });
    target.hotelsearchedittext = Utils.findRequiredViewAsType(source, R.id.searchedittext, "field 'hotelsearchedittext'", EditText.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'setMain'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    view2131165429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Hotel target = this.target;
    // A second unbind fails fast instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotelrecyclerView = null;
    target.hotelback = null;
    target.hotelsearchedittext = null;
    target.txt_title = null;
    target.main = null;

    view2131165371.setOnClickListener(null);
    view2131165371 = null;
    view2131165429.setOnClickListener(null);
    view2131165429 = null;
  }
}

/*
 * Connects DroneLife's views from a given root view. It fills backimage and dronerecycler, failing
 * when either id is missing, and sends clicks on the back image to gotohome through a debouncing
 * listener. unbind clears both fields and detaches the listener; a second call throws
 * IllegalStateException.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class DroneLife_ViewBinding implements Unbinder {
  private DroneLife target;

  private View backimageView;

  @UiThread
  public DroneLife_ViewBinding(final DroneLife target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.drone_back_image, "field 'backimage' and method 'gotohome'");
    target.backimage = Utils.castView(view, R.id.drone_back_image, "field 'backimage'", ImageView.class);
    // Kept here so unbind can detach the listener after the fragment's own field has been set to
    // null.
    backimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotohome();
      }
    });
    target.dronerecycler = Utils.findRequiredViewAsType(source, R.id.dronerecycler, "field 'dronerecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DroneLife target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimage = null;
    target.dronerecycler = null;

    backimageView.setOnClickListener(null);
    backimageView = null;
  }
}

/*
 * Connects a Rental_Directions fragment to its layout. The back image gets a click listener that
 * calls setRentalmapback, and the MapView is stored without one. unbind clears both fields and the
 * listener, and throws if it is called a second time.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.dravano.tourismapp.R;

public class Rental_Directions_ViewBinding implements Unbinder {
  private Rental_Directions target;

  private View rentalMapBackView;

  @UiThread
  public Rental_Directions_ViewBinding(final Rental_Directions target, View source) {
    this.target = target;

    View view;
    // A missing id or a non-ImageView throws here and names this field and method in the message.
    view = Utils.findRequiredView(source, R.id.rentalmap_backimage, "field 'rentalmapback' and method 'setRentalmapback'");
    target.rentalmapback = Utils.castView(view, R.id.rentalmap_backimage, "field 'rentalmapback'", ImageView.class);
    rentalMapBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRentalmapback();
      }
    });
    // Stored with a type check only; the fragment itself forwards lifecycle calls to it.
    target.rentalmapview = Utils.findRequiredViewAsType(source, R.id.rentalmapview, "field 'rentalmapview'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Rental_Directions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rentalmapback = null;
    target.rentalmapview = null;

    // Removing the listener stops a later click from calling a fragment whose fields are null.
    rentalMapBackView.setOnClickListener(null);
    rentalMapBackView = null;
  }
}

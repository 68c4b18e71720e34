/*
 * Connects a Rentals fragment to its layout. The constructor stores four required views in the
 * fragment's fields and gives the back image and the root layout click listeners that call
 * setRentalback and setRentalmain. unbind, allowed once, clears those fields and removes both
 * listeners, so neither side keeps the other alive.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class Rentals_ViewBinding implements Unbinder {
  private Rentals target;

  private View rentalBackView;
  private View rentalMainView;

  @UiThread
  public Rentals_ViewBinding(final Rentals target, View source) {
    this.target = target;

    View view;
    // The RecyclerView and the search box are stored with a type check only; the fragment sets up
    // their adapter and text watcher itself.
    target.rentalrecyclerview = Utils.findRequiredViewAsType(source, R.id.rentallist, "field 'rentalrecyclerview'", RecyclerView.class);
    // If this id is missing, the error message names both the field and the click method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.rental_back_image, "field 'rentalback' and method 'setRentalback'");
    target.rentalback = Utils.castView(view, R.id.rental_back_image, "field 'rentalback'", ImageView.class);
    rentalBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRentalback();
      }
    });
    target.rentaledittext = Utils.findRequiredViewAsType(source, R.id.rentalsearchedittext, "field 'rentaledittext'", EditText.class);
    // The root layout is clickable so that a tap outside the list and the search box can reach
    // setRentalmain.
    view = Utils.findRequiredView(source, R.id.rentalmain, "field 'rentalmain' and method 'setRentalmain'");
    target.rentalmain = Utils.castView(view, R.id.rentalmain, "field 'rentalmain'", LinearLayout.class);
    rentalMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRentalmain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Rentals target = this.target;
    // A second call finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rentalrecyclerview = null;
    target.rentalback = null;
    target.rentaledittext = null;
    target.rentalmain = null;

    // Both listener views are non-null here, because the constructor assigned them before
    // returning.
    rentalBackView.setOnClickListener(null);
    rentalBackView = null;
    rentalMainView.setOnClickListener(null);
    rentalMainView = null;
  }
}

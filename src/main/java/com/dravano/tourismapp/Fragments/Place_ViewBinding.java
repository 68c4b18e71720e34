/*
 * Connects Place's fields and click handlers to the views in its inflated layout, and undoes that
 * on unbind. The constructor looks up each view by id, keeps the two clickable ones so their
 * listeners can be removed later, and sends their clicks to gotoHome and setMain. unbind clears
 * every field and listener and may run only once.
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

public class Place_ViewBinding implements Unbinder {
  private Place target;

  /**
   * Held only so unbind can detach the click listener set on it.
   */
  private View view2131165473;

  private View view2131165429;

  @UiThread
  public Place_ViewBinding(final Place target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source, naming
    // the field in its message.
    target.placerecyclerView = Utils.findRequiredViewAsType(source, R.id.placelist, "field 'placerecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.place_back_image, "field 'backimage' and method 'gotoHome'");
    target.backimage = Utils.castView(view, R.id.place_back_image, "field 'backimage'", ImageView.class);
    view2131165473 = view;
    // DebouncingOnClickListener ignores repeat taps until the main thread has re-enabled it after
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHome();
      }
    });
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'searchEdittext'", EditText.class);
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
    Place target = this.target;
    // A second unbind call fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placerecyclerView = null;
    target.backimage = null;
    target.searchEdittext = null;
    target.main = null;

    view2131165473.setOnClickListener(null);
    view2131165473 = null;
    view2131165429.setOnClickListener(null);
    view2131165429 = null;
  }
}

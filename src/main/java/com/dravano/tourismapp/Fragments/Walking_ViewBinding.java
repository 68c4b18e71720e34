/*
 * Binds a Walking target to its inflated layout. The constructor looks up four required views,
 * writes them into the target's fields and wires the back image and the walkingmain layout to call
 * setback and setWalkingMain. Unbind reverses this once, nulling the fields and detaching both
 * listeners.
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

public class Walking_ViewBinding implements Unbinder {
  private Walking target;

  /**
   * Kept only so unbind can reach this view again to remove its listener; view2131165644 serves
   * walkingmain the same way.
   */
  private View view2131165639;

  private View view2131165644;

  @UiThread
  public Walking_ViewBinding(final Walking target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception whose message uses this description; castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.walking_back_image, "field 'walkingback' and method 'setback'");
    target.walkingback = Utils.castView(view, R.id.walking_back_image, "field 'walkingback'", ImageView.class);
    view2131165639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setback();
      }
    });
    target.walkingrecyclerview = Utils.findRequiredViewAsType(source, R.id.walkinglist, "field 'walkingrecyclerview'", RecyclerView.class);
    target.walkingedittext = Utils.findRequiredViewAsType(source, R.id.walkingsearchedittext, "field 'walkingedittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.walkingmain, "field 'walkingmain' and method 'setWalkingMain'");
    target.walkingmain = Utils.castView(view, R.id.walkingmain, "field 'walkingmain'", LinearLayout.class);
    view2131165644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWalkingMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Walking target = this.target;
    // A second call finds target null and throws instead of touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walkingback = null;
    target.walkingrecyclerview = null;
    target.walkingedittext = null;
    target.walkingmain = null;

    // Clearing the listener drops the anonymous class's hold on the target.
    view2131165639.setOnClickListener(null);
    view2131165639 = null;
    view2131165644.setOnClickListener(null);
    view2131165644 = null;
  }
}

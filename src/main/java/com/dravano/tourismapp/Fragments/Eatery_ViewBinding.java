/*
 * Binds the Eatery fragment's back image, list, search field and main layout from the inflated
 * layout, and sends clicks on the back image and on the main layout to setEateryback and
 * setEaterymain. unbind clears the four fields and both listeners, and throws if it is called a
 * second time after target has already been cleared.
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

public class Eatery_ViewBinding implements Unbinder {
  private Eatery target;

  private View view2131165303;

  private View view2131165315;

  @UiThread
  public Eatery_ViewBinding(final Eatery target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the exception thrown when R.id.eateryback is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.eateryback, "field 'eateryback' and method 'setEateryback'");
    target.eateryback = Utils.castView(view, R.id.eateryback, "field 'eateryback'", ImageView.class);
    view2131165303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEateryback();
      }
    });
    // The list and the search field take no clicks, so they are only looked up and cast, with no
    // kept view reference.
    target.eateryrecyclerview = Utils.findRequiredViewAsType(source, R.id.eaterylist, "field 'eateryrecyclerview'", RecyclerView.class);
    target.eateryeditext = Utils.findRequiredViewAsType(source, R.id.eaterysearchedittext, "field 'eateryeditext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eaterymain, "field 'eaterymain' and method 'setEaterymain'");
    target.eaterymain = Utils.castView(view, R.id.eaterymain, "field 'eaterymain'", LinearLayout.class);
    view2131165315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEaterymain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Eatery target = this.target;
    // A null target means unbind already ran, so repeated calls fail loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eateryback = null;
    target.eateryrecyclerview = null;
    target.eateryeditext = null;
    target.eaterymain = null;

    // Both listeners capture target, so removing them prevents late clicks from calling into a
    // fragment whose views are gone.
    view2131165303.setOnClickListener(null);
    view2131165303 = null;
    view2131165315.setOnClickListener(null);
    view2131165315 = null;
  }
}

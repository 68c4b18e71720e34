/*
 * Binds the Natural layout's RecyclerView, back image, search EditText and root LinearLayout into
 * the fragment's fields. Debounced click listeners send taps on the back image to gotohome and
 * taps on the main layout to setMain. unbind clears all four fields and both listeners, and it
 * throws if the bindings were already cleared.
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

public class Natural_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is the signal that blocks a second unbind.
   */
  private Natural target;

  /**
   * These two view fields keep the views that got click listeners, so unbind can detach them.
   */
  private View backimageView;
  private View mainView;

  @UiThread
  public Natural_ViewBinding(final Natural target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and it throws with the given description
    // if the id is missing or the type differs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.natural_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.natural_back_image, "field 'backimage' and method 'gotohome'");
    target.backimage = Utils.castView(view, R.id.natural_back_image, "field 'backimage'", ImageView.class);
    backimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotohome();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    // The main layout is both a field and a click target, so taps on it that no child consumes
    // call setMain.
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'setMain'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    mainView = view;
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
    Natural target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means any later unbind call fails at the guard.
    this.target = null;

    target.recyclerView = null;
    target.backimage = null;
    target.editText = null;
    target.main = null;

    // The listeners capture the fragment, so removing them lets the views stop referring to it.
    backimageView.setOnClickListener(null);
    backimageView = null;
    mainView.setOnClickListener(null);
    mainView = null;
  }
}

/*
 * Links the views of the inflated Activities layout to the fragment's fields and routes taps on
 * the back image to gotohome; unbind clears those fields and the click listener, and may be called
 * only once.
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

public class Activities_ViewBinding implements Unbinder {
  private Activities target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View view2131165437;

  @UiThread
  public Activities_ViewBinding(Activities target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view has another type,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.natural_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.natural_back_image, "field 'backimage' and method 'gotohome'");
    target.backimage = Utils.castView(view, R.id.natural_back_image, "field 'backimage'", ImageView.class);
    view2131165437 = view;
    // The debouncing listener drops repeat taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotohome();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activities target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backimage = null;
    target.editText = null;
    target.main = null;

    // Detaching the listener stops the view from keeping the fragment reachable.
    view2131165437.setOnClickListener(null);
    view2131165437 = null;
  }
}

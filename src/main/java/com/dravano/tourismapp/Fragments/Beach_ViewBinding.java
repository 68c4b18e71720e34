/*
 * Links the views of the inflated Beach layout to the fragment's fields and wires two taps: the
 * back image calls gotoback and the background layout calls setBeachmain. unbind clears the fields
 * and both click listeners and throws IllegalStateException if called again.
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

public class Beach_ViewBinding implements Unbinder {
  private Beach target;

  /**
   * Views holding the two click listeners, kept so unbind can remove them.
   */
  private View view2131165236;

  private View view2131165240;

  @UiThread
  public Beach_ViewBinding(Beach target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is missing or the view has a
    // different type.
    target.beachrecyclerView = Utils.findRequiredViewAsType(source, R.id.beachlist, "field 'beachrecyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.search, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.beach_back_image, "field 'backimage' and method 'gotoback'");
    target.backimage = Utils.castView(view, R.id.beach_back_image, "field 'backimage'", ImageView.class);
    view2131165236 = view;
    // Debouncing drops repeat taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoback();
      }
    });
    view = Utils.findRequiredView(source, R.id.beachmain, "field 'beachmain' and method 'setBeachmain'");
    target.beachmain = Utils.castView(view, R.id.beachmain, "field 'beachmain'", LinearLayout.class);
    view2131165240 = view;
    // A tap anywhere on the background layout that no child takes reaches setBeachmain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBeachmain();
      }
    });
    target.itemname = Utils.findRequiredViewAsType(source, R.id.beachname, "field 'itemname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Beach target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast.
    this.target = null;

    target.beachrecyclerView = null;
    target.editText = null;
    target.backimage = null;
    target.beachmain = null;
    target.itemname = null;

    view2131165236.setOnClickListener(null);
    view2131165236 = null;
    view2131165240.setOnClickListener(null);
    view2131165240 = null;
  }
}

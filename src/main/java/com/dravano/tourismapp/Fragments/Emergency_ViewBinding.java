/*
 * Binds Emergency's fields to the views in its layout and wires its two click handlers. The
 * constructor looks up each required view by id and fails if that view is missing or has the wrong
 * type. The two clickable views are kept so that unbind can remove their listeners and null every
 * field. DebouncingOnClickListener drops a click that arrives right after another one.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class Emergency_ViewBinding implements Unbinder {
  private Emergency target;

  /**
   * Back image view, kept only so unbind can detach its listener.
   */
  private View view2131165331;

  /**
   * Root layout, kept only so unbind can detach its listener.
   */
  private View view2131165429;

  @UiThread
  public Emergency_ViewBinding(final Emergency target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.emergncy_back_image, "field 'backimage' and method 'gotohome'");
    target.backimage = Utils.castView(view, R.id.emergncy_back_image, "field 'backimage'", ImageView.class);
    view2131165331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotohome();
      }
    });
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'setMain'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    view2131165429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMain();
      }
    });
    target.emergencyrecyleview = Utils.findRequiredViewAsType(source, R.id.emergencygrid, "field 'emergencyrecyleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Emergency target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimage = null;
    target.main = null;
    target.emergencyrecyleview = null;

    view2131165331.setOnClickListener(null);
    view2131165331 = null;
    view2131165429.setOnClickListener(null);
    view2131165429 = null;
  }
}

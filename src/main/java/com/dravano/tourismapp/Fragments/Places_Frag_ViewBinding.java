/*
 * Binds Places_Frag's title text, MapView and back image from its layout and sends back-image
 * clicks to setBackimage. The back image is kept in a field so unbind can remove its listener, and
 * unbind nulls all three fields and throws if called twice.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.dravano.tourismapp.R;

public class Places_Frag_ViewBinding implements Unbinder {
  private Places_Frag target;

  private View view2131165473;

  @UiThread
  public Places_Frag_ViewBinding(final Places_Frag target, View source) {
    this.target = target;

    View view;
    target.ptextView = Utils.findRequiredViewAsType(source, R.id.placetype, "field 'ptextView'", TextView.class);
    // A missing mapview id makes findRequiredViewAsType throw, as it does for the other two views.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.place_back_image, "field 'backimage' and method 'setBackimage'");
    target.backimage = Utils.castView(view, R.id.place_back_image, "field 'backimage'", ImageView.class);
    view2131165473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackimage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Places_Frag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptextView = null;
    target.mapview = null;
    target.backimage = null;

    // Detaching the listener stops later clicks from reaching the unbound fragment.
    view2131165473.setOnClickListener(null);
    view2131165473 = null;
  }
}

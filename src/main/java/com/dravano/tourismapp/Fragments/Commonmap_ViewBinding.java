/*
 * Connects a Commonmap instance to its layout. It fills the back image, title and MapView fields
 * and routes debounced back-image taps to setHotelDetailfragment. unbind nulls those fields,
 * detaches the listener and throws if called a second time.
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

public class Commonmap_ViewBinding implements Unbinder {
  private Commonmap target;

  /**
   * The back image view is kept so unbind can remove its click listener.
   */
  private View view2131165380;

  @UiThread
  public Commonmap_ViewBinding(final Commonmap target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.hotelmap_back_image, "field 'backimage' and method 'setHotelDetailfragment'");
    target.backimage = Utils.castView(view, R.id.hotelmap_back_image, "field 'backimage'", ImageView.class);
    view2131165380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHotelDetailfragment();
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Commonmap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimage = null;
    target.title_name = null;
    target.mapview = null;

    // Removing the listener releases its reference to the fragment.
    view2131165380.setOnClickListener(null);
    view2131165380 = null;
  }
}

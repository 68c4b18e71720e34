/*
 * Binds the NaturalDirection layout's back image, title text and MapView into the fragment's
 * fields, and sends debounced clicks on the back image to setHotelDetailfragment. unbind nulls
 * those fields and removes the listener, and it throws if called a second time.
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

public class NaturalDirection_ViewBinding implements Unbinder {
  private NaturalDirection target;

  /**
   * Kept only so unbind can detach the click listener from the back image.
   */
  private View backimageView;

  @UiThread
  public NaturalDirection_ViewBinding(final NaturalDirection target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hotelmap_back_image, "field 'backimage' and method 'setHotelDetailfragment'");
    target.backimage = Utils.castView(view, R.id.hotelmap_back_image, "field 'backimage'", ImageView.class);
    backimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHotelDetailfragment();
      }
    });
    target.tilte = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'tilte'", TextView.class);
    // The fragment calls mapview.onCreate right after binding, so this lookup must succeed first;
    // a missing or mistyped view throws here.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaturalDirection target = this.target;
    // A second unbind throws here instead of dereferencing the already nulled backimageView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimage = null;
    target.tilte = null;
    target.mapview = null;

    // Detaching the listener drops the anonymous listener, which holds the fragment reference.
    backimageView.setOnClickListener(null);
    backimageView = null;
  }
}

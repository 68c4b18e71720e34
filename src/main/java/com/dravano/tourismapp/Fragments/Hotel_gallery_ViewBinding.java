/*
 * Connects the views of Hotel_gallery to its pager, thumbnail list, name label, arrow and back
 * image fields, and routes taps on the back image to gotoPrevious through a debouncing listener.
 * Every view is looked up as required, so a layout missing one of these ids fails while binding
 * rather than at first use. unbind clears all six fields and the click listener, and a second call
 * throws.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravano.tourismapp.R;

public class Hotel_gallery_ViewBinding implements Unbinder {
  private Hotel_gallery target;

  /**
   * Keeps the back image view so that unbind can detach its click listener after the field in the
   * fragment has been cleared.
   */
  private View view2131165352;

  @UiThread
  public Hotel_gallery_ViewBinding(final Hotel_gallery target, View source) {
    this.target = target;

    View view;
    // Besides finding the view, this checks that it has the expected class; a mismatch fails here
    // and not at first use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.hotelviewpager, "field 'viewPager'", ViewPager.class);
    target.thumblist = Utils.findRequiredViewAsType(source, R.id.thumblist, "field 'thumblist'", RecyclerView.class);
    // A single lookup serves two bindings, the backimage field and the click listener, so the view
    // is held in a local variable for both.
    target.backimage = Utils.castView(view = Utils.findRequiredView(source, R.id.gallery_back_image, "field 'backimage' and method 'gotoPrevious'"), R.id.gallery_back_image, "field 'backimage'", ImageView.class);
    view2131165352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPrevious();
      }
    });
    target.hotelname = Utils.findRequiredViewAsType(source, R.id.hotelname_gallery, "field 'hotelname'", TextView.class);
    target.hotelleftarrow = Utils.findRequiredViewAsType(source, R.id.hotelleftsliding, "field 'hotelleftarrow'", ImageView.class);
    target.hotelrightarrow = Utils.findRequiredViewAsType(source, R.id.hotelrightsliding, "field 'hotelrightarrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hotel_gallery target = this.target;
    // A null target means this binding was already cleared, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.viewPager = null;
    target.thumblist = null;
    target.backimage = null;
    target.hotelname = null;
    target.hotelleftarrow = null;
    target.hotelrightarrow = null;

    // The listener is removed from the stored view because the fragment field that also held it is
    // already null.
    view2131165352.setOnClickListener(null);
    view2131165352 = null;
  }
}

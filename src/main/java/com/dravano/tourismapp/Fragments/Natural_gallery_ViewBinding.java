/*
 * Binds the Natural_gallery layout's ViewPager, back image, left and right arrow images, thumbnail
 * RecyclerView and item name text into the fragment's fields. Only the back image gets a debounced
 * click listener, which calls gotoback. unbind nulls the six fields, detaches that one listener
 * and throws if it runs twice.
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

public class Natural_gallery_ViewBinding implements Unbinder {
  private Natural_gallery target;

  /**
   * The only view kept here, because it is the only one given a click listener that unbind must
   * remove.
   */
  private View backimageView;

  @UiThread
  public Natural_gallery_ViewBinding(final Natural_gallery target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.naturalviewpager, "field 'viewPager'", ViewPager.class);
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.gallery_back_image, "field 'backimage' and method 'gotoback'");
    target.backimage = Utils.castView(view, R.id.gallery_back_image, "field 'backimage'", ImageView.class);
    backimageView = view;
    // Debouncing means a fast double tap on back calls gotoback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoback();
      }
    });
    // The arrow images are bound as plain fields with no listener here; the fragment passes them
    // on to the thumbnail adapter.
    target.leftarrow = Utils.findRequiredViewAsType(source, R.id.leftsliding, "field 'leftarrow'", ImageView.class);
    target.rightarrow = Utils.findRequiredViewAsType(source, R.id.rightsliding, "field 'rightarrow'", ImageView.class);
    target.naturethumblist = Utils.findRequiredViewAsType(source, R.id.naturethumblist, "field 'naturethumblist'", RecyclerView.class);
    target.txtitemname = Utils.findRequiredViewAsType(source, R.id.txtitemname, "field 'txtitemname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Natural_gallery target = this.target;
    // Blocks a second unbind, which would otherwise touch the already nulled backimageView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.backimage = null;
    target.leftarrow = null;
    target.rightarrow = null;
    target.naturethumblist = null;
    target.txtitemname = null;

    // Removing the listener drops its captured reference to the fragment along with the view
    // reference.
    backimageView.setOnClickListener(null);
    backimageView = null;
  }
}

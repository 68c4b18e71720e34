/*
 * Connects DroneLifevideo's player and back image from a given root view, failing when either id
 * is missing, and sends clicks on the back image to setBackimage through a debouncing listener.
 * unbind sets both fields to null and detaches the listener; a second call throws
 * IllegalStateException.
 */
package com.dravano.tourismapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.dravano.tourismapp.R;

public class DroneLifevideo_ViewBinding implements Unbinder {
  private DroneLifevideo target;

  private View backimageView;

  @UiThread
  public DroneLifevideo_ViewBinding(final DroneLifevideo target, View source) {
    this.target = target;

    View view;
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", EasyVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.drone_back_image, "field 'backimage' and method 'setBackimage'");
    target.backimage = Utils.castView(view, R.id.drone_back_image, "field 'backimage'", ImageView.class);
    // Kept here so unbind can remove the click listener after the fragment's field has been set to
    // null.
    backimageView = view;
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
    DroneLifevideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.backimage = null;

    backimageView.setOnClickListener(null);
    backimageView = null;
  }
}

/*
 * Connects an Event fragment to its layout. The back icon fills backimage and calls gotoHome on
 * tap, the list fills eventrecyclerView, and the main layout fills main and calls setMain on tap.
 * The target stays set until the single unbind call, which nulls the fields and detaches both
 * listeners.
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

/**
 * Binds Event's views and its two click handlers; unbind() reverses every assignment. Written by
 * hand from the fragment's annotations (no annotation processor runs), so the stored click views
 * are named after their ids.
 */
public class Event_ViewBinding implements Unbinder {
  private Event target;

  /**
   * Kept so unbind can still remove the listeners after the fragment's fields are nulled.
   */
  private View viewEventBackImage;

  private View viewMain;

  @UiThread
  public Event_ViewBinding(final Event target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no such id; a renamed id shows up at bind
    // time.
    view = Utils.findRequiredView(source, R.id.event_back_image, "field 'backimage' and method 'gotoHome'");
    target.backimage = Utils.castView(view, R.id.event_back_image, "field 'backimage'", ImageView.class);
    viewEventBackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHome();
      }
    });
    // A plain field with no click handler, so lookup and cast happen in one step.
    target.eventrecyclerView = Utils.findRequiredViewAsType(source, R.id.eventlist, "field 'eventrecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'setMain'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    viewMain = view;
    // Debounced, so a rapid double tap calls setMain once.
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
    Event target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail the check above.
    this.target = null;

    target.backimage = null;
    target.eventrecyclerView = null;
    target.main = null;

    // Clearing the listeners stops the views from keeping the fragment reachable.
    viewEventBackImage.setOnClickListener(null);
    viewEventBackImage = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
  }
}

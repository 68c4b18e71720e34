/*
 * Connects Home_Fragment to its layout. Plain lookups fill the list, progress indicator, search
 * box and no-data text. The about icon and main layout are each looked up once, stored both in the
 * fragment and here, and given a debounced listener that calls openAboutFragment or setMain. The
 * target is kept until unbind, which may run once.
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
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binds Home_Fragment's views and its two click handlers; unbind() reverses every assignment.
 * Written by hand from the fragment's annotations (no annotation processor runs), so the stored
 * click views are named after their ids.
 */
public class Home_Fragment_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which uses that as its already-cleared check.
   */
  private Home_Fragment target;

  /**
   * Held here because unbind nulls the fragment's fields before it removes the listeners.
   */
  private View viewAbout;

  private View viewMain;

  @UiThread
  public Home_Fragment_ViewBinding(final Home_Fragment target, View source) {
    this.target = target;

    View view;
    // Throws with the description if the id is missing or the view has another type, so a layout
    // change fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.homelist, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'openAboutFragment'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", ImageView.class);
    viewAbout = view;
    // Debounced, so a rapid double tap opens the about screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAboutFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'setMain'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    viewMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMain();
      }
    });
    // SpinKitView comes from the spinkit library; the cast fails if the layout uses another class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_home, "field 'progressBar'", SpinKitView.class);
    target.searchedittext = Utils.findRequiredViewAsType(source, R.id.searchedit, "field 'searchedittext'", EditText.class);
    target.txt_no_data = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txt_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Fragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail the check above.
    this.target = null;

    // All six fields are nulled, so the fragment no longer references views of a destroyed layout.
    target.recyclerView = null;
    target.about = null;
    target.main = null;
    target.progressBar = null;
    target.searchedittext = null;
    target.txt_no_data = null;

    // Clearing the listeners stops the views from keeping the fragment reachable.
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
  }
}

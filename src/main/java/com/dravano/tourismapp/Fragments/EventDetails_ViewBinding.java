/*
 * Connects an EventDetails fragment to its inflated layout. The constructor looks up each required
 * view by id and casts it into the fragment's field. For the four tappable icons it also keeps the
 * view and attaches a debouncing listener that calls the fragment's handler. unbind must run
 * exactly once, when the fragment's view goes away.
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

import com.dravano.tourismapp.R;

/**
 * Binds EventDetails' views and its four click handlers; unbind() reverses every assignment.
 * Written by hand from the fragment's annotations (no annotation processor runs), so the stored
 * click views are named after their ids.
 */
public class EventDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null then serves as the already-cleared marker.
   */
  private EventDetails target;

  /**
   * The clickable views are kept here because unbind nulls the fragment's fields first and still
   * needs the views to remove their listeners.
   */
  private View viewInstagramicon;

  private View viewFacebookicon;

  private View viewEventBackImage;

  private View viewCallicon;

  @UiThread
  public EventDetails_ViewBinding(final EventDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string goes into that exception's message.
    target.daytxtview = Utils.findRequiredViewAsType(source, R.id.day, "field 'daytxtview'", TextView.class);
    target.eventbgimageview = Utils.findRequiredViewAsType(source, R.id.eventbak, "field 'eventbgimageview'", ImageView.class);
    target.txteventmail = Utils.findRequiredViewAsType(source, R.id.eventemail, "field 'txteventmail'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the same
    // instance fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.instagramicon, "field 'instagramicon' and method 'shareInstagramIcon'");
    target.instagramicon = Utils.castView(view, R.id.instagramicon, "field 'instagramicon'", ImageView.class);
    viewInstagramicon = view;
    // The debouncing listener ignores a further click until the previous one has been handled on
    // the main thread, so a double tap calls shareInstagramIcon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareInstagramIcon();
      }
    });
    // The field is fbicon while the id is facebookicon; the message strings use the field name.
    view = Utils.findRequiredView(source, R.id.facebookicon, "field 'fbicon' and method 'sharefb'");
    target.fbicon = Utils.castView(view, R.id.facebookicon, "field 'fbicon'", ImageView.class);
    viewFacebookicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharefb();
      }
    });
    target.txtevnttilte = Utils.findRequiredViewAsType(source, R.id.eventname, "field 'txtevnttilte'", TextView.class);
    target.txtrange = Utils.findRequiredViewAsType(source, R.id.range, "field 'txtrange'", TextView.class);
    // The back icon runs gotoEvents rather than popping the stack here.
    view = Utils.findRequiredView(source, R.id.event_back_image, "field 'backimage' and method 'gotoEvents'");
    target.backimage = Utils.castView(view, R.id.event_back_image, "field 'backimage'", ImageView.class);
    viewEventBackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEvents();
      }
    });
    // The call icon is bound the same way and runs setCallicon.
    view = Utils.findRequiredView(source, R.id.callicon, "field 'callicon' and method 'setCallicon'");
    target.callicon = Utils.castView(view, R.id.callicon, "field 'callicon'", ImageView.class);
    viewCallicon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCallicon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets this.target be cleared before the fields are nulled through the
    // local copy.
    EventDetails target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a destroyed layout.
    target.daytxtview = null;
    target.eventbgimageview = null;
    target.txteventmail = null;
    target.instagramicon = null;
    target.fbicon = null;
    target.txtevnttilte = null;
    target.txtrange = null;
    target.backimage = null;
    target.callicon = null;

    // Clearing the listeners stops the views from keeping the fragment reachable.
    viewInstagramicon.setOnClickListener(null);
    viewInstagramicon = null;
    viewFacebookicon.setOnClickListener(null);
    viewFacebookicon = null;
    viewEventBackImage.setOnClickListener(null);
    viewEventBackImage = null;
    viewCallicon.setOnClickListener(null);
    viewCallicon = null;
  }
}

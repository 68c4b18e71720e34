/*
 * Single activity that adds Home_Fragment on first creation and records in the static type whether
 * the launch was for an event. When it was, the launch intent's extras become the fragment's
 * arguments. Fragments call back through setNotificationListener, which keeps a single
 * OnNotificationClick.
 */
package com.dravano.tourismapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravano.tourismapp.Fragments.Home_Fragment;
import com.dravano.tourismapp.R;

/**
 * Hosts every screen in R.id.framelayout, starting with Home_Fragment. Opened for an event (extra
 * "type" true), it hands the event extras (id, response, bg_image, day, timimg, title, phone) to
 * Home_Fragment as its arguments, and Home_Fragment then opens EventDetails.
 */
public class Home extends AppCompatActivity {

    /**
     * True while an event this activity was opened for is still to be shown. EventDetails resets it.
     */
    public static boolean type;

    OnNotificationClick notificationListener;

    /**
     * Implemented by Home_Fragment, which registers itself through setNotificationListener.
     */
    public interface OnNotificationClick {
        void notificationClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // On re-creation the fragment manager restores the screens, and the event was handled.
        if (savedInstanceState == null) {
            // A missing extra yields false, so a normal launch passes no arguments. Being static,
            // the flag outlives this instance and can be read from other classes.
            type = getIntent().getBooleanExtra("type", false);
            Home_Fragment home_fragment = new Home_Fragment();
            if (type) {
                home_fragment.setArguments(getIntent().getExtras());
            }
            // The tag "home" lets the fragment be looked up by tag later.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framelayout, home_fragment, "home")
                    .commit();
        }
    }

    public void setNotificationListener(OnNotificationClick listener) {
        // Only one listener is held; a later call replaces the earlier one.
        notificationListener = listener;
    }
}

package com.dravano.tourismapp;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    /**
     * Adds nothing beyond super; runs before the application's onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}

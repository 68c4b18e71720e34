/*
 * Initializes the Sugar ORM context and sets Apiclient.baseUrl from the base_url string resource
 * when the app process starts, before any activity runs.
 */
package com.dravano.tourismapp;

import android.app.Application;
import android.content.Context;

import com.dravano.tourismapp.Network.Apiclient;
import com.orm.SugarContext;

public class MyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        Apiclient.baseUrl = getString(R.string.base_url);
    }
}

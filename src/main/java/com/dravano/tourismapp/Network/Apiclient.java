/*
 * Builds one Retrofit instance with Gson conversion on the first getClient call and returns that
 * same instance on every later call.
 */
package com.dravano.tourismapp.Network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the app server.
 */
public class Apiclient {

    /**
     * The server's base URL; MyApplication sets it from the setting R.string.base_url.
     */
    public static String baseUrl;
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // baseUrl is read only on this first call; changing it afterwards does not affect the
        // cached client.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

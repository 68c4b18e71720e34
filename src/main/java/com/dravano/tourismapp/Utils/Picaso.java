/*
 * Builds one shared Picasso on first use, with a 100 MiB in-memory LRU cache, a single-threaded
 * loader and debug indicators, then returns that same instance on every later call.
 */
package com.dravano.tourismapp.Utils;

import android.content.Context;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.util.concurrent.Executors;

public class Picaso {

    static Picasso instance=null;

    /**
     * Only the first call's context builds the instance; later calls ignore their context
     * argument.
     */
    public static Picasso getSharedInstance(Context context){
        if(instance==null) {

            // 1024 * 1024 * 100 = 104,857,600 bytes, which is 100 MiB.
            int cacheSize = 1024 * 1024 * 100;
            instance = new Picasso.Builder(context)
                    .executor(Executors.newSingleThreadExecutor())
                    .memoryCache(new LruCache(cacheSize))
                    .indicatorsEnabled(true)
                    .build();
        }
        return instance;
    }

}

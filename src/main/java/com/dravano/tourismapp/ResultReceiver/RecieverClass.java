/*
 * Bridges BackGroundService's local broadcasts to one callback held per receiver, with the static
 * Splash.load flag as the state that all registered receivers share. setListener has to be called
 * before a broadcast arrives, since a null listener silently drops the status.
 */
package com.dravano.tourismapp.ResultReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dravano.tourismapp.Activity.Splash;
import com.dravano.tourismapp.Global;

/**
 * Receives BackGroundService's status broadcasts for the splash screen. Status 1 (data loaded)
 * sets Splash.load to 1 and is passed on only by the receiver that made that change, so when a
 * retry has registered several receivers the launch still moves on once; the service sends nothing
 * more after that. Every receiver that gets status 1 unregisters itself, so a later launch in the same
 * process is not answered by an earlier Splash's receivers. Any other status (a failure) is passed on
 * with Splash.load left as it is.
 */
public class RecieverClass extends BroadcastReceiver {

    /**
     * Receives the status of each broadcast this receiver passes on.
     */
    public interface onRecieveResult {
        void onRecieve(int status);
    }

    private onRecieveResult listener;

    public void setListener(onRecieveResult listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the status extra reads as 0 and so takes the failure path.
        int status = intent.getIntExtra(Global.EXTENDED_DATA_STATUS, 0);
        if (status == 1) {
            // Unregistering comes before the load check so that receivers which return early are
            // removed as well.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            if (Splash.load != 0) {
                return;
            }
            Splash.load = 1;
        }
        if (listener != null) {
            listener.onRecieve(status);
        }
    }
}

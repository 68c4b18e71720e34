package com.dravano.tourismapp.ResultReceiver;

import android.os.Bundle;
import android.os.Handler;

/**
 * A ResultReceiver that forwards each result to the Listener set with setReceiver.
 */
public class BackGroundServiceReceiver extends android.os.ResultReceiver {

    /**
     * Receives the results sent to this receiver.
     */
    public interface Listener {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    private Listener listener;

    /**
     * Results are delivered on the given handler's thread.
     */
    public BackGroundServiceReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (listener != null) {
            listener.onReceiveResult(resultCode, resultData);
        }
    }
}

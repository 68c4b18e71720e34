/*
 * Declares only this callback type and keeps no state; implementers receive a result code and a
 * Bundle.
 */
package com.dravano.tourismapp.ResultReceiver;

import android.os.Bundle;

/**
 * Holds the Listener through which a screen takes a result of the background service.
 */
public class BackGroundServiceReceiver {

    /**
     * Receives the results sent to the screen.
     */
    public interface Listener {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}

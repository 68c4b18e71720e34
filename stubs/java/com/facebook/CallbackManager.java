// Stand-in for the Facebook SDK: routes activity results to the callbacks registered for their request code.
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

/**
 * Holds one result handler per request code. The owning fragment forwards its onActivityResult
 * here, and the handler registered for that code reports to its FacebookCallback.
 */
public class CallbackManager {
    /** Turns an activity result into a callback. */
    public interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    private final SparseArray<ResultHandler> handlers = new SparseArray<>();

    public void registerHandler(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    /** Returns false when no handler is registered for the request code. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.onActivityResult(resultCode, data);
        return true;
    }

    /** Makes callback managers. */
    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}

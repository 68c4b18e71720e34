// Stand-in for GoogleDirection: receives the answer to a route request.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

/**
 * Receives a route answer (with its JSON text) or the failure, on the main thread.
 */
public interface DirectionCallback {
    void onDirectionSuccess(Direction direction, String rawBody);

    void onDirectionFailure(Throwable t);
}

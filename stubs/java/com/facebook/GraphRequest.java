// Stand-in for the Facebook SDK: a profile ("me") request answered locally from the token; nothing is contacted.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A "me" request. It answers the token's user id as "id" and "name" (the local user has no other
 * profile fields), limited to the "fields" parameter when one is set; on the main looper.
 */
public class GraphRequest {
    /** Receives the profile object. */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject object = accessToken == null ? null : profile();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(object, new GraphResponse(object));
                }
            }
        });
    }

    private JSONObject profile() {
        String fields = parameters.getString("fields");
        JSONObject object = new JSONObject();
        try {
            for (String key : new String[]{"id", "name"}) {
                if (fields == null || ("," + fields.replace(" ", "") + ",").contains("," + key + ",")) {
                    object.put(key, accessToken.getUserId());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}

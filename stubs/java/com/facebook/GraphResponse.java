// Stand-in for the Facebook SDK: the answer to a GraphRequest, built locally.
package com.facebook;

import org.json.JSONObject;

/**
 * The JSON object a request answered (null when there was no token).
 */
public class GraphResponse {
    private final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}

/*
 * Models a "pong" that carries an id, built directly or from a JSON object's required "id" key
 * through the string constructor.
 */
package io.valtevex.sdk.call.messaging.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PongRequest extends BaseRequest {
    public static final String ACTION = "pong";

    public PongRequest(String id) {
        super(ACTION);
        this.id = id;
    }

    public PongRequest(JSONObject json) throws JSONException {
        this(json.getString("id"));
    }
}

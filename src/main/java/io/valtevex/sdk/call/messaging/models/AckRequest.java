/*
 * Models the "ack" message: its id is given directly or read from the required "id" key, and
 * toJson adds that id to the base JSON.
 */
package io.valtevex.sdk.call.messaging.models;

import org.json.JSONException;
import org.json.JSONObject;

public class AckRequest extends BaseRequest {
    public static final String ACTION = "ack";

    public AckRequest(String id) {
        super(ACTION);
        this.id = id;
    }

    public AckRequest(JSONObject json) throws JSONException {
        super(ACTION);
        this.id = json.getString("id");
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject root = super.toJson();
        root.put("id", id);
        return root;
    }
}

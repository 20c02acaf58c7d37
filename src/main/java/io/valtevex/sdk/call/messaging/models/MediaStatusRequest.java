/*
 * Parses a "media_status" message that says whether the caller's and the receptor's media are up.
 * Both come from required boolean keys and are exposed as MediaState values.
 */
package io.valtevex.sdk.call.messaging.models;

import io.valtevex.sdk.call.enums.MediaState;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaStatusRequest extends BaseRequest {
    public static final String ACTION = "media_status";

    private final Boolean callerState;
    private final Boolean receptorState;

    public MediaStatusRequest(JSONObject json) throws JSONException {
        super(ACTION);
        callerState = json.getBoolean("caller");
        receptorState = json.getBoolean("receptor");
    }

    public MediaState getCallerState() {
        // true maps to CONNECTED and false to DISCONNECTED; toJson writes the raw booleans back.
        return callerState ? MediaState.CONNECTED : MediaState.DISCONNECTED;
    }

    public MediaState getReceptorState() {
        return receptorState ? MediaState.CONNECTED : MediaState.DISCONNECTED;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject root = super.toJson();
        root.put("caller", callerState);
        root.put("receptor", receptorState);
        return root;
    }
}

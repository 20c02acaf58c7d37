/*
 * Models the "bye" message that says why a call finished. The reason is parsed from the "reason"
 * string through CallFinishedReason.find or given directly, and toJson writes it back in its
 * toString form.
 */
package io.valtevex.sdk.call.messaging.models;

import io.valtevex.sdk.call.enums.CallFinishedReason;

import org.json.JSONException;
import org.json.JSONObject;

public class ByeRequest extends BaseRequest {
    public static final String ACTION = "bye";

    private CallFinishedReason reason;

    public ByeRequest(JSONObject json) throws JSONException {
        super(ACTION);
        // A missing "reason" key throws JSONException before find is reached.
        this.reason = CallFinishedReason.find(json.getString("reason"));
    }

    public ByeRequest(CallFinishedReason reason) {
        super(ACTION);
        this.reason = reason;
    }

    public CallFinishedReason getReason() {
        return reason;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject root = super.toJson();
        root.put("reason", reason.toString());
        return root;
    }
}

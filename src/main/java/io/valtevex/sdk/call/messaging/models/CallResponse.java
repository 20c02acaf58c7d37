/*
 * Models the "call.response" message that holds a CallStatus. The status is parsed through
 * CallStatus.find from the "status" key or given directly, and toJson writes its string form back
 * under the same key.
 */
package io.valtevex.sdk.call.messaging.models;

import io.valtevex.sdk.call.enums.CallStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CallResponse extends BaseRequest {
    public static final String ACTION = "call.response";

    CallStatus status;

    public CallResponse(JSONObject json) throws JSONException {
        super(ACTION);
        status = CallStatus.find(json.getString("status"));
    }

    public CallResponse(CallStatus status) {
        super(ACTION);
        this.status = status;
    }

    public CallStatus getStatus() {
        return status;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject root = super.toJson();
        root.put("status", status.toString());
        return root;
    }
}

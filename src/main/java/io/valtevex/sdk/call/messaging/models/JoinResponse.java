/*
 * Parses the server's "join.response". The result, callId and status keys are required, while
 * direction, caller and receptor are optional and stay null when absent. The call id is stored
 * both in the inherited id and in callId. The JoinStatus-only constructor leaves every other field
 * null, and toJson writes only what the base class produces.
 */
package io.valtevex.sdk.call.messaging.models;

import io.valtevex.sdk.call.enums.CallDirection;
import io.valtevex.sdk.call.enums.CallStatus;
import io.valtevex.sdk.call.enums.JoinStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinResponse extends BaseRequest {
    public static final String ACTION = "join.response";

    JoinStatus result;
    String callId;
    CallDirection direction;
    Endpoint caller;
    Endpoint receptor;
    CallStatus status;

    public JoinResponse(JoinStatus result) {
        super(ACTION);
        this.result = result;
    }

    public JoinResponse(JSONObject json) throws JSONException {
        super(ACTION);
        result = JoinStatus.find(json.getString("result"));
        this.id = json.getString("callId");
        this.callId = this.id;
        if (json.has("direction")) {
            // Any direction other than exactly "inbound" maps to OUTBOUND, so "Inbound" and
            // "outbound" both give OUTBOUND.
            direction = json.getString("direction").equals("inbound") ? CallDirection.INBOUND : CallDirection.OUTBOUND;
        }
        if (json.has("caller"))
            this.caller = new Endpoint(json.getJSONObject("caller"));
        if (json.has("receptor"))
            this.receptor = new Endpoint(json.getJSONObject("receptor"));

        status = CallStatus.find(json.getString("status"));
    }

    public CallStatus getStatus() {
        return status;
    }

    public String getCallId() {
        return callId;
    }

    public JoinStatus getResult() {
        return result;
    }

    public CallDirection getDirection() {
        return direction;
    }

    public Endpoint getCaller() {
        return caller;
    }

    public Endpoint getReceptor() {
        return receptor;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson();
    }
}

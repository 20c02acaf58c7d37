/*
 * Carries an SDP answer under the "answer" action. It is built from a raw SDP string for sending
 * or from received JSON, and toJson writes the same "sdp" key that the JSON constructor reads, so
 * the two round-trip.
 */
package io.valtevex.sdk.call.messaging.models;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerRequest extends BaseRequest {
    public static final String ACTION = "answer";

    private String sdp;

    public AnswerRequest(String sdp) {
        super(ACTION);
        this.sdp = sdp;
    }

    public AnswerRequest(JSONObject json) throws JSONException {
        super(ACTION);
        this.sdp = json.getString("sdp");
    }

    public String getSdp() {
        return sdp;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject root = super.toJson();
        root.put("sdp", sdp);
        return root;
    }
}

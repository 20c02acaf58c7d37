/*
 * Carries an SDP offer under the "offer" action, built from a raw SDP string for sending or from
 * received JSON; toJson writes the "sdp" key that the JSON constructor reads.
 */
package io.valtevex.sdk.call.messaging.models;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferRequest extends BaseRequest {

    public static final String ACTION = "offer";

    private String sdp;

    public OfferRequest(String sdp) {
        super(ACTION);
        this.sdp = sdp;
    }

    public OfferRequest(JSONObject json) throws JSONException {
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

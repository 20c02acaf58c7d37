package io.valtevex.sdk.call.messaging.models;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

public class IceCandidateRequest extends BaseRequest {
    public static final String ACTION = "call.ice_candidate";

    String candidate;
    String sdpMin;
    Integer sdpLineIndex;

    public IceCandidateRequest(IceCandidate iceCandidate, String userId) {
        super(ACTION);
        this.candidate = iceCandidate.sdp;
        // The sdpMid value is carried under the name sdpMin, both in the field and in the JSON
        // key.
        this.sdpMin = iceCandidate.sdpMid;
        this.sdpLineIndex = iceCandidate.sdpMLineIndex;

    }

    /**
     * All three keys are required. getInt also throws when "sdpLineIndex" cannot be read as a
     * number.
     */
    public IceCandidateRequest(JSONObject json) throws JSONException {
        super(ACTION);
        this.candidate = json.getString("candidate");
        this.sdpMin = json.getString("sdpMin");
        this.sdpLineIndex = json.getInt("sdpLineIndex");
    }


    public String getCandidate() {
        return candidate;
    }

    public String getSdpMin() {
        return sdpMin;
    }

    public Integer getSdpLineIndex() {
        return sdpLineIndex;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject root = super.toJson();
        root.put("candidate", candidate);
        root.put("sdpMin", sdpMin);
        root.put("sdpLineIndex", sdpLineIndex);
        return root;
    }
}

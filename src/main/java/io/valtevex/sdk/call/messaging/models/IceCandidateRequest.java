/*
 * Carries one ICE candidate under "call.ice_candidate". The outgoing constructor copies a WebRTC
 * IceCandidate's SDP line, media id and m-line index, the JSON constructor reads them back, and
 * toJson writes the same three keys, so a sent message parses into equal fields.
 */
package io.valtevex.sdk.call.messaging.models;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

public class IceCandidateRequest extends BaseRequest {
    public static final String ACTION = "call.ice_candidate";

    String candidate;
    String sdpMid;
    Integer sdpLineIndex;

    public IceCandidateRequest(IceCandidate iceCandidate, String userId) {
        super(ACTION);
        this.candidate = iceCandidate.sdp;
        // The sdpMid value is carried under the JSON key sdpMin.
        this.sdpMid = iceCandidate.sdpMid;
        this.sdpLineIndex = iceCandidate.sdpMLineIndex;

    }

    public IceCandidateRequest(JSONObject json) throws JSONException {
        super(ACTION);
        this.candidate = json.getString("candidate");
        this.sdpMid = json.getString("sdpMin");
        // getInt makes sdpLineIndex required: a missing key throws JSONException instead of
        // leaving the field null.
        this.sdpLineIndex = json.getInt("sdpLineIndex");
    }


    public String getCandidate() {
        return candidate;
    }

    public String getSdpMid() {
        return sdpMid;
    }

    public Integer getSdpLineIndex() {
        return sdpLineIndex;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject root = super.toJson();
        root.put("candidate", candidate);
        root.put("sdpMin", sdpMid);
        root.put("sdpLineIndex", sdpLineIndex);
        return root;
    }
}

/*
 * Parses one ICE server from JSON and converts it to WebRTC's native IceServer through the
 * builder.
 */
package io.valtevex.sdk.call.webrtc.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

/**
 * An ICE server as the make_offer packet lists it: "urls" (an array), and "username" and
 * "credential", which a STUN server leaves out.
 */
public class IceServer {
    private final List<String> urls = new ArrayList<>();
    private final String username;
    private final String credential;

    public IceServer(JSONObject json) throws JSONException {
        // A missing or non-array "urls" key throws JSONException, so the whole constructor fails.
        JSONArray array = json.getJSONArray("urls");
        for (int i = 0; i < array.length(); i++) {
            urls.add(array.getString(i));
        }
        // optString gives "" for a missing key, so a STUN entry passes an empty username and an
        // empty password to the builder.
        username = json.optString("username");
        credential = json.optString("credential");
    }

    public PeerConnection.IceServer toNativeIceServer() {
        return PeerConnection.IceServer.builder(urls)
                .setUsername(username)
                .setPassword(credential)
                .createIceServer();
    }
}

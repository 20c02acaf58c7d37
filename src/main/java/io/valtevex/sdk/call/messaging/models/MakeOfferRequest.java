/*
 * Parses a "make_offer" message into the ICE servers the offer should use. Each element of the
 * required "iceServers" array becomes an IceServer, and an empty array yields an empty list.
 */
package io.valtevex.sdk.call.messaging.models;

import io.valtevex.sdk.call.webrtc.models.IceServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MakeOfferRequest extends BaseRequest {
    public static final String ACTION = "make_offer";

    private List<IceServer> iceServers = new ArrayList<>();

    public MakeOfferRequest(JSONObject json) throws JSONException {
        super(ACTION);

        JSONArray jsonArray = json.getJSONArray("iceServers");
        for (int i = 0; i < jsonArray.length(); i++) {
            iceServers.add(new IceServer(jsonArray.getJSONObject(i)));
        }
    }

    /**
     * Returns the internal list itself, so a caller's changes are seen here too.
     */
    public List<IceServer> getIceServers() {
        return iceServers;
    }
}

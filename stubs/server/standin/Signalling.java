package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the call SDK's signalling server, which cannot be had: a WebSocket server speaking
 * the protocol io.valtevex.sdk.call.messaging.Messaging speaks, for the calls CallServer placed.
 * Every client packet is acked; a resend (same id) is acked again but handled once. join answers
 * one join.response; call.response ringing or accepted goes to both sides, accepted followed by
 * make_offer to both; once both sides' offers are in, each side gets an answer built from the
 * other's offer and both get call.response conversation; bye goes to the other side; ping gets pong.
 */
final class Signalling extends WebSocketServer {

    /** The call and side a socket joined as. */
    private static final class Peer {
        final CallServer.PlacedCall call;
        final String role;

        Peer(CallServer.PlacedCall call, String role) {
            this.call = call;
            this.role = role;
        }
    }

    private final CallServer server;
    private final Set<String> handled = ConcurrentHashMap.newKeySet();

    Signalling(int port, CallServer server) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.server = server;
        setReuseAddr(true);
    }

    @Override
    public void onStart() {
        WebService.log("signalling at ws://127.0.0.1:" + getPort());
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Peer peer = conn.getAttachment();
        if (peer != null)
            synchronized (server) {
                peer.call.sockets.remove(peer.role, conn);
            }
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        WebService.log("signalling: " + e);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            JSONObject packet = new JSONObject(message);
            String action = packet.getString("action");
            if (action.equals("ping")) conn.send(new JSONObject().put("action", "pong").put("id", packet.getString("id")).toString());
            if (action.equals("ping") || action.equals("pong") || action.equals("ack")) return;
            String id = packet.getString("id");
            conn.send(new JSONObject().put("action", "ack").put("id", id).toString());
            if (!handled.add(id)) return;
            WebService.log("signalling " + action);
            synchronized (server) {
                if (action.equals("join")) join(conn, packet);
                else if (conn.getAttachment() != null) handle(conn.getAttachment(), action, packet);
            }
        } catch (JSONException e) {
            WebService.log("signalling: bad packet " + message + ": " + e);
        }
    }

    private void join(WebSocket conn, JSONObject packet) throws JSONException {
        String callId = packet.getString("callId");
        String token = packet.getString("apiToken");
        CallServer.PlacedCall call = server.callFor(token);
        JSONObject response = new JSONObject().put("action", "join.response").put("callId", callId);
        if (call == null || !call.id.equals(callId) || call.status.equals("finished")) {
            send(conn, response.put("result", call == null || !call.id.equals(callId) ? "invalid_token" : "call_session_finished")
                    .put("status", "finished"));
            conn.close();
            return;
        }
        String role = token.equals(call.callerToken) ? "caller" : "receptor";
        conn.setAttachment(new Peer(call, role));
        call.sockets.put(role, conn);
        send(conn, response.put("result", "success").put("status", call.status)
                .put("direction", role.equals("caller") ? "outbound" : "inbound")
                .put("caller", endpoint(call.caller)).put("receptor", endpoint(call.receptor)));
    }

    private void handle(Peer peer, String action, JSONObject packet) throws JSONException {
        CallServer.PlacedCall call = peer.call;
        switch (action) {
            case "call.response":
                call.status = packet.getString("status");
                sendBoth(call, new JSONObject().put("action", "call.response").put("status", call.status));
                if (call.status.equals("accepted"))
                    sendBoth(call, new JSONObject().put("action", "make_offer").put("iceServers", new JSONArray()));
                break;
            case "offer":
                call.offers.put(peer.role, packet.getString("sdp"));
                if (call.offers.size() < 2) break;
                send(call.sockets.get("caller"), answer(call.offers.get("receptor")));
                send(call.sockets.get("receptor"), answer(call.offers.get("caller")));
                call.status = "conversation";
                sendBoth(call, new JSONObject().put("action", "call.response").put("status", call.status));
                break;
            case "bye":
                call.status = "finished";
                send(call.sockets.get(peer.role.equals("caller") ? "receptor" : "caller"),
                        new JSONObject().put("action", "bye").put("reason", packet.getString("reason")));
                break;
        }
    }

    /** The other side's offer as this side's answer: the same stream and candidates, DTLS role active. */
    private static JSONObject answer(String offer) throws JSONException {
        return new JSONObject().put("action", "answer").put("sdp", offer.replace("a=setup:actpass", "a=setup:active"));
    }

    private static JSONObject endpoint(CallServer.User user) throws JSONException {
        return new JSONObject().put("username", user.username).put("displayName", user.displayName);
    }

    private static void sendBoth(CallServer.PlacedCall call, JSONObject packet) throws JSONException {
        for (WebSocket conn : new ArrayList<>(call.sockets.values())) send(conn, packet);
    }

    /** Sends with a fresh id, which the client acks. */
    private static void send(WebSocket conn, JSONObject packet) throws JSONException {
        if (conn != null && conn.isOpen()) conn.send(packet.put("id", UUID.randomUUID().toString()).toString());
    }
}

package standin;

import org.java_websocket.WebSocket;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.WebService.Reply;

/**
 * Stand-in for the call server, which cannot be had. POST authorize (form username, displayName,
 * platform, notificationToken, deviceId) registers a user by username and answers its apiToken;
 * POST calls (header Authorization = apiToken, form receptor = the receptor's username) places a
 * call, answers the caller's accessToken and the callId, and hands the receptor's push to the FCM
 * stand-in. Users and calls are kept in memory; Signalling runs the calls.
 */
final class CallServer {

    static final class User {
        String username, displayName, notificationToken, apiToken;
    }

    /** A placed call: one access token per side. Signalling runs it under the server's lock. */
    static final class PlacedCall {
        final String id = newToken(), callerToken = newToken(), receptorToken = newToken();
        final User caller, receptor;
        String status = "trying";
        /** The joined sockets and the offers made, by side: "caller" or "receptor". */
        final Map<String, WebSocket> sockets = new HashMap<>();
        final Map<String, String> offers = new HashMap<>();

        PlacedCall(User caller, User receptor) {
            this.caller = caller;
            this.receptor = receptor;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, PlacedCall> calls = new HashMap<>();
    private final Fcm fcm = new Fcm();

    CallServer(int port) {
        WebService web = new WebService(port);
        web.route("POST", "authorize", this::authorize);
        web.route("POST", "calls", this::place);
        fcm.register(web);
        web.start();
        WebService.log("call server at " + web.baseUrl);
    }

    private synchronized Reply authorize(WebService.Call call) throws Reply, JSONException {
        String username = call.field("username");
        User user = users.get(username);
        if (user == null) {
            user = new User();
            user.username = username;
            user.apiToken = newToken();
            users.put(username, user);
        }
        user.displayName = call.form.getOrDefault("displayName", "");
        user.notificationToken = call.form.getOrDefault("notificationToken", "");
        return json(new JSONObject().put("apiToken", user.apiToken));
    }

    private synchronized Reply place(WebService.Call call) throws Reply, JSONException {
        User caller = null;
        for (User user : users.values())
            if (user.apiToken.equals(call.headers.get("authorization"))) caller = user;
        if (caller == null) throw Reply.error(401, "unknown api token");
        User receptor = users.get(call.field("receptor"));
        if (receptor == null) throw Reply.error(404, "no user " + call.field("receptor"));
        PlacedCall placed = new PlacedCall(caller, receptor);
        calls.put(placed.callerToken, placed);
        calls.put(placed.receptorToken, placed);
        fcm.push(receptor.notificationToken, new JSONObject().put("action", "call").put("payload",
                new JSONObject().put("accessToken", placed.receptorToken).put("callId", placed.id).toString()));
        return json(new JSONObject().put("accessToken", placed.callerToken).put("callId", placed.id));
    }

    synchronized PlacedCall callFor(String accessToken) {
        return calls.get(accessToken);
    }

    static Reply json(Object value) {
        return Reply.bytes(value.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging, which cannot be had: keeps each data message addressed to
 * a notification token until a run or test takes them, with GET fcm/<token> on the call server.
 */
final class Fcm {

    private final Map<String, JSONArray> pending = new HashMap<>();

    /**
     * Any token string is accepted and queued, where Firebase Cloud Messaging rejects a token it
     * never issued.
     */
    synchronized void push(String token, JSONObject data) {
        pending.computeIfAbsent(token, t -> new JSONArray()).put(data);
        WebService.log("fcm push to " + token + ": " + data);
    }

    /** Answers the token's pending data messages (a JSON array of string maps) and forgets them. */
    void register(WebService web) {
        web.route("GET", "fcm", call -> {
            synchronized (this) {
                JSONArray messages = pending.remove(call.args.isEmpty() ? "" : call.args.get(0));
                return CallServer.json(messages == null ? new JSONArray() : messages);
            }
        });
    }
}

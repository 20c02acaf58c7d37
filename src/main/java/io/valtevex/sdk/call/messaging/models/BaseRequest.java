/*
 * Models one outgoing socket packet, with toJson giving its JSON form. The sent flag and the send
 * time are stored here, but the sender sets them, not this class. Subclasses call super.toJson and
 * add their keys to the returned object.
 */
package io.valtevex.sdk.call.messaging.models;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A packet on the messaging socket: its action, the id the other side acknowledges it by, and
 * whether and when it was last sent. Subclasses add their own fields to toJson.
 */
public class BaseRequest {
    private final String action;
    /**
     * Protected so that subclasses can assign it; it stays null until it is set.
     */
    protected String id;
    private boolean sent;
    private Date sentAt;

    public BaseRequest(String action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public Date getSentAt() {
        return sentAt;
    }

    public void setSentAt(Date sentAt) {
        this.sentAt = sentAt;
    }

    /**
     * The "action" and "id" keys; a null id is left out.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject root = new JSONObject();
        root.put("action", action);
        // org.json's put removes the key when the value is null.
        root.put("id", id);
        return root;
    }

    @Override
    public String toString() {
        // Gives, for example, "join#abc123"; an unset id prints as "join#null".
        return action + "#" + id;
    }
}

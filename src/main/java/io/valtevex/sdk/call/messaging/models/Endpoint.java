/*
 * Describes one call party by username and an optional display name, built directly or from a JSON
 * object such as the caller and receptor entries of a join response; toString yields only the
 * username.
 */
package io.valtevex.sdk.call.messaging.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Endpoint {
    private String username;
    private String displayName;

    public Endpoint(String username, String displayName) {
        this.username = username;
        this.displayName = displayName;
    }


    public Endpoint(JSONObject json) throws JSONException {
        this.username = json.getString("username");

        // displayName stays null when the key is absent, while a missing username throws
        // JSONException.
        if (json.has("displayName"))
            this.displayName = json.getString("displayName");
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return username;
    }
}

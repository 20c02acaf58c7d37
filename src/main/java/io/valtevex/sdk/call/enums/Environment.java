/*
 * Resolves the messaging server's URL by resource name on every call to getUrl, so nothing is
 * cached between calls.
 */
package io.valtevex.sdk.call.enums;

import android.content.Context;

import org.webrtc.ContextUtils;

/**
 * Where the messaging server is. Each environment names the app's string resource that holds the
 * server's URL (http:// or https://); it is read through the application context that WebRTC's
 * initialization keeps, so ValtevexCall.initialize must have run.
 */
public enum Environment {
    PRODUCTION("signalling_url");

    private final String setting;

    Environment(String setting) {
        this.setting = setting;
    }

    public String getUrl() {
        Context context = ContextUtils.getApplicationContext();
        // For a missing "signalling_url" resource, getIdentifier gives 0 and getString(0) then
        // throws Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(setting, "string", context.getPackageName()));
    }
}

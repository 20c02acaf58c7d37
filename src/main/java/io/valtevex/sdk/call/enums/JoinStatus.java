/*
 * Converts join results to and from lower-case wire text, and find compares against the
 * locale-independent toString.
 */
package io.valtevex.sdk.call.enums;

import java.util.Locale;

/**
 * Result of joining a call, read from the join response as the name in lower case ("success").
 * FAILED_TO_CONNECT is local: the messaging server could not be reached.
 */
public enum JoinStatus {
    SUCCESS, FAILED_TO_CONNECT, INVALID_TOKEN, CALL_SESSION_FINISHED;

    /**
     * @return the status with this wire spelling, or null when there is none
     */
    public static JoinStatus find(String value) {
        // An exact match: "invalid_token" gives INVALID_TOKEN, while an unknown or null value
        // gives null, which callers must handle.
        for (JoinStatus status : values()) {
            if (status.toString().equals(value)) {
                return status;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}

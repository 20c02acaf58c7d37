/*
 * Converts reasons to and from their wire text, and find compares against toString, so a match
 * must be exact and case-sensitive.
 */
package io.valtevex.sdk.call.enums;

import java.util.Locale;

/**
 * Why a call ended, carried by the bye packet as the name in lower case ("hangup").
 */
public enum CallFinishedReason {
    HANGUP, REJECTED, MESSAGING_CONNECTION_BROKEN;

    /**
     * @return the reason with this wire spelling, or null when there is none
     */
    public static CallFinishedReason find(String value) {
        // A linear search over the three constants: "hangup" returns HANGUP, while "HANGUP" or a
        // null value returns null.
        for (CallFinishedReason reason : values()) {
            if (reason.toString().equals(value)) {
                return reason;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}

/*
 * Names the call states in lifecycle order and converts each to and from its lower-case wire text,
 * built with Locale.ROOT so the device locale cannot change it.
 */
package io.valtevex.sdk.call.enums;

import java.util.Locale;

/**
 * A call's state. On the wire each status is its name in lower case ("ringing"); FLUSHED is local
 * only and marks a disposed call.
 */
public enum CallStatus {
    NEW, TRYING, RINGING, ACCEPTED, CONVERSATION, FINISHED, FLUSHED;

    /**
     * @return the status with this wire spelling, or null when there is none
     */
    public static CallStatus find(String value) {
        // An exact, case-sensitive match: "conversation" gives CONVERSATION, and an unknown or
        // null value gives null.
        for (CallStatus status : values()) {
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

/*
 * Lower-cases the constant name with Locale.ROOT, so the wire text never depends on the device
 * locale.
 */
package io.valtevex.sdk.call.enums;

import java.util.Locale;

/**
 * OUTBOUND for the caller, INBOUND for the receptor; "outbound" and "inbound" on the wire.
 */
public enum CallDirection {
    INBOUND, OUTBOUND;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}

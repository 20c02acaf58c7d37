/*
 * A checked exception, so every caller must catch or declare it.
 */
package io.valtevex.sdk.call.core;

/**
 * Thrown when a call operation does not fit the call's current state.
 */
public class ValtevexException extends Exception {
    public ValtevexException(String message) {
        super(message);
    }
}

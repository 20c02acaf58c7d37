/*
 * Two constants naming the two sides; no wire text is defined here.
 */
package io.valtevex.sdk.call.enums;

/**
 * The side of a call an endpoint is on.
 */
public enum EndpointRole {
    CALLER, RECEPTOR
}

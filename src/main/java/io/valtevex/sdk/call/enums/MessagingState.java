/*
 * Only the constants are defined here; this enum does not enforce the order of moves between them.
 */
package io.valtevex.sdk.call.enums;

/**
 * The messaging connection's state: INITIALIZED until the socket opens, CONNECTED, JOINED after
 * a successful join, DISCONNECTED while reconnecting, FAILED when it gave up or the join failed,
 * TERMINATED once closed on purpose.
 */
public enum MessagingState {
    INITIALIZED, CONNECTED, JOINED, DISCONNECTED, FAILED, TERMINATED
}

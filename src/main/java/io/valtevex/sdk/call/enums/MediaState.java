/*
 * Two constants; no wire spelling or lookup is defined here.
 */
package io.valtevex.sdk.call.enums;

/**
 * Whether an endpoint's media is connected, as the media_status packet reports it.
 */
public enum MediaState {
    CONNECTED, DISCONNECTED
}

/*
 * An immutable pair of the previous and current ICE connection states, set once and read through
 * the getters.
 */
package io.valtevex.sdk.call.webrtc.models;

import org.webrtc.PeerConnection;

/**
 * The local peer connection's ICE connection state changed from oldState to newState.
 */
public class LocalMediaStateChangedEvent {
    private final PeerConnection.IceConnectionState oldState;
    private final PeerConnection.IceConnectionState newState;

    public LocalMediaStateChangedEvent(PeerConnection.IceConnectionState oldState, PeerConnection.IceConnectionState newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    public PeerConnection.IceConnectionState getOldState() {
        return oldState;
    }

    public PeerConnection.IceConnectionState getNewState() {
        return newState;
    }

    @Override
    public String toString() {
        // Prints, for example, "local media state changed CHECKING=>CONNECTED", using WebRTC's
        // enum names.
        return "local media state changed " + oldState + "=>" + newState;
    }
}

package org.webrtc;

/**
 * Stand-in for Google's WebRTC DataChannel (its build runs only on a device); named by
 * PeerConnection.Observer only, the stand-in opens none.
 */
public class DataChannel {
    private DataChannel() {
    }
}

package org.webrtc;

/**
 * Stand-in for Google's WebRTC SdpObserver (its build runs only on a device): the outcome of
 * creating or setting a session description.
 */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sessionDescription);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}

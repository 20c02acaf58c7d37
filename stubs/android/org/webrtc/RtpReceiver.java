package org.webrtc;

/**
 * Stand-in for Google's WebRTC RtpReceiver (its build runs only on a device): handed to
 * onAddTrack with the remote stream; it receives nothing, since the stand-in carries no audio.
 */
public class RtpReceiver {
    RtpReceiver() {
    }
}

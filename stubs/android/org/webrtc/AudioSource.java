package org.webrtc;

/**
 * Stand-in for Google's WebRTC AudioSource (its build runs only on a device). The stand-in
 * captures no audio, so there is nothing to release.
 */
public class AudioSource {
    AudioSource() {
    }

    public void dispose() {
    }
}

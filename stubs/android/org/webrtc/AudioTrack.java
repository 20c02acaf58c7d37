package org.webrtc;

/**
 * Stand-in for Google's WebRTC AudioTrack (its build runs only on a device): an id and the enabled
 * flag; a disabled local track is a muted microphone.
 */
public class AudioTrack {
    final String id;
    private boolean enabled = true;

    AudioTrack(String id) {
        this.id = id;
    }

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Always true, unlike the library's native result.
        return true;
    }

    public boolean enabled() {
        return enabled;
    }
}

package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google's WebRTC MediaConstraints (its build runs only on a device): the mandatory
 * key-value constraints.
 */
public class MediaConstraints {
    public static class KeyValuePair {
        public final String key;
        public final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * No optional list here, unlike the library's MediaConstraints.
     */
    public final List<KeyValuePair> mandatory = new ArrayList<>();
}

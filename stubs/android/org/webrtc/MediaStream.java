package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google's WebRTC MediaStream (its build runs only on a device): a labelled list of
 * audio tracks.
 */
public class MediaStream {
    final String id;
    /**
     * No videoTracks list here, unlike the library's MediaStream.
     */
    public final List<AudioTrack> audioTracks = new ArrayList<>();

    MediaStream(String id) {
        this.id = id;
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    @Override
    public String toString() {
        return "MediaStream[" + id + ", " + audioTracks.size() + " audio]";
    }
}

package org.webrtc.voiceengine;

/**
 * Stand-in for Google's WebRTC WebRtcAudioUtils (its build runs only on a device). The stand-in
 * carries no audio, so there is no echo canceler to choose.
 */
public class WebRtcAudioUtils {
    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
    }
}

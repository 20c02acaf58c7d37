package org.webrtc;

/**
 * Stand-in for Google's WebRTC RTCStatsCollectorCallback (its build runs only on a device).
 */
public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}

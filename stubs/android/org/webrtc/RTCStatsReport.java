package org.webrtc;

/**
 * Stand-in for Google's WebRTC RTCStatsReport (its build runs only on a device): the connection's
 * state when the stats were asked for.
 */
public class RTCStatsReport {
    /**
     * No stats map or timestamp, unlike the library.
     */
    private final String stats;

    RTCStatsReport(String stats) {
        this.stats = stats;
    }

    @Override
    public String toString() {
        return "RTCStatsReport{" + stats + "}";
    }
}

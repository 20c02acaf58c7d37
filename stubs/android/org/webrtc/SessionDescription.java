package org.webrtc;

/**
 * Stand-in for Google's WebRTC SessionDescription (its build runs only on a device): an SDP text
 * and whether it is an offer or an answer.
 */
public class SessionDescription {
    /**
     * No PRANSWER type, unlike the library's enum.
     */
    public enum Type { OFFER, ANSWER }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}

package io.valtevex.sdk.call.messaging;

import io.valtevex.sdk.call.enums.EndpointRole;
import io.valtevex.sdk.call.enums.MediaState;

/**
 * this class hold information about {@link io.valtevex.sdk.call.Call} media state
 */
@SuppressWarnings("WeakerAccess")
public class MediaStateChangedEvent {

    private MediaState newState;
    private MediaState oldState;
    private EndpointRole role;

    /**
     * constructor of {@link MediaStateChangedEvent} class
     * @param oldState the state of media before event {@see MediaState}
     * @param newState the state of media after event {@see MediaState}
     * @param role the someone that media state is belong his {@see EndpointRole}
     */
    public MediaStateChangedEvent(MediaState oldState , MediaState newState , EndpointRole role){
        this.newState = newState;
        this.oldState = oldState;
        this.role = role;
    }

    /**
     *
     * @return the new state of media
     */
    public MediaState getNewState() {
        return newState;
    }

    /**
     *
     * @return the old state of media before event that changed it
     */
    public MediaState getOldState() {
        return oldState;
    }

    /**
     *
     * @return the endpoint (caller or receptor) of media
     */
    public EndpointRole getRole() {
        return role;
    }

    /**
     * Requires role, oldState and newState all to be non-null.
     */
    @Override
    public String toString() {
        return role.toString() + " media state changed " + oldState.toString() +
                "=>" + newState.toString();
    }
}

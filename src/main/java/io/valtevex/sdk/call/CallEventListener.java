package io.valtevex.sdk.call;

import io.valtevex.sdk.call.enums.CallFinishedReason;
import io.valtevex.sdk.call.enums.CallStatus;
import io.valtevex.sdk.call.messaging.MediaStateChangedEvent;

/**
 * isLocal is true for changes the SDK makes itself, such as hangup and dispose.
 */
public interface CallEventListener {
    /**
     * @param callStatus Call state have been changed
     */
    void onCallStateChanged(CallStatus callStatus, boolean isLocal);

    /**
     * @param callFinishedReason Call finished
     */
    void onCallFinished(CallFinishedReason callFinishedReason);

    void onMediaStateChanged(MediaStateChangedEvent mediaStateChangedEvent);

}

/*
 * Gives SdpObserver defaults that log every create and set outcome at verbose level under the
 * supplied tag. Failures are only logged, so a caller that must react has to override
 * onCreateFailure or onSetFailure.
 */
package io.valtevex.sdk.call.webrtc;

import io.valtevex.sdk.call.log.Logger;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public abstract class SimpleSdpObserver implements SdpObserver {
    final String TAG;
    final Logger logger;

    public SimpleSdpObserver(String tag, Logger logger) {
        TAG = tag;
        this.logger = logger;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        // Logs the full SDP text of the created description.
        logger.verbose(TAG, "onCreateSuccess :" + sessionDescription.description);
    }

    @Override

    public void onSetSuccess() {
        logger.verbose(TAG, "onSetSuccess");
    }

    @Override
    public void onCreateFailure(String s) {
        logger.verbose(TAG, "onCreateFailure : " + s);
    }

    @Override
    public void onSetFailure(String s) {
        logger.verbose(TAG, "onSetFailure : " + s);
    }
}

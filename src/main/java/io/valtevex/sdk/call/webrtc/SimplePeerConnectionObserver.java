/*
 * Gives PeerConnection.Observer a default for every callback that logs the call at debug level
 * under the supplied tag, so subclasses override only the events they act on. Beyond logging,
 * incoming remote audio is switched on: onAddStream enables the first audio track of a new stream,
 * and onAddTrack does the same for the first stream tied to the track. An override that skips
 * super loses only the log line, except in those two audio callbacks.
 */
package io.valtevex.sdk.call.webrtc;

import io.valtevex.sdk.call.log.Logger;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

public abstract class SimplePeerConnectionObserver implements PeerConnection.Observer {
    final String TAG;
    Logger logger;

    public SimplePeerConnectionObserver(String TAG, Logger logger) {
        this.TAG = TAG;
        this.logger = logger;
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        logger.debug(TAG, "onSignalingChange() called with: signalingState = [" + signalingState + "]");

    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        logger.debug(TAG, "onIceConnectionChange() called with: iceConnectionState = [" + iceConnectionState + "]");
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
        logger.debug(TAG, "onIceConnectionReceivingChange() called with: b = [" + b + "]");

    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        logger.debug(TAG, "onIceGatheringChange() called with: iceGatheringState = [" + iceGatheringState + "]");
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        logger.debug(TAG, "onIceCandidate() called with: iceCandidate = [" + iceCandidate + "]");
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        logger.debug(TAG, "onIceCandidatesRemoved() called with: iceCandidates = [" + iceCandidates + "]");

    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        logger.debug(TAG, "onAddStream() called with: mediaStream = [" + mediaStream + "]");
        // The size check keeps a stream without audio, such as a video-only one, from throwing.
        if (mediaStream.audioTracks.size() > 0)
            mediaStream.audioTracks.get(0).setEnabled(true);
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        logger.debug(TAG, "onRemoveStream() called with: mediaStream = [" + mediaStream + "]");
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        logger.debug(TAG, "onDataChannel() called with: dataChannel = [" + dataChannel + "]");
    }

    /**
     * Only logs, and no renegotiation starts here, so an override must begin it if it is needed.
     */
    @Override
    public void onRenegotiationNeeded() {
        logger.debug(TAG, "onRenegotiationNeeded() called");
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        // The first stream's audio is enabled on arrival. A track tied to no stream, or a stream
        // without audio tracks, is left untouched.
        if (mediaStreams.length > 0 && mediaStreams[0].audioTracks.size() > 0)
            mediaStreams[0].audioTracks.get(0).setEnabled(true);
        logger.debug(TAG, "onAddTrack() called with: rtpReceiver = [" + rtpReceiver + "], mediaStreams = [" + mediaStreams + "]");
    }
}

/*
 * Runs the local, audio-only WebRTC side of an outgoing offer, and the calls must come in order.
 * init creates the local audio source, track and stream. createOffer builds the peer connection
 * from the given ICE servers, attaches that stream, creates the offer and, once ICE gathering
 * completes, hands the full local SDP to the callback. setAnswer and addIceCandidate then feed the
 * remote side into that same connection, and dispose releases it. ICE connection changes reach an
 * optional handler as pairs of previous and new state.
 */
package io.valtevex.sdk.call.webrtc;

import io.valtevex.sdk.call.Call;
import io.valtevex.sdk.call.core.EventHandler;
import io.valtevex.sdk.call.log.Logger;
import io.valtevex.sdk.call.webrtc.models.IceServer;
import io.valtevex.sdk.call.webrtc.models.LocalMediaStateChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;

public class PeerConnectionWrapper {
    private static final String TAG = "PeerConnectionWrapper";

    private static final String AUDIO_TRACK_ID = "AndroidAudioTrack";
    private static final String LOCAL_STREAM_ID = "AndroidAudioStream";

    private PeerConnectionFactory peerConnectionFactory;
    private PeerConnection peerConnection;
    private MediaStream localMediaStream;
    private MediaConstraints constraints;
    private AudioSource localAudioSource;

    private Call call;
    /**
     * Holds the last reported ICE state, starting at NEW, so that each event can carry both the
     * previous and the new state.
     */
    private PeerConnection.IceConnectionState currentIceConnectionState = PeerConnection.IceConnectionState.NEW;
    private EventHandler<LocalMediaStateChangedEvent> stateChangedEventHandler = null;

    public PeerConnectionWrapper(PeerConnectionFactory peerConnectionFactory, Call call) {
        this.peerConnectionFactory = peerConnectionFactory;
        // These constraints serve both the audio source and the offer: receive audio, never video.
        this.constraints = new MediaConstraints();
        this.constraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        this.constraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
        this.call = call;
    }

    public Logger getLogger() {
        return call.getLogger();
    }

    public void setStateChangedEventHandler(EventHandler<LocalMediaStateChangedEvent> eventHandler) {
        this.stateChangedEventHandler = eventHandler;
    }

    /**
     * Must run before createOffer, because createOffer attaches localMediaStream and the mute
     * methods read its first track.
     */
    public void init() {
        getLogger().info(TAG, "Initialized");
        localAudioSource = peerConnectionFactory.createAudioSource(this.constraints);
        AudioTrack localAudioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, localAudioSource);
        localAudioTrack.setEnabled(true);

        localMediaStream = peerConnectionFactory.createLocalMediaStream(LOCAL_STREAM_ID);
        localMediaStream.addTrack(localAudioTrack);
    }

    /**
     * Converts each IceServer to its native form, then requires RTCP multiplexing, enables
     * DTLS-SRTP and DSCP marking, and allows every ICE candidate type. An empty list yields a
     * configuration with no STUN or TURN servers.
     */
    private PeerConnection.RTCConfiguration buildConfiguration(List<IceServer> iceServers) {
        List<PeerConnection.IceServer> nativeIceServers = new ArrayList<>();
        for (IceServer iceServer : iceServers) {
            nativeIceServers.add(iceServer.toNativeIceServer());
        }

        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(nativeIceServers);
        configuration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        configuration.enableDtlsSrtp = true;
        configuration.enableDscp = true;
        configuration.iceTransportsType = PeerConnection.IceTransportsType.ALL;

        return configuration;
    }

    /**
     * Replaces any earlier peerConnection. The callback gets the SDP text only once gathering
     * reaches COMPLETE, so the candidates travel inside the offer and are not sent one at a time;
     * onIceCandidate here only logs.
     */
    public void createOffer(List<IceServer> iceServers, final EventHandler<String> callback) {
        peerConnection = peerConnectionFactory.createPeerConnection(buildConfiguration(iceServers), new SimplePeerConnectionObserver(TAG, call.getLogger()) {
            @Override
            public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
                getLogger().verbose(TAG, "onIceGatheringChange , state : " + iceGatheringState.name());

                // At this point the local description holds every gathered candidate; the callback
                // fires each time COMPLETE is reported.
                if (iceGatheringState == PeerConnection.IceGatheringState.COMPLETE) {
                    SessionDescription description = peerConnection.getLocalDescription();
                    callback.handle(description.description);
                }
            }

            @Override
            public void onIceCandidate(IceCandidate iceCandidate) {
                getLogger().verbose(TAG, "onIceCandidate  : " + iceCandidate.toString());
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                // The handler runs before currentIceConnectionState is updated, so it sees the
                // previous state. For example, NEW then CHECKING gives the pair (NEW, CHECKING),
                // and a later change to CONNECTED gives (CHECKING, CONNECTED).
                if (stateChangedEventHandler != null)
                    stateChangedEventHandler.handle(new LocalMediaStateChangedEvent(currentIceConnectionState, iceConnectionState));
                currentIceConnectionState = iceConnectionState;
                // super only adds its debug log line.
                super.onIceConnectionChange(iceConnectionState);
            }
        });

        peerConnection.addStream(localMediaStream);

        peerConnection.setAudioPlayout(true);
        peerConnection.setAudioRecording(true);

        // Asks for one stats report asynchronously and uses it only for a verbose log line.
        peerConnection.getStats(rtcStatsReport -> {
            getLogger().verbose(TAG, "WebRTC Stat :" + rtcStatsReport.toString());
        });

        peerConnection.createOffer(new SimpleSdpObserver(TAG, getLogger()) {
            @Override
            public void onCreateSuccess(SessionDescription description) {
                // The same observer receives the result of the set, so success or failure of
                // setLocalDescription is logged by the SimpleSdpObserver defaults. Setting the
                // local description starts ICE gathering, which in time triggers the callback
                // above.
                peerConnection.setLocalDescription(this, description);
                getLogger().verbose(TAG, "Offer onCreateSuccess");
            }
        }, this.constraints);
    }

    /**
     * Needs createOffer to have run, because the answer is applied to that connection; a failure
     * is only logged and never reported to the caller.
     */
    public void setAnswer(String sdp) {
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
        peerConnection.setRemoteDescription(new SimpleSdpObserver(TAG, getLogger()) {
            @Override
            public void onSetSuccess() {
                getLogger().debug(TAG, "Answer onSetSuccess");
            }

            @Override
            public void onSetFailure(String s) {
                getLogger().debug(TAG, "Answer onSetFailure : " + s);
            }
        }, answer);
    }

    /**
     * Remote candidates go straight to the current connection, so createOffer must have run first.
     */
    public void addIceCandidate(IceCandidate iceCandidate) {
        peerConnection.addIceCandidate(iceCandidate);
    }

    /**
     * Frees the audio source, then closes and frees the connection; after this the wrapper must
     * not be used for signalling again.
     */
    public void dispose() {
        localAudioSource.dispose();
        peerConnection.close();
        peerConnection.dispose();
    }

    /**
     * Muting disables the first audio track of the local stream, which is the single track that
     * init added; the track stays in place, so unmuting enables it again.
     */
    public void setMicrophoneMute(boolean mute){
        if(mute)
            localMediaStream.audioTracks.get(0).setEnabled(false);
        else
            localMediaStream.audioTracks.get(0).setEnabled(true);
    }

    /**
     * Reports muted whenever that track is disabled.
     */
    public boolean isMicrophoneMute(){
        return !localMediaStream.audioTracks.get(0).enabled();
    }
}

package org.webrtc;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Google's WebRTC PeerConnection, whose build runs only on a device. It writes an
 * audio offer for its local streams, gathers one host candidate on a loopback UDP socket, and
 * once it has the remote description checks the candidate pair with one datagram each way. It
 * carries no audio. Observer and SDP callbacks come on the connection's own thread.
 */
public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED }

    public enum IceGatheringState { GATHERING, COMPLETE }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum IceTransportsType { RELAY, ALL }

    public interface Observer {
        void onSignalingChange(SignalingState signalingState);

        void onIceConnectionChange(IceConnectionState iceConnectionState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState iceGatheringState);

        void onIceCandidate(IceCandidate iceCandidate);

        void onIceCandidatesRemoved(IceCandidate[] iceCandidates);

        void onAddStream(MediaStream mediaStream);

        void onRemoveStream(MediaStream mediaStream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams);
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public boolean enableDtlsSrtp;
        public boolean enableDscp;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final Pattern MSID = Pattern.compile("a=msid:(\\S+) (\\S+)");
    private static final Pattern CANDIDATE = Pattern.compile("a=(candidate:[^\r\n]*)");
    private static final Pattern HOST = Pattern.compile(" udp \\d+ (\\S+) (\\d+) typ host");

    private final Observer observer;
    private final ExecutorService thread = Executors.newSingleThreadExecutor(PeerConnection::daemon);
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final String sessionId = Long.toString(System.nanoTime());
    private SessionDescription localDescription;
    private DatagramSocket socket;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    private static Thread daemon(Runnable task) {
        Thread thread = new Thread(task, "PeerConnection");
        thread.setDaemon(true);
        return thread;
    }

    private synchronized void post(Runnable task) {
        if (!closed) thread.execute(task);
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    /**
     * Playout is not switched here; the library's call turns the remote audio output on or off.
     */
    public void setAudioPlayout(boolean playout) {
    }

    /**
     * Recording is not switched either; the library's call starts or stops microphone capture.
     */
    public void setAudioRecording(boolean recording) {
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        // The library's report holds a map of stats objects; this one holds only the ICE
        // connection state as text.
        post(() -> callback.onStatsDelivered(new RTCStatsReport("iceConnectionState=" + iceConnectionState)));
    }

    /**
     * The constraints are ignored here, and creation never fails, so onCreateFailure is never
     * called.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=setup:actpass\r\na=mid:0\r\n"
                + (localStreams.isEmpty() ? "a=recvonly" : "a=sendrecv") + "\r\na=rtpmap:111 opus/48000/2\r\n");
        for (MediaStream stream : localStreams)
            for (AudioTrack track : stream.audioTracks)
                sdp.append("a=msid:").append(stream.id).append(' ').append(track.id).append("\r\n");
        post(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString())));
    }

    /** Sets the offer, then gathers: the local description gains the host candidate. */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        post(() -> {
            localDescription = description;
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(SignalingState.HAVE_LOCAL_OFFER);
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            try {
                DatagramSocket own = new DatagramSocket(0, InetAddress.getLoopbackAddress());
                synchronized (this) {
                    if (closed) {
                        own.close();
                        return;
                    }
                    socket = own;
                }
                daemon(() -> answerChecks(own)).start();
                IceCandidate candidate = new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 "
                        + own.getLocalAddress().getHostAddress() + " " + own.getLocalPort() + " typ host");
                localDescription = new SessionDescription(description.type, description.description + "a=" + candidate.sdp + "\r\n");
                observer.onIceCandidate(candidate);
            } catch (IOException e) {
                // no socket, no candidate: gathering still completes
            }
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        });
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    /** Takes the answer: its stream arrives as the remote stream, its candidates are checked. */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        // Any text is accepted and onSetFailure is never called, where the library rejects an SDP
        // it cannot parse; only the first msid line becomes a remote stream.
        post(() -> {
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(SignalingState.STABLE);
            Matcher msid = MSID.matcher(description.description);
            if (msid.find()) {
                MediaStream stream = new MediaStream(msid.group(1));
                stream.addTrack(new AudioTrack(msid.group(2)));
                observer.onAddStream(stream);
                observer.onAddTrack(new RtpReceiver(), new MediaStream[]{stream});
            }
            Matcher candidate = CANDIDATE.matcher(description.description);
            while (candidate.find())
                addIceCandidate(new IceCandidate("0", 0, candidate.group(1)));
        });
    }

    /** Sends a check to a remote host candidate; its reply makes the connection CONNECTED. */
    public boolean addIceCandidate(IceCandidate candidate) {
        // Only UDP host candidates are checked; server-reflexive and relay candidates give false
        // here, where the library takes them.
        Matcher host = HOST.matcher(candidate.sdp);
        if (!host.find()) return false;
        SocketAddress address = new InetSocketAddress(host.group(1), Integer.parseInt(host.group(2)));
        post(() -> {
            if (socket == null) return;
            setIceConnectionState(IceConnectionState.CHECKING);
            send(socket, "check", address);
        });
        return true;
    }

    private void answerChecks(DatagramSocket own) {
        byte[] buffer = new byte[16];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                own.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (text.equals("check")) send(own, "checked", packet.getSocketAddress());
                else if (text.equals("checked")) post(() -> setIceConnectionState(IceConnectionState.CONNECTED));
            }
        } catch (IOException e) {
            // closed
        }
    }

    private static void send(DatagramSocket own, String text, SocketAddress to) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        try {
            own.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            // a lost check leaves the connection CHECKING
        }
    }

    private void setIceConnectionState(IceConnectionState state) {
        if (iceConnectionState == state) return;
        iceConnectionState = state;
        observer.onIceConnectionChange(state);
    }

    /** Stops the callbacks and closes the socket. */
    public synchronized void close() {
        closed = true;
        thread.shutdownNow();
        if (socket != null) socket.close();
    }

    public void dispose() {
        close();
    }
}

package io.valtevex.sdk.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.valtevex.sdk.call.enums.CallDirection;
import io.valtevex.sdk.call.enums.CallFinishedReason;
import io.valtevex.sdk.call.enums.CallStatus;
import io.valtevex.sdk.call.enums.JoinStatus;
import io.valtevex.sdk.call.log.SilentLogger;
import io.valtevex.sdk.call.messaging.MediaStateChangedEvent;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.StandIns;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.PeerConnection;

/**
 * Both sides of a call through the SDK, the call server, the FCM and signalling stand-ins and the
 * org.webrtc stand-in. Each side has its own ValtevexCall, as on two phones.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {

    static final class Side implements CallEventListener {
        volatile JoinStatus joined;
        volatile Call call;
        volatile CallFinishedReason finished;
        volatile PeerConnection.IceConnectionState media;

        Side join(String callId, String token) throws Exception {
            ValtevexCall.initialize(App.context, null);
            ValtevexCall.getInstance().initCall(callId, token, new SilentLogger(), this, (status, joinedCall) -> {
                call = joinedCall;
                if (call != null) call.setMediaStateChangedEventHandler(event -> media = event.getNewState());
                joined = status;
            });
            StandIns.until(() -> joined != null);
            return this;
        }

        public void onCallStateChanged(CallStatus callStatus, boolean isLocal) {}
        public void onCallFinished(CallFinishedReason reason) { finished = reason; }
        public void onMediaStateChanged(MediaStateChangedEvent event) {}

        void end() {
            call.getMessaging().closeAndWait();
            call.dispose();
            assertEquals(CallStatus.FLUSHED, call.getStatus());
        }
    }

    private Side caller, receptor;

    @Before
    public void placeCall() throws Exception {
        StandIns.start();
        String doctor = UUID.randomUUID().toString(), patient = UUID.randomUUID().toString();
        String apiToken = http("authorize", null, "username=" + doctor + "&displayName=Dr&notificationToken=d-" + doctor).getString("apiToken");
        http("authorize", null, "username=" + patient + "&displayName=Pat&notificationToken=p-" + patient);
        JSONObject placed = http("calls", apiToken, "receptor=" + patient);
        JSONArray pushes = new JSONArray(read(new URL("http://127.0.0.1:8481/fcm/p-" + patient).openConnection()));
        assertEquals("call", pushes.getJSONObject(0).getString("action"));
        JSONObject payload = new JSONObject(pushes.getJSONObject(0).getString("payload"));
        assertEquals(placed.getString("callId"), payload.getString("callId"));

        caller = new Side().join(placed.getString("callId"), placed.getString("accessToken"));
        receptor = new Side().join(payload.getString("callId"), payload.getString("accessToken"));
        assertEquals(JoinStatus.SUCCESS, caller.joined);
        assertEquals(CallDirection.OUTBOUND, caller.call.getDirection());
        assertEquals(CallDirection.INBOUND, receptor.call.getDirection());
        assertEquals("Dr", receptor.call.getCaller().getDisplayName());
        receptor.call.ringing();
        StandIns.until(() -> caller.call.getStatus() == CallStatus.RINGING && receptor.call.getStatus() == CallStatus.RINGING);
    }

    @After
    public void endCalls() {
        caller.end();
        receptor.end();
    }

    @Test
    public void wholeCall() throws Exception {
        receptor.call.accept();
        StandIns.until(() -> caller.call.getStatus() == CallStatus.CONVERSATION && receptor.call.getStatus() == CallStatus.CONVERSATION
                && caller.media == PeerConnection.IceConnectionState.CONNECTED && receptor.media == PeerConnection.IceConnectionState.CONNECTED);
        caller.call.hangup();
        StandIns.until(() -> receptor.finished != null);
        assertEquals(CallFinishedReason.HANGUP, receptor.finished);
        assertEquals(CallStatus.FINISHED, receptor.call.getStatus());
    }

    @Test
    public void rejecting() throws Exception {
        receptor.call.reject();
        StandIns.until(() -> caller.finished != null);
        assertEquals(CallFinishedReason.REJECTED, caller.finished);
    }

    @Test
    public void joiningWithAnUnknownTokenFails() throws Exception {
        Side stranger = new Side().join(caller.call.getId(), "unknown");
        assertEquals(JoinStatus.INVALID_TOKEN, stranger.joined);
        assertNull(stranger.call);
    }

    private static JSONObject http(String path, String authorization, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8481/" + path).openConnection();
        connection.setDoOutput(true);
        if (authorization != null) connection.setRequestProperty("Authorization", authorization);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(read(connection));
    }

    private static String read(java.net.URLConnection connection) throws Exception {
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

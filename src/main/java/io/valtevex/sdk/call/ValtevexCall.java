/*
 * Holds the process-wide call registry behind a static instance that initialize creates, together
 * with the WebRTC setup and the PeerConnectionFactory that every Call's media uses. initCall
 * builds a Call, attaches a Messaging for the configured environment and starts the join. Only a
 * successful join response fills in the endpoints and direction and adds the call to the list; a
 * failed one disposes the call. Calls remove themselves through removeCall when disposed, and
 * lookups walk the list in insertion order.
 */
package io.valtevex.sdk.call;

import android.content.Context;
import android.os.Build;

import io.valtevex.sdk.call.core.JoinCallback;
import io.valtevex.sdk.call.core.ValtevexException;
import io.valtevex.sdk.call.enums.CallStatus;
import io.valtevex.sdk.call.enums.Environment;
import io.valtevex.sdk.call.enums.JoinStatus;
import io.valtevex.sdk.call.log.Logger;
import io.valtevex.sdk.call.messaging.Messaging;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.PeerConnectionFactory;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * Manage call service class
 */
public class ValtevexCall {
    public static final String TAG = "ValtevexCall";
    /**
     * Stays null until initialize finishes, so getInstance returns null before that.
     */
    private static ValtevexCall instance;
    /**
     * Copy-on-write lets the lookups iterate without locking while join callbacks and dispose
     * change the list.
     */
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private Environment environment;
    private PeerConnectionFactory peerConnectionFactory;

    /**
     * Init valtevex call instance and set default values
     *
     * @param context     Application context
     * @param environment environment to use, Environment.PRODUCTION when null
     * @see Environment
     */
    public static void initialize(Context context, Environment environment) {
        // A null environment falls back to PRODUCTION.
        if (environment == null) {
            environment = Environment.PRODUCTION;
        }
        ValtevexCall instance = new ValtevexCall();
        instance.environment = environment;
        instance.initializeWebRtc(context);
        // Published only after WebRTC is set up, so getInstance never returns an instance without
        // a factory. A second initialize replaces the instance and drops the previous call list.
        ValtevexCall.instance = instance;

    }

    /**
     * @return ValtevexCall instance
     * @see ValtevexCall
     */
    public static ValtevexCall getInstance() {
        return ValtevexCall.instance;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public List<Call> getCalls() {
        return calls;
    }

    public PeerConnectionFactory getPeerConnectionFactory() {
        return peerConnectionFactory;
    }

    public Call getCallById(final String callId) {
        for (Call call : calls) {
            // Calls with a null id are skipped; a null callId matches nothing and yields null.
            if (call.getId() != null && call.getId().equals(callId)) {
                return call;
            }
        }
        return null;
    }

    public void removeCall(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    /**
     * Get active call based on call state is not FINISHED
     *
     * @return ActiveCall
     */
    public Call getActiveCall() {
        // Returns the first call in list order whose status is anything other than FINISHED,
        // including NEW or RINGING.
        for (final Call call : calls) {
            if (call.getStatus() != CallStatus.FINISHED) {
                return call;
            }
        }
        return null;
    }

    public void initCall(String callId, String callToken, Logger logger, CallEventListener eventListener, JoinCallback callback) throws ValtevexException {
        // Only calls already added to the list are checked, and a call joins the list only after a
        // successful join response.
        if (null != getCallById(callId)) {
            throw new ValtevexException("There is a call with this call id in calls queue");
        }
        final Call call = new Call(callId);
        call.setEventListener(eventListener);
        call.messaging = new Messaging(this.environment, call);
        // The logger is set after construction, so the call's thread logs through the default
        // silent logger until this line runs.
        call.setLogger(logger);
        call.messaging.start(callToken, callId, response -> {
            if (response.getResult() != JoinStatus.SUCCESS) {
                // Disposing a failed call also runs removeCall, which does nothing here because
                // the call was never added.
                call.dispose();
                callback.onResult(response.getResult(), null);
                return;
            }
            call.caller = response.getCaller();
            call.receptor = response.getReceptor();
            call.direction = response.getDirection();
            // The callback runs before the call is added, so getCallById inside the callback does
            // not find it yet.
            callback.onResult(response.getResult(), call);
            calls.add(call);
        });
    }

    private void initializeWebRtc(Context context) {
        // Devices that use WebRTC's software echo canceler
        Set<String> HARDWARE_AEC_BLACKLIST = new HashSet<String>() {{
            add("Pixel");
            add("Pixel XL");
            add("Moto G5");
            add("Moto G (5S) Plus");
        }};
        // Build.MODEL must equal one of these names exactly; on these models WebRTC's software
        // echo canceller is enabled.
        if (HARDWARE_AEC_BLACKLIST.contains(Build.MODEL)) {
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        }
        // The global WebRTC initialisation must come before the factory builder is used below.
        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions
                        .builder(context)
                        .setEnableInternalTracer(false)
                        .createInitializationOptions()
        );
        peerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory();
    }
}

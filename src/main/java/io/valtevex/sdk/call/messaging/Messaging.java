/*
 * Keeps one call's signalling channel to the messaging server over a WebSocket and passes what
 * arrives to the shared Call. start connects, puts a join request at the head of an outgoing queue
 * and waits for the join response. Outgoing requests are sent one at a time by check, which must
 * be called again and again; the head is resent every 2 seconds until an ack with its id removes
 * it. Incoming text goes through onMessage, which acks it and routes it by its action to handlers
 * that update the Call. A ping/pong heartbeat and the socket's closed callback lead to reconnect,
 * which calls start again, and every state change goes through setState.
 */
package io.valtevex.sdk.call.messaging;

import android.os.Build;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpGet;
import com.koushikdutta.async.http.WebSocket;

import io.valtevex.sdk.call.Call;
import io.valtevex.sdk.call.core.EventHandler;
import io.valtevex.sdk.call.core.ValtevexException;
import io.valtevex.sdk.call.enums.CallFinishedReason;
import io.valtevex.sdk.call.enums.CallStatus;
import io.valtevex.sdk.call.enums.EndpointRole;
import io.valtevex.sdk.call.enums.Environment;
import io.valtevex.sdk.call.enums.JoinStatus;
import io.valtevex.sdk.call.enums.MediaState;
import io.valtevex.sdk.call.enums.MessagingState;
import io.valtevex.sdk.call.log.Logger;
import io.valtevex.sdk.call.messaging.models.AckRequest;
import io.valtevex.sdk.call.messaging.models.AnswerRequest;
import io.valtevex.sdk.call.messaging.models.BaseRequest;
import io.valtevex.sdk.call.messaging.models.ByeRequest;
import io.valtevex.sdk.call.messaging.models.CallResponse;
import io.valtevex.sdk.call.messaging.models.IceCandidateRequest;
import io.valtevex.sdk.call.messaging.models.JoinRequest;
import io.valtevex.sdk.call.messaging.models.JoinResponse;
import io.valtevex.sdk.call.messaging.models.MakeOfferRequest;
import io.valtevex.sdk.call.messaging.models.MediaStatusRequest;
import io.valtevex.sdk.call.messaging.models.OfferRequest;
import io.valtevex.sdk.call.messaging.models.PingRequest;
import io.valtevex.sdk.call.messaging.models.PongRequest;
import io.valtevex.sdk.call.utils.AndroidUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

/**
 * This class is a handler for connecting to messaging server
 * you initiate it about at a specific {@link Environment}
 * then if call the {@link #start(String, String, EventHandler)} method
 * connect to server using given parameters
 */
public class Messaging
{

    private static final String TAG = "Messaging" ;
    private Environment environment;
    private WebSocket session;
    private EventHandler<JoinResponse> joinResponseListener;
    private String accessToken;
    /**
     * volatile, so a write made on one thread, such as a socket callback, is seen by later reads
     * on other threads, such as the one calling check.
     */
    private volatile MessagingState state = MessagingState.INITIALIZED;
    private Call callSession;
    /**
     * Counts reconnect attempts since the last successful rejoin; reset to 0 by a SUCCESS join
     * result and by close or closeAndWait, and reconnect gives up once it reaches 30.
     */
    private Integer reconnectTry = 0;
    /**
     * Outgoing requests in send order; only the head is ever in flight, and it leaves the queue
     * only through a matching ack in handleAck or when the queue is cleared.
     */
    private final ConcurrentLinkedDeque<BaseRequest> queue = new ConcurrentLinkedDeque<>();
    private EventHandler<MessagingStateChangedEvent> stateChangedListener;
    /**
     * Time of the last ping or of the last connect; stays null until the first connect succeeds,
     * and while it is null heartbeat does nothing.
     */
    private Date heartbeatCheckAt;
    /**
     * Set false when a ping goes out and true when a pong arrives; if it is still false at the
     * next heartbeat check, the socket is closed.
     */
    private boolean lastHeartBeatResult = true;

    public Messaging(Environment environment, Call callSession)
    {
        this.callSession = callSession;
        this.environment = environment;
    }

    public Logger getLogger()
    {
        return callSession.getLogger();
    }

    /**
     * Must be polled; each call sends at most the head packet, plus a ping when one is due. The
     * heartbeat runs only past the early returns, so it runs only while connected with something
     * queued.
     */
    public void check()
    {
        // that terminated
        if(state == MessagingState.TERMINATED)
            return;

        // not connected yet or nothing to send
        if(session == null || state == MessagingState.INITIALIZED ||
                state == MessagingState.DISCONNECTED || queue.isEmpty())
            return;

        try {
            // check heartbeat if its time to check
            heartbeat();

            // peek rather than poll: the packet stays at the head, blocking those behind it, until
            // handleAck removes it.
            BaseRequest packet = queue.peek();
            // need to add id ?
            if(packet.getId() == null)
                packet.setId(AndroidUtils.randomString(10));
            if(packet.isSent())
            {
                // Expire Time is 2000 millisecond
                if(Calendar.getInstance().getTime().getTime() - packet.getSentAt().getTime() <= 2000)
                {
                    return;
                }
                packet.setSent(false);
                getLogger().warn(TAG , "Packet ack is not received going to resend : " + packet.toString());
            }
            String jsonRequest = packet.toJson().toString();
            getLogger().debug(TAG, "Send Packet : " + jsonRequest);
            session.send(jsonRequest);
            // The sent flag and time are set only after send returns; if send throws, the catch
            // logs it and the packet is sent again on the next check.
            packet.setSent(true);
            packet.setSentAt(Calendar.getInstance().getTime());
        } catch (Exception e) {
            getLogger().error(TAG , "" , e);
        }
    }

    /**
     * Sends a ping at most once every 3000 ms. Example: the last check was at 5000 ms, so a call
     * at 7000 ms returns and a call at 8100 ms pings.
     */
    private void heartbeat() throws JSONException {
        if(heartbeatCheckAt == null)
            return;
        if(Calendar.getInstance().getTime().getTime() - heartbeatCheckAt.getTime() < 3000)
            return;
        // A ping from the previous round got no pong while the socket was live; closing fires
        // onClosed, which starts reconnect. heartbeatCheckAt is left unchanged, so no new ping is
        // sent from here.
        if(!lastHeartBeatResult && (state == MessagingState.CONNECTED || state == MessagingState.JOINED))
        {
            getLogger().warn(TAG , "Heartbeat Pong not received, close the connection , current state : "+state.toString());
            session.close();
            return;
        }
        heartbeatCheckAt = Calendar.getInstance().getTime();
        PingRequest pingRequest = new PingRequest(AndroidUtils.randomString(10));
        session.send(pingRequest.toJson().toString());
        getLogger().debug(TAG , "Send Ping Request");
        lastHeartBeatResult = false;
    }

    /**
     * Reports through the callback in both cases; an already open socket is handed back at once
     * with no error and no new connection.
     */
    private void connect(AsyncHttpClient.WebSocketConnectCallback socketConnectCallback)
    {
        if(session != null && session.isOpen())
        {
            socketConnectCallback.onCompleted(null , session);
            return;
        }
        AsyncHttpGet get = new AsyncHttpGet(this.environment.getUrl());
        get.setTimeout(10000);
        get.disableProxy();
        AsyncHttpClient.getDefaultInstance().websocket(get, (String) null, (ex, webSocket) -> {
            if(ex == null)
            {
                // The state moves to CONNECTED before the socket is stored and its callbacks are
                // attached.
                setState(MessagingState.CONNECTED);
                session = webSocket;

                session.setClosedCallback(this::onClosed);
                session.setStringCallback(this::onMessage);
                session.setPingCallback(s -> getLogger().info(TAG , "Ping Message Received : "+s));
                // The new socket starts with a clean heartbeat, so the first ping goes out about
                // 3000 ms after connecting and is not judged by a pong the old socket missed.
                lastHeartBeatResult = true;
                heartbeatCheckAt = Calendar.getInstance().getTime();

                socketConnectCallback.onCompleted(null , webSocket);
            }
            else
            {
                setState(MessagingState.FAILED);
                socketConnectCallback.onCompleted(ex , webSocket);
            }
        });
    }

    /**
     * Opens or reuses the socket and queues the join; the join itself goes out only when check
     * next runs. The handler hears the result once, either FAILED_TO_CONNECT from here or the
     * server's join response through joinResponseListener.
     */
    public void start(String accessToken , String callId , EventHandler<JoinResponse> responseEventHandler)
    {
        String deviceName = Build.PRODUCT + "_" + Build.MODEL;
        JoinRequest joinRequest = new JoinRequest(accessToken , callId , Build.VERSION.SDK_INT,
                14, deviceName, AndroidUtils.getSupportedABI());
        getLogger().info(TAG , "Start messaging service, call id : "+ callId );
        connect((ex, webSocket) -> {
            if(ex == null)
            {
                getLogger().debug(TAG , "WebSocket connected and authorized");
                this.accessToken = accessToken;
                // addFirst places the join ahead of any requests still queued from before a
                // reconnect, so they wait until the server acks the join.
                queue.addFirst(joinRequest);
                // Replaced on every start, so handleJoinResponse always reports to the latest
                // caller. On success the state becomes JOINED before the handler runs; on failure
                // the handler runs first and FAILED is set after it.
                joinResponseListener = response -> {
                    if(response.getResult() == JoinStatus.SUCCESS)
                    {
                        setState(MessagingState.JOINED);
                        callSession.setStatus(response.getStatus() , false);
                        responseEventHandler.handle(response);
                    }
                    else {
                        responseEventHandler.handle(response);
                        setState(MessagingState.FAILED);
                    }
                };
            }
            else
            {
                getLogger().error(TAG , "WebSocket connect was failed !" , ex);
                setState(MessagingState.FAILED);
                responseEventHandler.handle(new JoinResponse(JoinStatus.FAILED_TO_CONNECT));
            }
        });
    }

    /**
     * Blocks the calling thread for 500 ms, then calls start again. A live state is first moved to
     * DISCONNECTED; any state that is not DISCONNECTED after that, such as TERMINATED after close,
     * makes it do nothing.
     */
    private void reconnect()
    {
        try
        {
            if(state == MessagingState.CONNECTED || state == MessagingState.JOINED)
                setState(MessagingState.DISCONNECTED);

            if(state != MessagingState.DISCONNECTED)
                return;

            // After 30 attempts the call is ended. Each attempt sleeps 500 ms and may wait up to
            // the 10000 ms connect timeout.
            if(reconnectTry >= 30)
            {
                getLogger().info(TAG , "Can't connect to server after many tryings ...");
                setState(MessagingState.FAILED);
                callSession.getEventListener().onCallFinished(CallFinishedReason.MESSAGING_CONNECTION_BROKEN);
                return;
            }
            reconnectTry += 1;

            int sleepTime = 500;
            getLogger().info(TAG , "Trying to connect to messaging server : #"+reconnectTry+" , sleep : "+sleepTime);

            Thread.sleep(sleepTime);

            // Rejoins with the stored token and the Call's id. On FAILED_TO_CONNECT, connect and
            // start have already set FAILED, so the state goes back to DISCONNECTED before the
            // next reconnect call, or that call would return at once.
            start(accessToken , callSession.getId() , result -> {
                getLogger().info(TAG , "Reconnect Result : "+result.getResult());
                switch (result.getResult())
                {
                    case SUCCESS:
                        reconnectTry = 0;
                        break;
                    case FAILED_TO_CONNECT:
                        setState(MessagingState.DISCONNECTED);
                        reconnect();
                        break;
                    // No break here: this case runs on into default, which clears the queue again,
                    // ends the call and sets FAILED.
                    case CALL_SESSION_FINISHED:
                        // remove old messages
                        queue.clear();
                    default:
                        queue.clear();
                        callSession.getEventListener().onCallFinished(CallFinishedReason.MESSAGING_CONNECTION_BROKEN);
                        setState(MessagingState.FAILED);
                        break;
                }
            });
        }
        catch (Exception ex)
        {
            getLogger().error(TAG , "Exception in reconnect" , ex);
        }

    }

    /**
     * Clears any id so check gives the request a fresh one; requests go out in the order they were
     * added here.
     */
    public void send(BaseRequest request)
    {
        request.setId(null);
        queue.add(request);
    }

    private void onMessage(String message)
    {
        try
        {
            getLogger().info(TAG , "onMessage : " + message);
            JSONObject jsonMessage = new JSONObject(message);
            String actionName = jsonMessage.getString("action");

            // The ack is sent before the message is handled, so it goes out even if the handler
            // then throws. Example: {"action":"bye","id":"x"} first sends an ack for "x" and then
            // runs handleBye; an action with no case below is still acked if it has an id.
            if(needToSendAck(jsonMessage))
            {
                AckRequest ackRequest = new AckRequest(jsonMessage.getString("id"));
                getLogger().info(TAG , "Send Ack :" + ackRequest.toJson().toString());
                session.send(ackRequest.toJson().toString());
            }

            switch (actionName)
            {
                case "ack":
                    handleAck(new AckRequest(jsonMessage));
                    break;
                case "join.response":
                    handleJoinResponse(new JoinResponse(jsonMessage));
                    break;
                case "media_status":
                    handleMediaStatus(new MediaStatusRequest(jsonMessage));
                    break;
                case "call.response":
                    handleCallResponse(new CallResponse(jsonMessage));
                    break;
                case "call.ice_candidate":
                    handleIceCandidate(new IceCandidateRequest(jsonMessage));
                    break;
                case "bye":
                    handleBye(new ByeRequest(jsonMessage));
                    break;
                case "make_offer":
                    handleMakeOffer(new MakeOfferRequest(jsonMessage));
                    break;
                case "answer":
                    handleAnswer(new AnswerRequest(jsonMessage));
                    break;
                case "ping":
                    handlePing(new PingRequest(jsonMessage));
                    break;
                case "pong":
                    handlePong(new PongRequest(jsonMessage));
                    break;
            }
        }
        catch (Exception ex)
        {
            getLogger().error(TAG , "onMessage" , ex);
        }
    }

    private void handlePing(PingRequest request) throws JSONException {
        PongRequest pongRequest = new PongRequest(request.getId());
        session.send(pongRequest.toJson().toString());
    }

    private void handlePong(PongRequest pongRequest)
    {
        lastHeartBeatResult = true;
        getLogger().debug(TAG , "Pong request received, websocket connection is OK !");
    }

    /**
     * An ack counts only for the head packet; one for any other id is logged and ignored, and the
     * head is then resent by check after its 2000 ms wait. peek and remove run under a lock on the
     * queue.
     */
    private void handleAck(AckRequest ackRequest)
    {
        try
        {
            String ackRequestId = ackRequest.getId();
            synchronized (queue)
            {
                BaseRequest packet = queue.peek();


                if(packet == null)
                    return;
                if(packet.getId().equals(ackRequestId))
                    queue.remove();
                else
                    getLogger().warn(TAG ,
                            "Can't find ack packet : "+ ackRequest.getId() +" , must be : "+packet.toString());
            }
        }
        catch (Exception ex)
        {
            getLogger().error(TAG , "Failed to handle ack" , ex);
        }
    }

    /**
     * True only when the action is not ack, ping or pong and the message has a non-null id; any
     * JSON error returns false.
     */
    private boolean needToSendAck(JSONObject jsonMessage)
    {
        try
        {
            String actionName = jsonMessage.getString("action");
            if(actionName.equals("ack") || actionName.equals("ping")
                    || actionName.equals("pong"))
                return false;
            if(jsonMessage.has("id") && !jsonMessage.isNull("id"))
                return true;
        }
        catch (Exception ex)
        {
            return false;
        }
        return false;
    }

    /**
     * Compares each side with the state stored on the Call. The caller side is checked first, so
     * if both sides changed, only the caller's change is stored and reported for this message.
     */
    private void handleMediaStatus(MediaStatusRequest mediaStatusRequest)
    {
        MediaState callerState = callSession.getCallerMediaState();
        MediaState receptorState = callSession.getReceptorMediaState();

        if(callerState != mediaStatusRequest.getCallerState())
        {
            callSession.setCallerMediaState(mediaStatusRequest.getCallerState());
            MediaStateChangedEvent mediaStateChangedEvent = new MediaStateChangedEvent(callerState ,
                    mediaStatusRequest.getCallerState() , EndpointRole.CALLER);
            callSession.getEventListener().onMediaStateChanged(mediaStateChangedEvent);
            getLogger().info(TAG , "onMediaStateChanged Called : "+mediaStateChangedEvent.toString() );
        }
        else if(receptorState != mediaStatusRequest.getReceptorState())
        {
            callSession.setReceptorMediaState(mediaStatusRequest.getReceptorState());
            MediaStateChangedEvent mediaStateChangedEvent = new MediaStateChangedEvent(receptorState ,
                    mediaStatusRequest.getReceptorState() , EndpointRole.RECEPTOR);
            callSession.getEventListener().onMediaStateChanged(mediaStateChangedEvent);
            getLogger().info(TAG , "onMediaStateChanged Called : "+mediaStateChangedEvent.toString() );
        }
        else
        {
            getLogger().warn(TAG , "MediaStatus is not belong to caller or receptor !!!");
        }
    }

    private void handleAnswer(AnswerRequest answerRequest)
    {
        try {
            callSession.start(answerRequest.getSdp());
        } catch (ValtevexException e) {
            getLogger().error(TAG , "Failed to start call " , e);
        }
    }

    /**
     * Creates media first, then builds an offer with the ICE servers the server sent. The offer
     * arrives in a callback, possibly after close, so it is dropped if messaging was terminated
     * meanwhile.
     */
    private void handleMakeOffer(MakeOfferRequest makeOfferRequest)
    {
        try {
            callSession.initMedia();
            callSession.getMedia().createOffer(makeOfferRequest.getIceServers() , offerSdp -> {

                if(state == MessagingState.TERMINATED)
                {
                    getLogger().warn(TAG , "Messaging is terminated but offer is generated !");
                    return;
                }

                send(new OfferRequest(offerSdp));
            });
        } catch (Exception e) {
            getLogger().error(TAG , "Failed to make offer" , e);
        }
    }

    /**
     * Does nothing until some start call has connected and set the listener.
     */
    private void handleJoinResponse(JoinResponse response)
    {
        if(joinResponseListener != null)
            joinResponseListener.handle(response);
    }

    private void handleCallResponse(CallResponse callResponse)
    {
        callSession.setStatus(callResponse.getStatus() , false);
    }

    /**
     * Marks the call FINISHED, then tells the listener, passing the reason the server gave.
     */
    private void handleBye(ByeRequest byeRequest)
    {
        callSession.setStatus(CallStatus.FINISHED , false);
        callSession.getEventListener().onCallFinished(byeRequest.getReason());
    }

    private void handleIceCandidate(IceCandidateRequest candidate)
    {
        IceCandidate iceCandidate = new IceCandidate(candidate.getSdpMid() , candidate.getSdpLineIndex() ,
                candidate.getCandidate());
        callSession.getMedia().addIceCandidate(iceCandidate);
    }

    /**
     * Runs for every close, including one from the heartbeat or the server. After close or
     * closeAndWait the state is already TERMINATED, so reconnect returns without doing anything.
     */
    private void onClosed(Exception ex)
    {
        getLogger().error(TAG , "WebSocket Connection closed ! " , ex);
        reconnect();
    }

    public MessagingState getState()
    {
        return state;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setStateChangedListener(EventHandler<MessagingStateChangedEvent> stateChangedListener)
    {
        this.stateChangedListener = stateChangedListener;
    }

    /**
     * The listener runs before the field is updated, so getState called inside it still returns
     * the old state; setting the same state again fires nothing.
     */
    private void setState(MessagingState newState)
    {
        if(this.state == newState)
            return;
        if(stateChangedListener != null)
        {
            getLogger().debug(TAG , "StateChangedListener called => old : "+this.state+" , new : "+newState);
            stateChangedListener.handle(new MessagingStateChangedEvent(this.state , newState));
        }
        this.state = newState;
    }

    /**
     * Waits at most 19 rounds of 100 ms, about 1.9 s, for the queue to empty. It empties only
     * through acks, so check must keep running on another thread meanwhile. Whatever is left is
     * dropped before the socket is closed.
     */
    public void closeAndWait()
    {
        getLogger().info(TAG , "Messaging terminate request , going to close messaging session");
        if(!queue.isEmpty())
        {
            getLogger().warn(TAG , "Queue is not empty , there is : "+queue.toString());
        }
        int i = 1;
        while(!queue.isEmpty() && i < 20)
        {
            i++;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if(!queue.isEmpty())
        {
            getLogger().error(TAG , "Queue is killed with some messages : "+queue.toString());
            queue.clear();
        }
        setState(MessagingState.TERMINATED);
        reconnectTry = 0;
        try
        {
            if(session != null)
            {
                session.close();
                session = null;
            }
        }
        catch (Exception ex)
        {
            getLogger().error(TAG , "Error in close WebSocket" , ex);
        }
    }

    /**
     * Unlike closeAndWait, a non-empty queue makes this return at once, leaving the state and the
     * socket as they were.
     */
    public void close() {

        getLogger().info(TAG , "Messaging terminate request , going to close messaging session");
        if(!queue.isEmpty())
        {
            getLogger().warn(TAG , "Queue is not empty , there is : "+queue.toString());
            return;
        }
        setState(MessagingState.TERMINATED);
        reconnectTry = 0;

        try
        {
            if(session != null)
            {
                session.close();
                session = null;
            }
        }
        catch (Exception ex)
        {
            getLogger().error(TAG , "Error in close WebSocket" , ex);
        }
    }
}

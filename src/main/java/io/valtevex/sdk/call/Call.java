/*
 * Represents one call session: it owns a signalling channel and, once initMedia runs, a media
 * connection, and it moves through CallStatus values that it reports to an optional
 * CallEventListener. The constructor starts a background thread that, every 50 ms, adds
 * conversation time to the duration and lets the messaging layer check for work, until dispose
 * sets FLUSHED. ValtevexCall.initCall must assign messaging before accept, reject, ringing, hangup
 * or setMessagingStateChangedHandler can be used. start hands the remote answer to the media
 * wrapper, so initMedia must have run before it.
 */
package io.valtevex.sdk.call;

import io.valtevex.sdk.call.core.EventHandler;
import io.valtevex.sdk.call.core.ValtevexException;
import io.valtevex.sdk.call.enums.CallDirection;
import io.valtevex.sdk.call.enums.CallFinishedReason;
import io.valtevex.sdk.call.enums.CallStatus;
import io.valtevex.sdk.call.enums.MediaState;
import io.valtevex.sdk.call.log.Logger;
import io.valtevex.sdk.call.log.RemoteLogger;
import io.valtevex.sdk.call.log.SilentLogger;
import io.valtevex.sdk.call.messaging.Messaging;
import io.valtevex.sdk.call.messaging.MessagingStateChangedEvent;
import io.valtevex.sdk.call.messaging.models.ByeRequest;
import io.valtevex.sdk.call.messaging.models.CallResponse;
import io.valtevex.sdk.call.messaging.models.Endpoint;
import io.valtevex.sdk.call.webrtc.PeerConnectionWrapper;
import io.valtevex.sdk.call.webrtc.models.LocalMediaStateChangedEvent;

import java.util.Calendar;
import java.util.Date;

public class Call implements Runnable {
    private static final String TAG = "Call";
    CallEventListener eventListener;
    Messaging messaging;
    String id;
    /**
     * Volatile because the polling thread reads it in its loop condition while other threads
     * change it through setStatus.
     */
    volatile CallStatus status;
    Endpoint caller;
    Endpoint receptor;
    Date startedAt;
    Date finishedAt;
    MediaState callerMediaState = MediaState.DISCONNECTED, receptorMediaState = MediaState.DISCONNECTED;
    /**
     * Passed to the media wrapper only inside initMedia, so setting it later does not reach a
     * wrapper that already exists.
     */
    EventHandler<LocalMediaStateChangedEvent> mediaStateChangedEventHandler = null;
    /**
     * Milliseconds spent in CONVERSATION, added up by computeDuration.
     */
    int duration = 0;
    /**
     * Wall-clock time of the previous computeDuration tick; zero means no tick has happened yet.
     */
    long lastComputedDuration = 0;
    CallDirection direction;
    Logger logger = new SilentLogger();
    PeerConnectionWrapper media;
    Thread thread;

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    public Call(String id) {
        this.id = id;
        // The thread starts before status and messaging are set, so early loop passes can fail
        // inside messaging.check; the loop catches and logs those failures and keeps going.
        thread = new Thread(this);
        thread.start();
        this.status = CallStatus.NEW;
    }

    public String getId() {
        return id;
    }

    public CallStatus getStatus() {
        return status;
    }

    public Endpoint getCaller() {
        return caller;
    }

    public Endpoint getReceptor() {
        return receptor;
    }

    public CallDirection getDirection() {
        return direction;
    }

    public MediaState getCallerMediaState() {
        return callerMediaState;
    }

    public void setCallerMediaState(MediaState callerMediaState) {
        this.callerMediaState = callerMediaState;
    }

    public MediaState getReceptorMediaState() {
        return receptorMediaState;
    }

    public void setReceptorMediaState(MediaState receptorMediaState) {
        this.receptorMediaState = receptorMediaState;
    }

    public Integer getDuration() {
        return duration;
    }

    public Date getStartedAt() {
        return startedAt;
    }

    public Date getFinishedAt() {
        return finishedAt;
    }

    public Messaging getMessaging() {
        return messaging;
    }

    public PeerConnectionWrapper getMedia() {
        return media;
    }

    public void setMediaStateChangedEventHandler(EventHandler<LocalMediaStateChangedEvent> mediaStateChangedEventHandler) {
        this.mediaStateChangedEventHandler = mediaStateChangedEventHandler;
    }

    public void setMessagingStateChangedHandler(EventHandler<MessagingStateChangedEvent> handler) {
        messaging.setStateChangedListener(handler);
    }

    public CallEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(CallEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void initMedia() {
        // Any previous wrapper is disposed first, so calling this again replaces the media
        // connection instead of leaving two open.
        if (null != media) {
            media.dispose();
            media = null;
        }
        // Needs ValtevexCall.initialize to have run, because the factory comes from the singleton.
        media = new PeerConnectionWrapper(ValtevexCall.getInstance().getPeerConnectionFactory(), this);
        // The handler is set before init so that state changes raised during init reach it.
        media.setStateChangedEventHandler(mediaStateChangedEventHandler);
        media.init();
    }

    public void accept() throws ValtevexException {
        // Only OUTBOUND is rejected; a call whose direction is still null passes this check.
        if (this.direction == CallDirection.OUTBOUND) {
            throw new ValtevexException("You can't accept an outbound call, " + toString());
        }
        CallResponse response = new CallResponse(CallStatus.ACCEPTED);
        messaging.send(response);
    }

    public void start(String answer) throws ValtevexException {
        // Only FINISHED is refused; media must already exist, or setAnswer fails on null.
        if (this.status == CallStatus.FINISHED) {
            throw new ValtevexException("Only call this method on ringing status," + toString());
        }
        media.setAnswer(answer);
    }


    public void reject() throws ValtevexException {
        // Allowed only for a RINGING call that is not OUTBOUND.
        if (this.status != CallStatus.RINGING || this.direction == CallDirection.OUTBOUND) {
            throw new ValtevexException("Only call this method on ringing state or must be have inbound call ," + toString());
        }
        messaging.send(new ByeRequest(CallFinishedReason.REJECTED));
    }

    public void hangup() throws ValtevexException {
        hangup(CallFinishedReason.HANGUP);
    }

    public void hangup(CallFinishedReason finishedReason) throws ValtevexException {
        if (this.status == CallStatus.FINISHED) {
            throw new ValtevexException("Call already finished, " + toString());
        }
        // The bye goes out first, then the listener hears the reason, then the status becomes
        // FINISHED. A second hangup therefore throws.
        messaging.send(new ByeRequest(finishedReason));
        eventListener.onCallFinished(finishedReason);
        setStatus(CallStatus.FINISHED, true);
    }

    public void ringing() throws ValtevexException {
        // NEW or TRYING are the only states from which ringing may be signalled.
        if (this.status != CallStatus.NEW && this.status != CallStatus.TRYING) {
            throw new ValtevexException("Only call this method on trying state, " + toString());
        }
        messaging.send(new CallResponse(CallStatus.RINGING));
    }

    /**
     * Synchronized so that two threads cannot run the teardown at the same time. If any step
     * throws, the rest are skipped and the error is only logged.
     */
    synchronized public void dispose() {
        try {
            logger.info(TAG, "Dispose call " + toString());
            messaging.close();
            if (null != media) {
                media.dispose();
                media = null;
            }
            ValtevexCall.getInstance().removeCall(this);
            // Setting FLUSHED ends the while loop in run, which stops the polling thread.
            setStatus(CallStatus.FLUSHED, true);
            if (logger != null && logger instanceof RemoteLogger) {
                ((RemoteLogger) logger).dispose();
            }
        } catch (Exception e) {
            logger.error(TAG, "Exception in dispose call", e);
        }
    }

    public void setStatus(CallStatus status, boolean isLocal) {
        // The listener is told only about real transitions, so setting the same status twice fires
        // no event.
        if (this.status != status) {
            logger.info(TAG, "invoking onCallStateChanged, from " + this.status + " =>" + status + " , is local :" + isLocal);
            this.status = status;
            if (eventListener != null) {
                eventListener.onCallStateChanged(status, isLocal);
            }
        }
        // The start time is stamped only the first time CONVERSATION is seen, and the finish time
        // only the first time FINISHED is seen; later transitions keep them.
        if (startedAt == null && status == CallStatus.CONVERSATION)
            startedAt = Calendar.getInstance().getTime();
        if (finishedAt == null && status == CallStatus.FINISHED)
            finishedAt = Calendar.getInstance().getTime();
    }

    private void computeDuration() {
        // The first tick only records a timestamp. After that, each tick during CONVERSATION adds
        // the elapsed gap: ticks at 1000 and 1050 ms add 50 to duration. Ticks in other states
        // move the timestamp forward without adding anything.
        if (lastComputedDuration != 0 && this.status == CallStatus.CONVERSATION) {
            duration += (int) (System.currentTimeMillis() - lastComputedDuration);
        }
        lastComputedDuration = System.currentTimeMillis();
    }

    @Override
    public void run() {
        while (this.status != CallStatus.FLUSHED) {
            logger.debug(TAG, "Call is running ...");
            try {
                computeDuration();
                messaging.check();
            } catch (Exception e) {
                logger.error(TAG, "", e);
            } finally {
                try {
                    // A 50 ms pause between passes; an interrupt only cuts the pause short, and
                    // the loop keeps running.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    @Override
    public String toString() {
        return "#" + id +
                " , status=" + (status == null ? "null" : status.toString()) +
                ", direction=" + (direction == null ? "null" : direction.toString());
    }
}

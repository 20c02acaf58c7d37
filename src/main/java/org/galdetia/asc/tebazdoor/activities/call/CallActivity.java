/*
 * Drives one call from the screen. onCreate wires the buttons and asks for permissions, then
 * joins. The join result reaches onJoined on the UI thread, which stores the call, rings an
 * inbound call and may answer it. The fields call, answered and ending are the state showControls
 * reads to pick the visible buttons. Every call event is moved to the UI thread before it touches
 * the views. Closing always goes through endCall.
 */
package org.galdetia.asc.tebazdoor.activities.call;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import io.valtevex.sdk.call.Call;
import io.valtevex.sdk.call.CallEventListener;
import io.valtevex.sdk.call.ValtevexCall;
import io.valtevex.sdk.call.core.ValtevexException;
import io.valtevex.sdk.call.enums.CallDirection;
import io.valtevex.sdk.call.enums.CallFinishedReason;
import io.valtevex.sdk.call.enums.CallStatus;
import io.valtevex.sdk.call.enums.JoinStatus;
import io.valtevex.sdk.call.log.SilentLogger;
import io.valtevex.sdk.call.messaging.MediaStateChangedEvent;
import io.valtevex.sdk.call.messaging.models.Endpoint;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.activities.health_doc_main.ActivityHealthDocMain;
import org.galdetia.asc.tebazdoor.activities.patient.ActivityPatient;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.databinding.ActivityCallBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;

/**
 * The call screen. Opened with the call's "call_id" and "access_token", and from the incoming-call
 * notification with "ACTION_TYPE" too (RECEIVE_CALL answers at once). Once the call permissions
 * are granted it joins the call, rings an inbound call and shows the call's state. When the call
 * ends App.callStatus becomes 2 and the screen closes.
 */
public class CallActivity extends ActivityParent implements CallEventListener {

    /**
     * onRequestPermissionsResult never compares this code; it rechecks the permissions themselves.
     */
    private static final int REQUEST_CODE_CALL_PERMISSIONS = 1;

    /**
     * Like Runnable, but allowed to throw the checked ValtevexException, so call operations can be
     * passed to act as lambdas.
     */
    private interface CallAction {
        void run() throws ValtevexException;
    }

    private ActivityCallBinding root;
    /** Set on the UI thread once the join succeeds. */
    private Call call;
    /**
     * answered is set only by accept, and ending only by endCall. Neither is ever reset, so the
     * answer buttons never come back after an answer, and no button comes back after the end.
     */
    private boolean answered, ending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityCallBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        setViewFunctions();
        showControls();
        if (hasCallPermissions())
            join();
        else
            ActivityCompat.requestPermissions(this, Statics.NEEDED_PERMISSIONS, REQUEST_CODE_CALL_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and the grant results are ignored; the current permissions decide. If
        // all are granted the activity joins; otherwise the message is shown and no join happens.
        if (hasCallPermissions())
            join();
        else
            root.txtCallStatus.setText("برای تماس، اجازه‌ی میکروفون لازم است.");
    }

    private boolean hasCallPermissions() {
        for (String permission : Statics.NEEDED_PERMISSIONS)
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    @Override
    protected void setViewFunctions() {
        // Accept, reject and hang up use call without a null check; they rely on showControls
        // hiding these buttons until onJoined has set it.
        root.btnAccept.setOnClickListener(view -> act(this::accept));
        root.btnReject.setOnClickListener(view -> act(() -> {
            // The reject is sent first, then endCall closes the screen without waiting for a
            // FINISHED state.
            call.reject();
            endCall();
        }));
        // Unlike reject, hang up does not call endCall; the screen closes when onCallStateChanged
        // reports FINISHED.
        root.btnHangup.setOnClickListener(view -> act(call::hangup));
        root.btnMute.setOnClickListener(view -> {
            if (call == null || call.getMedia() == null)
                return;
            // Reads the mute state back after toggling, so the button's selected state follows the
            // media rather than a local flag.
            call.getMedia().setMicrophoneMute(!call.getMedia().isMicrophoneMute());
            root.btnMute.setSelected(call.getMedia().isMicrophoneMute());
        });
        root.btnSpeaker.setOnClickListener(view -> {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
            root.btnSpeaker.setSelected(audioManager.isSpeakerphoneOn());
        });
        root.btnPatient.setOnClickListener(view -> startActivity(new Intent(this, ActivityPatient.class)));
        root.btnDocument.setOnClickListener(view -> startActivity(new Intent(this, ActivityHealthDocMain.class)));
    }

    private void join() {
        // Passing this makes the activity the call's event listener. The join result goes to
        // onJoined through runOnUiThread, so the views are touched only on the UI thread.
        act(() -> ValtevexCall.getInstance().initCall(getIntent().getStringExtra("call_id"),
                getIntent().getStringExtra("access_token"), new SilentLogger(), this,
                (status, joined) -> runOnUiThread(() -> onJoined(status, joined))));
    }

    private void onJoined(JoinStatus status, Call joined) {
        // On failure call stays null and the buttons stay hidden; INVALID_TOKEN, for example,
        // shows "Join failed: invalid_token".
        if (status != JoinStatus.SUCCESS) {
            root.txtCallStatus.setText("Join failed: " + status);
            return;
        }
        call = joined;
        call.setMessagingStateChangedHandler(event -> runOnUiThread(() -> root.txtMessagingState.setText(event.getNewState().toString())));
        call.setMediaStateChangedEventHandler(event -> runOnUiThread(() -> root.txtMediaState.setText(event.getNewState().toString())));
        root.txtMessagingState.setText(call.getMessaging().getState().toString());
        // Shows the other side: the receptor when this side placed the call, or the caller when it
        // received it. An empty or null display name falls back to the username.
        Endpoint other = call.getDirection() == CallDirection.OUTBOUND ? call.getReceptor() : call.getCaller();
        root.txtCallerUsername.setText(TextUtils.isEmpty(other.getDisplayName()) ? other.getUsername() : other.getDisplayName());
        if (call.getDirection() == CallDirection.INBOUND)
            act(() -> {
                call.ringing();
                if ("RECEIVE_CALL".equals(getIntent().getStringExtra("ACTION_TYPE")))
                    accept();
            });
        showControls();
    }

    private void accept() throws ValtevexException {
        // answered is set only after accept returns; if accept throws, act shows the message and
        // the answer buttons stay.
        call.accept();
        answered = true;
        showControls();
    }

    /** Runs a call operation; one the call's state refuses is shown instead. */
    private void act(CallAction action) {
        try {
            action.run();
        } catch (ValtevexException e) {
            root.txtCallStatus.setText(e.getMessage());
        }
    }

    /** Answer and reject while an inbound call rings unanswered, hang up otherwise. */
    private void showControls() {
        // Example: an inbound call in RINGING that is not yet answered shows accept and reject.
        // After accept, or for any outbound call, only hang up shows. Once ending is set, nothing
        // shows.
        boolean live = call != null && !ending;
        boolean ringingIn = live && call.getDirection() == CallDirection.INBOUND && !answered
                && (call.getStatus() == CallStatus.NEW || call.getStatus() == CallStatus.TRYING || call.getStatus() == CallStatus.RINGING);
        root.btnAccept.setVisibility(ringingIn ? View.VISIBLE : View.GONE);
        root.btnReject.setVisibility(ringingIn ? View.VISIBLE : View.GONE);
        root.btnHangup.setVisibility(live && !ringingIn ? View.VISIBLE : View.GONE);
    }

    /**
     * The call's own code has marked it FINISHED (after onCallFinished) or a reject is queued: the
     * call is disposed once its last packet is acknowledged, off the UI thread, then the screen
     * closes.
     */
    private void endCall() {
        // Both the reject button and a FINISHED state lead here, so the ending flag makes the
        // second call a no-op.
        if (ending || call == null)
            return;
        ending = true;
        App.callStatus = 2;
        Call ended = call;
        new Thread(() -> {
            // closeAndWait blocks, hence the separate thread. dispose runs only after messaging
            // has closed, and finish is posted back to the UI thread.
            ended.getMessaging().closeAndWait();
            ended.dispose();
            runOnUiThread(this::finish);
        }).start();
    }

    @Override
    public void onCallStateChanged(CallStatus callStatus, boolean isLocal) {
        runOnUiThread(() -> {
            // FLUSHED leaves the previous status text in place. showControls runs for every state,
            // because the status decides whether the answer buttons show.
            if (callStatus != CallStatus.FLUSHED)
                root.txtCallStatus.setText(callStatus.toString());
            if (callStatus == CallStatus.FINISHED)
                endCall();
            showControls();
        });
    }

    @Override
    public void onCallFinished(CallFinishedReason callFinishedReason) {
        // String.valueOf prints "null" for a null reason; otherwise it prints the wire spelling,
        // such as "rejected".
        runOnUiThread(() -> root.txtCallStatus.setText(String.valueOf(callFinishedReason)));
    }

    @Override
    public void onMediaStateChanged(MediaStateChangedEvent mediaStateChangedEvent) {
        runOnUiThread(() -> root.txtMediaState.setText(mediaStateChangedEvent.toString()));
    }
}

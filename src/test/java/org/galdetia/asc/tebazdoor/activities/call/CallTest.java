/*
 * Runs a doctor-to-patient call in one JVM against the StandIns servers. The patient signs in,
 * gives MyFirebaseService an FCM token and opens the customer home so the app stores an API token.
 * The doctor then signs in as a second user, which replaces that token, and places the call.
 * Pushes are read back from the StandIns FCM queue and rebuilt as RemoteMessages, which start
 * HeadsUpNotificationService, whose notification actions open CallActivity. App.callStatus is
 * shared static state: each test resets it to 0, and it reads 1 after a call is placed and 2 after
 * a hangup.
 */
package org.galdetia.asc.tebazdoor.activities.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import io.valtevex.sdk.call.Call;
import io.valtevex.sdk.call.ValtevexCall;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.health_doc_main.ActivityHealthDocMain;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.activities.main_new.ActivityMainNew;
import org.galdetia.asc.tebazdoor.activities.patient.ActivityPatient;
import org.galdetia.asc.tebazdoor.services.HeadsUpNotificationService;
import org.galdetia.asc.tebazdoor.services.MyFirebaseService;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A call between two phones in one JVM: the patient registers from the customer home, the doctor
 * registers from the doctor home and places the call; the patient's push goes through
 * MyFirebaseService, the ringing service's notification and its receiver to the call screen. Both
 * phones share one ValtevexCall, so the patient's is made afresh before the push arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /**
     * Captured before the doctor signs in, because Statics then reports the doctor's phone; it
     * also makes the FCM token "fcm-" + phone that pendingPush reads under.
     */
    private String patientPhone;

    @Before
    public void registerPatient() throws Exception {
        StandIns.start();
        // Reset because callStatus is static and keeps its value from the previous test;
        // doctorCalls expects it to become 1.
        App.callStatus = 0;
        // Granting every needed permission up front keeps the screens from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Statics.NEEDED_PERMISSIONS);
        StandIns.signInWithProfile("Sara", "Ahmadi");
        patientPhone = Statics.getUserPhone();
        // Registers the token that the StandIns FCM queue keys the patient's pushes by.
        Robolectric.buildService(MyFirebaseService.class).create().get().onNewToken("fcm-" + patientPhone);
        Robolectric.buildActivity(ActivityMainNew.class).setup();
        // The home's registration stores the API token in the "Quanomex" preferences; waiting for
        // it makes the patient known to the server before any call.
        StandIns.until(() -> apiToken() != null);
    }

    @Test
    public void wholeCall() throws Exception {
        CallActivity doctor = doctorCalls();
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.btn_hangup).getVisibility());
        Notification ringing = pushToPatient();
        // Action 1 answers, so the screen it opens reaches the conversation state; action 0, used
        // in the reject test, opens the same screen still ringing.
        ringing.actions[1].actionIntent.send();
        CallActivity patient = open(opened(CallActivity.class));
        // Opening the call screen must stop the ringing service, and the stopped-service record
        // shows that it did.
        assertEquals(HeadsUpNotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Both sides must reach "conversation" and the patient's media must be CONNECTED before
        // the names and states below mean anything.
        StandIns.until(() -> "conversation".equals(text(doctor, R.id.txt_call_status))
                && "conversation".equals(text(patient, R.id.txt_call_status)) && "CONNECTED".equals(text(patient, R.id.txt_media_state)));
        assertEquals("Reza Karimi", text(patient, R.id.txt_caller_username));
        assertEquals("Sara Ahmadi", text(doctor, R.id.txt_caller_username));
        assertEquals("JOINED", text(doctor, R.id.txt_messaging_state));

        // Each click toggles its button's selected state, so one click on each turns both on.
        patient.findViewById(R.id.btn_mute).performClick();
        patient.findViewById(R.id.btn_speaker).performClick();
        assertTrue(patient.findViewById(R.id.btn_mute).isSelected() && patient.findViewById(R.id.btn_speaker).isSelected());
        // The doctor's in-call buttons open the patient page and the health documents over the
        // call screen without ending the call.
        doctor.findViewById(R.id.btn_patient).performClick();
        assertEquals(ActivityPatient.class.getName(), shadowOf(doctor).getNextStartedActivity().getComponent().getClassName());
        doctor.findViewById(R.id.btn_document).performClick();
        assertEquals(ActivityHealthDocMain.class.getName(), shadowOf(doctor).getNextStartedActivity().getComponent().getClassName());

        doctor.findViewById(R.id.btn_hangup).performClick();
        // A hangup from the doctor finishes both screens; the patient's status then reads "hangup"
        // and callStatus ends at 2.
        StandIns.until(() -> doctor.isFinishing() && patient.isFinishing());
        assertEquals("hangup", text(patient, R.id.txt_call_status));
        assertEquals(2, App.callStatus);
    }

    @Test
    public void patientRejectsFromTheRingingDialog() throws Exception {
        CallActivity doctor = doctorCalls();
        pushToPatient().actions[0].actionIntent.send();
        CallActivity patient = open(opened(CallActivity.class));
        StandIns.until(() -> "ringing".equals(text(patient, R.id.txt_call_status)));
        assertTrue(patient.findViewById(R.id.btn_accept).isShown() && patient.findViewById(R.id.btn_reject).isShown());
        // Rejecting finishes both screens, and the doctor's status shows "rejected".
        patient.findViewById(R.id.btn_reject).performClick();
        StandIns.until(() -> doctor.isFinishing() && patient.isFinishing());
        assertEquals("rejected", text(doctor, R.id.txt_call_status));
    }

    /** The failed join also ends the call it made: no new thread is left polling a call. */
    @Test
    public void joiningWithATokenTheServerDoesNotKnowFails() {
        // Threads already inside Call.run before this screen exists; any left by earlier tests are
        // allowed to remain.
        Set<Thread> polling = pollingThreads();
        // The server knows neither the call id nor the token, so the join fails with
        // invalid_token.
        Intent intent = new Intent(App.context, CallActivity.class).putExtra("call_id", "nocall").putExtra("access_token", "unknown");
        CallActivity screen = open(intent);
        StandIns.until(() -> text(screen, R.id.txt_call_status).startsWith("Join failed"));
        assertEquals("Join failed: invalid_token", text(screen, R.id.txt_call_status));
        // The hangup button stays hidden when no call was joined.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_hangup).getVisibility());
        // Passes once every polling thread still running was already running at the start, so the
        // failed join's thread has ended.
        StandIns.until(() -> polling.containsAll(pollingThreads()));
    }

    @Test
    public void aCallPushIsDroppedWhileACallIsActive() throws Exception {
        CallActivity doctor = doctorCalls();
        // A second push while the doctor's call is active must not start the ringing service.
        Robolectric.buildService(MyFirebaseService.class).create().get().onMessageReceived(pendingPush());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idle(); // the toast is shown from the main thread
        assertEquals("New call received but there is active call in queue  ", ShadowToast.getTextOfLatestToast());
        // Ends the call so the test leaves no call running.
        doctor.findViewById(R.id.btn_hangup).performClick();
        StandIns.until(doctor::isFinishing);
    }

    @Test
    public void theRingingServiceRingsOneRingtoneAndLetsAllGoWhenStopped() {
        List<MediaPlayer> ringtones = new ArrayList<>();
        // Gives every MediaPlayer source valid media info so Robolectric's shadow can prepare and
        // play it; the create listener records each ringtone in creation order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ringtones.add(player));
        Intent ring = new Intent(App.context, HeadsUpNotificationService.class).putExtra("call_id", "c1").putExtra("access_token", "t1");
        ServiceController<HeadsUpNotificationService> controller = Robolectric.buildService(HeadsUpNotificationService.class, ring).create();
        HeadsUpNotificationService service = controller.get();
        // not recreated after the system kills it: that would ring with no notification to stop it
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(ring, 0, 1));
        // A second start command makes a new ringtone and releases the first: index 0 has ended
        // and index 1 plays, so only one rings.
        service.onStartCommand(ring, 0, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtones.get(0)).getState());
        assertTrue(ringtones.get(1).isPlaying());

        // Destroying the service releases the remaining ringtone and abandons the audio focus it
        // requested.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtones.get(1)).getState());
        assertNotNull(shadowOf(App.context.getSystemService(AudioManager.class)).getLastAbandonedAudioFocusListener());
    }

    /** The doctor registers from the doctor home and calls the patient from there. */
    private CallActivity doctorCalls() throws Exception {
        // Remembered so the wait below can tell when the doctor's home has stored a different API
        // token.
        String patientApiToken = apiToken();
        String token = StandIns.signInWithProfile("Reza", "Karimi");
        // Upgrades the account on the server before the doctor home opens; Statics.setDoctor sets
        // the local flag the app reads.
        StandIns.post(StandIns.WEB + "customer/application/android/makeMeDoctor", "user_token", token, "nezam_pezeshki_code", "1234");
        Statics.setDoctor(true);
        ActivityMainDoctor home = Robolectric.buildActivity(ActivityMainDoctor.class).setup().get();
        // The call goes out only after the home has replaced the patient's API token with the
        // doctor's.
        StandIns.until(() -> !patientApiToken.equals(apiToken()));
        home.call(patientPhone);
        Intent call = opened(CallActivity.class);
        // Placing the call sets callStatus to 1 before the call screen is built.
        assertEquals(1, App.callStatus);
        CallActivity screen = open(call);
        // A non-empty caller name shows the screen has received its call details.
        StandIns.until(() -> text(screen, R.id.txt_caller_username).length() > 0);
        return screen;
    }

    /** Delivers the patient's pending push to the patient's own SDK and runs the ringing service it starts; answers the call notification. */
    private Notification pushToPatient() throws Exception {
        RemoteMessage push = pendingPush();
        ValtevexCall.initialize(App.context, null);
        // One-element array so the create listener's lambda can store the player it sees.
        MediaPlayer[] ringtone = new MediaPlayer[1];
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ringtone[0] = player);
        Robolectric.buildService(MyFirebaseService.class).create().get().onMessageReceived(push);
        // MyFirebaseService only starts the ringing service; the started intent carries the call
        // extras into the service built on the next line.
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        HeadsUpNotificationService service = Robolectric.buildService(HeadsUpNotificationService.class, ring).create().startCommand(0, 1).get();
        assertTrue(ringtone[0].isPlaying());
        // The foreground notification carries the actions the tests send to answer or reject.
        return shadowOf(service).getLastForegroundNotification();
    }

    private RemoteMessage pendingPush() throws Exception {
        String token = "fcm-" + patientPhone;
        // The server returns the token's pushes as a JSON array and only index 0 is used; an empty
        // array makes getJSONObject(0) throw.
        JSONObject data = new JSONArray(new String(new URL("http://127.0.0.1:8481/fcm/" + token).openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getJSONObject(0);
        RemoteMessage.Builder message = new RemoteMessage.Builder(token);
        // Every data value is copied as a string, the only form RemoteMessage data takes.
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            message.addData(key, data.getString(key));
        }
        return message.build();
    }

    private static Intent opened(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        // Each poll takes the next started activity off the application's queue; intents for other
        // classes are dropped, and the wait ends at the first match.
        StandIns.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    private static CallActivity open(Intent intent) {
        return Robolectric.buildActivity(CallActivity.class, intent).setup().get();
    }

    /** The threads running a call's polling loop (Call.run). */
    private static Set<Thread> pollingThreads() {
        Set<Thread> threads = new HashSet<>();
        // A thread counts if any frame anywhere in its stack is Call.run.
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            for (StackTraceElement frame : stack)
                if (frame.getClassName().equals(Call.class.getName()) && frame.getMethodName().equals("run"))
                    threads.add(thread);
        });
        return threads;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String apiToken() {
        // Null until a home screen has registered and stored the API token.
        return App.context.getSharedPreferences("Quanomex", Context.MODE_PRIVATE).getString("AppApiToken", null);
    }
}

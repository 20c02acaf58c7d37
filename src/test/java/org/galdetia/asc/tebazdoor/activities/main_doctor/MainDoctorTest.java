/*
 * Runs the doctor home screen under Robolectric as a signed-in doctor, using HTTP routes under
 * StandIns.WEB to build each scene beforehand. Two public static helpers, customerWithReserve and
 * startTurn, create a paying customer with a reserve and start that reserve's turn from the doctor
 * side. Because each sign-in replaces the user held in Statics, tests sign the doctor in last, or
 * again, before open() builds the activity. List rows are read by binding the adapter directly,
 * and until() polls until asynchronous loads land. Dialog clicks, started activities, activity
 * results, permissions and toasts are driven and read through Robolectric shadows.
 */
package org.galdetia.asc.tebazdoor.activities.main_doctor;

import static org.galdetia.asc.tebazdoor.StandIns.WEB;
import static org.galdetia.asc.tebazdoor.StandIns.get;
import static org.galdetia.asc.tebazdoor.StandIns.post;
import static org.galdetia.asc.tebazdoor.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.health_doc_main.HealthDocumentsTest;
import org.galdetia.asc.tebazdoor.activities.call.CallActivity;
import org.galdetia.asc.tebazdoor.activities.profile.ActivityProfile;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctor home (ActivityMainDoctor) against the stand-in servers, as a signed-in doctor. */
@RunWith(RobolectricTestRunner.class)
public class MainDoctorTest {

    /**
     * The controller is kept so tests can call pause().resume() and make the screen reload what it
     * shows on resume.
     */
    private ActivityController<ActivityMainDoctor> controller;
    private ActivityMainDoctor screen;

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** A new customer with a profile who pays and reserves a visit (any doctor's if doctorId is 0); answers {phone, token, name}. */
    public static String[] customerWithReserve(int doctorId) throws Exception {
        // A fresh phone number serves as the family name, so the display name "Pat <number>" is
        // unique and can be used to find this customer's rows.
        String family = StandIns.newPhone();
        // signInWithProfile leaves this customer as the current user, which is why the phone is
        // read back from Statics here.
        String token = StandIns.signInWithProfile("Pat", family), phone = Statics.getUserPhone();
        // The account is credited before reserving so the visit can be paid for.
        post(WEB + "standin/credit", "phone", phone, "amount", "50000");
        // A doctorId of 0 selects the route that reserves with no particular doctor.
        if (doctorId == 0) post(WEB + "customer/application/android/reserveOnlineCall", "user_token", token);
        else post(WEB + "customer/application/android/reserveOnlineCallExactDoctor", "user_token", token, "doctor_id", "" + doctorId);
        return new String[]{phone, token, "Pat " + family};
    }

    /** Chooses this customer's open reserve and starts its turn over the doctor's routes, as the dashboard does; answers startATurn's data. */
    public static JSONObject startTurn(String doctorToken, String customerName) throws Exception {
        JSONArray reserves = get(WEB + "doctor/application/android/reserves/" + doctorToken).getJSONArray("data");
        // The loop has no bound: if no reserve matches, getJSONObject throws once i passes the
        // end, so the test fails instead of receiving null.
        for (int i = 0; ; i++)
            if (reserves.getJSONObject(i).getString("customer").equals(customerName)) {
                String id = "" + reserves.getJSONObject(i).getInt("id");
                // The reserve is chosen before its turn is started, the same order the dashboard
                // uses.
                post(WEB + "doctor/application/android/chooseReserve", "user_token", doctorToken, "reserve_id", id);
                return post(WEB + "doctor/application/android/startATurn", "user_token", doctorToken, "reserve_id", id).getJSONObject("data");
            }
    }

    private void open() {
        controller = Robolectric.buildActivity(ActivityMainDoctor.class).setup();
        screen = controller.get();
    }

    private <T extends View> T view(int id) {
        return screen.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The text a list row shows, bound as the list binds it. */
    private static String rowText(RecyclerView list, int position, int textId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder straight from the adapter reads any position, including
        // rows the RecyclerView has not laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(textId)).getText().toString();
    }

    private static boolean shows(RecyclerView list, int textId, String text) {
        // The adapter stays null until the screen has loaded its data; returning false lets
        // until() keep waiting.
        if (list.getAdapter() == null) return false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (rowText(list, i, textId).equals(text)) return true;
        return false;
    }

    /** Taps a button of the latest dialog (its click arrives through the main looper). */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The click is posted to the main looper, so idling runs the dialog's handler before this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void dashboardShowsEarningsReservesProfileAndCommentsOnEveryResume() throws Exception {
        // Using the phone as the family name lets the name and medical code asserted below be
        // built from it.
        String family = StandIns.newPhone(), doctorToken = StandIns.signInAsDoctor(family), doctorPhone = Statics.getUserPhone();
        // A top-up goes to the doctor's own phone; only the visited customer's row is expected in
        // the wallet list, not the top-up.
        post(WEB + "standin/credit", "phone", doctorPhone, "amount", "50000"); // a top-up is no earning
        JSONObject me = get(WEB + "doctor/application/android/doctor/" + doctorToken).getJSONObject("data");
        String[] visited = customerWithReserve(me.getInt("id"));
        String reserveId = "" + startTurn(doctorToken, visited[2]).getInt("reserve_id");
        // Finishing the turn records the earning, and the customer then leaves a rank-4 comment,
        // so the average shown below is 4.
        post(WEB + "doctor/application/android/finishReserve", "user_token", doctorToken, "reserve_id", reserveId);
        post(WEB + "customer/application/android/newResponseForDoctor", "user_token", visited[1],
                "doctor_id", "" + me.getInt("id"), "comment", "very kind", "rank", "4");
        // customerWithReserve signed the customer in, so the doctor is signed in again before the
        // screen opens.
        StandIns.signIn(doctorPhone);

        open();
        RecyclerView wallet = view(R.id.rec_v_wallet_history), comments = view(R.id.rec_v_comments_for_visit);
        // Waits on all four because the earnings, comments, profile and posts load separately.
        until(() -> shows(wallet, R.id.txt_customer, visited[2]) && shows(comments, R.id.txt_comment, "very kind")
                && !text(R.id.txt_doctor_name).isEmpty()
                && ((RecyclerView) view(R.id.rec_v_learning)).getAdapter() != null);
        assertEquals("Sara " + family, text(R.id.txt_doctor_name));
        assertEquals("PhD _ Cardiology", text(R.id.txt_doctor_degree));
        assertEquals("کد نظام پزشکی: M-" + family, text(R.id.txt_nezam_pezeshki_code));
        assertEquals("کد مشاور: " + me.getString("teb_az_dor_code"), text(R.id.txt_teb_az_dor_code));
        assertEquals("0 پست", text(R.id.txt_post_count));
        assertEquals(4f, ((RatingBar) view(R.id.rb_doctor_rate)).getRating(), 0f);
        assertTrue(isVisible(view(R.id.txt_no_post_yet)));

        String[] waiting = customerWithReserve(me.getInt("id"));
        StandIns.signIn(doctorPhone);
        // This reserve is created after the screen opened, so it appears only if pause and resume
        // reload the list.
        controller.pause().resume();
        until(() -> shows(view(R.id.rec_v_online_doctor), R.id.txt_customer, waiting[2]));
    }

    @Test
    public void tabsAndPanelsAndBackClosingAPanelFirst() throws Exception {
        StandIns.signInAsDoctor(StandIns.newPhone());
        open();
        int[] tabs = {R.id.profile, R.id.learning, R.id.online_doctor, R.id.wallet};
        int[] pages = {R.id.rv_profile, R.id.rv_learning, R.id.rv_online_doctor, R.id.rv_wallet};
        for (int tab : tabs) {
            view(R.id.navigation).findViewById(tab).performClick();
            // Each tap must show its own page and hide the other three.
            for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i] == tab, isVisible(view(pages[i])));
        }
        view(R.id.navigation).findViewById(R.id.profile).performClick();
        view(R.id.txt_status_report).performClick();
        assertTrue(isVisible(view(R.id.rv_status_report)));
        assertFalse(isVisible(view(R.id.sv_doctor)));
        // Back closes an open panel first and returns to the main scroll view; with no panel open,
        // the first back only shows a toast and the second finishes the activity.
        screen.onBackPressed();
        assertFalse(isVisible(view(R.id.rv_status_report)));
        assertTrue(isVisible(view(R.id.sv_doctor)));
        view(R.id.img_last_comments_for_visits).performClick();
        assertTrue(isVisible(view(R.id.rv_comments_for_visit)));
        screen.onBackPressed();
        assertFalse(isVisible(view(R.id.rv_comments_for_visit)));
        view(R.id.btn_show_new_post_dialog).performClick();
        assertTrue(isVisible(view(R.id.cv_new_post)));
        screen.onBackPressed();
        assertFalse(isVisible(view(R.id.cv_new_post)));
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertEquals("in 3 seconds press back again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tappingAnOpenReserveStartsATurnAndCallsThePatient() throws Exception {
        String[] patient = customerWithReserve(0);
        // Registers the patient with the local service on port 8481 using the notification token
        // "fcm-" plus the phone, the same key later used to read back the pushes sent to that
        // patient.
        post("http://127.0.0.1:8481/authorize", "username", patient[0], "displayName", patient[2], "notificationToken", "fcm-" + patient[0]);
        StandIns.signInAsDoctor(StandIns.newPhone());
        open();
        RecyclerView reserves = view(R.id.rec_v_online_doctor);
        // Waiting for the API token as well keeps the tap from running before the screen has
        // fetched it.
        until(() -> shows(reserves, R.id.txt_customer, patient[2]) && screen.getAppApiToken() != null);
        for (int i = 0; ; i++)
            if (rowText(reserves, i, R.id.txt_customer).equals(patient[2])) {
                reserves.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                // The row is scrolled into view and the looper idled first, because
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out.
                reserves.findViewHolderForAdapterPosition(i).itemView.performClick();
                break;
            }

        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(1, App.callStatus);
        assertEquals(patient[0], App.phone_number);
        assertEquals(patient[2], App.customer_name);
        assertFalse(call.getStringExtra("access_token").isEmpty());
        JSONArray pushes = new JSONArray(new String(new URL("http://127.0.0.1:8481/fcm/fcm-" + patient[0])
                .openStream().readAllBytes(), "UTF-8"));
        // The first push sent to the patient carries the same call id the call screen was started
        // with.
        assertEquals(call.getStringExtra("call_id"), new JSONObject(pushes.getJSONObject(0).getString("payload")).getString("callId"));
    }

    @Test
    public void backFromAnEndedCallEndsTheTurnAndFinishesTheVisit() throws Exception {
        String[] patient = customerWithReserve(0);
        String doctorToken = StandIns.signInAsDoctor(StandIns.newPhone());
        JSONObject turn = startTurn(doctorToken, patient[2]);
        // Setting App's turn fields and call status before opening makes the screen behave as
        // after an ended call: it asks for confirmation and resets the status to 0.
        App.reserveId = turn.getInt("reserve_id");
        App.turnId = turn.getInt("turn_id");
        App.callStatus = 2;

        open();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "آیا جلسه ی ویزیت را پایان میدهید؟".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(0, App.callStatus);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming must show the closing toast, add the patient to the wallet history and drop
        // the patient from the reserves.
        until(() -> "نشست ویریت به پایان رسید و مبلغ حق ویزیت به حساب شما نشست.".equals(ShadowToast.getTextOfLatestToast())
                && shows(view(R.id.rec_v_wallet_history), R.id.txt_customer, patient[2])
                && !shows(view(R.id.rec_v_online_doctor), R.id.txt_customer, patient[2]));
    }

    /** Opens the new-post form and gives it a photo from the camera, as Android hands one back. */
    private void newPostWithPhoto() {
        view(R.id.navigation).findViewById(R.id.learning).performClick();
        view(R.id.btn_show_new_post_dialog).performClick();
        view(R.id.img_post_image).performClick();
        // The positive button picks the camera; the gallery test uses the negative button for the
        // other source.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo comes back as a small bitmap in the "data" extra.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, photo);
    }

    @Test
    public void aPublishedPostShowsInTheDoctorsPostsAndTheCustomersFeed() throws Exception {
        String customerToken = StandIns.signInWithProfile("Feed", "Reader");
        StandIns.signInAsDoctor(StandIns.newPhone());
        open();
        newPostWithPhoto();
        String text = "Drink water " + Statics.getUserPhone();
        ((EditText) view(R.id.edt_post_text)).setText(text);
        view(R.id.btn_send_post).performClick();
        // The form closes only once the post has been sent.
        until(() -> !isVisible(view(R.id.cv_new_post)));

        JSONArray feed = get(WEB + "customer/application/android/posts/" + customerToken).getJSONArray("data");
        // The newest post comes first in the customer's feed.
        assertEquals(text, feed.getJSONObject(0).getString("dsc"));
        controller.pause().resume();
        until(() -> shows(view(R.id.rec_v_learning), R.id.txt_dsc, text));
    }

    @Test
    public void aPostWithEmptyTextShowsTheFieldErrorAndStaysOpen() throws Exception {
        StandIns.signInAsDoctor(StandIns.newPhone());
        open();
        newPostWithPhoto();
        view(R.id.btn_send_post).performClick();
        // Sending with empty text sets an error on the field and leaves the form open.
        assertEquals("نباید خالی باشد.", ((EditText) view(R.id.edt_post_text)).getError().toString());
        assertTrue(isVisible(view(R.id.cv_new_post)));
    }

    @Test
    public void galleryAsksForStoragePermissionAndOpensTheChooserOnceGranted() throws Exception {
        StandIns.signInAsDoctor(StandIns.newPhone());
        open();
        view(R.id.btn_show_new_post_dialog).performClick();
        view(R.id.img_post_image).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // This drops the permission screen's started activity, so the next read returns the
        // chooser.
        shadowOf(screen).getNextStartedActivityForResult(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, matching the grant above.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aPhotoFromDownloadsIsRefusedWithoutACrash() throws Exception {
        StandIns.signInAsDoctor(StandIns.newPhone());
        // HealthDocumentsTest.Gallery answers for both the downloads-documents and media store
        // authorities, so resolving the chosen URI reaches a provider rather than failing on a
        // missing one.
        Robolectric.setupContentProvider(HealthDocumentsTest.Gallery.class, "com.android.providers.downloads.documents");
        Robolectric.setupContentProvider(HealthDocumentsTest.Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        view(R.id.btn_show_new_post_dialog).performClick();
        view(R.id.img_post_image).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.providers.downloads.documents/document/7")));
        // A downloads-documents URI ends in a toast instead of a selected image, and the screen
        // stays usable.
        assertEquals("no image selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editProfileOpensTheProfileScreenInEditMode() throws Exception {
        StandIns.signInAsDoctor(StandIns.newPhone());
        open();
        view(R.id.txt_change_profile).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityProfile.class.getName(), intent.getComponent().getClassName());
        // The "edit" extra set to true opens the profile in edit mode rather than as first-time
        // setup.
        assertTrue(intent.getBooleanExtra("edit", false));
    }
}

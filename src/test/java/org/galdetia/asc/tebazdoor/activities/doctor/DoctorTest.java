/*
 * Tests a doctor's page, ActivityDoctor, against the StandIns servers and provides helpers that
 * other tests reuse. newDoctor makes a doctor and looks up its id in the online list, and open
 * waits on the app's Volley queue for three finished requests. grantAskedPermissions, payFee and
 * reservesOnceCredited replay the permission, fee and reserve steps, which DoctorsListTest walks
 * through as well. The page's data is read from its view binding under root. Reserves live on the
 * server, so a visit reserved in a test shows up in myReserves for the same user token.
 */
package org.galdetia.asc.tebazdoor.activities.doctor;

import static org.galdetia.asc.tebazdoor.StandIns.WEB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** A doctor's page: profile, rank, codes, posts, visit comments, status report; asking for a call with the doctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    /** A new doctor made through the stand-in, with one published post when post is given; answers its id. */
    public static int newDoctor(String family, String post) throws Exception {
        // Callers make the family unique with a fresh phone number, so the lookup below finds only
        // this doctor.
        String token = StandIns.signInAsDoctor(family);
        if (post != null) StandIns.publishPost(token, post);
        JSONArray doctors = StandIns.get(WEB + "customer/application/android/onlineDoctors/" + token)
                .getJSONObject("data").getJSONArray("items");
        // The loop has no end bound: if the family is not listed, getJSONObject throws once i
        // passes the end of the array.
        for (int i = 0; ; i++)
            if (doctors.getJSONObject(i).getString("family").equals(family)) return doctors.getJSONObject(i).getInt("id");
    }

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Opens the page and waits for the server's three answers (the page shows stored ones first). */
    public static ActivityDoctor open(int doctorId) {
        int[] answered = {0};
        // Counts finished requests on the app-wide queue; the listener is not removed here.
        App.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) answered[0]++;
        });
        Intent intent = new Intent(App.context, ActivityDoctor.class).putExtra("doctor_id", doctorId);
        ActivityDoctor page = Robolectric.buildActivity(ActivityDoctor.class, intent).setup().get();
        // Finished requests are counted, not successful ones, so error answers also end the wait,
        // and pageOfNoDoctorSaysSo depends on that.
        StandIns.until(() -> answered[0] >= 3);
        return page;
    }

    @Test
    public void showsProfileRankCodesPostsVisitCommentsAndTheStatusReport() throws Exception {
        String family = "Bahrami" + StandIns.newPhone();
        int doctorId = newDoctor(family, "Eat fruit, not juice.");
        // A separate new user rates the doctor 4 with a comment, so the page has exactly one visit
        // comment to show.
        StandIns.post(WEB + "customer/application/android/newResponseForDoctor", "user_token", StandIns.signIn(StandIns.newPhone()),
                "doctor_id", String.valueOf(doctorId), "comment", "Listened patiently", "rank", "4");
        StandIns.signInWithProfile("Omid", "Omidi");
        ActivityDoctor page = open(doctorId);
        assertEquals("Sara " + family, page.root.txtDoctorName.getText().toString());
        assertEquals("کد نظام پزشکی: M-" + family, page.root.txtNezamPezeshkiCode.getText().toString());
        // The consultant code is 10000 plus the doctor's id, so doctor 7 shows 10007.
        assertEquals("کد مشاور: " + (10000 + doctorId), page.root.txtTebAzDorCode.getText().toString());
        // With a single rating of 4, the page's rate is 4.
        assertEquals(4f, page.root.rbDoctorRate.getRating(), 0);

        // Each section tap replaces the profile with a list, and onBackPressed brings the profile
        // back so the next section can be tapped.
        page.root.txtLastPosts.performClick();
        assertEquals("Eat fruit, not juice.", text(page.root.recVPosts, R.id.txt_dsc));
        page.onBackPressed();
        page.root.txtLastCommentsForVisits.performClick();
        assertEquals("Listened patiently", text(page.root.recVCommentsForVisit, R.id.txt_comment));
        RatingBar stars = page.root.recVCommentsForVisit.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.rb_customer_for_doctor);
        assertEquals(4f, stars.getRating(), 0); // four filled stars
        page.onBackPressed();
        page.root.txtStatusReport.performClick();
        assertEquals(View.VISIBLE, page.root.rvStatusReport.getVisibility());
        page.onBackPressed();
        // Back from the status report hides the report list and shows the profile scroll view
        // again.
        assertEquals(View.GONE, page.root.rvStatusReport.getVisibility());
        assertEquals(View.VISIBLE, page.root.svDoctor.getVisibility());
    }

    /** The text of a view in the first row of a list that has just been shown. */
    private static String text(RecyclerView list, int id) {
        // Runs pending main-thread work so the list lays out its first row before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void callAsksForPermissionsThenForTheFeeAndSucceedsOnceTheWalletIsCredited() throws Exception {
        int doctorId = newDoctor("Bahrami" + StandIns.newPhone(), null);
        StandIns.signInWithProfile("Omid", "Omidi");
        ActivityDoctor page = open(doctorId);
        // The first tap only asks for permissions; the grant then leads on to the fee dialog.
        page.root.btnCallDoctor.performClick();
        grantAskedPermissions(page);
        // With an empty wallet, reserving leads to the payment page, whose URL ends in the user
        // token and the fee amount.
        assertEquals("https://pay.clinic.example/index/pay/" + Statics.getUserToken() + "/50000", payFee(page));
        reservesOnceCredited(page.root.btnCallDoctor);
        assertEquals(doctorId, StandIns.get(WEB + "customer/application/android/myReserves/" + Statics.getUserToken())
                .getJSONArray("data").getJSONObject(0).getInt("doctor_id"));
        // while that visit is open, the page refuses a second one
        open(doctorId).root.btnCallDoctor.performClick();
        assertEquals("شما یک وقت مشاوره ی رزرو شده دارید و تا پایان آن نمی توانید وقت دومی رزرو کنید.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageOfNoDoctorSaysSo() throws Exception {
        StandIns.signInWithProfile("Omid", "Omidi");
        // No doctor has this id; the failed request still ends the wait in open, and the page
        // shows an error toast.
        open(999999);
        assertEquals("خطا", ShadowToast.getTextOfLatestToast());
    }

    /** Grants the permissions the screen asked for and hands it the answer, as the system does. */
    public static void grantAskedPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(App.getInstance()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    /** Waits for the fee dialog (the visit fee, 50000 toman), taps its button and answers the page it opens. */
    public static String payFee(Activity screen) {
        StandIns.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog fee = ShadowAlertDialog.getLatestAlertDialog();
        // The spaces around the amount keep a longer number that contains 50000 from matching.
        assertTrue(shadowOf(fee).getMessage().toString().contains(" 50000 "));
        fee.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the click before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        return page.getDataString();
    }

    /** Credits the wallet with the fee, taps the reserve button again: the success toast and notification. */
    public static void reservesOnceCredited(View button) throws Exception {
        // Credits the user's wallet, found by phone, with exactly the fee, so the next tap can
        // pay.
        StandIns.post(WEB + "standin/credit", "phone", Statics.getUserPhone(), "amount", "50000");
        button.performClick();
        // The reserve answer arrives from the network, so the test waits for a toast before
        // checking its text.
        StandIns.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("رزرو وقت انجام شد در اسرع وقت با شما تماس خواهیم گرفت.", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = App.context.getSystemService(NotificationManager.class);
        // Success also posts a notification on channel "6546", and that channel must exist.
        assertEquals("6546", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
        assertNotNull(notifications.getNotificationChannel("6546"));
    }
}

/*
 * Checks the doctor rating screen against the StandIns web service. The screen opens either with a
 * doctor_id extra or with none, in which case it shows the customer's last visited doctor. setUp
 * creates a doctor with no post and keeps its id and family name. Each test signs a customer in
 * and opens the screen through open, which waits until the doctor's name is shown. The rating test
 * then checks the refused short comment, the success toast, the delayed close and the comment the
 * server stored.
 */
package org.galdetia.asc.tebazdoor.activities.new_response_for_doctor;

import static org.galdetia.asc.tebazdoor.StandIns.WEB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.doctor.DoctorTest;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Rating a doctor: the doctor named by doctor_id or else the last one visited; a comment of ten or more characters. */
@RunWith(RobolectricTestRunner.class)
public class NewResponseForDoctorTest {

    /**
     * Made different per test by the phone number appended in setUp; the screen is expected to
     * show it after the first name Sara.
     */
    private String family;
    private int doctorId;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        family = "Ebrahimi" + StandIns.newPhone();
        doctorId = DoctorTest.newDoctor(family, null);
    }

    private static ActivityNewResponseForDoctor open(Intent intent) {
        ActivityNewResponseForDoctor screen = Robolectric.buildActivity(ActivityNewResponseForDoctor.class, intent).setup().get();
        // The name text stays empty until the server answers, so callers get a screen whose doctor
        // is already shown; a null intent carries no doctor_id.
        StandIns.until(() -> screen.root.txtDoctorName.getText().length() > 0);
        return screen;
    }

    @Test
    public void ratesTheLastDoctorWhenNoneIsNamedAndCloses() throws Exception {
        String token = StandIns.signInWithProfile("Kian", "Karimi");
        // Credits the customer before reserving a call with the doctor; that reservation is what
        // makes this doctor the last one visited.
        StandIns.post(WEB + "standin/credit", "phone", Statics.getUserPhone(), "amount", "50000");
        StandIns.post(WEB + "customer/application/android/reserveOnlineCallExactDoctor", "user_token", token,
                "doctor_id", String.valueOf(doctorId));
        ActivityNewResponseForDoctor screen = open(null);
        assertEquals("Sara " + family, screen.root.txtDoctorName.getText().toString());

        // "Good doc" has eight characters, under the ten required, so an error is set on the
        // field.
        screen.root.edtResponse.setText("Good doc");
        screen.root.btnSendResponse.performClick();
        assertNotNull(screen.root.edtResponse.getError());

        screen.root.edtResponse.setText("Very kind and careful");
        screen.root.rbResponse.setRating(8);
        screen.root.btnSendResponse.performClick();
        StandIns.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("با موفقیت ارسال شد.", ShadowToast.getTextOfLatestToast());
        // The screen is still open right after the toast and finishes only once three seconds of
        // main looper time have passed.
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
        JSONArray comments = StandIns.get(WEB + "customer/application/android/getCommentsForDoctorVisits/" + token + "/" + doctorId)
                .getJSONArray("data");
        assertEquals(1, comments.length()); // the short comment was never sent
        JSONObject comment = comments.getJSONObject(0);
        assertEquals("Very kind and careful", comment.getString("comment"));
        assertEquals(4, comment.getInt("rank")); // eight of ten stars, sent halved
    }

    @Test
    public void loadsTheDoctorNamedByDoctorId() throws Exception {
        StandIns.signInWithProfile("Kian", "Karimi");
        // No reservation is made in this test, so the name can only come from the doctor_id extra.
        ActivityNewResponseForDoctor screen = open(new Intent(App.context, ActivityNewResponseForDoctor.class).putExtra("doctor_id", doctorId));
        assertEquals("Sara " + family, screen.root.txtDoctorName.getText().toString());
    }
}

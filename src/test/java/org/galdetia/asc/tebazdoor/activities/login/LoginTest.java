/*
 * Drives the login screen under Robolectric against HTTP routes reached through StandIns. It
 * covers typing a phone, requesting and reading back the one-time code, the countdown and resend
 * link, the guest posts panel, and where a valid code leads. Each test starts StandIns, resets the
 * static App.shouldGoToMain and builds a fresh ActivityLogin, so it begins at the phone field. The
 * helpers chain together: requestCode fills the field and taps, codeSentTo reads the code the
 * server holds for that phone, and signIn combines both, submits the code and returns the intent
 * of the next screen. Timers advance only when the main looper is idled.
 */
package org.galdetia.asc.tebazdoor.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.activities.profile.ActivityProfile;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ActivityLogin login;

    @Before
    public void setUp() {
        StandIns.start();
        // The field is static and outlives each test, so it is reset here; a successful sign-in is
        // expected to set it to true.
        App.shouldGoToMain = false;
        login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    private static String codeSentTo(String phone) {
        try {
            // Reads back the code recorded for this phone from a route under StandIns.WEB. Any
            // failure, such as I/O or a missing JSON field, becomes an AssertionError so callers
            // need no throws clause.
            return StandIns.get(StandIns.WEB + "standin/otp/" + phone).getJSONObject("data").getString("otp_code");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void requestCode(String phone) {
        login.root.edtPhone.setText(phone);
        login.root.btnRequestOtp.performClick();
    }

    /** Signs in through the screen and answers the screen it goes to. */
    private Intent signIn(String phone) {
        requestCode(phone);
        // The code panel appears only after the request returns, so waiting for it keeps the code
        // from being typed into a hidden field.
        StandIns.until(() -> login.root.llOtp.getVisibility() == View.VISIBLE);
        login.root.edtOtp.setText(codeSentTo(phone));
        login.root.btnValidateOtp.performClick();
        // Peeking leaves the intent queued and the get below removes it, so a second signIn in the
        // same test sees only its own intent.
        StandIns.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private static void idle(int seconds) {
        // Robolectric keeps the main looper paused; idleFor moves its clock forward and runs every
        // callback due by then, which is what drives the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void guestPostsShowBehindTheirSwitchAndTheLongTextExpands() throws Exception {
        String doctor = StandIns.signIn(StandIns.newPhone());
        // Clearing preferences drops the doctor's sign-in, so the rebuilt screen below opens as a
        // guest.
        App.preferences.edit().clear().commit();
        StandIns.post(StandIns.WEB + "customer/application/android/makeMeDoctor", "user_token", doctor,
                "nezam_pezeshki_code", "12345");
        // nanoTime makes the text unique to this run, and repeat(5) makes it well over 100
        // characters, so the list must show it collapsed.
        String dsc = "نکته " + System.nanoTime() + " " + "برای سلامت قلب هر روز پیاده روی کنید. ".repeat(5);
        StandIns.publishPost(doctor, dsc);
        login = Robolectric.buildActivity(ActivityLogin.class).setup().get();

        login.root.txtGoToPosts.performClick();
        assertEquals(View.VISIBLE, login.root.llLearning.getVisibility());
        assertEquals(View.GONE, login.root.rvLogin.getVisibility());
        TextView[] text = new TextView[1];
        // A one-element array lets the lambda hand the found view back out of the wait.
        StandIns.until(() -> (text[0] = postText(dsc)) != null);
        // A collapsed post shows its first 100 characters plus a suffix; each tap toggles between
        // that and the full text.
        assertEquals(dsc.substring(0, 100) + "... ادامه مطلب", text[0].getText().toString());
        text[0].performClick();
        assertEquals(dsc, text[0].getText().toString());
        text[0].performClick();
        assertEquals(dsc.substring(0, 100) + "... ادامه مطلب", text[0].getText().toString());

        login.root.txtGoToLogin.performClick();
        assertEquals(View.GONE, login.root.llLearning.getVisibility());
        assertEquals(View.VISIBLE, login.root.rvLogin.getVisibility());
    }

    /** The shown post's text view whose text begins like dsc, or null. */
    private TextView postText(String dsc) {
        for (int i = 0; i < login.root.recVLearning.getChildCount(); i++) {
            TextView text = login.root.recVLearning.getChildAt(i).findViewById(R.id.txt_dsc);
            // Matching on the first 100 characters works whether the row is collapsed or expanded.
            if (text.getText().toString().startsWith(dsc.substring(0, 100))) return text;
        }
        return null;
    }

    @Test
    public void aBadPhoneNumberShowsItsErrorAndRequestsNoCode() {
        requestCode("0912345678");
        // Two seconds gives any request time to start, so the empty counter shows that no code was
        // requested.
        idle(2);
        assertNotNull(login.root.edtPhone.getError());
        assertNull(login.root.edtOtp.getError());
        assertEquals(View.VISIBLE, login.root.llPhone.getVisibility());
        assertEquals("", login.root.txtCounter.getText().toString());
    }

    @Test
    public void requestedCodeCountsDownToTheResendLinkWhichSendsANewCode() {
        String phone = StandIns.newPhone();
        requestCode(phone);
        StandIns.until(() -> login.root.llOtp.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.root.llPhone.getVisibility());
        String first = codeSentTo(phone);
        idle(1);
        // After 1 s the counter reads 59 s, so it starts at 60. At 31 s the link is still hidden;
        // at 66 s the counter has stopped at 0 s and the link shows.
        assertEquals("59 s", login.root.txtCounter.getText().toString());
        idle(30);
        assertEquals(View.GONE, login.root.txtResendOtp.getVisibility());
        idle(35);
        assertEquals("0 s", login.root.txtCounter.getText().toString());
        assertEquals(View.VISIBLE, login.root.txtResendOtp.getVisibility());

        login.root.txtResendOtp.performClick();
        assertEquals(View.GONE, login.root.txtResendOtp.getVisibility());
        // Waits until the server holds a different code, which proves the link asked for a new
        // one; the countdown then restarts at 60.
        StandIns.until(() -> !codeSentTo(phone).equals(first));
        idle(1);
        assertEquals("59 s", login.root.txtCounter.getText().toString());
    }

    @Test
    public void validCodeKeepsTheUserAndGoesToTheProfileOrHome() throws Exception {
        String phone = StandIns.newPhone();
        Intent next = signIn(phone);
        // A fresh phone has no profile yet, so sign-in leads to ActivityProfile.
        assertEquals(ActivityProfile.class.getName(), next.getComponent().getClassName());
        assertTrue(App.shouldGoToMain);
        assertEquals(phone, Statics.getUserPhone());
        assertFalse(Statics.isDoctor());
        String token = Statics.getUserToken();
        assertNotEquals("", token);

        StandIns.post(StandIns.WEB + "customer/application/android/profile", "user_token", token, "name", "Sara",
                "family", "Karimi", "tel", "02100000000", "birthday", "631152000000", "gender", "36",
                "identity_code", "0012345678", "agree", "1", "nezam_pezeshki_code", "1", "edu_degree", "",
                "speciality", "", "dsc", "");
        StandIns.post(StandIns.WEB + "customer/application/android/makeMeDoctor", "user_token", token,
                "nezam_pezeshki_code", "12345");
        // Clearing preferences and rebuilding the screen makes the second sign-in start signed
        // out. The same phone must get the same token back, now flagged as a doctor, which routes
        // to ActivityMainDoctor with the name and family joined by a space.
        App.preferences.edit().clear().commit();
        login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        next = signIn(phone);
        assertEquals(ActivityMainDoctor.class.getName(), next.getComponent().getClassName());
        assertTrue(Statics.isDoctor());
        assertEquals(token, Statics.getUserToken());
        assertEquals("Sara Karimi", Statics.getUserFullName());
    }
}

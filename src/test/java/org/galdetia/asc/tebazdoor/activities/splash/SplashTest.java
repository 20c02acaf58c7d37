/*
 * Checks where the splash screen routes: to login without a known token, to the profile until it
 * is complete, then home by role, and to an update dialog when the installed version is old.
 * goesTo builds a new splash each time, lets its delay pass on the main looper and returns the
 * class it started, so one test can route several times after changing the sign-in state. The
 * error test calls the presenter's server-error callback directly to check the toast and the
 * delayed finish.
 */
package org.galdetia.asc.tebazdoor.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.login.ActivityLogin;
import org.galdetia.asc.tebazdoor.activities.main_doctor.ActivityMainDoctor;
import org.galdetia.asc.tebazdoor.activities.main_new.ActivityMainNew;
import org.galdetia.asc.tebazdoor.activities.profile.ActivityProfile;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Replaced on every goesTo call.
     */
    private ActivitySplash splash;

    @Before
    public void setUp() {
        StandIns.start();
        App.shouldGoToMain = false;
    }

    /** Starts the splash, lets its delay pass and answers the screen it goes to. */
    private String goesTo() {
        splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Four seconds of looper time pass the splash delay; the wait after it covers the server's
        // answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        StandIns.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash finishes itself once it routes.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void noOrUnknownTokenGoesToLogin() {
        assertEquals(ActivityLogin.class.getName(), goesTo());
        // A token the server does not know also leads to login.
        Statics.setUserToken("no-such-token");
        assertEquals(ActivityLogin.class.getName(), goesTo());
    }

    @Test
    public void signedInUserGoesToProfileUntilItIsCompleteThenHomeByRole() throws Exception {
        // A sign-in without a profile leads to the profile screen and sets shouldGoToMain, so that
        // saving the profile later leads home.
        StandIns.signIn(StandIns.newPhone());
        assertEquals(ActivityProfile.class.getName(), goesTo());
        assertTrue(App.shouldGoToMain);

        String token = StandIns.signInWithProfile("Ali", "Rezaei");
        assertEquals(ActivityMainNew.class.getName(), goesTo());

        // The server records the customer as a doctor, and setDoctor(true) marks the same role
        // locally before the next routing.
        StandIns.post(StandIns.WEB + "customer/application/android/makeMeDoctor", "user_token", token,
                "nezam_pezeshki_code", "12345");
        Statics.setDoctor(true);
        assertEquals(ActivityMainDoctor.class.getName(), goesTo());
    }

    @Test
    public void oldVersionShowsTheUpdateDialogWhoseOkOpensTheDownloadLink() throws Exception {
        PackageInfo info = App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0);
        // Reinstalling the package info with versionCode 0 makes the version check treat the app
        // as old.
        info.versionCode = 0;
        shadowOf(App.context.getPackageManager()).installPackage(info);

        splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        StandIns.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // While the update dialog is up, no screen has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(StandIns.WEB + "download/latest.apk", download.getDataString());
    }

    @Test
    public void aVersionCheckFailureOtherThanAnOldVersionEndsInTheErrorToast() {
        splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Calls the error callback directly for the version check type, with no request made; a
        // 500 gives the generic error toast.
        new PresenterSplash(splash).onServerError(ModelSplash.checkVersionType, "{\"message\":\"Server Error\"}", 500);
        assertEquals("server error. try again in a minute", ShadowToast.getTextOfLatestToast());
        // Clears the last toast, so the next assertion sees only the second call's toast.
        ShadowToast.reset();
        // Even a 406 whose message is "old" gives the same toast when it arrives through this
        // call, not the update dialog.
        new PresenterSplash(splash).onServerError(ModelSplash.checkVersionType, "{\"message\":\"old\"}", 406);
        assertEquals("server error. try again in a minute", ShadowToast.getTextOfLatestToast());
        // The splash finishes three seconds after the error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }
}

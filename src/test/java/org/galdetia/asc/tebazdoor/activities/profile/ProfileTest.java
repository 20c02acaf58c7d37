/*
 * Checks the profile screen in its two modes: a summary for a saved profile, and a form for a new
 * profile or when opened with the edit extra. signInWoman saves a complete profile through the
 * server, so the summary, edit and picture tests start from known values. Saving is checked
 * through sendAndExpectHome, which expects the home screen and a cleared App.shouldGoToMain, and
 * through saved, which reads the server's copy back. The picture tests drive the camera or gallery
 * dialog, the storage permission and activity results through the activity's Robolectric shadow.
 */
package org.galdetia.asc.tebazdoor.activities.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.health_doc_main.HealthDocumentsTest;
import org.galdetia.asc.tebazdoor.activities.main_new.ActivityMainNew;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** 1990-01-01 12:00 UTC, 1368/10/11 in the Persian calendar. */
    private static final long BIRTHDAY = 631195200000L;

    @Before
    public void setUp() {
        StandIns.start();
        // Each test starts with the flag false; tests that need it true set it themselves, and
        // sendAndExpectHome checks that saving leaves it false.
        App.shouldGoToMain = false;
    }

    private static ActivityProfile open(Intent intent) {
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class, intent).setup().get();
        // Waits until the screen has bound its views.
        StandIns.until(() -> profile.root != null);
        return profile;
    }

    private static JSONObject saved(String token) {
        // Turns any failure into an AssertionError, so it can be called from lambdas such as the
        // until condition.
        try {
            return StandIns.get(StandIns.WEB + "customer/application/android/profile/" + token).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a new customer in whose saved profile is a woman's. */
    private static String signInWoman() throws Exception {
        // signIn alone leaves the profile empty; the post below saves a complete one for the same
        // token.
        String token = StandIns.signIn(StandIns.newPhone());
        StandIns.post(StandIns.WEB + "customer/application/android/profile", "user_token", token, "name", "Sara",
                "family", "Karimi", "tel", "02100000000", "birthday", String.valueOf(BIRTHDAY), "gender", "36",
                "identity_code", "0012345678", "agree", "1", "nezam_pezeshki_code", "", "edu_degree", "",
                "speciality", "", "dsc", "");
        return token;
    }

    private static void idle() {
        // Runs whatever the main looper has queued, such as dialog clicks and picker callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sendAndExpectHome(ActivityProfile profile) {
        profile.root.btnSend.performClick();
        // peek leaves the intent queued, so the get on the next line can still read it.
        StandIns.until(() -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(ActivityMainNew.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.shouldGoToMain);
    }

    @Test
    public void savedProfileShowsAsASummary() throws Exception {
        signInWoman();
        ActivityProfile profile = open(new Intent());
        // A complete saved profile opens as a summary: scAfter is shown and scBefore is hidden.
        assertEquals(View.VISIBLE, profile.root.scAfter.getVisibility());
        assertEquals(View.GONE, profile.root.scBefore.getVisibility());
        assertEquals("نام : Sara", profile.root.txtName.getText().toString());
        assertEquals("کد ملی : 0012345678", profile.root.txtIdCode.getText().toString());
        // Matched by suffix against the Persian date of BIRTHDAY.
        assertTrue(profile.root.txtBirthdayAfter.getText().toString().endsWith("1368/10/11"));
        assertTrue(profile.root.txtPhoneNumber.getText().toString().endsWith(Statics.getUserPhone()));
        assertEquals(View.VISIBLE, profile.root.imgFemaleAfter.getVisibility());
        assertEquals(View.GONE, profile.root.imgMaleAfter.getVisibility());
        // The summary starts no other screen.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void newProfileIsFilledInWithThePersianBirthdayAndSaved() throws Exception {
        String token = StandIns.signIn(StandIns.newPhone());
        // Set the way SplashTest shows the splash leaving it for an incomplete profile.
        App.shouldGoToMain = true;
        ActivityProfile profile = open(new Intent());
        // With no saved profile, the form opens.
        assertEquals(View.VISIBLE, profile.root.scBefore.getVisibility());
        profile.root.edtName.setText("Reza");
        profile.root.edtFamily.setText("Moradi");
        profile.root.edtTel.setText("02188776655");
        profile.root.edtIdentityCode.setText("0098765432");

        profile.root.txtBirthday.performClick();
        // The date picker dialog appears only after the main looper runs.
        idle();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> fields = new ArrayList<>();
        // Collects the dialog's NumberPickers in view order; the test takes the first three as
        // year, month and day.
        numberPickers(picker.getWindow().getDecorView(), fields);
        fields.get(0).setValue(1370);
        // Traced to the end of the test: month field 5 is read back as getPersianMonth 4, so the
        // assertion expects the picker to count months from one and PersianCalendar from zero.
        fields.get(1).setValue(5);
        fields.get(2).setValue(20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(profile.root.txtBirthday.getText().toString().contains("1370"));

        // One toggle from the empty form shows the female image, and the server then stores gender
        // 36, the same value signInWoman posts.
        profile.root.btnGender.performClick();
        assertEquals(View.VISIBLE, profile.root.imgFemale.getVisibility());
        profile.root.chbAgreement.performClick();
        sendAndExpectHome(profile);

        JSONObject saved = saved(token);
        assertEquals("Reza", saved.getString("name"));
        assertEquals("0098765432", saved.getString("identity_code"));
        assertEquals(36, saved.getInt("gender"));
        assertEquals("1", saved.getString("agreed"));
        PersianCalendar birthday = new PersianCalendar();
        // The server keeps the birthday in seconds, so it is scaled to milliseconds before the
        // Persian fields are read.
        birthday.setTimeInMillis(saved.getLong("birthday") * 1000);
        assertEquals(1370, birthday.getPersianYear());
        assertEquals(4, birthday.getPersianMonth());
        assertEquals(20, birthday.getPersianDay());
    }

    private static void numberPickers(View view, List<NumberPicker> found) {
        // Depth-first recursion adds pickers in tree order; any view that is neither a picker nor
        // a group ends its branch.
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) numberPickers(((ViewGroup) view).getChildAt(i), found);
    }

    @Test
    public void loadedProfileIsEditedAndSavedWithItsGenderAndAgreement() throws Exception {
        String token = signInWoman();
        // The edit extra opens even a complete profile as the form, filled in from the server.
        ActivityProfile profile = open(new Intent().putExtra("edit", true));
        assertEquals(View.VISIBLE, profile.root.scBefore.getVisibility());
        assertEquals("Sara", profile.root.edtName.getText().toString());
        // A checked gender toggle goes with the female image and the saved value 36.
        assertTrue(profile.root.btnGender.isChecked());
        assertEquals(View.VISIBLE, profile.root.imgFemale.getVisibility());
        assertTrue(profile.root.chbAgreement.isChecked());

        profile.root.edtName.setText("Maryam");
        sendAndExpectHome(profile);
        JSONObject saved = saved(token);
        assertEquals("Maryam", saved.getString("name"));
        assertEquals(36, saved.getInt("gender"));
        // The unchanged birthday makes the round trip: BIRTHDAY, 631195200000 ms, was sent, and
        // 631195200, the same instant in seconds, is stored.
        assertEquals(BIRTHDAY / 1000, saved.getLong("birthday"));
    }

    private static void choose(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void cameraPictureIsUploadedAndGalleryOpensOnceStorageIsGranted() throws Exception {
        String token = signInWoman();
        ActivityProfile profile = open(new Intent());
        ShadowActivity screen = shadowOf(profile);

        profile.root.imgProfilePic.performClick();
        // The positive answer picks the camera.
        choose(DialogInterface.BUTTON_POSITIVE);
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries an 8 by 8 bitmap under the data extra, which the screen
        // uploads.
        screen.receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Waits until the server's profile has an image, then checks it is a file address under
        // WEB.
        StandIns.until(() -> !saved(token).optString("image").isEmpty());
        assertTrue(saved(token).getString("image").startsWith(StandIns.WEB + "files/"));

        profile.root.imgProfilePic.performClick();
        // The negative answer picks the gallery, which first asks for storage permission.
        choose(DialogInterface.BUTTON_NEGATIVE);
        ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // No chooser opens before the permission is granted.
        assertNotEquals(Intent.ACTION_CHOOSER, screen.getNextStartedActivityForResult().intent.getAction());
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Grants the permission in the shadow, then calls the callback itself with the recorded
        // request code, because Robolectric only records the request.
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, screen.getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void galleryPickThatIsNoMediaImageIsRefused() throws Exception {
        signInWoman();
        // Granted before the screen opens, so choosing the gallery goes straight to the chooser.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityProfile profile = open(new Intent());
        // Gallery is registered under both the downloads documents authority and the MediaStore
        // authority, so the screen's lookups under either one reach it.
        Robolectric.setupContentProvider(HealthDocumentsTest.Gallery.class, "com.android.providers.downloads.documents");
        Robolectric.setupContentProvider(HealthDocumentsTest.Gallery.class, MediaStore.AUTHORITY);
        profile.root.imgProfilePic.performClick();
        choose(DialogInterface.BUTTON_NEGATIVE);
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.downloads.documents/document/7")));
        assertEquals("no image selected", ShadowToast.getTextOfLatestToast());
    }
}

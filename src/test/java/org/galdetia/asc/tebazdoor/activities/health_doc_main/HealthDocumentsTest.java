/*
 * Tests the health documents list, ActivityHealthDocMain, and its text-only and image forms
 * against the StandIns servers. Every test signs in a new user, so the list starts empty. The list
 * is held as an ActivityController so a test can stop it while a form runs and restart it
 * afterwards to show the new document. Camera results come back as a bitmap extra, while gallery
 * picks come back as content URIs answered by the Gallery provider, which is registered under the
 * media authorities.
 */
package org.galdetia.asc.tebazdoor.activities.health_doc_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;


import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.just_string_health_document.ActivityJustStringHealthDocument;
import org.galdetia.asc.tebazdoor.activities.upload_health_document.ActivityUploadHealthDocument;
import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthDocumentsTest {

    /**
     * User token of this test's new user, used to post documents straight to the server.
     */
    private String token;
    /**
     * Kept as a controller so the list can be paused, stopped and brought back through its
     * lifecycle.
     */
    private ActivityController<ActivityHealthDocMain> list;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        token = StandIns.signInWithProfile("Sara", "Karimi");
    }

    @Test
    public void listShowsTitleTextAndPersianDate() throws Exception {
        // The document is stored before the list opens, so the list's first load contains it.
        StandIns.post(StandIns.WEB + "customer/application/android/HealthDocumentJustString",
                "user_token", token, "title", "Blood test", "dsc", "Iron is low");
        openList();
        StandIns.until(() -> rows(R.id.txt_title).size() == 1);
        assertEquals(List.of("Blood test"), rows(R.id.txt_title));
        // The expected date is today's, converted from the device calendar to the Persian one; the
        // row shows it as day/month name/year.
        PersianDate today = DateConverter.civilToPersian(new CivilDate(Calendar.getInstance()));
        assertEquals(List.of("Iron is low"), rows(R.id.txt_dsc));
        assertEquals(List.of(today.getDayOfMonth() + "/" + today.getMonthName() + "/" + today.getYear()),
                rows(R.id.txt_date));
    }

    @Test
    public void newDocumentAsksImageAndTextOrTextOnly() {
        openList();
        assertEquals(ActivityUploadHealthDocument.class.getName(), choose(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ActivityJustStringHealthDocument.class.getName(), choose(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void textOnlyDocumentNeedsATitleIsSentClosesAndShowsInTheList() {
        openList();
        ActivityJustStringHealthDocument form = Robolectric.buildActivity(ActivityJustStringHealthDocument.class,
                started(DialogInterface.BUTTON_NEGATIVE)).setup().get();
        EditText title = form.findViewById(R.id.edt_title);
        ((EditText) form.findViewById(R.id.edt_dsc)).setText("Allergic to penicillin");
        // An empty title puts an error on the title field, and the form does not finish.
        form.findViewById(R.id.btn_upload).performClick();
        assertNotNull(title.getError());

        title.setText("Allergies");
        form.findViewById(R.id.btn_upload).performClick();
        StandIns.until(() -> "ارسال شد.".equals(ShadowToast.getTextOfLatestToast()));
        // The form finishes after a delay that follows the sent toast; two seconds of looper time
        // covers that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
        // The test depends on the restarted list showing documents added while it was stopped.
        backToList();
        StandIns.until(() -> !rows(R.id.txt_title).isEmpty());
        assertEquals(List.of("Allergies"), rows(R.id.txt_title));
    }

    @Test
    public void imageDocumentFromTheCameraGoesUpWithItsWordsAndShowsInTheList() {
        openList();
        ActivityUploadHealthDocument form = Robolectric.buildActivity(ActivityUploadHealthDocument.class,
                started(DialogInterface.BUTTON_POSITIVE)).setup().get();
        ShadowActivity.IntentForResult camera = pick(form, DialogInterface.BUTTON_POSITIVE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A small bitmap stands for the camera's thumbnail, returned in the "data" extra the form
        // reads.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        ((EditText) form.findViewById(R.id.edt_title)).setText("Chest X-ray");
        ((EditText) form.findViewById(R.id.edt_dsc)).setText("Clear lungs");
        form.findViewById(R.id.btn_upload).performClick();
        // The form finishes once the upload has gone through.
        StandIns.until(form::isFinishing);
        backToList();
        StandIns.until(() -> rows(R.id.txt_title).contains("Chest X-ray"));
        // the row's image comes from the URL the upload was stored under
        StandIns.until(() -> ((ImageView) row(0).findViewById(R.id.img_document)).getDrawable() != null);
    }

    @Test
    public void galleryOpensOnceReadingStorageIsAllowed() throws Exception {
        ActivityUploadHealthDocument form = Robolectric.buildActivity(ActivityUploadHealthDocument.class,
                new Intent(App.context, ActivityUploadHealthDocument.class)).setup().get();
        // Without storage permission, choosing storage asks for the permission instead of opening
        // a picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, pick(form, DialogInterface.BUTTON_NEGATIVE).intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        shadowOf(form.getApplication()).grantPermissions(asked.requestedPermissions);
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the form goes on to the gallery chooser without another tap.
        ShadowActivity.IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        File image = File.createTempFile("scan", ".png");
        image.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real PNG on disk, because the provider hands out this file and the form decodes
            // it.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.image = image;
        // The same provider answers both the documents URI and the media store lookup that follows
        // it.
        Robolectric.setupContentProvider(Gallery.class, "com.android.providers.media.documents");
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(form).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A42")));
        // The picked file ends up decoded as a bitmap on the image view.
        assertTrue(((ImageView) form.findViewById(R.id.img_to_upload)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void galleryPickThatIsNoMediaImageIsRefused() {
        // Granted before the form opens, so choosing storage goes straight to the chooser.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityUploadHealthDocument form = Robolectric.buildActivity(ActivityUploadHealthDocument.class,
                new Intent(App.context, ActivityUploadHealthDocument.class)).setup().get();
        Robolectric.setupContentProvider(Gallery.class, "com.android.providers.downloads.documents");
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(form).receiveResult(pick(form, DialogInterface.BUTTON_NEGATIVE).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.downloads.documents/document/7")));
        assertEquals("no image selected", ShadowToast.getTextOfLatestToast());
    }

    private void openList() {
        list = Robolectric.buildActivity(ActivityHealthDocMain.class,
                new Intent(App.context, ActivityHealthDocMain.class)).setup();
    }

    private String choose(int button) {
        return started(button).getComponent().getClassName();
    }

    /** Taps "new document", then the dialog's button; answers the intent of the screen it starts. */
    private Intent started(int button) {
        list.get().findViewById(R.id.btn_new_doc).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs posted work so the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertNotNull(next);
        // Paused and stopped as if hidden by the new screen, so backToList can bring the list back
        // later.
        list.pause().stop();
        return next;
    }

    private void backToList() {
        list.restart().start().resume();
    }

    /** Taps the image, then the chooser's button (camera or storage); answers what it started. */
    private static ShadowActivity.IntentForResult pick(ActivityUploadHealthDocument form, int button) {
        // Tapping the image opens the camera-or-storage dialog, which is an AndroidX AlertDialog,
        // unlike the list's dialog.
        form.findViewById(R.id.img_to_upload).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(form).getNextStartedActivityForResult();
    }

    private List<String> rows(int textId) {
        return StandIns.rows(list.get().findViewById(R.id.rec_v_health_documents), textId);
    }

    private View row(int position) {
        return StandIns.row(list.get().findViewById(R.id.rec_v_health_documents), position);
    }

    /** The phone's media store as a gallery pick reaches it: the document, its media row (image 42 only), its file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instances itself; each test sets the
         * file before registering the provider.
         */
        static File image;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any authority other than the media store is treated as a documents provider, which
            // answers the document id from the URI's last segment.
            boolean document = !MediaStore.AUTHORITY.equals(uri.getAuthority());
            MatrixCursor cursor = new MatrixCursor(document ? new String[]{"document_id"}
                    : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            if (document) cursor.addRow(new Object[]{uri.getLastPathSegment()});
            else if (args[0].equals("42")) cursor.addRow(new Object[]{args[0], image.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same file, read-only.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}

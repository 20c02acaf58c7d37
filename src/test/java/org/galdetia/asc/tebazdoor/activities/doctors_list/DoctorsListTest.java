/*
 * Tests ActivityDoctorsList against the StandIns servers. Each test first makes a fresh doctor
 * with a unique family, then signs in as a patient, opens the list and waits until it has an
 * adapter. The permission, fee and reserve steps reuse DoctorTest's helpers, so they check the
 * same dialogs and server state as the doctor page does.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_list;

import static org.galdetia.asc.tebazdoor.StandIns.WEB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.doctor.ActivityDoctor;
import org.galdetia.asc.tebazdoor.activities.doctor.DoctorTest;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The online doctors: the list, a doctor's page, reserving with any doctor or the chosen one, the fee. */
@RunWith(RobolectricTestRunner.class)
public class DoctorsListTest {

    /**
     * Set by setUp for each test: the open list screen, the unique family of the doctor made for
     * the test, and that doctor's id.
     */
    private ActivityDoctorsList list;
    private String family;
    private int doctorId;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        family = "Jafari" + StandIns.newPhone();
        doctorId = DoctorTest.newDoctor(family, null);
        StandIns.signInWithProfile("Hana", "Hosseini");
        list = Robolectric.buildActivity(ActivityDoctorsList.class).setup().get();
        // The adapter is attached only once the server's list of doctors has arrived.
        StandIns.until(() -> list.root.recVDoctors.getAdapter() != null);
    }

    /** This test's doctor's row: the newest doctor, last in the list. */
    private View doctorRow() {
        RecyclerView doctors = list.root.recVDoctors;
        // Scrolling and then idling binds the last row; without them,
        // findViewHolderForAdapterPosition answers null for a row off screen.
        int last = doctors.getAdapter().getItemCount() - 1;
        doctors.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        return doctors.findViewHolderForAdapterPosition(last).itemView;
    }

    @Test
    public void listsOnlineDoctorsAndOpensADoctorsPage() {
        View row = doctorRow();
        assertEquals("Sara " + family, ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        row.findViewById(R.id.img_more_detail).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityDoctor.class.getName(), page.getComponent().getClassName());
        // The page learns which doctor to show from the doctor_id extra; 0 is only the default
        // when the extra is missing.
        assertEquals(doctorId, page.getIntExtra("doctor_id", 0));
    }

    @Test
    public void reserveAsksForPermissionsThenForTheFeeAndSucceedsOnceTheWalletIsCredited() throws Exception {
        // After the grant the tap must be repeated to reach the fee dialog.
        list.root.btnReserve.performClick();
        DoctorTest.grantAskedPermissions(list);
        list.root.btnReserve.performClick();
        assertEquals("https://pay.clinic-app.example/index/pay/" + Statics.getUserToken() + "/50000", DoctorTest.payFee(list));
        DoctorTest.reservesOnceCredited(list.root.btnReserve);
    }

    @Test
    public void reservesWithTheChosenDoctorAfterGrantingAndConfirming() throws Exception {
        // The wallet is credited first, so this path shows a confirm dialog rather than the fee.
        StandIns.post(WEB + "standin/credit", "phone", Statics.getUserPhone(), "amount", "50000");
        doctorRow().findViewById(R.id.img_call).performClick();
        // the grant reserves nothing; the next tap asks for this doctor
        DoctorTest.grantAskedPermissions(list);
        // The grant must not leave the loading spinner showing.
        assertEquals(View.GONE, list.root.pbLoading.getVisibility());
        doctorRow().findViewById(R.id.img_call).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog names the chosen doctor, and the myReserves check below shows the
        // reserve went to that doctor.
        assertTrue(shadowOf(confirm).getMessage().toString().contains("Sara " + family));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("رزرو وقت انجام شد در اسرع وقت با شما تماس خواهیم گرفت.", ShadowToast.getTextOfLatestToast());
        assertEquals(doctorId, StandIns.get(WEB + "customer/application/android/myReserves/" + Statics.getUserToken())
                .getJSONArray("data").getJSONObject(0).getInt("doctor_id"));
    }
}

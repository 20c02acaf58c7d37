/*
 * Builds, over HTTP, everything the visit history screen shows. That is a new doctor from
 * DoctorTest.newDoctor, a signed-in customer credited with 50000, and one online-call reserve with
 * that doctor. The test then checks the single row and that clicking it starts the rating screen
 * for that doctor.
 */
package org.galdetia.asc.tebazdoor.activities.visit_history;

import static org.galdetia.asc.tebazdoor.StandIns.WEB;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.doctor.DoctorTest;
import org.galdetia.asc.tebazdoor.activities.new_response_for_doctor.ActivityNewResponseForDoctor;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisitHistoryTest {

    @Test
    public void listsMyReservesAndARowOpensRatingItsDoctor() throws Exception {
        StandIns.start();
        // A fresh phone number in the family name keeps this doctor's name unique, so the row text
        // can be matched exactly.
        String family = "Zamani" + StandIns.newPhone();
        int doctorId = DoctorTest.newDoctor(family, null);
        String token = StandIns.signInWithProfile("Parisa", "Pakzad");
        StandIns.post(WEB + "standin/credit", "phone", Statics.getUserPhone(), "amount", "50000");
        StandIns.post(WEB + "customer/application/android/reserveOnlineCallExactDoctor", "user_token", token,
                "doctor_id", String.valueOf(doctorId));
        ActivityVisitHistory history = Robolectric.buildActivity(ActivityVisitHistory.class).setup().get();
        // The adapter's presence is taken as the sign that the list has loaded. Only after that is
        // the item count read.
        StandIns.until(() -> history.root.recVReserveList.getAdapter() != null);
        assertEquals(1, history.root.recVReserveList.getAdapter().getItemCount());
        View row = history.root.recVReserveList.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the first name and family name. Here the first name comes from
        // DoctorTest.newDoctor, not from this test.
        assertEquals("Sara " + family, ((TextView) row.findViewById(R.id.txt_doctor)).getText().toString());
        row.performClick();
        Intent rating = shadowOf(history).getNextStartedActivity();
        assertEquals(ActivityNewResponseForDoctor.class.getName(), rating.getComponent().getClassName());
        // The rating screen gets the doctor under doctor_id. Because 0 is the default, a missing
        // extra fails the comparison.
        assertEquals(doctorId, rating.getIntExtra("doctor_id", 0));
    }
}

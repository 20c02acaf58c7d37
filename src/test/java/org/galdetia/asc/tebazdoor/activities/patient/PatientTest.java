/*
 * Checks the patient page a doctor sees during a visit. A customer with a reservation adds a text
 * health document, then a doctor signs in and starts that customer's turn. The customer_id from
 * the started turn goes into App.customer_id before the screen is built, because the screen gets
 * no intent extras. The test then checks the name, phone and gender lines and the single document
 * row.
 */
package org.galdetia.asc.tebazdoor.activities.patient;

import static org.galdetia.asc.tebazdoor.StandIns.WEB;
import static org.galdetia.asc.tebazdoor.StandIns.post;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.main_doctor.MainDoctorTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The patient page a doctor opens during a visit, against the stand-in web service. */
@RunWith(RobolectricTestRunner.class)
public class PatientTest {

    @Test
    public void showsThePatientsProfileAndHealthDocuments() throws Exception {
        StandIns.start();
        // Positions used below: 0 is the phone, 1 the token and 2 the name.
        String[] patient = MainDoctorTest.customerWithReserve(0);
        post(WEB + "customer/application/android/HealthDocumentJustString", "user_token", patient[1],
                "title", "Blood test", "dsc", "normal");
        String doctorToken = StandIns.signInAsDoctor(StandIns.newPhone());
        // Must be set before the activity is built, which is when the screen starts loading.
        App.customer_id = MainDoctorTest.startTurn(doctorToken, patient[2]).getInt("customer_id");

        ActivityPatient screen = Robolectric.buildActivity(ActivityPatient.class).setup().get();
        TextView name = screen.findViewById(R.id.txt_name);
        RecyclerView documents = screen.findViewById(R.id.rec_v_health_documents);
        // A non-null adapter means the documents have arrived.
        StandIns.until(() -> documents.getAdapter() != null);
        assertEquals("نام بیمار : " + patient[2], name.getText().toString());
        assertEquals("موبایل بیمار : " + patient[0], ((TextView) screen.findViewById(R.id.txt_phone_number)).getText().toString());
        assertEquals("جنسیت : مرد", ((TextView) screen.findViewById(R.id.txt_gender)).getText().toString());
        // One row: the document posted above.
        assertEquals(1, documents.getAdapter().getItemCount());
        // The row is created and bound through the adapter directly, so the check does not depend
        // on the RecyclerView having laid out its children.
        RecyclerView.ViewHolder row = documents.getAdapter().createViewHolder(documents, 0);
        documents.getAdapter().bindViewHolder(row, 0);
        assertEquals("Blood test", ((TextView) row.itemView.findViewById(R.id.txt_title)).getText().toString());
    }
}

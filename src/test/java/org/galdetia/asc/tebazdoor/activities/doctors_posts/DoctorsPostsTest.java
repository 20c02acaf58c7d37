/*
 * Follows the post count on a doctor's page to ActivityDoctorsPosts. The page must start it with
 * the doctor's id, the manifest must resolve it, and the opened screen must list the doctor's
 * single post. The doctor is made with a unique family and one published post through
 * DoctorTest.newDoctor, and DoctorTest.open waits for the page's requests before the count is
 * tapped.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.doctor.ActivityDoctor;
import org.galdetia.asc.tebazdoor.activities.doctor.DoctorTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorsPostsTest {

    @Test
    public void theDoctorPagesPostCountOpensTheDoctorsPosts() throws Exception {
        StandIns.start();
        int doctorId = DoctorTest.newDoctor("Sadeghi" + StandIns.newPhone(), "Stretch before you run.");
        StandIns.signInWithProfile("Leila", "Latifi");
        ActivityDoctor page = DoctorTest.open(doctorId);
        page.findViewById(R.id.txt_post_count).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityDoctorsPosts.class.getName(), intent.getComponent().getClassName());
        assertEquals(doctorId, intent.getIntExtra("doctor_id", 0));
        assertNotNull(App.context.getPackageManager().resolveActivity(intent, 0));
        ActivityDoctorsPosts screen = Robolectric.buildActivity(ActivityDoctorsPosts.class, intent).setup().get();
        // The posts list gets its adapter only after the server answers, so the adapter's presence
        // marks the load.
        StandIns.until(() -> screen.root.recVPosts.getAdapter() != null);
        // Exactly one, because this doctor is new and has published one post.
        assertEquals(1, screen.root.recVPosts.getAdapter().getItemCount());
        assertEquals("Stretch before you run.", ((TextView) screen.root.recVPosts.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.txt_dsc)).getText().toString());
    }
}

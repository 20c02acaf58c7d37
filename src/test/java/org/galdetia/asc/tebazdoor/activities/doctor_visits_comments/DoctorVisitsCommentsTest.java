/*
 * Checks only that the manifest resolves an explicit intent to ActivityDoctorVisitsComments, and
 * that the screen, given no extras, is not finishing after create, start and resume.
 */
package org.galdetia.asc.tebazdoor.activities.doctor_visits_comments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.galdetia.asc.tebazdoor.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A scaffold: registered, and it opens. */
@RunWith(RobolectricTestRunner.class)
public class DoctorVisitsCommentsTest {

    @Test
    public void opens() {
        Intent intent = new Intent(App.context, ActivityDoctorVisitsComments.class);
        assertNotNull(App.context.getPackageManager().resolveActivity(intent, 0));
        assertFalse(Robolectric.buildActivity(ActivityDoctorVisitsComments.class, intent).setup().get().isFinishing());
    }
}

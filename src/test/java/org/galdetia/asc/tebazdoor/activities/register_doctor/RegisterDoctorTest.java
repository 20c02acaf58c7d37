/*
 * Checks that an explicit intent for ActivityRegisterDoctor resolves, and that the screen opens
 * showing a layout whose first child is the registration title.
 */
package org.galdetia.asc.tebazdoor.activities.register_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.galdetia.asc.tebazdoor.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterDoctorTest {

    @Test
    public void registeredScreenShowsItsLayout() {
        Intent intent = new Intent(App.context, ActivityRegisterDoctor.class);
        // A null here would mean the package manager knows no activity for this explicit intent.
        assertNotNull(App.context.getPackageManager().resolveActivity(intent, 0));
        ActivityRegisterDoctor screen = Robolectric.buildActivity(ActivityRegisterDoctor.class, intent).setup().get();
        // android.R.id.content holds the activity's content; its first child is the inflated
        // layout root, and that root's own first child is the title TextView.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("ثبت نام پزشک", ((TextView) layout.getChildAt(0)).getText().toString());
    }
}

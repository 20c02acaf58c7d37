/*
 * Shows the doctor registration layout; the activity adds no behaviour of its own to the inflated
 * screen.
 */
package org.galdetia.asc.tebazdoor.activities.register_doctor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.galdetia.asc.tebazdoor.R;

public class ActivityRegisterDoctor extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_doctor);
    }
}

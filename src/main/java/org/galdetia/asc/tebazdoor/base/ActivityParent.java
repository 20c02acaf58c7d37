/*
 * Shared base for the app's screens. The view hooks are empty and are never called here, so a
 * subclass that overrides one calls it itself, as CallActivity does with setViewFunctions.
 */
package org.galdetia.asc.tebazdoor.base;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that locks every subclass to portrait.
 */
public class ActivityParent extends AppCompatActivity {
    public static String TAG = "teb_az_door";

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume, so it is reapplied whenever the activity returns.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void assignViews() {
    }

    protected void setViewFunctions() {

    }

    protected void prepareViews() {
    }

}

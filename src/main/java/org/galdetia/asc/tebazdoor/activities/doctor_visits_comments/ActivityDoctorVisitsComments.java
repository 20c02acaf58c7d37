/*
 * Screen that inflates its layout through view binding and acts as the view side of the
 * visit-comments contract. It shows or hides a progress bar when told to, and answers every error
 * callback with a short toast and a debug log line. Its success callback leaves the screen
 * unchanged.
 */
package org.galdetia.asc.tebazdoor.activities.doctor_visits_comments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityDoctorVisitsCommentsBinding;

public class ActivityDoctorVisitsComments extends ActivityParent implements ContractDoctorVisitsComments.view {
    /**
     * View binding created in onCreate; every other method reads views through it, so none of them
     * may run before onCreate.
     */
    ActivityDoctorVisitsCommentsBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityDoctorVisitsCommentsBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
    }

    @Override
    public void onCommentsSuccess(CommentForVisitItem item) {

    }

    @Override
    public void showLoadingWidget() {
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }

    /**
     * All four error callbacks show the same generic toast; only the log line differs, carrying
     * the message and status code when they are given.
     */
    @Override
    public void serverResponseError() {
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: ");
    }

    @Override
    public void serverResponseError(String message) {
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: " + message);
    }

    @Override
    public void serverResponseError(String message, int statusCode) {
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: " + message + ", and statusCode is " + statusCode);
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: json parse error");
    }
}

/*
 * Screen for a doctor's status report. It reads the doctor id from the launching intent and, on
 * every resume, asks PresenterDoctorsStatusReport to load the report. The presenter answers in one
 * of three ways. It can toggle the loading bar. It can call one of three error overloads, each
 * showing a toast and a debug log with whatever message and status code it receives. Or it can
 * deliver a report item through onStatusReportSuccess.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_status_report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.DoctorStatusReportItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityDoctorsStatusReportBinding;

public class ActivityDoctorsStatusReport extends ActivityParent implements ContractDoctorsStatusReport.view {

    ActivityDoctorsStatusReportBinding root;
    int doctorId;
    PresenterDoctorsStatusReport presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityDoctorsStatusReportBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        // The intent must carry extras. Here the key is doctorId, not doctor_id as on the posts
        // screen, and a missing key gives 0.
        doctorId = getIntent().getExtras().getInt("doctorId");
        presenter = new PresenterDoctorsStatusReport(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on each resume, so the request is repeated whenever the screen returns to the
        // foreground.
        presenter.doServerThings(doctorId);
    }

    @Override
    public void showLoadingWidget() {
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void serverResponseError() {
        Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: ");
    }

    @Override
    public void serverResponseError(String error) {
        Toast.makeText(this, "error " + error, Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: " + error);
    }

    @Override
    public void serverResponseError(String error, int statusCode) {
        Toast.makeText(this, "error " + error + " statusCode is " + statusCode, Toast.LENGTH_SHORT).show();
        Log.d(TAG, "serverResponseError: " + error + " statusCode is " + statusCode);
    }

    @Override
    public void jsonParseError() {
        Toast.makeText(this, "parse error", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "jsonParseError: ");
    }

    @Override
    public void onStatusReportSuccess(DoctorStatusReportItem data) {

    }
}

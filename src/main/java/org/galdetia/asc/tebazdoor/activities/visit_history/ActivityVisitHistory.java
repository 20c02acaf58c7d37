/*
 * Screen that requests the visit history as soon as it is created and shows the returned
 * reservations in a one-column list. onCreate inflates the view binding before it builds the
 * presenter, because the presenter's request calls showLoadingWidget straight away, and that reads
 * root. Tapping a row opens the new-response screen for that row's doctor. Every error callback
 * answers with a short toast.
 */
package org.galdetia.asc.tebazdoor.activities.visit_history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.activities.new_response_for_doctor.ActivityNewResponseForDoctor;
import org.galdetia.asc.tebazdoor.adapters.ReserveAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.ReserveItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityVisitHistoryBinding;

public class ActivityVisitHistory extends ActivityParent implements ContractVisitHistory.view {

    PresenterVisitHistory presenter;
    ActivityVisitHistoryBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityVisitHistoryBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        // The presenter builds its own model, so after this call the screen only hears back
        // through the ContractVisitHistory.view callbacks below.
        presenter = new PresenterVisitHistory(this);
        presenter.doServerThings();
    }

    @Override
    public void onVisitHistorySuccess(ArrayList<ReserveItem> reserveList) {

        // The click lambda runs inside the adapter, so it names ActivityVisitHistory.this to build
        // the intent and passes the tapped item's doctor id under the key doctor_id.
        ReserveAdapter adapter = new ReserveAdapter(this, reserveList,item -> {

            Intent intent = new Intent(ActivityVisitHistory.this, ActivityNewResponseForDoctor.class);
            intent.putExtra("doctor_id", item.getDoctorId());
            startActivity(intent);

        });

        root.recVReserveList.setAdapter(adapter);

        // A span count of 1 with vertical orientation puts one reservation on each line, the same
        // as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        root.recVReserveList.setLayoutManager(layoutManager);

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
        Toast.makeText(this,"error", Toast.LENGTH_SHORT).show();
    }
    /**
     * All three server-error overloads show the same short text, and the message and error code
     * they receive are not displayed.
     */
    @Override
    public void serverResponseError(String msg) {
        Toast.makeText(this,"error", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void serverResponseError(String error, int errorCode) {
        Toast.makeText(this,"error", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void jsonParseError() {
        Toast.makeText(this, "server response parse error", Toast.LENGTH_SHORT).show();
    }
}

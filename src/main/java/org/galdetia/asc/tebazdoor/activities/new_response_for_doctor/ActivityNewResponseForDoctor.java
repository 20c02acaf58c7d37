/*
 * Screen where the user writes a review of a doctor. On create it reads an optional doctor_id
 * extra and loads that doctor, or the last doctor when no id is given. Once the doctor info
 * arrives, it fills the header and wires the send button, which validates the text and submits it
 * with a star value. Success shows a toast and closes the screen three seconds later, and every
 * error callback closes it at once.
 */
package org.galdetia.asc.tebazdoor.activities.new_response_for_doctor;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityNewResponseForDoctorBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class ActivityNewResponseForDoctor extends ActivityParent implements ContractNewResponseForDoctor.view {

    PresenterNewResponseForDoctor presenter;
    ActivityNewResponseForDoctorBinding root;

    /**
     * Zero means no doctor was passed, and it selects the last-doctor request.
     */
    int doctor_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = ActivityNewResponseForDoctorBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        Statics.setShouldRankLastDoctor(false);
        presenter = new PresenterNewResponseForDoctor(this);

        // getExtras() returns null when the intent carries no extras. The resulting
        // NullPointerException is caught, so doctor_id stays 0.
        try {
            doctor_id = getIntent().getExtras().getInt("doctor_id", 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (doctor_id != 0) {
            presenter.doServerThings(doctor_id);
        } else {
            presenter.doServerThings();
        }
    }

    @Override
    public void onDoctorInfoSuccess(DoctorItem doctorItem) {
        Glide.with(this).load(doctorItem.getImage()).circleCrop().into(root.imgDoctorPic);
        root.txtDoctorName.setText(doctorItem.getName() + " " + doctorItem.getFamily());
        root.txtDoctorDegree.setText(doctorItem.getDegree() + " _ " + doctorItem.getSpeciality());
        root.txtDoctorDsc.setText(doctorItem.getDsc());
        root.txtNezamPezeshkiCode.setText("کد نظام پزشکی: " + doctorItem.getNezamPezeshkiCode());
        root.txtTebAzDorCode.setText("کد مشاور: " + doctorItem.getTebAzDorCode());
        root.txtSpeciality.setText("نوع تخصص: " + doctorItem.getSpeciality());

        // The listener is set only after the doctor info arrives, so the button does nothing
        // before then. It captures doctorItem to send that doctor's id.
        root.btnSendResponse.setOnClickListener(view -> {
            if(root.edtResponse.getText().toString().length() < 10) {
                root.edtResponse.setError("نباید کمتر از ده کاراکتر باشد.");
            } else {
                // The bar's rating is halved and truncated toward zero: 5.0 becomes 2, 3.0 becomes
                // 1, and anything under 2.0 becomes 0.
                presenter.sendNewResponseForDoctor(doctorItem.getId(), root.edtResponse.getText().toString(),
                        (int) (root.rbResponse.getRating() / 2));
            }
        });
    }

    @Override
    public void newResponseSuccess() {
        Toast.makeText(this, "با موفقیت ارسال شد.", Toast.LENGTH_SHORT).show();
        // This Handler is created on the UI thread, so it uses the main looper, and finish runs
        // 3000 ms after the toast.
        new Handler().postDelayed(() ->
                runOnUiThread(ActivityNewResponseForDoctor.this::finish), 3000);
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
        finish();
    }

    @Override
    public void serverResponseError(String message) {
        finish();
    }

    @Override
    public void serverResponseError(String message, int code) {
        finish();
    }

    @Override
    public void jsonParseError() {
        finish();
    }
}

/*
 * Connects the status report view to its model, which it creates with a reference back to itself.
 * Loading requests and all three error forms pass straight through to the view.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_status_report;

import org.galdetia.asc.tebazdoor.constructors.DoctorStatusReportItem;

public class PresenterDoctorsStatusReport implements ContractDoctorsStatusReport.presenter {

    ContractDoctorsStatusReport.view view;
    ModelDoctorsStatusReport model;

    public PresenterDoctorsStatusReport(ContractDoctorsStatusReport.view view) {
        this.view = view;
        model = new ModelDoctorsStatusReport(this);
    }

    @Override
    public void doServerThings(int doctor_id) {
        model.getDoctorsStatusReport(doctor_id);
    }

    @Override
    public void onServerResponse(int apiCode, String result) {
        // Neither the reply text nor apiCode is read. The view receives a newly constructed
        // DoctorStatusReportItem for any reply.
        view.onStatusReportSuccess(new DoctorStatusReportItem());
    }

    @Override
    public void onServerError(int apiCode) {
        view.serverResponseError();
    }

    @Override
    public void onServerError(int apiCode, String error) {
        view.serverResponseError( error);
    }

    @Override
    public void onServerError(int apiCode, String error, int statusCode) {
        view.serverResponseError( error, statusCode);
    }

    @Override
    public void showLoadingWidget() {
        view.showLoadingWidget();
    }

    @Override
    public void hideLoadingWidget() {
        view.hideLoadingWidget();
    }
}

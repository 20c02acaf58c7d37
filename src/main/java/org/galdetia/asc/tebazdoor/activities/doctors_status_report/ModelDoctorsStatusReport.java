/*
 * Model of the status report screen. It shows the loading bar when a report is requested. Its IApi
 * callbacks hide the bar, then pass each reply or error to the presenter with the same arguments.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_status_report;

import org.galdetia.asc.tebazdoor.base.IApi;

public class ModelDoctorsStatusReport implements ContractDoctorsStatusReport.model, IApi {
    PresenterDoctorsStatusReport presenter;
    public ModelDoctorsStatusReport(PresenterDoctorsStatusReport presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getDoctorsStatusReport(int doctor_id) {
        presenter.showLoadingWidget();
    }

    @Override
    public void onResponse(int apiCode, String result) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(apiCode, result);
    }

    /**
     * Each error overload maps to the presenter overload of the same arity, so the view shows only
     * the details the caller supplied.
     */
    @Override
    public void onError(int apiCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(apiCode);
    }

    @Override
    public void onError(int apiCode, String error) {
        presenter.hideLoadingWidget();
        presenter.onServerError(apiCode, error);
    }

    @Override
    public void onError(int apiCode, String error, int statusCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(apiCode, error, statusCode);
    }
}

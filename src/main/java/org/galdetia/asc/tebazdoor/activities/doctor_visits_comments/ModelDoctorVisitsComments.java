/*
 * Model for the visit-comments screen that reports to a single presenter. It turns the loading
 * indicator on when asked for comments. Each server callback first hides the indicator and then
 * forwards the request type and payload to the presenter method of the same shape.
 */
package org.galdetia.asc.tebazdoor.activities.doctor_visits_comments;

import org.galdetia.asc.tebazdoor.base.IApi;

public class ModelDoctorVisitsComments implements ContractDoctorVisitsComments.model, IApi {
    /**
     * Presenter given at construction; every method calls through it, so it must not be null.
     */
    PresenterDoctorVisitsComments presenter;

    public ModelDoctorVisitsComments(PresenterDoctorVisitsComments presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getDoctorVisitsComments(int id) {
        presenter.showLoadingWidget();
    }

    @Override
    public void onResponse(int type, String response) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(type, response);
    }

    @Override
    public void onError(int type, String message, int statusCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, message, statusCode);
    }

    @Override
    public void onError(int type, String message) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, message);
    }

    @Override
    public void onError(int type) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type);
    }
}

package org.galdetia.asc.tebazdoor.activities.patient;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

/**
 * Sends the patient request through the shared ApiHelper and relays every outcome back to its
 * presenter. getPatient shows the loading widget before the request, and each response or error
 * callback hides it before forwarding.
 */
class ModelPatient implements ContractPatient.model, IApi {

    PresenterPatient presenter;
    /**
     * The request type passed to ApiHelper with the patient id. PresenterPatient does not branch
     * on the type it gets back.
     */
    int _PATIENT_TYPE = 10;

    public ModelPatient(PresenterPatient presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(int serverRequestType, String response) {
        // Hiding first means the spinner is already gone when the presenter parses the response,
        // even if parsing then fails.
        presenter.hideLoadingWidget();
        presenter.onServerResponse(serverRequestType, response);
    }

    @Override
    public void onError(int serverRequestType, String errorMessage) {
        presenter.hideLoadingWidget();
        presenter.onServerError(serverRequestType, errorMessage);
    }

    @Override
    public void onError(int serverRequestType, String errorMessage, int responseCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(serverRequestType, errorMessage, responseCode);
    }

    @Override
    public void onError(int serverRequestType) {
        presenter.hideLoadingWidget();
        presenter.onServerError(serverRequestType);
    }

    @Override
    public void getPatient(int id) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getPatient(this, _PATIENT_TYPE, id);
    }
}

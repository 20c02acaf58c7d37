/*
 * Issues the review screen's three server calls through the ApiHelper singleton and relays the
 * replies to the presenter. Each request shows the loading widget and passes this object as the
 * IApi callback together with a tag. Every callback hides the widget first and then forwards the
 * tag and body, so the widget is already hidden when the view reacts.
 */
package org.galdetia.asc.tebazdoor.activities.new_response_for_doctor;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

public class ModelNewResponseForDoctor implements ContractNewResponseForDoctor.model, IApi {

    /**
     * These tags only need to be distinct from each other; the presenter switches on them to tell
     * which request a reply answers.
     */
    final static protected int _GET_LAST_DOCTOR = 100;
    final static protected int _GET_DOCTOR = 200;
    final static protected int _SEND_NEW_RESPONSE = 300;

    PresenterNewResponseForDoctor presenter;

    public ModelNewResponseForDoctor(PresenterNewResponseForDoctor presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getLastDoctor() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getLastDoctor(this, _GET_LAST_DOCTOR);
    }

    @Override
    public void getDoctor(int doctor_id) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getDoctor(this, _GET_DOCTOR, doctor_id);
    }

    @Override
    public void sendNewResponseForDoctor(int doctor_id, String response, int star) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().sendNewResponseForDoctor(this, _SEND_NEW_RESPONSE, doctor_id, response, star);
    }

    @Override
    public void onResponse(int _TAG, String response) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(_TAG, response);
    }

    @Override
    public void onError(int _TAG, String response) {
        presenter.hideLoadingWidget();
        presenter.onServerError(_TAG, response);
    }

    @Override
    public void onError(int _TAG, String response, int error_code) {
        presenter.hideLoadingWidget();
        presenter.onServerError(_TAG, response, error_code);
    }

    @Override
    public void onError(int _TAG) {
        presenter.hideLoadingWidget();
        presenter.onServerError(_TAG);
    }
}

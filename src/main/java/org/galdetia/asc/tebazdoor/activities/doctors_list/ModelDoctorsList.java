/*
 * Model that runs the doctors-list requests through the ApiHelper singleton and is itself the IApi
 * callback for their results. Each request shows the loading indicator and passes a type code that
 * comes back with the reply, which is how the presenter tells replies apart. Each callback hides
 * the indicator before forwarding to the presenter.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_list;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

class ModelDoctorsList implements ContractDoctorsList.model, IApi {
    PresenterDoctorsList presenter;

    /**
     * Type codes must stay distinct because the presenter switches on them; for example, a reply
     * tagged 20 is parsed as the doctor list and one tagged 10 or 30 as a call-request result.
     */
    protected static final int _TYPE_MAKE_ONLINE_CALL_REQUEST = 10;
    protected static final int _TYPE_GET_ONLINE_DOCTORS = 20;
    protected static final int _TYPE_MAKE_ONLINE_CALL_REQUEST_CHOOSE_DOCTOR = 30;

    public ModelDoctorsList(PresenterDoctorsList presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getDoctorsList() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getOnlineDoctors(this, _TYPE_GET_ONLINE_DOCTORS);
    }

    @Override
    public void makeOnlineDoctorCallRequest() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().reserveOnlineCall(this, _TYPE_MAKE_ONLINE_CALL_REQUEST);
    }

    @Override
    public void makeOnlineDoctorCallRequest(int id) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().reserveOnlineCall(id, this, _TYPE_MAKE_ONLINE_CALL_REQUEST_CHOOSE_DOCTOR);
    }

    @Override
    public void onResponse(int type, String response) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(type, response);
    }

    @Override
    public void onError(int type, String message) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, message);
    }

    @Override
    public void onError(int type, String message, int statusCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, message, statusCode);
    }

    @Override
    public void onError(int type) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type);
    }
}

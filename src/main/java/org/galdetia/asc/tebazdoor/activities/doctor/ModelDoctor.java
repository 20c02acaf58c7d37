/*
 * Sends the doctor screen's server requests through the shared ApiHelper instance, passing itself
 * as the callback along with a type code per request. Each request shows the loading widget. Each
 * reply or error hides it and forwards the type and body to the presenter, which routes on that
 * code.
 */
package org.galdetia.asc.tebazdoor.activities.doctor;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

public class ModelDoctor
        implements ContractDoctor.model, IApi {

    PresenterDoctor presenter;

    /**
     * Type codes are echoed back in the callbacks. They must stay distinct because the presenter
     * switches on them to pick a parser.
     */
    protected static final int _GET_DOCTOR_TYPE = 10;
    protected static final int _GET_DOCTORS_POSTS = 100;
    protected static final int _GET_COMMENTS_FOR_DOCTOR_VISITS = 200;
    protected static final int _TYPE_MAKE_ONLINE_CALL_REQUEST = 300;


    public ModelDoctor(PresenterDoctor presenterDoctor) {
        presenter = presenterDoctor;
    }


    @Override
    public void getDoctor(int doctorId) {
        ApiHelper.getInstance().getDoctor(this, _GET_DOCTOR_TYPE, doctorId);
        presenter.showLoadingWidget();
    }

    @Override
    public void getDoctorsPosts(int doctorId) {
        ApiHelper.getInstance().getPostsOfDoctor(this, _GET_DOCTORS_POSTS, doctorId);
        presenter.showLoadingWidget();
    }

    @Override
    public void getCommentsForDoctorVisits(int doctorId) {
        ApiHelper.getInstance().getCommentsForDoctorVisits(this, _GET_COMMENTS_FOR_DOCTOR_VISITS, doctorId);
        presenter.showLoadingWidget();
    }

    @Override
    public void makeOnlineDoctorCallRequest(int doctorId) {
        ApiHelper.getInstance().reserveOnlineCall(doctorId, this, _TYPE_MAKE_ONLINE_CALL_REQUEST);
        presenter.showLoadingWidget();
    }

    @Override
    public void onResponse(int type, String response) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(type, response);
    }

    @Override
    public void onError(int type, String response) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, response);
    }

    @Override
    public void onError(int type, String response, int errorCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, response, errorCode);
    }

    @Override
    public void onError(int type) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type);
    }
}

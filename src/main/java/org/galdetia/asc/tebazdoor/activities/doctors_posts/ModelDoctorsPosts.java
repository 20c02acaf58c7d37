/*
 * Issues the request for a doctor's posts through the shared ApiHelper and relays its IApi
 * callbacks to the presenter. The loading bar is shown before the request starts, and every
 * callback, success or error, hides it before forwarding.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_posts;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

public class ModelDoctorsPosts implements ContractDoctorsPosts.model, IApi {
    PresenterDoctorsPosts presenter;
    /**
     * Request code passed to ApiHelper and handed back as apiCode in each callback. The presenter
     * does not inspect it.
     */
    protected static final int _GET_DOCTORS_POSTS = 100;

    public ModelDoctorsPosts(PresenterDoctorsPosts presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getDoctorsPosts(int doctorID) {
        presenter.showLoadingWidget();
        // The reply arrives later through onResponse or one of the onError overloads. Each
        // forwards its arguments unchanged to the presenter method with the same arguments.
        ApiHelper.getInstance().getPostsOfDoctor(this, _GET_DOCTORS_POSTS, doctorID);
    }


    @Override
    public void onResponse(int apiCode, String result) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse( apiCode, result);
    }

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

/*
 * Sends the login screen's server requests through ApiHelper and hands every reply back to the
 * presenter. Each request shows the loading widget and tags the call with a type constant. Each
 * callback hides the widget and passes that same type on, so the presenter can tell which request
 * answered.
 */
package org.galdetia.asc.tebazdoor.activities.login;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

public class ModelLogin implements ContractLogin.model, IApi {
    PresenterLogin presenter;
    /**
     * Request tags are echoed back in onResponse and onError; they must stay distinct because the
     * presenter switches on them.
     */
    protected static final int REQUEST_OTP_TYPE = 1;
    protected static final int VALIDATE_OTP_TYPE = 2;
    protected static final int IS_PROFILE_OK_TYPE = 3;
    protected static final int _GET_POSTS = 20;

    public ModelLogin(PresenterLogin presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestOTP(String phone) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().requestOTP(phone, this, REQUEST_OTP_TYPE);
    }

    @Override
    public void validateOTP(int otp, String phone) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().validateOTP(otp, phone, this, VALIDATE_OTP_TYPE);
    }

    @Override
    public void checkProfile() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().isProfileOk(this, IS_PROFILE_OK_TYPE);
    }

    @Override
    public void getPosts() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getPostsAsGuest(this, _GET_POSTS);
    }

    @Override
    public void onResponse(int type, String result) {
        // Hiding comes before dispatch because handling a code-check reply starts the profile
        // check, which shows the widget again; the reverse order would hide it during that
        // request.
        presenter.hideLoadingWidget();
        presenter.onServerResponse(type, result);
    }

    @Override
    public void onError(int type, String msg) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, msg);
    }

    @Override
    public void onError(int type, String msg, int code) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, msg, code);
    }

    @Override
    public void onError(int type) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type);
    }

}

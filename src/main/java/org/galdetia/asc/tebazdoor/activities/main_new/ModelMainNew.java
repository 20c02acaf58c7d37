/*
 * Sends the main screen's four server requests through ApiHelper and passes every answer back to
 * the presenter. Each call first shows the loading widget and tags its request with a distinct
 * constant. The callbacks forward REQUEST_CODE unchanged, so the presenter can branch on it, and
 * they hide the widget before forwarding anything.
 */
package org.galdetia.asc.tebazdoor.activities.main_new;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

public class ModelMainNew implements ContractMainNew.model, IApi {
    PresenterMainNew presenter;

    /**
     * Distinct tags for the four requests, passed to ApiHelper along with this model as the
     * callback target.
     */
    protected static final int _GET_WALLET_BALANCE = 10;
    protected static final int _GET_POSTS = 20;
    protected static final int _LIKE_POST = 100;
    protected static final int _BE_DOCTOR_REQUEST = 200;

    public ModelMainNew(PresenterMainNew presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getWallet() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getWallet(this, _GET_WALLET_BALANCE);
    }

    @Override
    public void getPosts() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getPosts(this, _GET_POSTS);
    }

    @Override
    public void likePost(int postId) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().sendLikeForPost(this, _LIKE_POST, postId);
    }

    @Override
    public void makeBeDoctorRequest(String nezamCode) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().makeBeDoctorRequest(this, _BE_DOCTOR_REQUEST, nezamCode);
    }

    @Override
    public void onResponse(int REQUEST_CODE, String response) {
        // Hiding comes before forwarding, so every finished request clears the one shared spinner,
        // even if another request is still running.
        presenter.hideLoadingWidget();
        presenter.onServerResponse(REQUEST_CODE, response);
    }

    @Override
    public void onError(int REQUEST_CODE, String error) {
        // The onError overloads differ only in how much detail they pass on: message with error
        // code, message alone, or just the request tag.
        presenter.hideLoadingWidget();
        presenter.onServerError(REQUEST_CODE, error);
    }

    @Override
    public void onError(int REQUEST_CODE, String error, int ERROR_CODE) {
        presenter.hideLoadingWidget();
        presenter.onServerError(REQUEST_CODE, error, ERROR_CODE);
    }

    @Override
    public void onError(int REQUEST_CODE) {
        presenter.hideLoadingWidget();
        presenter.onServerError(REQUEST_CODE);
    }

}

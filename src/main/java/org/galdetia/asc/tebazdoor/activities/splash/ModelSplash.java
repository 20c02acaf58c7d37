/*
 * Starts the three splash checks through the shared ApiHelper and receives their results as the
 * IApi callback. Each request shows the loading widget first, and every callback hides it before
 * forwarding the reply or error to the presenter.
 */
package org.galdetia.asc.tebazdoor.activities.splash;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

class ModelSplash implements ContractSplash.model, IApi {

    /**
     * The numbers do not follow call order: the version check, run first, uses 2, token validation
     * uses 1 and the profile check uses 3. Only their distinctness matters to the presenter's
     * switches.
     */
    protected static final int checkVersionType = 2;
    protected static final int tokenValidationType = 1;
    protected static final int isProfileOkType = 3;

    private final PresenterSplash presenter;

    public ModelSplash(PresenterSplash presenter) {
        this.presenter = presenter;
    }

    @Override
    public void checkVersion() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().checkVersion(this, checkVersionType);
    }

    @Override
    public void checkTokenValidation() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().checkUserToken(this, tokenValidationType);
    }

    @Override
    public void checkProfile() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().isProfileOk(this, isProfileOkType);
    }

    @Override
    public void onResponse(int responseType, String response) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(responseType, response);
    }

    @Override
    public void onError(int errorType, String message) {
        presenter.hideLoadingWidget();
        presenter.onServerError(errorType, message);
    }

    @Override
    public void onError(int errorType, String message, int code) {
        presenter.hideLoadingWidget();
        presenter.onServerError(errorType, message, code);
    }

    @Override
    public void onError(int errorType) {
        presenter.hideLoadingWidget();
        presenter.onServerError(errorType);
    }
}

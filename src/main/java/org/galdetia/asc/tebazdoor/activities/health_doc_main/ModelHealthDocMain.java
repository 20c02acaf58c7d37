/*
 * Sends the health-documents request through the shared ApiHelper and relays every outcome to the
 * presenter. The model shows the loading widget before the request. On each response or error
 * callback it first hides the widget and then forwards the call, so the indicator is cleared
 * whatever the result.
 */
package org.galdetia.asc.tebazdoor.activities.health_doc_main;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

class ModelHealthDocMain implements ContractHealthDocMain.model, IApi {

    /**
     * Tag passed with the request and handed back in each callback. The presenter parses a
     * response only when it carries this value.
     */
    public static final int _TYPE_HEALTH_DOCUMENTS = 10;
    PresenterHealthDocMain presenter;
    public ModelHealthDocMain(PresenterHealthDocMain presenter){
        this.presenter = presenter;
    }

    @Override
    public void getHealthDocuments() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getHealthDocuments(this, _TYPE_HEALTH_DOCUMENTS);
    }

    @Override
    public void onResponse(int type, String jsonResponse) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(type, jsonResponse);
    }

    @Override
    public void onError(int type, String message) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, message);
    }

    @Override
    public void onError(int type, String message, int errorCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, message, errorCode);
    }

    @Override
    public void onError(int type) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type);
    }
}

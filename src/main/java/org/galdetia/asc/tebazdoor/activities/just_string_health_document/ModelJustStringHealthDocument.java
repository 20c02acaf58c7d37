/*
 * Sends a title-and-description health document through the shared ApiHelper and reports the
 * outcome to the presenter. The model shows the loading widget before the request. On each
 * callback it first hides the widget and then forwards the call, so the indicator is cleared
 * whether the send succeeds or fails.
 */
package org.galdetia.asc.tebazdoor.activities.just_string_health_document;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

public class ModelJustStringHealthDocument implements ContractJustStringHealthDocument.model, IApi {
    /**
     * Tag passed with the request and returned in each callback. The presenter here never checks
     * it.
     */
    public static final int _TYPE_HEALTH_DOCUMENTS = 100;
    PresenterJustStringHealthDocument presenter;
    public ModelJustStringHealthDocument(PresenterJustStringHealthDocument presenter){
        this.presenter = presenter;
    }
    @Override
    public void makeHealthDocJustString(String title, String dsc) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().makeHealthDocumentJustString(this,
                title, dsc, _TYPE_HEALTH_DOCUMENTS);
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

/*
 * Fetches the reservation history through ApiHelper and passes every outcome back to the
 * presenter. getVisitHistory shows the loading widget before it sends the request. Each response
 * or error callback hides the widget before forwarding, so the spinner is cleared however the call
 * ends.
 */
package org.galdetia.asc.tebazdoor.activities.visit_history;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

public class ModelVisitHistory implements ContractVisitHistory.model, IApi {

    /**
     * Type tag sent with the getMyReserves request; the callbacks below receive a type value and
     * forward it unchanged.
     */
    private static final int _MY_RESERVES_HISTORY_TYPE = 100;
    PresenterVisitHistory presenter;

    public ModelVisitHistory(PresenterVisitHistory presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getVisitHistory() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getMyReserves(this, _MY_RESERVES_HISTORY_TYPE);
    }

    @Override
    public void onResponse(int type, String res) {
        // The widget is hidden before parsing starts, so a parse error still leaves the spinner
        // hidden.
        presenter.hideLoadingWidget();
        presenter.onServerResponse(type,res);
    }

    @Override
    public void onError(int type) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type);
    }

    @Override
    public void onError(int type, String msg) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type,msg);
    }

    @Override
    public void onError(int type, String error, int errorCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type,error,errorCode);
    }
}

/*
 * Fetches wallet data through ApiHelper and passes every callback on to the presenter.
 * getTransactions shows the loading widget before the request starts. Each response and error
 * callback hides it first, so every outcome clears the spinner.
 */
package org.galdetia.asc.tebazdoor.activities.transactions;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

class ModelTransactions implements ContractTransactions.model , IApi {

    PresenterTransactions presenter;
    /**
     * Tags the wallet request; the presenter parses a response only when its type equals this
     * value.
     */
    protected static final int _TYPE_GET_WALLET = 10;

    public ModelTransactions(PresenterTransactions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getTransactions() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getWallet(this, _TYPE_GET_WALLET);
    }

    @Override
    public void onResponse(int type, String result) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(type, result);
    }

    @Override
    public void onError(int type, String msg) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type,msg);
    }

    @Override
    public void onError(int type, String msg, int errorCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type,msg,errorCode);
    }

    @Override
    public void onError(int type) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type);
    }
}

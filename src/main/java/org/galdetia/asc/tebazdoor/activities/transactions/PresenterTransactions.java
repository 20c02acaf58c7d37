/*
 * Sits between the transactions view and model. It creates the model, starts the fetch, and turns
 * the wallet JSON into TransactionItem objects and a balance string for the view. Loading calls
 * from the model are forwarded to the view as they come. Error calls are forwarded without the
 * request type.
 */
package org.galdetia.asc.tebazdoor.activities.transactions;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.TransactionItem;
import org.galdetia.asc.tebazdoor.utils.Utils;

class PresenterTransactions implements ContractTransactions.presenter {

    ContractTransactions.view view;
    ModelTransactions model;

    public PresenterTransactions(ContractTransactions.view view) {
        this.view = view;
        model = new ModelTransactions(this);
    }

    @Override
    public void doServerThings() {
        model.getTransactions();
    }

    @Override
    public void onServerResponse(int type, String result) {
        // Only the wallet request type is parsed; any other type is just logged.
        if (type == ModelTransactions._TYPE_GET_WALLET) {
            ArrayList<TransactionItem> items = new ArrayList<>();
            try {
                JSONObject j = new JSONObject(result);
                JSONObject data = j.getJSONObject("data");
                // The balance is required: if it is missing, getString throws and the view gets
                // jsonParseError instead of a result.
                String balance = data.getString("balance");

                // items is optional; without it the view still gets the balance, together with an
                // empty list.
                if(data.has("items")){
                    JSONArray array = data.getJSONArray("items");
                    for (int i=0; i<array.length();i++){
                        JSONObject o = array.getJSONObject(i);
                        TransactionItem item = new TransactionItem();
                        // The price is stored already formatted for display, not as a number.
                        item.setPrice(Utils.getInstance().getMoneyFormattedText(o.getString("price")));
                        item.setState(o.getInt("state"));
                        item.setType(o.getInt("type"));
                        item.setFactorNumber(o.getString("factor_number"));
                        // created_at is multiplied by 1000, so 1500 becomes 1500000 on the
                        // millisecond scale.
                        item.setTime(o.getLong("created_at") * 1000L);
                        items.add(item);
                    }
                }
                view.transactionsResponse(items, balance);

            } catch (JSONException e) {
                // This is reached for malformed JSON anywhere, including a single bad item, so the
                // view never gets a partial list.
                e.printStackTrace();
                view.jsonParseError();
            }

        } else
            Log.d("teb_az_door", "onServerResponse: type is " + type);

    }

    /**
     * The type is dropped here. The view only gets the no-argument callback.
     */
    @Override
    public void onServerError(int type) {
        view.serverResponseError();
    }

    @Override
    public void onServerError(int type, String msg) {
        view.serverResponseError(msg);
    }

    /**
     * errorCode is passed on as the view's errorCode argument.
     */
    @Override
    public void onServerError(int type, String msg, int errorCode) {
        view.serverResponseError(msg, errorCode);
    }

    @Override
    public void showLoadingWidget() {
        view.showLoadingWidget();
    }

    @Override
    public void hideLoadingWidget() {
        view.hideLoadingWidget();
    }
}

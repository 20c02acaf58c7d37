/*
 * Sits between the visit-history screen and its model: it starts the fetch, turns the JSON reply
 * into ReserveItem objects and sends loading and error signals on to the view. The constructor
 * creates the model and passes itself in, so the model can call back into this presenter.
 */
package org.galdetia.asc.tebazdoor.activities.visit_history;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.ReserveItem;

public class PresenterVisitHistory implements ContractVisitHistory.presenter {

    ModelVisitHistory model;
    ContractVisitHistory.view view;

    public PresenterVisitHistory(ContractVisitHistory.view view) {
        this.model = new ModelVisitHistory(this);
        this.view = view;
    }

    @Override
    public void doServerThings() {
        model.getVisitHistory();
    }

    @Override
    public void onServerResponse(int type, String res) {
        // The reply must be an object whose data field is an array of reservations. A missing key
        // or a wrong type at any element throws JSONException, which drops the whole list and
        // calls jsonParseError, so the view never gets a partial list.
        try {
            ArrayList<ReserveItem> reserveList = new ArrayList<>();

            JSONArray array = new JSONObject(res).getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);

                ReserveItem item = new ReserveItem();
                item.setId(object.getInt("id"));
                item.setDoctorId(object.getInt("doctor_id"));
                item.setDoctorName(object.getString("doctor"));
                item.setCustomerId(object.getInt("customer_id"));
                item.setCustomerName(object.getString("customer"));
                item.setStatus(object.getInt("status"));
                // The timestamps are multiplied by 1000, turning seconds into milliseconds:
                // 1700000000 becomes 1700000000000. getLong makes the product a long, so it cannot
                // overflow an int.
                item.setCreate(object.getLong("created_at")*1000);
                item.setUpdate(object.getLong("updated_at")*1000);

                reserveList.add(item);
            }

            // An empty data array still reaches this line and gives the view an empty list.
            view.onVisitHistorySuccess(reserveList);


        } catch (JSONException e) {
            e.printStackTrace();
            view.jsonParseError();
        }
    }

    /**
     * The error overloads drop the request type and pass the other arguments to the matching view
     * overload.
     */
    @Override
    public void onServerError(int type) {
        view.serverResponseError();
    }

    @Override
    public void onServerError(int type, String msg) {
        view.serverResponseError(msg);
    }

    @Override
    public void onServerError(int type, String error, int errorCode) {
        view.serverResponseError(error, errorCode);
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

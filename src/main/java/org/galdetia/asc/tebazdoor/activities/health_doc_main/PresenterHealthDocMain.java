/*
 * Connects the documents list screen with its model. It forwards the fetch and loading-widget
 * calls and turns the server's JSON into HealthDocumentItem objects for the view. Each error
 * overload goes to the view's serverResponseError overload with the matching message and
 * error-code arguments, and the request type is dropped.
 */
package org.galdetia.asc.tebazdoor.activities.health_doc_main;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.HealthDocumentItem;

class PresenterHealthDocMain implements ContractHealthDocMain.presenter {
    ContractHealthDocMain.view view;
    ModelHealthDocMain model;
    public PresenterHealthDocMain(ContractHealthDocMain.view view){
        this.view = view;
        // The model is given this presenter so that its callbacks come back here. Each presenter
        // owns exactly one model.
        model = new ModelHealthDocMain(this);
    }

    @Override
    public void doServerThings() {
        model.getHealthDocuments();
    }

    @Override
    public void onServerResponse(int type, String jsonResponse) {
        // Only replies tagged as the documents request are parsed. Any other tag is just logged,
        // and the view gets no callback.
        if (type == ModelHealthDocMain._TYPE_HEALTH_DOCUMENTS){
            ArrayList<HealthDocumentItem> list = new ArrayList<>();
            try {
                // The reply must be an object with a "data" array, and each entry needs url, title
                // and dsc strings plus a numeric created_at. One missing key throws, so the whole
                // list is dropped and the view gets jsonParseError instead of a partial list.
                JSONObject object = new JSONObject(jsonResponse);
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject documentObject = jsonArray.getJSONObject(i);
                    HealthDocumentItem item = new HealthDocumentItem();
                    item.setUrl(documentObject.getString("url"));
                    item.setTitle(documentObject.getString("title"));
                    item.setDsc(documentObject.getString("dsc"));
                    // server sends seconds, the item keeps milliseconds
                    item.setTime(documentObject.getLong("created_at")*1000);
                    list.add(item);
                }
                // The view is called only after every entry has parsed. An empty "data" array
                // gives it an empty list.
                view.healthDocumentsResponse(list);
            } catch (JSONException e) {
                e.printStackTrace();
                view.jsonParseError();
            }
        }else {
            Log.d("teb_az_door", "onServerResponse: default");
        }
    }

    @Override
    public void onServerError(int type, String message) {
        view.serverResponseError(message);
    }

    @Override
    public void onServerError(int type, String message, int errorCode) {
        view.serverResponseError(message, errorCode);
    }

    @Override
    public void onServerError(int type) {
        view.serverResponseError();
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

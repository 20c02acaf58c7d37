/*
 * Turns the raw patient response into one ProfileItem and a list of HealthDocumentItem, and hands
 * both to the view in a single setPatientUI call. Error callbacks go to the matching view overload
 * unchanged, and loading show and hide calls pass straight through. The constructor builds its own
 * ModelPatient, which calls back into this presenter, so each presenter owns exactly one model.
 */
package org.galdetia.asc.tebazdoor.activities.patient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.HealthDocumentItem;
import org.galdetia.asc.tebazdoor.constructors.ProfileItem;

class PresenterPatient implements ContractPatient.presenter {

    ModelPatient model;
    ContractPatient.view view;

    public PresenterPatient(ContractPatient.view view) {
        this.view = view;
        model = new ModelPatient(this);
    }

    @Override
    public void showLoadingWidget() {
        view.showLoadingWidget();
    }

    @Override
    public void hideLoadingWidget() {
        view.hideLoadingWidget();
    }

    @Override
    public void onServerResponse(int type, String response) {

        try {

            // Each profile field is optional. A key missing from "data" leaves the ProfileItem's
            // own value for that field.
            ProfileItem item = new ProfileItem();
            // A missing or non-object "data" throws JSONException. The view then gets
            // jsonParseError instead of the patient.
            JSONObject data = new JSONObject(response).getJSONObject("data");

            if (data.has("name"))
                item.setName(data.getString("name"));

            if (data.has("family"))
                item.setFamily(data.getString("family"));

            if (data.has("tel"))
                item.setTel(data.getString("tel"));

            if (data.has("identity_code"))
                item.setIdentityCode(data.getString("identity_code"));

            if (data.has("phone_number"))
                item.setPhoneNumber(data.getString("phone_number"));

            if (data.has("gender"))
                item.setGender(data.getInt("gender"));

            // The server sends seconds and the item keeps milliseconds. For example, 946684800
            // becomes 946684800000. The product is a long, so it cannot overflow an int.
            if (data.has("birthday"))
                item.setBirthday(data.getLong("birthday") * 1000);

            // agreed is true only when the string is exactly "1". For example, "0" or "true" both
            // give false.
            if (data.has("agreed"))
                item.setAgreed(data.getString("agreed").equals("1"));

            if (data.has("image"))
                item.setImage(data.getString("image"));

            ArrayList<HealthDocumentItem> docs = new ArrayList<>();

            // Unlike the profile fields, "items" and every key of each document are required. One
            // missing key throws, and the whole screen update is dropped for jsonParseError.
            JSONArray items = data.getJSONArray("items");
            // Documents keep the server's order. An empty "items" array gives an empty list, and
            // the view is still updated with the profile.
            for (int i = 0; i < items.length(); i++) {
                JSONObject docObject = items.getJSONObject(i);
                HealthDocumentItem doc = new HealthDocumentItem();
                doc.setUrl(docObject.getString("url"));
                doc.setTitle(docObject.getString("title"));
                doc.setDsc(docObject.getString("dsc"));
                // created_at is also in seconds and is converted to milliseconds like the
                // birthday.
                doc.setTime(docObject.getLong("created_at") * 1000);
                docs.add(doc);

            }

            // Only reached when the profile and every document parsed, so the view never gets a
            // partly built list.
            view.setPatientUI(item, docs);

        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException from the steps above ends up here, including a response that is
            // not JSON at all.
            view.jsonParseError();
        }
    }

    @Override
    public void onServerError(int type) {
        // The request type is dropped. The three overloads differ only in how much detail they
        // pass to the view.
        view.serverResponseError();
    }

    @Override
    public void onServerError(int type, String errorMessage) {
        view.serverResponseError(errorMessage);
    }

    @Override
    public void onServerError(int type, String errorMessage, int responseCode) {
        view.serverResponseError(errorMessage, responseCode);
    }

    @Override
    public void getPatient(int id) {
        // The model shows the loading widget before sending, so the view's showLoadingWidget runs
        // during this call.
        model.getPatient(id);
    }
}

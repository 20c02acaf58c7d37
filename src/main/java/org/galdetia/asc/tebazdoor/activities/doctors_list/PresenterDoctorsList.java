/*
 * Presenter for the doctors list that forwards user actions to the model and turns its replies
 * into view calls. Replies are routed by the type code the model attached: both call-request types
 * read data.status and pass a message on, the list type builds DoctorItem objects from data.items,
 * and any other type is only logged. Errors without a status code go to the view for any type. The
 * three-argument error only acts on a 402 status for a call request, reading data.fee from the
 * body; for any other type or status it makes no view call.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_list;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;

class PresenterDoctorsList implements ContractDoctorsList.presenter {
    ModelDoctorsList model;
    ContractDoctorsList.view view;

    public PresenterDoctorsList(ContractDoctorsList.view view) {
        this.view = view;
        this.model = new ModelDoctorsList(this);
    }

    @Override
    public void doServerThings() {
        model.getDoctorsList();
    }

    @Override
    public void makeOnlineDoctorCallRequestIfCan() {
        model.makeOnlineDoctorCallRequest();

    }

    @Override
    public void makeOnlineDoctorCallRequestIfCan(int id) {
        model.makeOnlineDoctorCallRequest(id);
    }

    @Override
    public void onServerResponse(int type, String response) {
        switch (type) {
            case ModelDoctorsList._TYPE_MAKE_ONLINE_CALL_REQUEST:
            case ModelDoctorsList._TYPE_MAKE_ONLINE_CALL_REQUEST_CHOOSE_DOCTOR:
                try {
                    // Both call-request types share this parse; a missing data or status key
                    // throws and ends in jsonParseError, while a status other than the three
                    // matched strings produces no view call.
                    JSONObject root = new JSONObject(response)
                            .getJSONObject("data");
                    // Each matched status calls onlineCallReserved with its own fixed message, so
                    // the view shows a toast and posts a notification in all three cases.
                    if (root.getString("status").equals("holdover")) {
                        view.onlineCallReserved("یادآور زمان مکالمه انجام شد. لطفا منتظر تماس باشید و اینترنت دستگاهتان را قطع نکنید.");
                    } else if (root.getString("status").equals("done")) {
                        view.onlineCallReserved("رزرو وقت انجام شد در اسرع وقت با شما تماس خواهیم گرفت.");
                    } else if (root.getString("status").equals("doctors offline")) {
                        view.onlineCallReserved("در حال حاضر پزشک فعالی در سامانه نداریم. در اولین فرصت با شما تماس میگیریم.");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            case ModelDoctorsList._TYPE_GET_ONLINE_DOCTORS:
                // Built fresh for each reply, so the view receives a complete replacement list
                // rather than additions.
                ArrayList<DoctorItem> list = new ArrayList<>();

                try {
                    JSONObject root = new JSONObject(response)
                            .getJSONObject("data");
                    JSONArray jsonArray = root.getJSONArray("items");

                    // Every key is read with a strict getter, so one missing or mistyped field in
                    // any item aborts the whole parse with jsonParseError, and the view gets no
                    // partial list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        DoctorItem item = new DoctorItem();
                        item.setId(object.getInt("id"));
                        item.setName(object.getString("name"));
                        item.setFamily(object.getString("family"));
                        item.setImage(object.getString("image"));
                        item.setDsc(object.getString("dsc"));
                        item.setGender(object.getInt("gender"));
                        item.setDegree(object.getString("degree"));
                        item.setDegreesSpeciality(object.getString("degrees_speciality"));
                        item.setSpeciality(object.getString("speciality"));
                        item.setNezamPezeshkiCode(object.getString("nezam_pezeshki_code"));
                        item.setRank(object.getString("rank"));
                        item.setCommentCount(object.getInt("comment_count"));
                        item.setPostCount(object.getInt("post_count"));
                        // Scaled by 1000 as a long; for example, 631152000 becomes 631152000000.
                        item.setBirthday(object.getLong("birthday") * 1000L);
                        // Only the integer 1 marks a doctor as reservable; 0 or any other value
                        // gives false.
                        item.setCanBeReserved(object.getInt("can_be_reserved") == 1);

                        list.add(item);
                    }

                    view.onDoctorsList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            default:
                // Unknown type codes are logged only and never reach the view.
                Log.d("teb_az_door", "onServerResponse: type is " + type);
                break;
        }
    }

    /**
     * Errors without a status code reach the view whatever the request type.
     */
    @Override
    public void onServerError(int type) {
        view.serverResponseError();
    }

    @Override
    public void onServerError(int type, String message) {
        view.serverResponseError(message);
    }

    @Override
    public void onServerError(int type, String message, int statusCode) {
        // The 402 branch applies only to the two call-request types; the message here is parsed as
        // a JSON body, not shown as text.
        if ((type == ModelDoctorsList._TYPE_MAKE_ONLINE_CALL_REQUEST
                || type == ModelDoctorsList._TYPE_MAKE_ONLINE_CALL_REQUEST_CHOOSE_DOCTOR)
                && statusCode == 402) {
            Log.d("teb_az_door", "onServerError: " + message);
            try {
                JSONObject object = new JSONObject(message)
                        .getJSONObject("data");
                // Integer division before formatting: a fee of 150000 gives "15000", and 155 gives
                // "15".
                view.paymentNeeded(String.valueOf(object.getInt("fee") / 10));
            } catch (JSONException e) {
                // A 402 body without data.fee is only logged, so the view is not told.
                e.printStackTrace();
            }
        }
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

/*
 * Connects the review screen's view to ModelNewResponseForDoctor. The two doServerThings overloads
 * choose between fetching a specific doctor and fetching the last doctor, and
 * sendNewResponseForDoctor forwards a review unchanged. Replies come back through
 * onServerResponse, which builds a DoctorItem for either fetch and confirms a sent review. The
 * error overloads and loading-widget calls pass straight to the view.
 */
package org.galdetia.asc.tebazdoor.activities.new_response_for_doctor;

import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;

public class PresenterNewResponseForDoctor implements ContractNewResponseForDoctor.presenter {

    ModelNewResponseForDoctor model;
    ContractNewResponseForDoctor.view view;

    public PresenterNewResponseForDoctor(ContractNewResponseForDoctor.view view) {
        this.view = view;
        model = new ModelNewResponseForDoctor(this);
    }

    @Override
    public void doServerThings(int doctor_id) {
        model.getDoctor(doctor_id);
    }

    @Override
    public void doServerThings() {
        model.getLastDoctor();
    }

    @Override
    public void sendNewResponseForDoctor(int doctor_id, String response, int star) {
        model.sendNewResponseForDoctor(doctor_id, response, star);
    }

    @Override
    public void onServerResponse(int _TAG, String response) {
        switch (_TAG) {
            // Both fetches return the same doctor object under "data", so they share one parser.
            case ModelNewResponseForDoctor._GET_LAST_DOCTOR:
            case ModelNewResponseForDoctor._GET_DOCTOR: {
                try {
                    DoctorItem doctorItem = new DoctorItem();

                    // Every field below is required. Any missing or mistyped key throws
                    // JSONException, and the view gets jsonParseError instead of a partly filled
                    // DoctorItem.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");

                    doctorItem.setId(jsonObject.getInt("id"));
                    doctorItem.setImage(jsonObject.getString("image"));
                    doctorItem.setName(jsonObject.getString("name"));
                    doctorItem.setFamily(jsonObject.getString("family"));
                    doctorItem.setGender(jsonObject.getInt("gender"));
                    doctorItem.setBirthday(jsonObject.getLong("birthday"));
                    doctorItem.setSpeciality(jsonObject.getString("speciality"));
                    doctorItem.setDegree(jsonObject.getString("degree"));
                    doctorItem.setPostCount(jsonObject.getInt("post_count"));
                    doctorItem.setRank(jsonObject.getString("rank"));
                    doctorItem.setCommentCount(jsonObject.getInt("comment_count"));
                    doctorItem.setDsc(jsonObject.getString("dsc"));
                    doctorItem.setNezamPezeshkiCode(jsonObject.getString("nezam_pezeshki_code"));
                    doctorItem.setTebAzDorCode(jsonObject.getString("teb_az_dor_code"));
                    doctorItem.setVisitsCount(jsonObject.getInt("visits_count"));
                    // Only the value 1 marks the doctor as reservable; 0 or any other integer
                    // gives false.
                    doctorItem.setCanBeReserved(jsonObject.getInt("can_be_reserved") == 1);

                    view.onDoctorInfoSuccess(doctorItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            }
            case ModelNewResponseForDoctor._SEND_NEW_RESPONSE: {
                // The reply body is not read, so any successful response for this tag counts as
                // sent.
                view.newResponseSuccess();
                break;
            }
        }
    }

    @Override
    public void onServerError(int _TAG) {
        view.serverResponseError();
    }

    @Override
    public void onServerError(int _TAG, String response) {
        view.serverResponseError(response);
    }

    @Override
    public void onServerError(int _TAG, String response, int error_code) {
        // Unlike PresenterMainNew, this overload passes the status code on to the view.
        view.serverResponseError(response, error_code);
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

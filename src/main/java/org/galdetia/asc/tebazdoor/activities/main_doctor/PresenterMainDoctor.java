/*
 * Drives the doctor's main screen by forwarding view actions to ModelMainDoctor and, when a reply
 * arrives, switching on the request type to parse the JSON into item objects for the view. The
 * parsed replies keep their payload under a top-level "data" member, holding either an object or
 * an array. A JSONException makes the view show a parse error instead of a partial result.
 * Choosing a reserve is a two-request chain: the choose reply supplies a reserve id that starts a
 * turn, and the turn reply is stored in static App fields before the view is asked to call the
 * patient.
 */
package org.galdetia.asc.tebazdoor.activities.main_doctor;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;
import org.galdetia.asc.tebazdoor.constructors.PatientItem;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.constructors.ReserveItem;
import org.galdetia.asc.tebazdoor.constructors.TransactionItem;
import org.galdetia.asc.tebazdoor.utils.Utils;

public class PresenterMainDoctor implements ContractMainDoctor.presenter {

    /**
     * Set once in the constructor; every parse result and error goes to this view.
     */
    ContractMainDoctor.view view;
    /**
     * Created with this presenter as its callback target, so the model can show or hide the
     * loading widget and deliver replies here.
     */
    ModelMainDoctor model = new ModelMainDoctor(this);

    public PresenterMainDoctor(ContractMainDoctor.view view) {
        this.view = view;
    }


    @Override
    public void doServerThings() {
        model.getWallet();
        model.getMyReserves();
        model.getReserves();
        model.getPosts();
        model.getDoctor();
        model.getCommentsForDoctorVisits();

    }

    @Override
    public void chooseReserve(int reserveId) {
        model.chooseReserves(reserveId);
    }

    @Override
    public void finishTurn(int reserveId, int turnId) {
        model.finishATurn(reserveId, turnId);
    }

    @Override
    public void finishReserve(int reserveId, int turnId) {
        model.finishReserve(reserveId);
    }

    @Override
    public void onServerResponse(int type, String response) {
        switch (type) {
            case ModelMainDoctor.TYPE_WALLET:
                parseWalletResponse(response);
                break;
            case ModelMainDoctor.TYPE_MY_RESERVES:
                parseMyReservesResponse(response);
                break;
            case ModelMainDoctor.TYPE_RESERVES:
                parseReservesResponse(response);
                break;
            case ModelMainDoctor.TYPE_CHOOSE_RESERVES:
                parseChooseReservesResponse(response);
                break;
            case ModelMainDoctor.TYPE_MAKE_A_TURN:
                parseMakeATurnResponse(response);
                break;
            case ModelMainDoctor.TYPE_END_TURN:
                parseEndTurnResponse(response);
                break;
            case ModelMainDoctor.TYPE_FINISH_RESERVE:
                parseFinishReserveResponse(response);
                break;
            case ModelMainDoctor.TYPE_PATIENTS:
                parsePatientsResponse(response);
                break;
            // Posts are parsed inline. Each item keeps the full description in dscExpanded and a
            // shortened copy in dsc for the list.
            case ModelMainDoctor.TYPE_POSTS:
                try {
                    JSONObject root = new JSONObject(response);
                    // A reply whose data is not an array, or any post missing a field, abandons
                    // the whole list, so the view never gets partial posts.
                    JSONArray array = root.getJSONArray("data");
                    ArrayList<PostItem> postItems = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject inner = array.getJSONObject(i);
                        PostItem postItem = new PostItem();
                        postItem.setId(inner.getInt("id"));
                        postItem.setTitle(inner.getString("title"));
                        postItem.setDscExpanded(inner.getString("dsc"));
                        // A description over 100 characters is cut to its first 100 and given a
                        // fixed suffix. For example, a 150-character text shows 100 characters
                        // plus the suffix, while one of exactly 100 is kept whole.
                        if (inner.getString("dsc").length() > 100) {
                            postItem.setDsc(inner.getString("dsc").substring(0, 100) + "... ادامه مطلب");
                        } else {
                            postItem.setDsc(inner.getString("dsc"));
                        }
                        postItem.setImg2(inner.getString("img2"));
                        postItem.setPostOwnersName(inner.getString("doctors_name"));
                        postItem.setPostOwnersPic(inner.getString("doctors_pic"));
                        postItem.setLikeCount(inner.getInt("like_count"));
                        postItem.setDislikeCount(inner.getInt("dislike_count"));
                        postItem.setCommentCount(inner.getInt("comment_count"));
                        postItems.add(postItem);
                    }
                    view.postsResponse(postItems);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            case ModelMainDoctor._GET_COMMENTS_FOR_DOCTOR_VISITS:
                try {
                    ArrayList<CommentForVisitItem> data = new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray items = jsonObject.getJSONArray("data");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            CommentForVisitItem commentForVisitItem = new CommentForVisitItem();
                            commentForVisitItem.setName(item.getString("name"));
                            commentForVisitItem.setPic(item.getString("image"));
                            commentForVisitItem.setComment(item.getString("comment"));
                            // The server time is multiplied by 1000, turning seconds into
                            // milliseconds; 1600000000 becomes 1600000000000.
                            commentForVisitItem.setDate(item.getLong("time") * 1000);
                            commentForVisitItem.setRate(item.getInt("rank"));
                            data.add(commentForVisitItem);
                        }
                        view.onCommentsForDoctorVisits(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            // The doctor profile reply has an object, not an array, under data. One missing or
            // mistyped field abandons the whole profile.
            case ModelMainDoctor._GET_DOCTOR_TYPE:
                try {
                    DoctorItem doctorItem = new DoctorItem();
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        doctorItem.setId(data.getInt("id"));
                        doctorItem.setImage(data.getString("image"));
                        doctorItem.setName(data.getString("name"));
                        doctorItem.setFamily(data.getString("family"));
                        doctorItem.setGender(data.getInt("gender"));
                        doctorItem.setBirthday(data.getLong("birthday"));
                        doctorItem.setSpeciality(data.getString("speciality"));
                        doctorItem.setDegree(data.getString("degree"));
                        doctorItem.setPostCount(data.getInt("post_count"));
                        doctorItem.setRank(data.getString("rank"));
                        doctorItem.setCommentCount(data.getInt("comment_count"));
                        doctorItem.setDsc(data.getString("dsc"));
                        doctorItem.setNezamPezeshkiCode(data.getString("nezam_pezeshki_code"));
                        doctorItem.setTebAzDorCode(data.getString("teb_az_dor_code"));
                        doctorItem.setVisitsCount(data.getInt("visits_count"));
                        view.onDoctorResponse(doctorItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            default:
                view.serverResponseError();
                break;
        }
    }

    @Override
    public void onServerError(int type) {
        view.serverResponseError();
    }

    @Override
    public void onServerError(int type, String errorMsg) {
        view.serverResponseError(errorMsg);
    }

    @Override
    public void onServerError(int type, String errorMsg, int responseCode) {
        switch (type) {
            case ModelMainDoctor.TYPE_HEALTH_DOCUMENTS:
                view.serverResponseError(errorMsg);
                break;
            case ModelMainDoctor.TYPE_WALLET:
                view.serverResponseError(errorMsg);
                break;
            default:
                view.serverResponseError(errorMsg);
                break;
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

    /**
     * Unlike the other list replies, the wallet's entries sit one level deeper, under data.items.
     */
    private void parseWalletResponse(String response) {
        ArrayList<TransactionItem> transactionItems = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(response);
            JSONObject dataObject = rootObject.getJSONObject("data");
            JSONArray items = dataObject.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject itemObject = items.getJSONObject(i);
                TransactionItem transactionItem = new TransactionItem();
                // earn is read as a string and passed through the Utils money formatting before
                // being stored as the price.
                transactionItem.setPrice(Utils.getInstance().getMoneyFormattedText(itemObject.getString("earn")));
                transactionItem.setCustomerName(itemObject.getString("customer_name"));
                transactionItem.setTime(itemObject.getLong("created_at") * 1000);
                transactionItem.setState(40);
                transactionItems.add(transactionItem);
            }
            view.transactionsResponse(transactionItems);
        } catch (JSONException e) {
            e.printStackTrace();
            view.jsonParseError();
        }
    }

    /**
     * Reads the same fields as parseReservesResponse and marks each reserve clickable. The two
     * differ only in the view callback they end with.
     */
    private void parseMyReservesResponse(String response) {
        ArrayList<ReserveItem> reserveItems = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(response);
            JSONArray dataObject = rootObject.getJSONArray("data");
            for (int i = 0; i < dataObject.length(); i++) {
                JSONObject itemObject = dataObject.getJSONObject(i);
                ReserveItem reserveItem = new ReserveItem();
                reserveItem.setId(itemObject.getInt("id"));
                // Timestamps are scaled from seconds to milliseconds, as elsewhere in this class.
                reserveItem.setCreate(itemObject.getLong("created_at") * 1000);
                reserveItem.setUpdate(itemObject.getLong("updated_at") * 1000);
                reserveItem.setCustomerName(itemObject.getString("customer"));
                reserveItem.setStatus(itemObject.getInt("status"));
                reserveItem.setHoldovers(itemObject.getInt("holdover"));
                reserveItem.setClickable(true);
                reserveItems.add(reserveItem);
            }
            view.myReservesResponse(reserveItems);
        } catch (JSONException e) {
            e.printStackTrace();
            view.jsonParseError();
        }
    }

    private void parseReservesResponse(String response) {
        ArrayList<ReserveItem> reserveItems = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(response);
            JSONArray dataObject = rootObject.getJSONArray("data");
            for (int i = 0; i < dataObject.length(); i++) {
                JSONObject itemObject = dataObject.getJSONObject(i);
                ReserveItem reserveItem = new ReserveItem();
                reserveItem.setId(itemObject.getInt("id"));
                reserveItem.setCreate(itemObject.getLong("created_at") * 1000);
                reserveItem.setUpdate(itemObject.getLong("updated_at") * 1000);
                reserveItem.setCustomerName(itemObject.getString("customer"));
                reserveItem.setStatus(itemObject.getInt("status"));
                reserveItem.setHoldovers(itemObject.getInt("holdover"));
                reserveItem.setClickable(true);
                reserveItems.add(reserveItem);
            }
            view.reservesResponse(reserveItems);
        } catch (JSONException e) {
            e.printStackTrace();
            view.jsonParseError();
        }
    }

    /**
     * Second step of chooseReserve. Instead of updating the view, it reads the reserve id from the
     * reply and immediately asks the model to start a turn for it.
     */
    private void parseChooseReservesResponse(String response) {
        try {
            JSONObject rootObject = new JSONObject(response);
            JSONObject dataObject = rootObject.getJSONObject("data");
            int reserveId = dataObject.getInt("reserve_id");
            model.makeATurn(reserveId);
        } catch (JSONException e) {
            e.printStackTrace();
            view.jsonParseError();
        }
    }

    /**
     * Final step of the chain. The reserve, turn, customer id, phone and name go into static App
     * fields, which outlive this presenter. A missing field throws before the view is asked to
     * call, but any fields already assigned keep their new values.
     */
    private void parseMakeATurnResponse(String response) {
        try {
            JSONObject rootObject = new JSONObject(response);
            JSONObject dataObject = rootObject.getJSONObject("data");

            App.reserveId = dataObject.getInt("reserve_id");
            App.turnId = dataObject.getInt("turn_id");
            App.customer_id = dataObject.getInt("customer_id");
            App.phone_number = dataObject.getString("phone_number");
            App.customer_name = dataObject.getString("name");

            view.callPatient(App.phone_number);

        } catch (JSONException e) {
            e.printStackTrace();
            view.jsonParseError();
        }
    }

    /**
     * Passes the turn id echoed in the reply to the view, not the one given to finishTurn.
     */
    private void parseEndTurnResponse(String response) {
        try {
            JSONObject rootObject = new JSONObject(response);
            JSONObject dataObject = rootObject.getJSONObject("data");
            int turnId = dataObject.getInt("turn_id");
            view.endTurnResponse(turnId);
        } catch (JSONException e) {
            e.printStackTrace();
            view.jsonParseError();
        }
    }

    /**
     * The reply body is not read; any successful finish-reserve reply ends the visit on the view.
     */
    private void parseFinishReserveResponse(String response) {

        view.endVisitResponse();
    }

    /**
     * Patients come as a flat array under data, each with an id, a name and an image string.
     */
    private void parsePatientsResponse(String response) {
        Log.d("teb_az_door", "parsePatientsResponse: " + "here");
        try {
            ArrayList<PatientItem> patientItems = new ArrayList<>();
            JSONObject rootObject = new JSONObject(response);
            JSONArray items = rootObject.getJSONArray("data");
            for (int i = 0; i < items.length(); i++) {
                JSONObject itemObject = items.getJSONObject(i);
                PatientItem patientItem = new PatientItem();
                patientItem.setId(itemObject.getInt("id"));
                patientItem.setName(itemObject.getString("name"));
                Log.d("teb_az_door", "parsePatientsResponse: " + itemObject.getString("image"));
                patientItem.setImage(itemObject.getString("image"));
                patientItems.add(patientItem);
            }
            view.patientsResponse(patientItems);
        } catch (JSONException e) {
            e.printStackTrace();
            view.jsonParseError();
        }
    }
}

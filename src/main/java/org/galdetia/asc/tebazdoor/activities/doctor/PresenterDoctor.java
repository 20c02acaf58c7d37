/*
 * Sits between the doctor screen and ModelDoctor, starting requests on the model and turning raw
 * JSON replies into DoctorItem, PostItem and CommentForVisitItem objects for the view. Replies are
 * routed by the type code the model attached, so the three loading requests from doServerThings
 * may return in any order. Errors take a separate path: a 402 on the call request becomes a
 * payment prompt with a converted fee, and other errors reach the view's error methods.
 */
package org.galdetia.asc.tebazdoor.activities.doctor;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;
import org.galdetia.asc.tebazdoor.constructors.PostItem;

public class PresenterDoctor
        implements ContractDoctor.presenter {

    ModelDoctor model;
    ContractDoctor.view view;

    /**
     * Builds its own ModelDoctor around itself, so model and presenter hold each other; the view
     * is the activity passed in.
     */
    public PresenterDoctor(ContractDoctor.view v) {
        model = new ModelDoctor(this);
        view = v;
    }

    @Override
    public void doServerThings(int doctorId) {
        // Three independent requests; nothing here waits for one reply before sending the next.
        model.getDoctor(doctorId);
        model.getDoctorsPosts(doctorId);
        model.getCommentsForDoctorVisits(doctorId);
    }


    @Override
    public void makeOnlineDoctorCallRequestIfCan(int doctorId) {
        // Sends the request directly; the server's reply or 402 error decides between reservation
        // and payment.
        model.makeOnlineDoctorCallRequest(doctorId);
    }

    @Override
    public void onServerResponse(int type, String response) {
        // A type matching no case is ignored.
        switch (type) {
            case ModelDoctor._GET_DOCTOR_TYPE:
                try {
                    DoctorItem doctorItem = new DoctorItem();
                    // Every field is read from the data object, and a missing or wrongly typed one
                    // throws. The view then gets jsonParseError and no partial DoctorItem.
                    JSONObject doctorObject = new JSONObject(response).getJSONObject("data");
                    doctorItem.setId(doctorObject.getInt("id"));
                    doctorItem.setImage(doctorObject.getString("image"));
                    doctorItem.setName(doctorObject.getString("name"));
                    doctorItem.setFamily(doctorObject.getString("family"));
                    doctorItem.setGender(doctorObject.getInt("gender"));
                    doctorItem.setBirthday(doctorObject.getLong("birthday"));
                    doctorItem.setSpeciality(doctorObject.getString("speciality"));
                    doctorItem.setDegree(doctorObject.getString("degree"));
                    doctorItem.setPostCount(doctorObject.getInt("post_count"));
                    doctorItem.setRank(doctorObject.getString("rank"));
                    doctorItem.setCommentCount(doctorObject.getInt("comment_count"));
                    doctorItem.setDsc(doctorObject.getString("dsc"));
                    doctorItem.setNezamPezeshkiCode(doctorObject.getString("nezam_pezeshki_code"));
                    doctorItem.setTebAzDorCode(doctorObject.getString("teb_az_dor_code"));
                    doctorItem.setVisitsCount(doctorObject.getInt("visits_count"));
                    // Only the value 1 means reservable. 0 or any other number gives false, which
                    // makes the view replace the call button's action with a toast.
                    doctorItem.setCanBeReserved(doctorObject.getInt("can_be_reserved") == 1);

                    view.onDoctorResponse(doctorItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;

            case ModelDoctor._GET_DOCTORS_POSTS:
                try {
                    JSONArray jArray = new JSONObject(response).getJSONArray("data");
                    ArrayList<PostItem> list = new ArrayList<>();

                    for (int x = 0; x < jArray.length(); x++) {
                        JSONObject json = jArray.getJSONObject(x);
                        PostItem post = new PostItem();
                        post.setId(json.getInt("id"));
                        post.setTitle(json.getString("title"));
                        // The full text is kept for the expanded view; the shown text is shortened
                        // below.
                        post.setDscExpanded(json.getString("dsc"));
                        // Text longer than 100 characters keeps its first 100 plus a read-more
                        // suffix, so 250 characters become 100 plus the suffix. Text of exactly
                        // 100 characters stays whole.
                        if (json.getString("dsc").length() > 100) {
                            post.setDsc(json.getString("dsc").substring(0, 100) + "... ادامه مطلب");
                        } else {
                            post.setDsc(json.getString("dsc"));
                        }
                        post.setImg2(json.getString("img2"));
                        post.setPostOwnersName(json.getString("doctors_name"));
                        post.setPostOwnersPic(json.getString("doctors_pic"));
                        post.setLikeCount(json.getInt("like_count"));
                        post.setDislikeCount(json.getInt("dislike_count"));
                        post.setCommentCount(json.getInt("comment_count"));

                        list.add(post);
                    }

                    // One malformed post fails the whole list, because the exception leaves the
                    // loop before the view is called.
                    view.onDoctorsPostSuccess(list);

                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            case ModelDoctor._GET_COMMENTS_FOR_DOCTOR_VISITS:
                try {
                    ArrayList<CommentForVisitItem> list = new ArrayList<>();
                    JSONArray jArray = new JSONObject(response).getJSONArray("data");

                    for (int x = 0; x < jArray.length(); x++) {
                        JSONObject json = jArray.getJSONObject(x);
                        CommentForVisitItem comment = new CommentForVisitItem();
                        comment.setName(json.getString("name"));
                        comment.setPic(json.getString("image"));
                        comment.setComment(json.getString("comment"));
                        // time arrives in seconds and is stored in milliseconds; for example, 90
                        // becomes 90000.
                        comment.setDate(json.getLong("time") * 1000);
                        comment.setRate(json.getInt("rank"));
                        list.add(comment);
                    }

                    view.onCommentsForDoctorVisits(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            case ModelDoctor._TYPE_MAKE_ONLINE_CALL_REQUEST:
                try {
                    JSONObject dataObject = new JSONObject(response).getJSONObject("data");
                    // Three known status values each pick a message for the view. Any other status
                    // shows nothing and raises no error.
                    if (dataObject.getString("status").equals("holdover")) {
                        view.onlineCallReserved("یادآور زمان مکالمه انجام شد. لطفا منتظر تماس باشید و اینترنت دستگاهتان را قطع نکنید.");
                    } else if (dataObject.getString("status").equals("done")) {
                        view.onlineCallReserved("رزرو وقت انجام شد در اسرع وقت با شما تماس خواهیم گرفت.");
                    } else if (dataObject.getString("status").equals("doctors offline")) {
                        view.onlineCallReserved("در حال حاضر پزشک فعالی در سامانه نداریم. در اولین فرصت با شما تماس میگیریم.");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;

        }
    }


    @Override
    public void onServerError(int type) {
        // The type is dropped and the view's no-argument error method is called.
        view.serverResponseError();
    }

    @Override
    public void onServerError(int type, String response, int errorCode) {
        // A 402 on the call request asks for the fee. Every other error goes to the view.
        if (type == ModelDoctor._TYPE_MAKE_ONLINE_CALL_REQUEST && errorCode == 402) {
            Log.d("teb_az_door", "onServerError: " + response);

            try {
                JSONObject jsonResponse = new JSONObject(response).getJSONObject("data");
                int fee = jsonResponse.getInt("fee");

                // Integer division by 10, for example 125005 becomes 12500. A parse failure
                // shows no dialog and goes to jsonParseError.
                view.paymentNeeded(String.valueOf(fee / 10));
            } catch (JSONException e) {
                e.printStackTrace();
                view.jsonParseError();
            }
        } else {
            // errorCode, not type, is passed as the view's int argument on this path.
            view.serverResponseError(response, errorCode);
        }
    }

    @Override
    public void onServerError(int type, String response) {
        // اینجا فقط پیام ارور را میگیریم و تصمیم بعدی با ویو میباشد
        view.serverResponseError(response, type);
    }


    @Override
    public void showLoadingWidget() {
        // Pass-throughs that let the model drive the view's progress bar without holding a
        // reference to the view.
        view.showLoadingWidget();
    }

    @Override
    public void hideLoadingWidget() {
        view.hideLoadingWidget();
    }


}

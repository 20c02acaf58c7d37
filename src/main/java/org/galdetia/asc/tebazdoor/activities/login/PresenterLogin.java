/*
 * Sits between the login activity and ModelLogin, passing user actions to the model and turning
 * the model's typed replies into view calls. Successful replies are dispatched by request type:
 * the code check parses user data into Statics, the post fetch builds PostItem objects, and the
 * other two types only signal the view. The three error overloads share one mapping, in which
 * failures of the code request, the code check and the profile check get their own view methods,
 * and any other type falls back to a generic server error.
 */
package org.galdetia.asc.tebazdoor.activities.login;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.utils.Statics;

public class PresenterLogin implements ContractLogin.presenter {
    ContractLogin.view view;
    ContractLogin.model model;

    public PresenterLogin(ContractLogin.view view) {
        this.view = view;
        // The model is created here with this presenter as its callback target, so each presenter
        // owns exactly one model.
        model = new ModelLogin(this);
    }

    @Override
    public void doServerThings() {
        model.getPosts();
    }

    @Override
    public void loginStep1(String phone) {
        model.requestOTP(phone);
    }

    @Override
    public void loginStep2(int otp, String phone) {
        model.validateOTP(otp, phone);
    }

    @Override
    public void checkProfile() {
        model.checkProfile();
    }

    @Override
    public void onServerResponse(int type, String response) {
        // Types that match no case are ignored.
        switch (type) {
            case ModelLogin.REQUEST_OTP_TYPE:
                // The reply body is not read; any successful response counts as the code having
                // been sent.
                view.requestOTPSuccessful();
                break;
            case ModelLogin.VALIDATE_OTP_TYPE:
                JSONObject data_obj;
                try {
                    // Every field is required: a missing key throws JSONException, which shows
                    // jsonParseError and skips validateOTPSuccessful, although fields set before
                    // the missing one remain in Statics.
                    data_obj = new JSONObject(response).getJSONObject("data");
                    Statics.setUserToken(data_obj.getString("user_token"));
                    Statics.setUserPhone(data_obj.getString("user_phone"));
                    Statics.setUserName(data_obj.getString("user_name"));
                    Statics.setUserFamily(data_obj.getString("user_family"));
                    Statics.setUserFullName(data_obj.getString("user_name") + " " + data_obj.getString("user_family"));
                    // A user_doctor value of 1 marks a doctor, and any other number counts as not
                    // a doctor; profileOk later reads this flag to choose the main screen.
                    Statics.setDoctor((data_obj.getInt("user_doctor") == 1));
                    view.validateOTPSuccessful();
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            case ModelLogin.IS_PROFILE_OK_TYPE:
                // Only a normal reply reaches this case; any failure arrives through onServerError
                // and leads to profileNotOk instead.
                view.profileOk();
                break;
            case ModelLogin._GET_POSTS:
                try {
                    // Expects an object whose data key holds an array of post objects; an empty
                    // array still reaches postsResponse, as an empty list.
                    JSONArray result_array_as_guest = new JSONObject(response).getJSONArray("data");
                    ArrayList<PostItem> items = new ArrayList<>();
                    for (int i = 0; i < result_array_as_guest.length(); i++) {
                        JSONObject _result_object = result_array_as_guest.getJSONObject(i);
                        PostItem post = new PostItem();
                        post.setId(_result_object.getInt("id"));
                        post.setTitle(_result_object.getString("title"));
                        post.setDscExpanded(_result_object.getString("dsc"));
                        // A description over 100 characters is cut to its first 100 and given a
                        // suffix, while the full text stays in dscExpanded. For example, a
                        // 150-character dsc shows characters 0 to 99 plus the suffix, and a
                        // 100-character one is shown whole.
                        if (_result_object.getString("dsc").length() > 100)
                            post.setDsc(_result_object.getString("dsc").substring(0, 100) + "... ادامه مطلب");
                        else post.setDsc(_result_object.getString("dsc"));
                        post.setImg2(_result_object.getString("img2"));
                        post.setPostOwnersName(_result_object.getString("doctors_name"));
                        post.setPostOwnersPic(_result_object.getString("doctors_pic"));
                        post.setLikeCount(_result_object.getInt("like_count"));
                        post.setDislikeCount(_result_object.getInt("dislike_count"));
                        post.setCommentCount(_result_object.getInt("comment_count"));
                        items.add(post);
                    }
                    view.postsResponse(items);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // One malformed post aborts the whole list, so postsResponse is not called and
                    // no posts are shown.
                    view.jsonParseError();
                }
                break;
        }
    }

    @Override
    public void onServerError(int type) {
        // The code request, the code check and the profile check get specific view callbacks; only
        // the post fetch and unknown types reach the generic error.
        switch (type) {
            case ModelLogin.REQUEST_OTP_TYPE:
                view.requestOTPDenied();
                break;
            case ModelLogin.VALIDATE_OTP_TYPE:
                view.validateOTPDenied();
                break;
            case ModelLogin.IS_PROFILE_OK_TYPE:
                // Any failed profile check, whatever its cause, sends the user to the profile
                // screen.
                view.profileNotOk();
                break;
            default:
                view.serverResponseError();
                break;

        }
    }

    @Override
    public void onServerError(int type, String error) {
        switch (type) {
            case ModelLogin.REQUEST_OTP_TYPE:
                view.requestOTPDenied();
                break;
            case ModelLogin.VALIDATE_OTP_TYPE:
                view.validateOTPDenied();
                break;
            case ModelLogin.IS_PROFILE_OK_TYPE:
                view.profileNotOk();
                break;
            default:
                // Only this default branch passes the error text on to the view.
                view.serverResponseError(error);
                break;

        }
    }

    @Override
    public void onServerError(int type, String error, int code) {
        switch (type) {
            case ModelLogin.REQUEST_OTP_TYPE:
                view.requestOTPDenied();
                break;
            case ModelLogin.VALIDATE_OTP_TYPE:
                view.validateOTPDenied();
                break;
            case ModelLogin.IS_PROFILE_OK_TYPE:
                view.profileNotOk();
                break;
            default:
                view.serverResponseError(error);
                break;

        }
    }

    @Override
    public void showLoadingWidget() {
        // Relayed so the model, which holds only the presenter, can drive the view's loading
        // widget.
        view.showLoadingWidget();
    }

    @Override
    public void hideLoadingWidget() {
        view.hideLoadingWidget();
    }
}

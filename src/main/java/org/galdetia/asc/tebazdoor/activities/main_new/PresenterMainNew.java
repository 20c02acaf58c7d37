/*
 * Turns server replies for the main screen into view updates. The view calls doServerThings,
 * likePost or makeBeDoctorRequest, and each of these only forwards to ModelNewMain's request
 * methods. The model later calls onServerResponse or an onServerError overload with the request's
 * tag. The presenter then parses the JSON and picks the matching view callback, while
 * loading-widget calls pass straight through to the view.
 */
package org.galdetia.asc.tebazdoor.activities.main_new;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.PostItem;

public class PresenterMainNew implements ContractMainNew.presenter {

    ModelMainNew model;
    ContractMainNew.view view;

    public PresenterMainNew(ContractMainNew.view view) {
        model = new ModelMainNew(this);
        this.view = view;
    }

    @Override
    public void doServerThings() {
        // Both requests start back to back, and onServerResponse tells their replies apart only by
        // tag.
        model.getWallet();
        model.getPosts();
    }

    @Override
    public void likePost(int postId) {
        model.likePost(postId);
    }

    @Override
    public void makeBeDoctorRequest(String nezamPezeshkiCode) {
        model.makeBeDoctorRequest(nezamPezeshkiCode);
    }

    @Override
    public void onServerResponse(int _TAG, String response) {
        // A tag with no case below is ignored, so the view hears nothing for it.
        switch (_TAG) {
            // wallet
            case ModelMainNew._GET_WALLET_BALANCE: {
                try {
                    // Expects the balance inside a "data" object; a missing key or a non-object
                    // body throws JSONException and becomes jsonParseError.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                    String amount = jsonObject.getString("balance");
                    view.transactionsResponse(amount);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            }
            // posts
            case ModelMainNew._GET_POSTS: {
                try {
                    JSONArray array = new JSONObject(response).getJSONArray("data");
                    ArrayList<PostItem> items = new ArrayList<>();
                    // Each element of data becomes one PostItem. If any element lacks a field, the
                    // whole list is dropped and the view gets jsonParseError instead of a partial
                    // list.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        PostItem postItem = new PostItem();
                        postItem.setId(item.getInt("id"));
                        postItem.setTitle(item.getString("title"));
                        postItem.setDscExpanded(item.getString("dsc"));
                        // The short text keeps the first 100 characters plus a fixed suffix, and
                        // setDscExpanded keeps the full text. A 150-character dsc becomes
                        // characters 0 to 99 plus the suffix, while a dsc of exactly 100
                        // characters is kept as is.
                        if (item.getString("dsc").length() > 100) {
                            postItem.setDsc(item.getString("dsc").substring(0, 100) + "... ادامه مطلب");
                        } else {
                            postItem.setDsc(item.getString("dsc"));
                        }
                        postItem.setImg2(item.getString("img2"));
                        postItem.setPostOwnersName(item.getString("doctors_name"));
                        postItem.setPostOwnersPic(item.getString("doctors_pic"));
                        postItem.setLikeCount(item.getInt("like_count"));
                        postItem.setDislikeCount(item.getInt("dislike_count"));
                        postItem.setCommentCount(item.getInt("comment_count"));
                        items.add(postItem);
                    }
                    view.postsResponse(items);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            }
            // like post
            case ModelMainNew._LIKE_POST: {
                try {
                    String res = new JSONObject(response).getJSONObject("data").getString("saveResult");
                    // Only the exact string "true" counts as success; any other value goes to
                    // likePostFailed.
                    if (res.equals("true")) {
                        view.likePostSucceed();
                    } else {
                        view.likePostFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed like reply is reported as a failed like, not as jsonParseError.
                    view.likePostFailed();
                }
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
    public void onServerError(int _TAG, String response, int code) {
        // The status code is dropped, and the view gets the same callback as the two-argument
        // overload.
        view.serverResponseError(response);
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

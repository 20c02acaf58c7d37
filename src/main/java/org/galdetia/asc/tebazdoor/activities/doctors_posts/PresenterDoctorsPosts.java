/*
 * Turns the raw server reply into PostItem objects and forwards them, or any error, to the view.
 * The presenter creates its model in the constructor and passes itself in, so view, presenter and
 * model stay linked for the screen's life. The reply must be a JSON object whose data array holds
 * one object per post.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_posts;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.PostItem;

public class PresenterDoctorsPosts implements ContractDoctorsPosts.presenter {

    ContractDoctorsPosts.view view;
    ModelDoctorsPosts model;

    public PresenterDoctorsPosts(ContractDoctorsPosts.view view) {
        this.view = view;
        model = new ModelDoctorsPosts(this);

    }

    @Override
    public void doServerThings(int doctorsID) {
        model.getDoctorsPosts(doctorsID);
    }

    @Override
    public void onServerResponse(int apiCode, String result) {
        try {
            // Any of these cases throws JSONException: the reply is not valid JSON, data is
            // missing, or a post lacks one of the keys read below or has a non-integer count. The
            // whole list is then dropped and the view gets jsonParseError instead.
            JSONArray jsonArray = new JSONObject(result).getJSONArray("data");
            ArrayList<PostItem> postItems = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                PostItem postItem = new PostItem();
                postItem.setId(obj.getInt("id"));
                postItem.setTitle(obj.getString("title"));
                postItem.setDscExpanded(obj.getString("dsc"));
                // The preview keeps the first 100 characters and adds a fixed suffix, while the
                // full text stays in dscExpanded. For example, a 250-character dsc becomes 100
                // characters plus the suffix. One of exactly 100 is kept whole, since the check is
                // strictly greater.
                if (obj.getString("dsc").length() > 100) {
                    postItem.setDsc(obj.getString("dsc").substring(0, 100) + "... ادامه مطلب");
                } else {
                    postItem.setDsc(obj.getString("dsc"));
                }
                postItem.setImg2(obj.getString("img2"));
                postItem.setPostOwnersName(obj.getString("doctors_name"));
                postItem.setPostOwnersPic(obj.getString("doctors_pic"));
                postItem.setLikeCount(obj.getInt("like_count"));
                postItem.setDislikeCount(obj.getInt("dislike_count"));
                postItem.setCommentCount(obj.getInt("comment_count"));
                postItems.add(postItem);

            }
            view.onDoctorsPostsSuccess(postItems);
        } catch (JSONException e) {
            e.printStackTrace();
            view.jsonParseError();
        }
    }

    @Override
    public void onServerError(int apiCode) {
        view.serverResponseError();
    }

    @Override
    public void onServerError(int apiCode, String error) {
        view.serverResponseError( error);
    }

    @Override
    public void onServerError(int apiCode, String error, int statusCode) {
        view.serverResponseError( error, statusCode);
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

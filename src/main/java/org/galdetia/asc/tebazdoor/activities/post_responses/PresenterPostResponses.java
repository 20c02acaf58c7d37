/*
 * Routes each successful response by its request type. A comment-list response is parsed into
 * CommentForPostItem objects and handed to the view. A send response is reported as success
 * without reading its body. Any other type becomes a generic server error. Error callbacks and
 * loading toggles go to the view unchanged, and the presenter builds and owns its own
 * ModelPostResponses.
 */
package org.galdetia.asc.tebazdoor.activities.post_responses;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.CommentForPostItem;

public class PresenterPostResponses implements ContractPostResponses.presenter {

    ContractPostResponses.view view;
    ModelPostResponses model;

    public PresenterPostResponses(ContractPostResponses.view view) {
        this.view = view;
        model = new ModelPostResponses(this);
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
        switch (type) {
            case ModelPostResponses._GET_POST_RESPONSES:
                try {
                    ArrayList<CommentForPostItem> items = new ArrayList<>();

                    // "data" must be an array, and each entry must have all four keys. A missing
                    // key throws, the list is left as it was, and the view gets jsonParseError.
                    JSONArray response_list = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < response_list.length(); i++) {
                        JSONObject commentObject = response_list.getJSONObject(i);
                        CommentForPostItem item = new CommentForPostItem();
                        item.setName(commentObject.getString("name"));
                        item.setPic(commentObject.getString("pic"));
                        item.setComment(commentObject.getString("comment"));
                        // create_time is in seconds. For example, 1600000000 becomes 1600000000000
                        // ms.
                        item.setDate(commentObject.getLong("create_time") * 1000);
                        items.add(item);
                    }

                    // An empty "data" array still reaches the view, which then shows an empty
                    // list.
                    view.onCommentsSuccess(items);

                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            case ModelPostResponses._SEND_NEW_COMMENT_FOR_POST:
                // The body is not checked, so any successful response to a send counts as a posted
                // comment and triggers a reload.
                view.newCommentSuccess();
                break;
            default:
                // An unknown type is treated as a failure with no message.
                view.serverResponseError();
                break;
        }
    }

    @Override
    public void onServerError(int type) {
        // The request type is not used, so a failed load and a failed send look the same to the
        // view.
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
    public void doServerThings(int postId) {
        // The model shows the loading widget before sending the request for this post's comments.
        model.getResponses(postId);
    }

    @Override
    public void sendNewCommentForPost(int postId, String dsc) {
        model.sendNewCommentForPost(postId, dsc);
    }
}

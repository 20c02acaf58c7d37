package org.galdetia.asc.tebazdoor.activities.post_responses;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

/**
 * Sends the two comment requests through the shared ApiHelper and tags each with its own request
 * type, so the presenter can tell their responses apart. Each request shows the loading widget
 * first. Every response or error callback hides it before forwarding to the presenter.
 */
public class ModelPostResponses implements ContractPostResponses.model, IApi {

    PresenterPostResponses presenter;
    /**
     * The two tags must differ and be compile-time constants. PresenterPostResponses uses them as
     * switch case labels.
     */
    protected static final int _GET_POST_RESPONSES = 100;
    protected static final int _SEND_NEW_COMMENT_FOR_POST = 101;

    public ModelPostResponses(PresenterPostResponses presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getResponses(int postId) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getPostResponses(this, _GET_POST_RESPONSES, postId);
    }

    @Override
    public void sendNewCommentForPost(int postId, String dsc) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().sendNewCommentForPost(this, _SEND_NEW_COMMENT_FOR_POST, postId, dsc);
    }

    @Override
    public void onResponse(int serverRequestType, String response) {
        // The order matters. A send response leads to newCommentSuccess, which starts a new load
        // that shows the widget again. Hiding after forwarding would hide the spinner of that new
        // load.
        presenter.hideLoadingWidget();
        presenter.onServerResponse(serverRequestType, response);
    }

    @Override
    public void onError(int serverRequestType, String errorMessage) {
        presenter.hideLoadingWidget();
        presenter.onServerError(serverRequestType, errorMessage);
    }

    @Override
    public void onError(int serverRequestType, String errorMessage, int responseCode) {
        presenter.hideLoadingWidget();
        presenter.onServerError(serverRequestType, errorMessage, responseCode);
    }

    @Override
    public void onError(int serverRequestType) {
        presenter.hideLoadingWidget();
        presenter.onServerError(serverRequestType);
    }
}

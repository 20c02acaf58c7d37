/*
 * Defines the comments screen's contract. The view gets the loaded comments or a send
 * confirmation. The presenter exposes a load (doServerThings) and a send, and the model runs the
 * two matching requests.
 */
package org.galdetia.asc.tebazdoor.activities.post_responses;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.CommentForPostItem;

public interface ContractPostResponses {

    interface view extends BaseContract.BaseView {
        void newCommentSuccess();

        void onCommentsSuccess(ArrayList<CommentForPostItem> items);
    }

    interface model extends BaseContract.BaseModel {
        void getResponses(int postId);

        void sendNewCommentForPost(int postId, String dsc);
    }

    interface presenter extends BaseContract.BasePresenter {
        void doServerThings(int postId);

        void sendNewCommentForPost(int postId, String dsc);
    }
}

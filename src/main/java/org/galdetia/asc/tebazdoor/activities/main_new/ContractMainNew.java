/*
 * Declares the three roles of the main screen's model-view-presenter split. The model sends the
 * wallet, posts, like and doctor-code requests, the view receives posts, wallet text and like
 * outcomes, and the presenter offers the entry points the activity calls.
 */
package org.galdetia.asc.tebazdoor.activities.main_new;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.PostItem;

public interface ContractMainNew {
    interface model extends BaseContract.BaseModel {
        void getWallet();

        void getPosts();

        void likePost(int postId);

        void makeBeDoctorRequest(String nezamCode);
    }

    interface view extends BaseContract.BaseView {
        void postsResponse(ArrayList<PostItem> postItems);

        void transactionsResponse(String wallet);

        void likePostSucceed();

        void likePostFailed();
    }

    interface presenter extends BaseContract.BasePresenter {
        void doServerThings();

        void likePost(int postId);

        void makeBeDoctorRequest(String nezamCode);
    }
}

/*
 * Defines the three roles of the login screen: the view receives results, the presenter takes user
 * actions, and the model makes the server calls. The presenter's loginStep1, loginStep2 and
 * checkProfile match the model's requestOTP, validateOTP and checkProfile, and doServerThings maps
 * to getPosts.
 */
package org.galdetia.asc.tebazdoor.activities.login;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.PostItem;

public interface ContractLogin  {
    interface view extends BaseContract.BaseView {
        void postsResponse(ArrayList<PostItem> posts);
        void requestOTPSuccessful();
        void requestOTPDenied();
        void validateOTPSuccessful();
        void validateOTPDenied();
        void profileOk();
        void profileNotOk();
    }
    interface model extends BaseContract.BaseModel {
        void requestOTP(String phone);
        void validateOTP(int otp, String phone);
        void checkProfile();
        void getPosts();
    }
    interface presenter extends BaseContract.BasePresenter {
        void loginStep1(String phone);
        void loginStep2(int otp, String phone);
        void checkProfile();
        void doServerThings();
    }
}

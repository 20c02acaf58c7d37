/*
 * Declares the three roles of the doctor's-posts screen. The view receives the post list, the
 * presenter starts a load for a doctor id, and the model fetches that doctor's posts.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_posts;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.PostItem;

public interface ContractDoctorsPosts {

    interface view extends BaseContract.BaseView{
        void onDoctorsPostsSuccess(ArrayList<PostItem> postItems);
    }
    interface presenter extends BaseContract.BasePresenter{
        void doServerThings(int doctorsID);
    }
    interface model extends BaseContract.BaseModel{
        void getDoctorsPosts(int doctorsID);
    }
}

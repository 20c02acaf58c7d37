/*
 * Defines the three roles of the doctor screen. The view receives parsed doctor data, posts, visit
 * comments, reservation messages and payment prompts. The presenter is asked to load data and
 * request calls, and the model issues the matching server requests. Calls flow from view to
 * presenter to model, and replies flow back the other way.
 */
package org.galdetia.asc.tebazdoor.activities.doctor;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;
import org.galdetia.asc.tebazdoor.constructors.PostItem;

public interface ContractDoctor {
    interface view extends BaseContract.BaseView {
        void onDoctorResponse(DoctorItem doctor);

        void onDoctorsPostSuccess(ArrayList<PostItem> posts);

        void onCommentsForDoctorVisits(ArrayList<CommentForVisitItem> comments);

        void onlineCallReserved(String message);

        void paymentNeeded(String fee);


    }

    interface presenter extends BaseContract.BasePresenter {

        void doServerThings(int doctorId);

        void makeOnlineDoctorCallRequestIfCan(int doctorId);
    }

    interface model extends BaseContract.BaseModel {
        void getDoctor(int doctorId);

        void getDoctorsPosts(int doctorId);

        void getCommentsForDoctorVisits(int doctorId);

        void makeOnlineDoctorCallRequest(int doctorId);
    }
}

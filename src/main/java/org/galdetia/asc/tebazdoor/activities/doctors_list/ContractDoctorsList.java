/*
 * Declares the doctors-list roles: the view gets the parsed list, a reservation message or a
 * payment amount; the presenter fetches the list and sends call requests with or without a doctor
 * id; the model performs those same three requests.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_list;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;

public interface ContractDoctorsList {
    interface view extends BaseContract.BaseView {
        void onDoctorsList(ArrayList<DoctorItem> list);
        void onlineCallReserved(String message);
        void paymentNeeded(String amount);
    }

    interface presenter extends BaseContract.BasePresenter {
        void doServerThings();
        /**
         * Overloads differ only in whether a doctor id is sent; the presenter forwards each to the
         * model overload of the same shape.
         */
        void makeOnlineDoctorCallRequestIfCan();
        void makeOnlineDoctorCallRequestIfCan(int id);
    }

    interface model extends BaseContract.BaseModel {
        void getDoctorsList();
        void makeOnlineDoctorCallRequest();
        void makeOnlineDoctorCallRequest(int id);
    }
}

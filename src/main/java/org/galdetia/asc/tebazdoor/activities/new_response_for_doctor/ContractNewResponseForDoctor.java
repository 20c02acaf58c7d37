/*
 * Declares the view, presenter and model roles for the doctor review screen. The view receives
 * doctor info and a send confirmation. The presenter loads a given doctor or the last one and
 * sends a review, and the model performs those requests.
 */
package org.galdetia.asc.tebazdoor.activities.new_response_for_doctor;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;

public interface ContractNewResponseForDoctor {

    interface view extends BaseContract.BaseView {
        void onDoctorInfoSuccess(DoctorItem item);

        void newResponseSuccess();
    }

    interface presenter extends BaseContract.BasePresenter {
        void doServerThings();

        void doServerThings(int doctor_id);

        void sendNewResponseForDoctor(int doctor_id, String response, int star);
    }

    interface model extends BaseContract.BaseModel {
        void getLastDoctor();

        void getDoctor(int doctor_id);

        void sendNewResponseForDoctor(int doctor_id, String response, int star);
    }
}

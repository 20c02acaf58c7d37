/*
 * Links the patient screen's parts: the request passes from view to presenter to model through
 * getPatient, and the parsed profile and documents return to the view in one setPatientUI call.
 */
package org.galdetia.asc.tebazdoor.activities.patient;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.HealthDocumentItem;
import org.galdetia.asc.tebazdoor.constructors.ProfileItem;

interface ContractPatient {
    interface view extends BaseContract.BaseView {
        void setPatientUI(ProfileItem patient, ArrayList<HealthDocumentItem> doc);
    }

    interface model extends BaseContract.BaseModel {
        void getPatient(int id);
    }

    interface presenter extends BaseContract.BasePresenter {
        void getPatient(int id);
    }
}

/*
 * Declares the view, presenter and model roles of the doctor status report screen. The presenter
 * starts a load by doctor id, the model fetches the report, and the view receives a
 * DoctorStatusReportItem.
 */
package org.galdetia.asc.tebazdoor.activities.doctors_status_report;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.DoctorStatusReportItem;

public interface ContractDoctorsStatusReport {

    interface view extends BaseContract.BaseView{
        void onStatusReportSuccess(DoctorStatusReportItem data);
    }
    interface presenter extends BaseContract.BasePresenter{
        void doServerThings(int doctor_id);
    }
    interface model extends BaseContract.BaseModel{
        void getDoctorsStatusReport(int doctor_id);
    }
}

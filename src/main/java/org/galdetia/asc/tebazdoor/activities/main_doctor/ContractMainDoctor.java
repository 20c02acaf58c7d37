/*
 * Defines the three-part contract for the doctor's main screen. The model issues server requests,
 * and the presenter turns their JSON replies into item lists or follow-up actions. The view
 * receives those results through its callbacks. The view calls the presenter methods, the
 * presenter calls the model methods, and the presenter calls back into the view once a reply is
 * parsed.
 */
package org.galdetia.asc.tebazdoor.activities.main_doctor;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;
import org.galdetia.asc.tebazdoor.constructors.DoctorItem;
import org.galdetia.asc.tebazdoor.constructors.HistoryItem;
import org.galdetia.asc.tebazdoor.constructors.PatientItem;
import org.galdetia.asc.tebazdoor.constructors.PostItem;
import org.galdetia.asc.tebazdoor.constructors.PrescriptionItem;
import org.galdetia.asc.tebazdoor.constructors.ReserveItem;
import org.galdetia.asc.tebazdoor.constructors.TransactionItem;

public interface ContractMainDoctor {

    /**
     * Callbacks the presenter invokes after parsing. Each list method gets a list built from one
     * server reply, and callPatient gets the phone number of the patient whose turn was just
     * started.
     */
    interface view extends BaseContract.BaseView {
        void transactionsResponse(ArrayList<TransactionItem> transactionItems);
        void reservesResponse(ArrayList<ReserveItem> reserveItems);
        void myReservesResponse(ArrayList<ReserveItem> reserveItems);
        void callPatient(String phone);
        void endTurnResponse(int turn_id);
        void endVisitResponse();
        void patientsResponse(ArrayList<PatientItem> patientItems);
        void postsResponse(ArrayList<PostItem> postItems);
        void onDoctorResponse(DoctorItem doctorItem);
        void onCommentsForDoctorVisits(ArrayList<CommentForVisitItem> data);
        void isProfileOk(boolean fieldsFilled);
        void historyResponse(ArrayList<HistoryItem> historyItems);
        void prescriptionsResponse(ArrayList<PrescriptionItem> prescriptionItems);
    }

    interface presenter extends BaseContract.BasePresenter {
        void doServerThings();
        void chooseReserve(int reserve_id);
        void finishTurn(int reserve_id, int turn_id);
        /**
         * Takes a turn id as well, but the presenter passes only the reserve id on to the model.
         */
        void finishReserve(int reserve_id, int turn_id);
    }

    interface model extends BaseContract.BaseModel{

        void getWallet();
        void getWeblog();
        void getMyReserves();
        void getReserves();
        void chooseReserves(int reserve_id);
        void makeATurn(int reserve_id);
        void finishATurn(int reserve_id, int turn_id);
        void finishReserve(int reserve_id);
        void getPatients();
        void getPosts();
        void getDoctor();
        void getCommentsForDoctorVisits();
    }



}

/*
 * Defines the three roles of the visit-history screen: the view takes the parsed reservation list,
 * the presenter starts the request and the model fetches the history, with shared callbacks taken
 * from BaseContract.
 */
package org.galdetia.asc.tebazdoor.activities.visit_history;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.ReserveItem;

public interface ContractVisitHistory {

    interface view extends BaseContract.BaseView {
        void onVisitHistorySuccess(ArrayList<ReserveItem> reserveList);
    }

    interface presenter extends BaseContract.BasePresenter {
        void doServerThings();
    }

    interface model extends BaseContract.BaseModel {
        void getVisitHistory();
    }
}

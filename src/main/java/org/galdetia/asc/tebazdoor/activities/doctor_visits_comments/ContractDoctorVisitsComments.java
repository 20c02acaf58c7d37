/*
 * Groups the three roles of the visit-comments screen: the view receives one comment item, the
 * presenter starts work for a numeric id, and the model fetches comments by that id.
 */
package org.galdetia.asc.tebazdoor.activities.doctor_visits_comments;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.CommentForVisitItem;

public interface ContractDoctorVisitsComments {
    interface view extends BaseContract.BaseView {
        void onCommentsSuccess(CommentForVisitItem item);
    }

    interface presenter extends BaseContract.BasePresenter {
        void doServerThings(int id);
    }

    interface model extends BaseContract.BaseModel {
        void getDoctorVisitsComments(int id);
    }
}

/*
 * Declares the view, presenter and model roles for submitting a text-only health document. The
 * view hears of success or failure, while the presenter and model pass the title and description
 * along.
 */
package org.galdetia.asc.tebazdoor.activities.just_string_health_document;

import org.galdetia.asc.tebazdoor.base.BaseContract;

public class ContractJustStringHealthDocument {
    interface view extends BaseContract.BaseView{
        void onMakeSuccess();
        void onMakeError();
    }
    interface presenter extends BaseContract.BasePresenter{
        void makeHealthDocJustString(String title, String dsc);
        void doServerThings();
    }
    interface model extends BaseContract.BaseModel{
        void makeHealthDocJustString(String title, String dsc);
    }

}

/*
 * Declares the model, view and presenter roles for the health-documents list. The presenter starts
 * a fetch, the model requests the documents, and the view receives the parsed list.
 */
package org.galdetia.asc.tebazdoor.activities.health_doc_main;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.HealthDocumentItem;

public interface ContractHealthDocMain {
    interface model extends BaseContract.BaseModel{
        void getHealthDocuments();
    }
    interface view extends BaseContract.BaseView{
        void healthDocumentsResponse(ArrayList<HealthDocumentItem> list);
    }
    interface presenter extends BaseContract.BasePresenter{
        void doServerThings();
    }
}

/*
 * Defines the roles of the transactions screen. The presenter starts a fetch through
 * doServerThings, the model fetches through getTransactions, and the view receives the parsed
 * items and the balance.
 */
package org.galdetia.asc.tebazdoor.activities.transactions;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.TransactionItem;

public interface ContractTransactions extends BaseContract {

    interface view extends BaseContract.BaseView{
        void transactionsResponse(ArrayList<TransactionItem> items, String balance);
    }

    interface presenter extends BaseContract.BasePresenter{
        void doServerThings();
    }

    interface model extends BaseContract.BaseModel {
        void getTransactions();
    }

}

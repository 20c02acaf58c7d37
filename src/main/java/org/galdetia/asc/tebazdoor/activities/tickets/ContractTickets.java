/*
 * Declares the three roles of the ticket-list screen. The view renders the list and the outcome of
 * filing a ticket, the presenter takes load and create requests, and the model issues the matching
 * network calls. Each role extends the shared base contract for loading, response and error
 * handling.
 */
package org.galdetia.asc.tebazdoor.activities.tickets;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.TicketListItem;

interface ContractTickets {
    interface view extends BaseContract.BaseView {
        void setTicketsUi(ArrayList<TicketListItem> list);
        void newTicketSuccessfullyAdded();
        void newTicketError();
    }
    interface presenter extends BaseContract.BasePresenter {
        void doStarterThings();
        void newTicket(int subject, String title, String dsc);
    }
    interface model extends BaseContract.BaseModel {
        void getTickets();
        void newTicket(int subject, String title, String dsc);
    }
}

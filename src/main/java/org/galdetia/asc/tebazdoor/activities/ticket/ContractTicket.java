/*
 * Declares the three roles of the ticket-detail screen. The view renders a comment list and the
 * outcome of a post, the presenter takes load and post requests for a ticket id, and the model
 * issues the matching network calls. Each role also extends the shared base contract, whose
 * loading, response and error methods the implementing classes override.
 */
package org.galdetia.asc.tebazdoor.activities.ticket;

import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.base.BaseContract;
import org.galdetia.asc.tebazdoor.constructors.TicketItem;

interface ContractTicket {
    interface view extends BaseContract.BaseView {
        void setTicketCommentsUi(ArrayList<TicketItem> list);
        void newTicketCommentSuccessfullyAdded();
        void newTicketCommentError();
    }
    interface presenter extends BaseContract.BasePresenter {
        void doStarterThings(int ticketId);
        void newTicketComment(int ticketId, String dsc);
    }
    interface model extends BaseContract.BaseModel {
        void getTicketComments(int ticketId);
        void newTicketComment(int ticketId, String dsc);
    }
}

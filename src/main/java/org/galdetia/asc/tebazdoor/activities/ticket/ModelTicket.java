/*
 * Sends ticket-comment requests through the ApiHelper singleton and relays the results to
 * PresenterTicket. Each request shows the loading widget first and tags the call with a type code.
 * Every callback hides the widget before forwarding the type and payload, so the presenter can
 * tell a comment load from a comment post.
 */
package org.galdetia.asc.tebazdoor.activities.ticket;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

class ModelTicket implements ContractTicket.model, IApi {
    /**
     * Request codes that PresenterTicket compares against in its dispatch, so the two must stay
     * distinct; ModelTickets uses the same values 10 and 20 separately for its own requests.
     */
    static final int _TICKET_TYPE = 10;
    static final int _NEW_TICKET_COMMENT_TYPE = 20;
    PresenterTicket presenter;
    public ModelTicket(PresenterTicket presenter) {
        this.presenter = presenter;
    }
    @Override
    public void getTicketComments(int ticketId) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getTicketComments(this, _TICKET_TYPE, ticketId);
    }

    @Override
    public void newTicketComment(int id, String dsc) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().newTicketComment(this, _NEW_TICKET_COMMENT_TYPE, id, dsc);
    }

    @Override
    public void onResponse(int type, String response) {
        presenter.hideLoadingWidget();
        presenter.onServerResponse(type, response);
    }

    @Override
    public void onError(int type, String msg) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, msg);
    }

    @Override
    public void onError(int type, String error, int code) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type, error, code);
    }

    @Override
    public void onError(int type) {
        presenter.hideLoadingWidget();
        presenter.onServerError(type);
    }
}

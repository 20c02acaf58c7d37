/*
 * Sends ticket-list and new-ticket requests through the ApiHelper singleton and relays results to
 * PresenterTickets. Each request shows the loading widget and tags the call with a type code. Each
 * callback hides the widget before forwarding the type and payload, so the presenter can tell a
 * list load from a create.
 */
package org.galdetia.asc.tebazdoor.activities.tickets;

import org.galdetia.asc.tebazdoor.base.IApi;
import org.galdetia.asc.tebazdoor.utils.ApiHelper;

class ModelTickets implements ContractTickets.model, IApi {
    /**
     * Codes that PresenterTickets compares against in its dispatch and error routing, so the two
     * must stay distinct from each other.
     */
    static final int _TICKETS_TYPE = 10;
    static final int _NEW_TICKET_TYPE = 20;
    PresenterTickets presenter;
    public ModelTickets(PresenterTickets presenter) {
        this.presenter = presenter;
    }
    @Override
    public void getTickets() {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().getTickets(this, _TICKETS_TYPE);
    }

    @Override
    public void newTicket(int subject, String title, String dsc) {
        presenter.showLoadingWidget();
        ApiHelper.getInstance().newTicket(this, _NEW_TICKET_TYPE, subject, title, dsc);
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

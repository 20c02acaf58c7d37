/*
 * Sits between the ticket-detail activity and ModelTicket. It forwards load and post requests to
 * the model, turns a raw JSON response into a TicketItem list, and routes each failure to either a
 * post-specific or a generic error on the view. Loading-widget calls pass straight through to the
 * view.
 */
package org.galdetia.asc.tebazdoor.activities.ticket;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.TicketItem;

class PresenterTicket implements ContractTicket.presenter {
    ContractTicket.view view;
    ModelTicket model;

    public PresenterTicket(ContractTicket.view view) {
        this.view = view;
        model = new ModelTicket(this);
    }

    @Override
    public void doStarterThings(int ticketId) {
        model.getTicketComments(ticketId);
    }

    @Override
    public void newTicketComment(int id, String dsc) {
        model.newTicketComment(id, dsc);
    }

    @Override
    public void onServerResponse(int type, String response) {
        // Dispatches on the request code the model used: a load builds the list, a post success
        // needs no body, and any other code is shown as a generic server error.
        switch (type){
            case ModelTicket._TICKET_TYPE:
                try {
                    ArrayList<TicketItem> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects an object holding a "data" array; a missing key or wrongly typed
                    // field throws JSONException, which drops the whole list and shows the parse
                    // error instead of a partial one.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonInfo = jsonArray.getJSONObject(i);
                        TicketItem item = new TicketItem();
                        item.setDsc(jsonInfo.getString("dsc"));
                        // An empty admin field marks the comment as the user's own; the same value
                        // is also kept as the writer.
                        item.setMe(jsonInfo.getString("admin").equals(""));
                        item.setWriter(jsonInfo.getString("admin"));
                        // Scaled by 1000 in long arithmetic, so 1600000000 becomes 1600000000000.
                        item.setCreatedAt(jsonInfo.getLong("create_time") * 1000);
                        list.add(item);
                    }
                    view.setTicketCommentsUi(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;

            case ModelTicket._NEW_TICKET_COMMENT_TYPE:
                view.newTicketCommentSuccessfullyAdded();
                break;
            default:
                view.serverResponseError();
                break;
        }
    }

    @Override
    public void onServerError(int type) {
        // A failed post gets its own callback whatever form the error takes; failed loads keep
        // whatever detail the model passed along.
        if (type == ModelTicket._NEW_TICKET_COMMENT_TYPE) {
            view.newTicketCommentError();
        } else {
            view.serverResponseError();
        }
    }

    @Override
    public void onServerError(int type, String error) {
        if (type == ModelTicket._NEW_TICKET_COMMENT_TYPE) {
            view.newTicketCommentError();
        } else {
            view.serverResponseError(error);
        }
    }

    @Override
    public void onServerError(int type, String error, int code) {
        if (type == ModelTicket._NEW_TICKET_COMMENT_TYPE) {
            view.newTicketCommentError();
        } else {
            view.serverResponseError(error, code);
        }
    }

    @Override
    public void showLoadingWidget() {
        view.showLoadingWidget();
    }

    @Override
    public void hideLoadingWidget() {
        view.hideLoadingWidget();
    }
}

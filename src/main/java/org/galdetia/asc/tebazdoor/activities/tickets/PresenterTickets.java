/*
 * Sits between the ticket-list activity and ModelTickets. It translates the spinner position into
 * a subject id before a create, parses the list response into TicketListItem objects, and sends
 * create failures to a dedicated view callback while other failures go to the generic error
 * methods. Loading-widget calls pass straight through.
 */
package org.galdetia.asc.tebazdoor.activities.tickets;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galdetia.asc.tebazdoor.constructors.TicketListItem;

class PresenterTickets implements ContractTickets.presenter {
    ContractTickets.view view;
    ModelTickets model;

    public PresenterTickets(ContractTickets.view view) {
        this.view = view;
        model = new ModelTickets(this);
    }

    @Override
    public void doStarterThings() {
        model.getTickets();
    }

    @Override
    public void newTicket(int subject, String title, String dsc) {
        // maps the spinner position to the server's subject id
        int _subject;
        // Positions 1 to 4 map to 15, 19, 23 and 27; position 2, for example, becomes 19, and any
        // other value, 0 included, falls through to 31.
        switch (subject){
            case 1:
                _subject = 15;
                break;
            case 2:
                _subject = 19;
                break;
            case 3:
                _subject = 23;
                break;
            case 4:
                _subject = 27;
                break;
            default:
                _subject = 31;
        }
        model.newTicket(_subject, title, dsc);
    }

    @Override
    public void onServerResponse(int type, String response) {
        switch (type){
            // A list load builds items from the "data" array; any missing or mistyped field throws
            // JSONException, which drops the whole list and shows the parse error.
            case ModelTickets._TICKETS_TYPE:
                try {
                    ArrayList<TicketListItem> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonInfo = jsonArray.getJSONObject(i);
                        TicketListItem item = new TicketListItem();
                        item.setId(jsonInfo.getInt("id"));
                        item.setSubject(jsonInfo.getInt("subject"));
                        item.setTitle(jsonInfo.getString("title"));
                        item.setStatus(jsonInfo.getInt("status"));
                        // Only a value of exactly 1 counts as closed; any other integer reads as
                        // open.
                        item.setClosed(jsonInfo.getInt("closed") == 1);
                        // The long read keeps the scaled value in long arithmetic, so 1600000000
                        // becomes 1600000000000.
                        item.setCreatedAt(jsonInfo.getLong("create_time") * 1000);
                        // This field is read as an int, so the L suffix is what makes the
                        // multiplication long: 1700000000 * 1000L gives 1700000000000, while int
                        // arithmetic would overflow.
                        item.setUpdatedAt(jsonInfo.getInt("update_time") * 1000L);
                        list.add(item);
                    }

                    view.setTicketsUi(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.jsonParseError();
                }
                break;
            case ModelTickets._NEW_TICKET_TYPE:
                view.newTicketSuccessfullyAdded();
                break;
            default:
                view.serverResponseError();
                break;
        }
    }

    @Override
    public void onServerError(int type) {
        // A failed create goes to newTicketError whatever the error form; every other failure
        // reaches the generic error with whatever detail is available.
        if (type == ModelTickets._NEW_TICKET_TYPE) {
            view.newTicketError();
        } else {
            view.serverResponseError();
        }
    }

    @Override
    public void onServerError(int type, String error) {
        if (type == ModelTickets._NEW_TICKET_TYPE) {
            view.newTicketError();
        } else {
            view.serverResponseError(error);
        }
    }

    @Override
    public void onServerError(int type, String error, int code) {
        if (type == ModelTickets._NEW_TICKET_TYPE) {
            view.newTicketError();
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

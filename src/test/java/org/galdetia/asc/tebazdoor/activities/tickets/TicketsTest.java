/*
 * Covers the ticket list screen. A ticket created over HTTP before the screen opens must show with
 * its title and state, and clicking its row must start the thread screen with that ticket's id.
 * The new-ticket dialog must reject a short title, send the chosen subject and reload the list.
 * setUp only signs in; each test opens the activity itself through open(), so anything posted
 * before open() is already on the server when the list first loads.
 */
package org.galdetia.asc.tebazdoor.activities.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;


import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.activities.ticket.ActivityTicket;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    /**
     * Kept so a test can create tickets and later read them back for the same signed-in user.
     */
    private String token;
    private ActivityTickets tickets;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        token = StandIns.signInWithProfile("Mina", "Rahimi");
    }

    @Test
    public void listShowsTicketsAndARowOpensItsTicket() throws Exception {
        // Created before open(), so the list must show it on its first load without any refresh.
        int id = StandIns.post(StandIns.WEB + "customer/application/android/newTicket", "user_token", token,
                "subject", "15", "title", "App freezes", "dsc", "The app freezes on the visit screen")
                .getJSONObject("data").getInt("id");
        open();
        StandIns.until(() -> !rows(R.id.txt_title).isEmpty());
        assertEquals(List.of("App freezes"), rows(R.id.txt_title));
        // The state cell of a newly created ticket shows the text 57, and the test compares that
        // text only.
        assertEquals(List.of("57"), rows(R.id.txt_state));

        row(0).performClick();
        // getNextStartedActivity returns the intent the click started without running that
        // activity. Its id extra must equal the created ticket's id.
        Intent next = shadowOf(tickets).getNextStartedActivity();
        assertEquals(ActivityTicket.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", 0));
    }

    @Test
    public void newTicketNeedsALongEnoughTitleIsSentWithItsSubjectAndTheListReloads() throws Exception {
        open();
        // The button shows the dialog layout inside this same activity, so the test fills its
        // fields in place.
        tickets.findViewById(R.id.btn_new_ticket).performClick();
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.rv_ticket_dialog).getVisibility());
        ((Spinner) tickets.findViewById(R.id.spn_subject)).setSelection(2);
        EditText title = tickets.findViewById(R.id.edt_title);
        // The four-letter title is rejected with an error, and the 13-letter one below passes. So
        // the shortest title accepted has between 5 and 13 letters.
        title.setText("Card");
        ((EditText) tickets.findViewById(R.id.edt_dsc)).setText("The payment was taken twice from my card");
        tickets.findViewById(R.id.btn_send).performClick();
        assertNotNull(title.getError());

        title.setText("Double charge");
        tickets.findViewById(R.id.btn_send).performClick();
        // Success is seen first through the fixed toast text and then through the list reloading
        // with the new title.
        StandIns.until(() -> "انجام شد.".equals(ShadowToast.getTextOfLatestToast()));
        StandIns.until(() -> !rows(R.id.txt_title).isEmpty());
        assertEquals(List.of("Double charge"), rows(R.id.txt_title));
        // The list above showed only this ticket, so item 0 of the tickets endpoint is the one
        // just sent.
        JSONObject sent = StandIns.get(StandIns.WEB + "customer/application/android/tickets/" + token)
                .getJSONArray("data").getJSONObject(0);
        // Spinner position 2 must reach the server as subject 19, so the spinner positions are not
        // themselves the subject ids that get sent.
        assertEquals(19, sent.getInt("subject"));
    }

    /**
     * Builds the activity with no extras and runs it to resumed. Tests call it only after posting
     * the data the screen must show.
     */
    private void open() {
        tickets = Robolectric.buildActivity(ActivityTickets.class, new Intent(App.context, ActivityTickets.class))
                .setup().get();
    }

    private List<String> rows(int textId) {
        return StandIns.rows(tickets.findViewById(R.id.rec_v_ticket_list), textId);
    }

    private View row(int position) {
        return StandIns.row(tickets.findViewById(R.id.rec_v_ticket_list), position);
    }
}

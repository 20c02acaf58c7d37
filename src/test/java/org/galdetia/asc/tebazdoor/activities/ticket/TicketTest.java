/*
 * Drives the ticket thread screen under Robolectric against a ticket that setUp creates over HTTP,
 * holding one message from the signed-in customer and one reply with an admin name. Both tests
 * read the thread's RecyclerView through StandIns.rows and StandIns.row, so they depend on the
 * rows having been bound. For that reason setUp does not return until two description rows exist.
 * The first test checks order, writer text and row colours. The second checks the empty-reply
 * error, the send, and the reload to three rows.
 */
package org.galdetia.asc.tebazdoor.activities.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;


import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    private ActivityTicket ticket;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        String token = StandIns.signInWithProfile("Ali", "Moradi");
        // The ticket id is read from data.id of the create reply. The reply post and the
        // activity's intent extra both use that same id.
        int id = StandIns.post(StandIns.WEB + "customer/application/android/newTicket", "user_token", token,
                "subject", "23", "title", "Visit moved", "dsc", "My visit time was moved without notice")
                .getJSONObject("data").getInt("id");
        StandIns.post(StandIns.WEB + "standin/ticketReply", "ticket_id", String.valueOf(id),
                "admin", "Support", "dsc", "We booked you a new time");
        // setup() runs the activity through create, start and resume, with the ticket id in the id
        // extra. The test counts rows only after this, so it does not rely on them being present
        // when setup() returns.
        ticket = Robolectric.buildActivity(ActivityTicket.class,
                new Intent(App.context, ActivityTicket.class).putExtra("id", id)).setup().get();
        // Two rows means the opening description plus the single reply. The assertions index them
        // as 0 and 1.
        StandIns.until(() -> rows(R.id.txt_dsc).size() == 2);
    }

    @Test
    public void threadTellsOwnMessagesFromStaffReplies() {
        assertEquals(List.of("My visit time was moved without notice", "We booked you a new time"), rows(R.id.txt_dsc));
        // The customer's own row shows an empty writer, while the reply row shows the admin value
        // that was posted.
        assertEquals(List.of("", "Support"), rows(R.id.txt_writer));
        // The two kinds of row are told apart by the background colour of each row's inner layout
        // view. Row 0 takes the first colour and row 1 the second.
        assertEquals(Color.parseColor("#00BCD4"), background(row(0)));
        assertEquals(Color.parseColor("#ce93d8"), background(row(1)));
    }

    @Test
    public void replyMustNotBeEmptyThenIsSentAndTheThreadReloads() {
        EditText reply = ticket.findViewById(R.id.edt_dsc);
        // Pressing send with an empty field must set an error on it before any text is typed.
        ticket.findViewById(R.id.btn_send).performClick();
        assertNotNull(reply.getError());

        reply.setText("Thank you");
        ticket.findViewById(R.id.btn_send).performClick();
        // The send counts as done once the fixed toast text shows. The thread must then reload and
        // gain a third row.
        StandIns.until(() -> "انجام شد.".equals(ShadowToast.getTextOfLatestToast()));
        StandIns.until(() -> rows(R.id.txt_dsc).size() == 3);
        assertEquals("Thank you", rows(R.id.txt_dsc).get(2));
        // The new row is the customer's own, so its writer is empty, and the reply field is
        // cleared after a successful send.
        assertEquals("", rows(R.id.txt_writer).get(2));
        assertEquals("", reply.getText().toString());
    }

    /**
     * The cast fails with ClassCastException if the row layout's background is anything but a
     * plain ColorDrawable.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.layout).getBackground()).getColor();
    }

    /**
     * Both helpers look in the list with id rec_v_ticket_list. rows gives one string per row for
     * the given text view id, in row order, which is why the assertions compare it with lists.
     */
    private List<String> rows(int textId) {
        return StandIns.rows(ticket.findViewById(R.id.rec_v_ticket_list), textId);
    }

    private View row(int position) {
        return StandIns.row(ticket.findViewById(R.id.rec_v_ticket_list), position);
    }
}

package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.WebService.Reply;

/**
 * Support tickets and their threads. No staff sits behind the stand-in: a test answers as staff
 * through standin/ticketReply (form ticket_id, admin, dsc).
 */
final class TicketRoutes {

    private TicketRoutes() {}

    /** A ticket's status while its last message is the user's (the list shows it apart). */
    static final int WAITING = 57;
    /** A ticket's status once staff answered last. */
    static final int ANSWERED = 58;

    private static final class Ticket {
        int id;
        Store.User owner;
        /** {id, subject, title, status, closed, create_time, update_time}, as the list answers it. */
        JSONObject row;
        /** {dsc, admin, create_time}, admin "" for the user's own messages. */
        final JSONArray thread = new JSONArray();
    }

    private static final List<Ticket> tickets = new ArrayList<>();

    static void register(WebService web) {
        web.routeBothRoles("GET", "application/android/tickets", call -> {
            Store.User user = call.user();
            JSONArray rows = new JSONArray();
            synchronized (tickets) {
                for (Ticket ticket : tickets) if (ticket.owner == user) rows.put(ticket.row);
            }
            return Reply.ok(rows);
        });
        web.routeBothRoles("POST", "application/android/newTicket", call -> {
            Ticket ticket = new Ticket();
            ticket.owner = call.user();
            long now = System.currentTimeMillis() / 1000;
            synchronized (tickets) {
                ticket.id = tickets.size() + 1;
                ticket.row = new JSONObject().put("id", ticket.id).put("subject", Integer.parseInt(call.field("subject")))
                        .put("title", call.field("title")).put("status", WAITING).put("closed", 0)
                        .put("create_time", now).put("update_time", now);
                ticket.thread.put(new JSONObject().put("dsc", call.field("dsc")).put("admin", "").put("create_time", now));
                tickets.add(ticket);
            }
            return Reply.ok(ticket.row);
        });
        web.routeBothRoles("GET", "application/android/ticket", call -> {
            Ticket ticket = find(call.user(), call.args.size() < 2 ? "" : call.args.get(1));
            synchronized (tickets) {
                return Reply.ok(ticket.thread);
            }
        });
        web.routeBothRoles("POST", "application/android/newTicketComment", call ->
                Reply.ok(add(find(call.user(), call.field("ticket_id")), "", call.field("dsc"))));
        web.route("POST", "standin/ticketReply", call ->
                Reply.ok(add(find(null, call.field("ticket_id")), call.field("admin"), call.field("dsc"))));
    }

    /** The ticket with this id, when owner is null or owns it. */
    private static Ticket find(Store.User owner, String id) throws Reply {
        synchronized (tickets) {
            for (Ticket ticket : tickets)
                if (String.valueOf(ticket.id).equals(id) && (owner == null || ticket.owner == owner)) return ticket;
        }
        throw Reply.error(404, "no such ticket");
    }

    private static JSONObject add(Ticket ticket, String admin, String dsc) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject message = new JSONObject().put("dsc", dsc).put("admin", admin).put("create_time", now);
        synchronized (tickets) {
            ticket.thread.put(message);
            ticket.row.put("update_time", now).put("status", admin.isEmpty() ? WAITING : ANSWERED);
        }
        return message;
    }
}

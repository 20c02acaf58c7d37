package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.WebService.Call;
import standin.WebService.Handler;
import standin.WebService.Reply;

/**
 * Online-visit reserves, one server for both roles: a customer reserves (paying the visit fee from
 * the wallet), a doctor chooses the reserve, starts and ends turns (calls) and finishes it, which
 * credits the fee to the doctor. Status: 10 waiting, 20 chosen by a doctor, 25 in a turn, 30 finished.
 */
final class ReserveRoutes {

    private ReserveRoutes() {}

    /** The visit fee in toman; a 402 answer names it in rial, as the fee dialog divides by 10. */
    static final long VISIT_FEE = 50000;
    static final int WAITING = 10, CHOSEN = 20, IN_TURN = 25, FINISHED = 30;

    static final class Reserve {
        int id, customerId, doctorId, status = WAITING, holdover, turnId;
        long createdAt = now(), updatedAt = createdAt;
    }

    static final List<Reserve> reserves = new ArrayList<>();
    private static int lastTurnId;

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Runs a route with the whole store locked: routes read and change several users at once. */
    static Handler locked(Handler handler) {
        return call -> {
            synchronized (Store.class) {
                return handler.handle(call);
            }
        };
    }

    static int intArg(Call call, int index) throws Reply {
        try {
            return Integer.parseInt(call.args.get(index));
        } catch (RuntimeException e) {
            throw Reply.error(400, "missing or bad path segment " + (index + 1));
        }
    }

    static List<Reserve> reserves(Predicate<Reserve> filter) {
        List<Reserve> list = new ArrayList<>();
        for (int i = reserves.size() - 1; i >= 0; i--) if (filter.test(reserves.get(i))) list.add(reserves.get(i));
        return list;
    }

    static Reserve openReserveOf(Store.User customer) {
        List<Reserve> open = reserves(r -> r.customerId == customer.id && r.status < FINISHED);
        return open.isEmpty() ? null : open.get(0);
    }

    static void register(WebService web) {
        web.routeBothRoles("POST", "application/android/reserveOnlineCall", locked(call -> reserve(call, 0)));
        web.routeBothRoles("POST", "application/android/reserveOnlineCallExactDoctor",
                locked(call -> reserve(call, Integer.parseInt(call.field("doctor_id")))));
        web.routeBothRoles("GET", "application/android/myReserves", locked(call -> {
            Store.User user = call.user();
            return Reply.ok(json(reserves(r -> call.role.equals("doctor") ? r.doctorId == user.id : r.customerId == user.id)));
        }));
        web.route("GET", "doctor/application/android/reserves", locked(call -> {
            Store.User doctor = call.user();
            return Reply.ok(json(reserves(r -> r.status < FINISHED && (r.doctorId == 0 || r.doctorId == doctor.id))));
        }));
        web.route("POST", "doctor/application/android/chooseReserve", locked(call -> {
            Store.User doctor = call.user();
            Reserve reserve = find(call);
            if (reserve.status >= FINISHED) throw Reply.error(409, "reserve is finished");
            if (reserve.doctorId != 0 && reserve.doctorId != doctor.id) throw Reply.error(409, "reserve is another doctor's");
            reserve.doctorId = doctor.id;
            if (reserve.status == WAITING) update(reserve, CHOSEN);
            return Reply.ok(new JSONObject().put("reserve_id", reserve.id));
        }));
        web.route("POST", "doctor/application/android/startATurn", locked(call -> {
            Reserve reserve = mine(call);
            reserve.turnId = ++lastTurnId;
            update(reserve, IN_TURN);
            Store.User customer = Store.byId(reserve.customerId);
            return Reply.ok(new JSONObject().put("reserve_id", reserve.id).put("turn_id", reserve.turnId)
                    .put("customer_id", customer.id).put("phone_number", customer.phone).put("name", customer.fullName()));
        }));
        web.route("POST", "doctor/application/android/endTurn", locked(call -> {
            Reserve reserve = mine(call);
            int turnId = Integer.parseInt(call.field("turn_id"));
            if (reserve.status != IN_TURN || reserve.turnId != turnId) throw Reply.error(404, "no running turn " + turnId);
            update(reserve, CHOSEN);
            return Reply.ok(new JSONObject().put("turn_id", turnId));
        }));
        web.route("POST", "doctor/application/android/finishReserve", locked(call -> {
            Reserve reserve = mine(call);
            update(reserve, FINISHED);
            Store.User doctor = call.user();
            doctor.balance += VISIT_FEE;
            doctor.earnings.add(new JSONObject().put("earn", String.valueOf(VISIT_FEE))
                    .put("customer_name", Store.byId(reserve.customerId).fullName()).put("created_at", now()));
            return Reply.ok(new JSONObject().put("reserve_id", reserve.id));
        }));
    }

    /** A new reserve paid from the wallet, or a reminder (holdover) for the customer's open one. */
    private static Reply reserve(Call call, int doctorId) throws Exception {
        Store.User customer = call.user();
        Reserve open = openReserveOf(customer);
        if (open != null) {
            open.holdover++;
            open.updatedAt = now();
            return Reply.ok(new JSONObject().put("status", "holdover").put("reserve_id", open.id));
        }
        Store.User doctor = Store.byId(doctorId);
        if (doctorId != 0 && (doctor == null || !doctor.doctor)) throw Reply.error(404, "no such doctor");
        if (customer.balance < VISIT_FEE)
            throw Reply.error(402, "the wallet cannot pay the visit fee", new JSONObject().put("fee", VISIT_FEE * 10));
        Reserve reserve = new Reserve();
        reserve.id = reserves.size() + 1;
        reserve.customerId = customer.id;
        reserve.doctorId = doctorId;
        reserves.add(reserve);
        customer.balance -= VISIT_FEE;
        customer.transactions.add(new JSONObject().put("price", String.valueOf(VISIT_FEE)).put("state", WalletRoutes.PAID)
                .put("type", 2).put("factor_number", String.valueOf(reserve.id)).put("created_at", reserve.createdAt));
        boolean online = doctorId != 0 || !DoctorRoutes.doctors().isEmpty();
        return Reply.ok(new JSONObject().put("status", online ? "done" : "doctors offline").put("reserve_id", reserve.id));
    }

    private static Reserve find(Call call) throws Reply {
        int id = Integer.parseInt(call.field("reserve_id"));
        if (id < 1 || id > reserves.size()) throw Reply.error(404, "no such reserve");
        return reserves.get(id - 1);
    }

    /** The caller's own open reserve named by reserve_id. */
    private static Reserve mine(Call call) throws Reply {
        Reserve reserve = find(call);
        if (reserve.doctorId != call.user().id) throw Reply.error(403, "not this doctor's reserve");
        if (reserve.status >= FINISHED) throw Reply.error(409, "reserve is finished");
        return reserve;
    }

    private static void update(Reserve reserve, int status) {
        reserve.status = status;
        reserve.updatedAt = now();
    }

    private static JSONArray json(List<Reserve> list) throws Exception {
        JSONArray array = new JSONArray();
        for (Reserve r : list) {
            Store.User doctor = Store.byId(r.doctorId);
            array.put(new JSONObject().put("id", r.id).put("created_at", r.createdAt).put("updated_at", r.updatedAt)
                    .put("status", r.status).put("holdover", r.holdover)
                    .put("customer_id", r.customerId).put("customer", Store.byId(r.customerId).fullName())
                    .put("doctor_id", r.doctorId).put("doctor", doctor == null ? "" : doctor.fullName()));
        }
        return array;
    }
}

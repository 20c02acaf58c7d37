package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.WebService.Reply;

/**
 * The wallet: balance and the rows of User.transactions, or of User.earnings for the doctor role.
 * It is billing, so it starts unpaid; only a test credits it, through standin/credit (form phone,
 * amount), which records a top-up row.
 */
final class WalletRoutes {

    private WalletRoutes() {}

    /** A payment row's state when it went through (the wallet screen shows only 40 as done). */
    static final int PAID = 40;
    /** A payment row's type for a wallet top-up. */
    static final int TOP_UP = 1;
    private static final AtomicInteger factors = new AtomicInteger(100000);

    static void register(WebService web) {
        web.route("GET", "customer/application/android/wallet", call -> wallet(call.user(), call.user().transactions));
        web.route("GET", "doctor/application/android/wallet", call -> wallet(call.user(), call.user().earnings));
        web.route("POST", "standin/credit", call -> {
            Store.User user = Store.byPhone(call.field("phone"));
            long amount = Long.parseLong(call.field("amount"));
            synchronized (user) {
                user.balance += amount;
                user.transactions.add(new JSONObject().put("price", amount).put("state", PAID).put("type", TOP_UP)
                        .put("factor_number", String.valueOf(factors.incrementAndGet()))
                        .put("created_at", System.currentTimeMillis() / 1000));
                return Reply.ok(new JSONObject().put("balance", user.balance));
            }
        });
    }

    private static Reply wallet(Store.User user, List<JSONObject> rows) throws Exception {
        synchronized (user) {
            return Reply.ok(new JSONObject().put("balance", user.balance).put("items", new JSONArray(rows)));
        }
    }
}

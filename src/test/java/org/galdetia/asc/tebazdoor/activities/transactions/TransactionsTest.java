/*
 * Checks the wallet screen. After a credit, it checks the balance line and a single history row.
 * It then checks the payment dialog, which takes either a preset amount or a typed one and starts
 * a VIEW intent whose data holds the token and the amount. Intents are read with Robolectric's
 * getNextStartedActivity, which takes the next started intent off the queue. So each paymentPage()
 * call sees only the launch since the previous read, and a queue with nothing in it gives null.
 */
package org.galdetia.asc.tebazdoor.activities.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.galdetia.asc.tebazdoor.App;
import org.galdetia.asc.tebazdoor.R;
import org.galdetia.asc.tebazdoor.StandIns;
import org.galdetia.asc.tebazdoor.calender.CivilDate;
import org.galdetia.asc.tebazdoor.calender.DateConverter;
import org.galdetia.asc.tebazdoor.calender.PersianDate;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    private String token;
    private ActivityTransactions wallet;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        token = StandIns.signInWithProfile("Reza", "Ahmadi");
    }

    @Test
    public void walletShowsBalanceAndHistory() throws Exception {
        // The credit is made before open(), so the wallet's first load already includes it.
        StandIns.post(StandIns.WEB + "standin/credit", "phone", Statics.getUserPhone(), "amount", "150000");
        open();
        TextView balance = wallet.findViewById(R.id.wallet_balance);
        // The balance text starts empty and is filled once the wallet has loaded.
        StandIns.until(() -> balance.getText().length() > 0);
        // The amount 150000 must appear grouped by thousands as 150,000 inside the fixed balance
        // text.
        assertEquals("موجودی حساب : 150,000 تومان", balance.getText().toString());

        RecyclerView history = wallet.findViewById(R.id.rec_v_wallet_history);
        View row = StandIns.row(history, 0);
        // The credit is the only history entry, so exactly one row is laid out.
        assertEquals(1, history.getChildCount());
        // The expected date is today converted with the app's own DateConverter and written
        // year/month/day without zero padding, for example 1403/1/5.
        PersianDate today = DateConverter.civilToPersian(new CivilDate(Calendar.getInstance()));
        assertEquals("150,000", text(row, R.id.txt_price));
        assertEquals(today.getYear() + "/" + today.getMonth() + "/" + today.getDayOfMonth(), text(row, R.id.txt_date));
        assertEquals("موفق", text(row, R.id.txt_state));
    }

    @Test
    public void presetAmountOpensThePaymentPageWithTokenAndAmount() {
        open();
        wallet.findViewById(R.id.new_pay).performClick();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rv_pay_dialog).getVisibility());
        // The preset button pays 100000 with nothing typed and must close the dialog as well.
        wallet.findViewById(R.id.btn_pay_100).performClick();
        assertEquals("https://pay.payments.example/index/pay/" + token + "/100000", paymentPage());
        assertEquals(View.GONE, wallet.findViewById(R.id.rv_pay_dialog).getVisibility());
    }

    @Test
    public void typedAmountMustBeDigitsAboveTheMinimum() {
        open();
        wallet.findViewById(R.id.new_pay).performClick();
        // The first press only reveals the amount field. The next assertion only checks that the
        // field became visible.
        wallet.findViewById(R.id.btn_pay).performClick();
        EditText amount = wallet.findViewById(R.id.edt_pay_price);
        assertEquals(View.VISIBLE, amount.getVisibility());

        // 24999 is refused with an error and no started intent, while 30000 below is accepted. So
        // the lowest accepted amount is somewhere from 25000 to 30000.
        amount.setText("24999");
        wallet.findViewById(R.id.btn_pay).performClick();
        assertNotNull(amount.getError());
        assertNull(shadowOf(wallet).getNextStartedActivity());

        amount.setText("30000");
        wallet.findViewById(R.id.btn_pay).performClick();
        assertEquals("https://pay.payments.example/index/pay/" + token + "/30000", paymentPage());

        // Pressed once before the new text is set, as after new_pay above, so that the following
        // press is the one that sends.
        wallet.findViewById(R.id.btn_pay).performClick();
        // 12345678901 is above Integer.MAX_VALUE (2147483647), yet it must pass into the URL
        // unchanged. So the amount check does not reject values too large for an int.
        amount.setText("12345678901");
        wallet.findViewById(R.id.btn_pay).performClick();
        assertEquals("https://pay.payments.example/index/pay/" + token + "/12345678901", paymentPage());
    }

    private void open() {
        wallet = Robolectric.buildActivity(ActivityTransactions.class,
                new Intent(App.context, ActivityTransactions.class)).setup().get();
    }

    /**
     * Takes the next started intent, requires a VIEW action and returns its data URI as a string.
     * It throws NullPointerException if nothing was started.
     */
    private String paymentPage() {
        Intent browser = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getDataString();
    }

    /**
     * Reads a cell of a history row. The view with that id must be a TextView, or the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

/*
 * Shows the wallet balance and transaction history and starts top-up payments in an external
 * viewer. onCreate builds the view binding, creates the presenter and wires the buttons. Each
 * onResume asks the presenter to fetch, and the presenter later calls transactionsResponse or one
 * of the error callbacks. The pay dialog has two states, quick amount buttons or a manual amount
 * field, and startPay always resets it to the quick-button state before it opens the payment URL.
 */
package org.galdetia.asc.tebazdoor.activities.transactions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.math.BigInteger;
import java.util.ArrayList;

import org.galdetia.asc.tebazdoor.adapters.TransactionsAdapter;
import org.galdetia.asc.tebazdoor.base.ActivityParent;
import org.galdetia.asc.tebazdoor.constructors.TransactionItem;
import org.galdetia.asc.tebazdoor.databinding.ActivityTransactionsBinding;
import org.galdetia.asc.tebazdoor.utils.Statics;
import org.galdetia.asc.tebazdoor.utils.Utils;

public class ActivityTransactions extends ActivityParent implements ContractTransactions.view {

    PresenterTransactions presenter;
    ActivityTransactionsBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = ActivityTransactionsBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        presenter = new PresenterTransactions(this);

        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first start, so the balance and list are fetched
        // again whenever the user comes back to this screen, for example from the payment page
        // that startPay opened.
        presenter.doServerThings();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();

        root.newPay.setOnClickListener(v -> root.rvPayDialog.setVisibility(View.VISIBLE));

        root.btnPay.setOnClickListener(v -> {
            // The first tap only swaps the quick-amount row for the amount field; a later tap
            // validates. An amount is rejected if it is empty, not all digits, or below 25000, so
            // "24999" shows the field error while "25000" goes on to startPay.
            if (root.edtPayPrice.getVisibility() == View.GONE) {
                root.llManualPay.setVisibility(View.GONE);
                root.edtPayPrice.setVisibility(View.VISIBLE);
            } else {
                // pay real value(user entered)
                String usr_price = root.edtPayPrice.getText().toString();
                // The string is checked for being empty and digits-only first, so BigInteger only
                // ever receives digits, however many.
                if (TextUtils.isEmpty(usr_price) || !TextUtils.isDigitsOnly(usr_price) || new BigInteger(usr_price).compareTo(BigInteger.valueOf(25000)) < 0) {
                    root.edtPayPrice.setError("حداقل ۲۵۰۰۰ تومان است.");
                } else
                    startPay(root.edtPayPrice.getText().toString());
            }
        });

        root.btnPay50.setOnClickListener(v -> startPay("50000"));
        root.btnPay100.setOnClickListener(v -> startPay("100000"));
        root.btnPay200.setOnClickListener(v -> startPay("200000"));

        // A tap on the dialog container itself hides the dialog.
        root.rvPayDialog.setOnClickListener(v -> root.rvPayDialog.setVisibility(View.GONE));
    }

    private void startPay(String usr_price) {
        root.rvPayDialog.setVisibility(View.GONE);
        // The amount becomes the last path segment after the user token; every caller passes a
        // digit-only string.
        String url = "https://pay.payments.example/index/pay/" + Statics.getUserToken() + "/" + usr_price;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));

        // Puts the dialog back in its quick-button state and clears the field, so the next time it
        // opens it starts fresh.
        root.llManualPay.setVisibility(View.VISIBLE);
        root.edtPayPrice.setVisibility(View.GONE);
        root.edtPayPrice.setText("");

        startActivity(i);
    }

    @Override
    public void transactionsResponse(ArrayList<TransactionItem> items, String balance) {
        root.walletBalance.setText("موجودی حساب : " + Utils.getInstance().getMoneyFormattedText(balance) + " تومان");

        // A new adapter is built on every response and replaces the old list; a tap on an item
        // only logs its price.
        TransactionsAdapter ta = new TransactionsAdapter(ActivityTransactions.this, items, item -> {
            Log.d(TAG, "onItemClick: " + item.getPrice());
        });
        root.recVWalletHistory.setAdapter(ta);
        // A one-column vertical grid lays the items out as a plain list.
        GridLayoutManager layoutManager = new GridLayoutManager(ActivityTransactions.this, 1, GridLayoutManager.VERTICAL, false);
        root.recVWalletHistory.setLayoutManager(layoutManager);

        // The spinner is hidden here as well as through hideLoadingWidget, so it is gone once the
        // list is shown.
        root.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void serverResponseError() {

    }

    @Override
    public void serverResponseError(String Msg, int errorCode) {

    }

    @Override
    public void serverResponseError(String Msg) {

    }

    @Override
    public void jsonParseError() {

    }

    @Override
    public void showLoadingWidget() {
        root.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingWidget() {
        root.pbLoading.setVisibility(View.GONE);
    }
}

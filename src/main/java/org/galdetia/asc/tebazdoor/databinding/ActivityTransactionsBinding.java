/*
 * Wraps the views of the transactions layout so callers reach them as typed fields instead of
 * looking them up by id. An instance comes either from one of the inflate overloads, both of which
 * end in bind, or from passing an already inflated root straight to bind. bind looks up all
 * fourteen child views in a fixed order and builds the object only when every one is found, so a
 * constructed binding never holds a null field. Each field is final and set once in the private
 * constructor.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

public final class ActivityTransactionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnPay100;

  @NonNull
  public final Button btnPay200;

  @NonNull
  public final Button btnPay50;

  @NonNull
  public final EditText edtPayPrice;

  @NonNull
  public final LinearLayout lineDivider;

  @NonNull
  public final LinearLayout llManualPay;

  @NonNull
  public final LinearLayout llWalletInfo;

  @NonNull
  public final TextView newPay;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final RecyclerView recVWalletHistory;

  @NonNull
  public final RelativeLayout rvPayDialog;

  @NonNull
  public final RelativeLayout rvWallet;

  @NonNull
  public final TextView walletBalance;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores each
   * argument as given, with no checks of its own.
   */
  private ActivityTransactionsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull Button btnPay100, @NonNull Button btnPay200, @NonNull Button btnPay50,
      @NonNull EditText edtPayPrice, @NonNull LinearLayout lineDivider,
      @NonNull LinearLayout llManualPay, @NonNull LinearLayout llWalletInfo,
      @NonNull TextView newPay, @NonNull AVLoadingIndicatorView pbLoading,
      @NonNull RecyclerView recVWalletHistory, @NonNull RelativeLayout rvPayDialog,
      @NonNull RelativeLayout rvWallet, @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnPay100 = btnPay100;
    this.btnPay200 = btnPay200;
    this.btnPay50 = btnPay50;
    this.edtPayPrice = edtPayPrice;
    this.lineDivider = lineDivider;
    this.llManualPay = llManualPay;
    this.llWalletInfo = llWalletInfo;
    this.newPay = newPay;
    this.pbLoading = pbLoading;
    this.recVWalletHistory = recVWalletHistory;
    this.rvPayDialog = rvPayDialog;
    this.rvWallet = rvWallet;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned view is the layout's own root rather than
    // the parent; the parent is still passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    // Attaching requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Example: if btn_pay and btn_pay_100 are found but btn_pay_200 is not, the block ends with
    // missingId set to "btnPay200" and the later lookups never run. The message names the field,
    // not the resource id btn_pay_200.
    missingId: {
      missingId = "btnPay";
      Button btnPay = rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      missingId = "btnPay100";
      Button btnPay100 = rootView.findViewById(R.id.btn_pay_100);
      if (btnPay100 == null) {
        break missingId;
      }

      missingId = "btnPay200";
      Button btnPay200 = rootView.findViewById(R.id.btn_pay_200);
      if (btnPay200 == null) {
        break missingId;
      }

      missingId = "btnPay50";
      Button btnPay50 = rootView.findViewById(R.id.btn_pay_50);
      if (btnPay50 == null) {
        break missingId;
      }

      missingId = "edtPayPrice";
      EditText edtPayPrice = rootView.findViewById(R.id.edt_pay_price);
      if (edtPayPrice == null) {
        break missingId;
      }

      missingId = "lineDivider";
      LinearLayout lineDivider = rootView.findViewById(R.id.line_divider);
      if (lineDivider == null) {
        break missingId;
      }

      missingId = "llManualPay";
      LinearLayout llManualPay = rootView.findViewById(R.id.ll_manual_pay);
      if (llManualPay == null) {
        break missingId;
      }

      missingId = "llWalletInfo";
      LinearLayout llWalletInfo = rootView.findViewById(R.id.ll_wallet_info);
      if (llWalletInfo == null) {
        break missingId;
      }

      missingId = "newPay";
      TextView newPay = rootView.findViewById(R.id.new_pay);
      if (newPay == null) {
        break missingId;
      }

      missingId = "pbLoading";
      AVLoadingIndicatorView pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      missingId = "recVWalletHistory";
      RecyclerView recVWalletHistory = rootView.findViewById(R.id.rec_v_wallet_history);
      if (recVWalletHistory == null) {
        break missingId;
      }

      missingId = "rvPayDialog";
      RelativeLayout rvPayDialog = rootView.findViewById(R.id.rv_pay_dialog);
      if (rvPayDialog == null) {
        break missingId;
      }

      missingId = "rvWallet";
      RelativeLayout rvWallet = rootView.findViewById(R.id.rv_wallet);
      if (rvWallet == null) {
        break missingId;
      }

      missingId = "walletBalance";
      TextView walletBalance = rootView.findViewById(R.id.wallet_balance);
      if (walletBalance == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires the root
      // passed in to be a RelativeLayout; any other view type throws ClassCastException here.
      return new ActivityTransactionsBinding((RelativeLayout) rootView, btnPay, btnPay100,
          btnPay200, btnPay50, edtPayPrice, lineDivider, llManualPay, llWalletInfo, newPay,
          pbLoading, recVWalletHistory, rvPayDialog, rvWallet, walletBalance);
    }
    // Runs only after a break, so missingId always holds the name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

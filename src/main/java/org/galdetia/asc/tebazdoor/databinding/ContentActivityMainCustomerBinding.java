/*
 * Binds the views of the content_activity_main_customer layout to typed final fields, so callers
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind resolves each view by ID under that root and stops at the first one it
 * cannot find. Otherwise it hands all of them to the private constructor, so every instance bind
 * returns holds a reference for each field. No field changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

/**
 * Holds one public final field per bound view, plus the root, which stays private and is reached
 * through getRoot.
 */
public final class ContentActivityMainCustomerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout before storing it here, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNewDoc;

  @NonNull
  public final Button btnNewReserve;

  @NonNull
  public final Button btnPay;

  /**
   * btnPay50, btnPay100 and btnPay200 each map to their own ID (btn_pay_50, btn_pay_100,
   * btn_pay_200). This class never reads the number in these names.
   */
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
  public final BottomNavigationView navigation;

  @NonNull
  public final TextView newPay;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final RecyclerView recVHealthDocuments;

  @NonNull
  public final RecyclerView recVLearning;

  @NonNull
  public final RecyclerView recVOnlineDoctor;

  @NonNull
  public final RecyclerView recVPrescriptions;

  @NonNull
  public final RecyclerView recVWalletHistory;

  @NonNull
  public final RelativeLayout rvHealthDocuments;

  @NonNull
  public final RelativeLayout rvLearning;

  /**
   * Unlike the other rv-prefixed fields, which are RelativeLayout, this one is a LinearLayout. If
   * the element type in the layout changes, this field, its constructor parameter and its local in
   * bind must all change together, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rvOnlineDoctor;

  @NonNull
  public final RelativeLayout rvPayDialog;

  @NonNull
  public final RelativeLayout rvPrescriptions;

  @NonNull
  public final RelativeLayout rvWallet;

  @NonNull
  public final TextView walletBalance;

  /**
   * Private, so instances come only from bind, which passes no null. The parameter order must
   * match the argument order at the return in bind. Many neighbouring parameters share a type, so
   * swapping two of them would still compile but store the wrong view.
   */
  private ContentActivityMainCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNewDoc, @NonNull Button btnNewReserve, @NonNull Button btnPay,
      @NonNull Button btnPay100, @NonNull Button btnPay200, @NonNull Button btnPay50,
      @NonNull EditText edtPayPrice, @NonNull LinearLayout lineDivider,
      @NonNull LinearLayout llManualPay, @NonNull LinearLayout llWalletInfo,
      @NonNull BottomNavigationView navigation, @NonNull TextView newPay,
      @NonNull AVLoadingIndicatorView pbLoading, @NonNull RecyclerView recVHealthDocuments,
      @NonNull RecyclerView recVLearning, @NonNull RecyclerView recVOnlineDoctor,
      @NonNull RecyclerView recVPrescriptions, @NonNull RecyclerView recVWalletHistory,
      @NonNull RelativeLayout rvHealthDocuments, @NonNull RelativeLayout rvLearning,
      @NonNull LinearLayout rvOnlineDoctor, @NonNull RelativeLayout rvPayDialog,
      @NonNull RelativeLayout rvPrescriptions, @NonNull RelativeLayout rvWallet,
      @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.btnNewDoc = btnNewDoc;
    this.btnNewReserve = btnNewReserve;
    this.btnPay = btnPay;
    this.btnPay100 = btnPay100;
    this.btnPay200 = btnPay200;
    this.btnPay50 = btnPay50;
    this.edtPayPrice = edtPayPrice;
    this.lineDivider = lineDivider;
    this.llManualPay = llManualPay;
    this.llWalletInfo = llWalletInfo;
    this.navigation = navigation;
    this.newPay = newPay;
    this.pbLoading = pbLoading;
    this.recVHealthDocuments = recVHealthDocuments;
    this.recVLearning = recVLearning;
    this.recVOnlineDoctor = recVOnlineDoctor;
    this.recVPrescriptions = recVPrescriptions;
    this.recVWalletHistory = recVWalletHistory;
    this.rvHealthDocuments = rvHealthDocuments;
    this.rvLearning = rvLearning;
    this.rvOnlineDoctor = rvOnlineDoctor;
    this.rvPayDialog = rvPayDialog;
    this.rvPrescriptions = rvPrescriptions;
    this.rvWallet = rvWallet;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view that bind was given, for the caller to display or return as its
    // content.
    return rootView;
  }

  @NonNull
  public static ContentActivityMainCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. Without a container, the inflater does not turn the
    // root element's layout_ attributes into layout parameters, so the caller receives a detached
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityMainCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent rather
    // than the new root, and bind needs the root. The parent is still passed so its layout
    // parameters are applied.
    View root = inflater.inflate(R.layout.content_activity_main_customer, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a missing view raises the same exception whether the caller
    // inflated the layout or bound an existing one.
    return bind(root);
  }

  @NonNull
  public static ContentActivityMainCustomerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the name of the first missing one is reported.
    String missingName;
    // A labeled block takes the place of nested ifs. Any break jumps past the return to the throw
    // below, and reaching the return means every lookup succeeded.
    missingId: {
      // missingName is set before each lookup, so a break leaves it naming the view that just
      // failed. For example, if btn_new_reserve is absent, it holds "btnNewReserve" at the throw.
      missingName = "btnNewDoc";
      // findViewById searches the root and its descendants. Each ID is expected once under the
      // root; if it appears more than once, the first match found is the one bound.
      Button btnNewDoc = rootView.findViewById(R.id.btn_new_doc);
      if (btnNewDoc == null) {
        break missingId;
      }

      missingName = "btnNewReserve";
      Button btnNewReserve = rootView.findViewById(R.id.btn_new_reserve);
      if (btnNewReserve == null) {
        break missingId;
      }

      missingName = "btnPay";
      Button btnPay = rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      missingName = "btnPay100";
      Button btnPay100 = rootView.findViewById(R.id.btn_pay_100);
      if (btnPay100 == null) {
        break missingId;
      }

      missingName = "btnPay200";
      Button btnPay200 = rootView.findViewById(R.id.btn_pay_200);
      if (btnPay200 == null) {
        break missingId;
      }

      missingName = "btnPay50";
      Button btnPay50 = rootView.findViewById(R.id.btn_pay_50);
      if (btnPay50 == null) {
        break missingId;
      }

      missingName = "edtPayPrice";
      EditText edtPayPrice = rootView.findViewById(R.id.edt_pay_price);
      if (edtPayPrice == null) {
        break missingId;
      }

      missingName = "lineDivider";
      LinearLayout lineDivider = rootView.findViewById(R.id.line_divider);
      if (lineDivider == null) {
        break missingId;
      }

      missingName = "llManualPay";
      LinearLayout llManualPay = rootView.findViewById(R.id.ll_manual_pay);
      if (llManualPay == null) {
        break missingId;
      }

      missingName = "llWalletInfo";
      LinearLayout llWalletInfo = rootView.findViewById(R.id.ll_wallet_info);
      if (llWalletInfo == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, only the first in this
      // sequence is named. For example, with both navigation and wallet_balance absent, the
      // message names navigation.
      missingName = "navigation";
      BottomNavigationView navigation = rootView.findViewById(R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      missingName = "newPay";
      TextView newPay = rootView.findViewById(R.id.new_pay);
      if (newPay == null) {
        break missingId;
      }

      missingName = "pbLoading";
      AVLoadingIndicatorView pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      missingName = "recVHealthDocuments";
      RecyclerView recVHealthDocuments = rootView.findViewById(R.id.rec_v_health_documents);
      if (recVHealthDocuments == null) {
        break missingId;
      }

      missingName = "recVLearning";
      RecyclerView recVLearning = rootView.findViewById(R.id.rec_v_learning);
      if (recVLearning == null) {
        break missingId;
      }

      missingName = "recVOnlineDoctor";
      RecyclerView recVOnlineDoctor = rootView.findViewById(R.id.rec_v_online_doctor);
      if (recVOnlineDoctor == null) {
        break missingId;
      }

      missingName = "recVPrescriptions";
      RecyclerView recVPrescriptions = rootView.findViewById(R.id.rec_v_prescriptions);
      if (recVPrescriptions == null) {
        break missingId;
      }

      missingName = "recVWalletHistory";
      RecyclerView recVWalletHistory = rootView.findViewById(R.id.rec_v_wallet_history);
      if (recVWalletHistory == null) {
        break missingId;
      }

      missingName = "rvHealthDocuments";
      RelativeLayout rvHealthDocuments = rootView.findViewById(R.id.rv_health_documents);
      if (rvHealthDocuments == null) {
        break missingId;
      }

      missingName = "rvLearning";
      RelativeLayout rvLearning = rootView.findViewById(R.id.rv_learning);
      if (rvLearning == null) {
        break missingId;
      }

      missingName = "rvOnlineDoctor";
      LinearLayout rvOnlineDoctor = rootView.findViewById(R.id.rv_online_doctor);
      if (rvOnlineDoctor == null) {
        break missingId;
      }

      missingName = "rvPayDialog";
      RelativeLayout rvPayDialog = rootView.findViewById(R.id.rv_pay_dialog);
      if (rvPayDialog == null) {
        break missingId;
      }

      missingName = "rvPrescriptions";
      RelativeLayout rvPrescriptions = rootView.findViewById(R.id.rv_prescriptions);
      if (rvPrescriptions == null) {
        break missingId;
      }

      missingName = "rvWallet";
      RelativeLayout rvWallet = rootView.findViewById(R.id.rv_wallet);
      if (rvWallet == null) {
        break missingId;
      }

      missingName = "walletBalance";
      TextView walletBalance = rootView.findViewById(R.id.wallet_balance);
      if (walletBalance == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null. The cast fails with a ClassCastException
      // if the given root is not a ConstraintLayout, even when every child view was found.
      return new ContentActivityMainCustomerBinding((ConstraintLayout) rootView, btnNewDoc,
          btnNewReserve, btnPay, btnPay100, btnPay200, btnPay50, edtPayPrice, lineDivider,
          llManualPay, llWalletInfo, navigation, newPay, pbLoading, recVHealthDocuments, recVLearning,
          recVOnlineDoctor, recVPrescriptions, recVWalletHistory, rvHealthDocuments, rvLearning,
          rvOnlineDoctor, rvPayDialog, rvPrescriptions, rvWallet, walletBalance);
    }
    // Reached only through a break. With pb_loading absent, for instance, the message reads
    // "Missing required view with ID: pbLoading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

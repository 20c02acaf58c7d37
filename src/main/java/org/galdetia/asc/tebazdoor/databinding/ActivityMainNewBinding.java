/*
 * Inflates or wraps the R.layout.activity_main_new view tree and exposes 22 of its descendant
 * views as typed final fields, so callers never call findViewById themselves. Calls run
 * inflate(inflater) to inflate(inflater, parent, attachToParent) to bind(root) to the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. The
 * instance holds only these references, each set once in the constructor. bind either returns an
 * instance with every field filled or throws, so callers never see a partly populated binding.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the passed view to that class.
   * getRoot hands it out so the whole tree can be placed on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDrawerToggle;

  @NonNull
  public final Button btnFinancialHistory;

  @NonNull
  public final Button btnHealthDoc;

  @NonNull
  public final Button btnReserveDoctor;

  @NonNull
  public final Button btnSendNezamPezeshkiCode;

  @NonNull
  public final CardView cvBeDoctor;

  @NonNull
  public final EditText edtNezamPezeshkiCode;

  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final LinearLayout llLearning;

  @NonNull
  public final TextView logout;

  /**
   * findViewById's generic result is cast to this library class when it is assigned in bind. A
   * view of any other class under R.id.pb_loading therefore throws ClassCastException there.
   */
  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final RecyclerView recVLearning;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCallUs;

  @NonNull
  public final TextView txtInvite;

  @NonNull
  public final TextView txtMakeMeDoctor;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtShowPayDialog;

  @NonNull
  public final TextView txtTickets;

  @NonNull
  public final TextView txtVisitHistory;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityMainNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDrawerToggle, @NonNull Button btnFinancialHistory,
      @NonNull Button btnHealthDoc, @NonNull Button btnReserveDoctor,
      @NonNull Button btnSendNezamPezeshkiCode, @NonNull CardView cvBeDoctor,
      @NonNull EditText edtNezamPezeshkiCode, @NonNull ImageView imgHint,
      @NonNull LinearLayout llDrawer, @NonNull LinearLayout llLearning, @NonNull TextView logout,
      @NonNull AVLoadingIndicatorView pbLoading, @NonNull RecyclerView recVLearning,
      @NonNull TextView textView2, @NonNull TextView txtBalance, @NonNull TextView txtCallUs,
      @NonNull TextView txtInvite, @NonNull TextView txtMakeMeDoctor, @NonNull TextView txtProfile,
      @NonNull TextView txtShowPayDialog, @NonNull TextView txtTickets,
      @NonNull TextView txtVisitHistory) {
    this.rootView = rootView;
    this.btnDrawerToggle = btnDrawerToggle;
    this.btnFinancialHistory = btnFinancialHistory;
    this.btnHealthDoc = btnHealthDoc;
    this.btnReserveDoctor = btnReserveDoctor;
    this.btnSendNezamPezeshkiCode = btnSendNezamPezeshkiCode;
    this.cvBeDoctor = cvBeDoctor;
    this.edtNezamPezeshkiCode = edtNezamPezeshkiCode;
    this.imgHint = imgHint;
    this.llDrawer = llDrawer;
    this.llLearning = llLearning;
    this.logout = logout;
    this.pbLoading = pbLoading;
    this.recVLearning = recVLearning;
    this.textView2 = textView2;
    this.txtBalance = txtBalance;
    this.txtCallUs = txtCallUs;
    this.txtInvite = txtInvite;
    this.txtMakeMeDoctor = txtMakeMeDoctor;
    this.txtProfile = txtProfile;
    this.txtShowPayDialog = txtShowPayDialog;
    this.txtTickets = txtTickets;
    this.txtVisitHistory = txtVisitHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view bind received, so the views in the fields are descendants of this
    // object.
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is left to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to the
    // parent without adding the view yet. With a null parent, the root element's layout_
    // attributes are not applied.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingId;
    // Labeled block: each step records id and the field name before its lookup. A break therefore
    // leaves missingId naming the view that failed, while falling through to the end returns the
    // binding and skips the throw.
    missingId: {
      id = R.id.btn_drawer_toggle;
      missingId = "btnDrawerToggle";
      // findViewById searches rootView and all its descendants, and returns null when no view
      // carries the id.
      ImageView btnDrawerToggle = rootView.findViewById(id);
      if (btnDrawerToggle == null) {
        break missingId;
      }

      id = R.id.btn_financial_history;
      missingId = "btnFinancialHistory";
      Button btnFinancialHistory = rootView.findViewById(id);
      if (btnFinancialHistory == null) {
        break missingId;
      }

      id = R.id.btn_health_doc;
      missingId = "btnHealthDoc";
      Button btnHealthDoc = rootView.findViewById(id);
      if (btnHealthDoc == null) {
        break missingId;
      }

      id = R.id.btn_reserve_doctor;
      missingId = "btnReserveDoctor";
      Button btnReserveDoctor = rootView.findViewById(id);
      if (btnReserveDoctor == null) {
        break missingId;
      }

      id = R.id.btn_send_nezam_pezeshki_code;
      missingId = "btnSendNezamPezeshkiCode";
      Button btnSendNezamPezeshkiCode = rootView.findViewById(id);
      if (btnSendNezamPezeshkiCode == null) {
        break missingId;
      }

      id = R.id.cv_be_doctor;
      missingId = "cvBeDoctor";
      CardView cvBeDoctor = rootView.findViewById(id);
      if (cvBeDoctor == null) {
        break missingId;
      }

      id = R.id.edt_nezam_pezeshki_code;
      missingId = "edtNezamPezeshkiCode";
      EditText edtNezamPezeshkiCode = rootView.findViewById(id);
      if (edtNezamPezeshkiCode == null) {
        break missingId;
      }

      id = R.id.img_hint;
      missingId = "imgHint";
      ImageView imgHint = rootView.findViewById(id);
      if (imgHint == null) {
        break missingId;
      }

      id = R.id.ll_drawer;
      missingId = "llDrawer";
      LinearLayout llDrawer = rootView.findViewById(id);
      if (llDrawer == null) {
        break missingId;
      }

      id = R.id.ll_learning;
      missingId = "llLearning";
      LinearLayout llLearning = rootView.findViewById(id);
      if (llLearning == null) {
        break missingId;
      }

      id = R.id.logout;
      missingId = "logout";
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      // The search is confined to rootView, so the same pb_loading id used in other layouts does
      // not cause a clash here.
      id = R.id.pb_loading;
      missingId = "pbLoading";
      AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rec_v_learning;
      missingId = "recVLearning";
      RecyclerView recVLearning = rootView.findViewById(id);
      if (recVLearning == null) {
        break missingId;
      }

      id = R.id.textView2;
      missingId = "textView2";
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      missingId = "txtBalance";
      TextView txtBalance = rootView.findViewById(id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_call_us;
      missingId = "txtCallUs";
      TextView txtCallUs = rootView.findViewById(id);
      if (txtCallUs == null) {
        break missingId;
      }

      id = R.id.txt_invite;
      missingId = "txtInvite";
      TextView txtInvite = rootView.findViewById(id);
      if (txtInvite == null) {
        break missingId;
      }

      id = R.id.txt_make_me_doctor;
      missingId = "txtMakeMeDoctor";
      TextView txtMakeMeDoctor = rootView.findViewById(id);
      if (txtMakeMeDoctor == null) {
        break missingId;
      }

      id = R.id.txt_profile;
      missingId = "txtProfile";
      TextView txtProfile = rootView.findViewById(id);
      if (txtProfile == null) {
        break missingId;
      }

      id = R.id.txt_show_pay_dialog;
      missingId = "txtShowPayDialog";
      TextView txtShowPayDialog = rootView.findViewById(id);
      if (txtShowPayDialog == null) {
        break missingId;
      }

      id = R.id.txt_tickets;
      missingId = "txtTickets";
      TextView txtTickets = rootView.findViewById(id);
      if (txtTickets == null) {
        break missingId;
      }

      id = R.id.txt_visit_history;
      missingId = "txtVisitHistory";
      TextView txtVisitHistory = rootView.findViewById(id);
      if (txtVisitHistory == null) {
        break missingId;
      }

      // Needs the layout's root element to be a RelativeLayout. If the tree has another root type,
      // this throws ClassCastException, but only after all 22 lookups have succeeded.
      return new ActivityMainNewBinding((RelativeLayout) rootView, btnDrawerToggle,
          btnFinancialHistory, btnHealthDoc, btnReserveDoctor, btnSendNezamPezeshkiCode, cvBeDoctor,
          edtNezamPezeshkiCode, imgHint, llDrawer, llLearning, logout, pbLoading, recVLearning,
          textView2, txtBalance, txtCallUs, txtInvite, txtMakeMeDoctor, txtProfile,
          txtShowPayDialog, txtTickets, txtVisitHistory);
    }
    // Reached only through a break. For example, if the tree lacks R.id.txt_balance, the first
    // fourteen lookups succeed, missingId is "txtBalance", and the message ends with that field
    // name rather than the numeric value left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Looks up and holds the eight views of activity_tickets, all found by id below a RelativeLayout
 * root. inflate always inflates unattached and passes the root to bind. bind is the one place the
 * private constructor is called, and it throws a NullPointerException naming the first view it
 * can't find. Every field is final, so a binding stays tied to the view tree it was made from. The
 * form views (edtTitle, spnSubject, edtDsc, btnSend) are plain fields beside the list views; the
 * binding keeps no state about which of them is shown.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

/**
 * Holds the views of the activity_tickets layout: the ticket list and the new-ticket overlay
 * (rvTicketDialog).
 */
public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNewTicket;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtDsc;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final RecyclerView recVTicketList;

  /**
   * A RelativeLayout nested below the root and found by rv_ticket_dialog; unlike rootView, it is
   * not the layout root.
   */
  @NonNull
  public final RelativeLayout rvTicketDialog;

  @NonNull
  public final Spinner spnSubject;

  private ActivityTicketsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNewTicket,
      @NonNull Button btnSend, @NonNull EditText edtDsc, @NonNull EditText edtTitle,
      @NonNull AVLoadingIndicatorView pbLoading, @NonNull RecyclerView recVTicketList,
      @NonNull RelativeLayout rvTicketDialog, @NonNull Spinner spnSubject) {
    this.rootView = rootView;
    this.btnNewTicket = btnNewTicket;
    this.btnSend = btnSend;
    this.edtDsc = edtDsc;
    this.edtTitle = edtTitle;
    this.pbLoading = pbLoading;
    this.recVTicketList = recVTicketList;
    this.rvTicketDialog = rvTicketDialog;
    this.spnSubject = spnSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that bind was given, never the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root comes back for bind; parent
    // only lends its layout params here.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingId;
    // Each lookup sets id and missingId before searching, so a break leaves them naming that view.
    // If btn_new_ticket is found but btn_send is not, the exception reads "Missing required view
    // with ID: btnSend" and no later view is checked.
    missingId: {
      id = R.id.btn_new_ticket;
      missingId = "btnNewTicket";
      Button btnNewTicket = rootView.findViewById(id);
      if (btnNewTicket == null) {
        break missingId;
      }

      id = R.id.btn_send;
      missingId = "btnSend";
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_dsc;
      missingId = "edtDsc";
      EditText edtDsc = rootView.findViewById(id);
      if (edtDsc == null) {
        break missingId;
      }

      id = R.id.edt_title;
      missingId = "edtTitle";
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      missingId = "pbLoading";
      AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rec_v_ticket_list;
      missingId = "recVTicketList";
      RecyclerView recVTicketList = rootView.findViewById(id);
      if (recVTicketList == null) {
        break missingId;
      }

      id = R.id.rv_ticket_dialog;
      missingId = "rvTicketDialog";
      // findViewById searches the whole subtree, so this nested container is found at any depth
      // under rootView.
      RelativeLayout rvTicketDialog = rootView.findViewById(id);
      if (rvTicketDialog == null) {
        break missingId;
      }

      id = R.id.spn_subject;
      missingId = "spnSubject";
      Spinner spnSubject = rootView.findViewById(id);
      if (spnSubject == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root type throws
      // ClassCastException here.
      return new ActivityTicketsBinding((RelativeLayout) rootView, btnNewTicket, btnSend, edtDsc,
          edtTitle, pbLoading, recVTicketList, rvTicketDialog, spnSubject);
    }
    // Reached only after a break, with missingId set by the step that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

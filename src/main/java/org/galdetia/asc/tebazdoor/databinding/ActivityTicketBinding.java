/*
 * Looks up and holds the four views of activity_ticket under a RelativeLayout root. Both inflate
 * methods inflate the layout unattached and hand its root to bind. bind fails fast if a view is
 * missing. The constructor is private, so bind is the only way to get an instance, and each field
 * is set once.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

/**
 * Holds the views of the activity_ticket layout: one ticket's thread and the reply field.
 */
public final class ActivityTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtDsc;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final RecyclerView recVTicketList;

  private ActivityTicketBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edtDsc, @NonNull AVLoadingIndicatorView pbLoading,
      @NonNull RecyclerView recVTicketList) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtDsc = edtDsc;
    this.pbLoading = pbLoading;
    this.recVTicketList = recVTicketList;
  }

  /**
   * Returns the RelativeLayout given to bind: the layout's own root, not any parent it was added
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent still supplies layout params, and attaching is done by hand with addView.
    View root = inflater.inflate(R.layout.activity_ticket, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingId;
    // The labeled block lets a failed lookup jump past the constructor to the throw, with
    // missingId already naming the view. Views are checked in this order, so only the first
    // missing one is reported: if edt_dsc is absent, the message ends in edtDsc even when later
    // views are absent too.
    missingId: {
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

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityTicketBinding((RelativeLayout) rootView, btnSend, edtDsc, pbLoading,
          recVTicketList);
    }
    // Reached only through a break, and every break follows the assignment of missingId, so it is
    // never null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the doctors list layout to four required children under a RelativeLayout root: a reserve
 * button, a loading indicator, a RecyclerView and a RelativeLayout. inflate creates the tree and
 * hands it to bind. bind looks the children up in declaration order and throws on the first one
 * absent, so a returned binding never has a null field.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

public final class ActivityDoctorsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReserve;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final RecyclerView recVDoctors;

  @NonNull
  public final RelativeLayout rvHealthDocuments;

  /**
   * Private; bind is the only caller and passes the views in field order.
   */
  private ActivityDoctorsListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReserve,
      @NonNull AVLoadingIndicatorView pbLoading, @NonNull RecyclerView recVDoctors,
      @NonNull RelativeLayout rvHealthDocuments) {
    this.rootView = rootView;
    this.btnReserve = btnReserve;
    this.pbLoading = pbLoading;
    this.recVDoctors = recVDoctors;
    this.rvHealthDocuments = rvHealthDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorsListBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.btn_reserve;
      // findViewById is generic, so a non-Button view at btn_reserve fails with ClassCastException
      // instead of counting as missing.
      Button btnReserve = rootView.findViewById(id);
      if (btnReserve == null) {
        missingView = "btnReserve";
        break missingId;
      }

      id = R.id.pb_loading;
      AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        missingView = "pbLoading";
        break missingId;
      }

      id = R.id.rec_v_doctors;
      RecyclerView recVDoctors = rootView.findViewById(id);
      if (recVDoctors == null) {
        missingView = "recVDoctors";
        break missingId;
      }

      id = R.id.rv_health_documents;
      RelativeLayout rvHealthDocuments = rootView.findViewById(id);
      if (rvHealthDocuments == null) {
        missingView = "rvHealthDocuments";
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDoctorsListBinding((RelativeLayout) rootView, btnReserve, pbLoading,
          recVDoctors, rvHealthDocuments);
    }
    // For example, a layout lacking rec_v_doctors gets a message naming recVDoctors, and
    // rv_health_documents is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}

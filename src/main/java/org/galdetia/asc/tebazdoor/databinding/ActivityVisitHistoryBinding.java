/*
 * Gives typed access to the visit history layout: a loading indicator and a RecyclerView under a
 * RelativeLayout root. Instances come from inflate, which inflates and then binds, or from bind on
 * an existing root. bind finds both children or throws, so a constructed object never holds a null
 * field.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

public final class ActivityVisitHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final RecyclerView recVReserveList;

  /**
   * Private, so it is reached only from bind once both lookups have succeeded.
   */
  private ActivityVisitHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView pbLoading, @NonNull RecyclerView recVReserveList) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.recVReserveList = recVReserveList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; the parent is used only to
    // resolve its layout params.
    View root = inflater.inflate(R.layout.activity_visit_history, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Example: with pb_loading present and rec_v_reserve_list absent, the exception message ends
    // with "recVReserveList".
    missingId: {
      missingId = "pbLoading";
      AVLoadingIndicatorView pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      missingId = "recVReserveList";
      RecyclerView recVReserveList = rootView.findViewById(R.id.rec_v_reserve_list);
      if (recVReserveList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityVisitHistoryBinding((RelativeLayout) rootView, pbLoading, recVReserveList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

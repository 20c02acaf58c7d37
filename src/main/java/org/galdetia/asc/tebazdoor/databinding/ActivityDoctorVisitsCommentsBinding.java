/*
 * Binds the doctor visit comments layout, whose only required child is a loading indicator at
 * pb_loading, under a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * returns a holder or throws naming the missing view.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

public final class ActivityDoctorVisitsCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  private ActivityDoctorVisitsCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorVisitsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorVisitsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent shape the root's layout parameters while the inflater still returns
    // the inflated root; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_visits_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorVisitsCommentsBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.pb_loading;
      AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        missingView = "pbLoading";
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDoctorVisitsCommentsBinding((RelativeLayout) rootView, pbLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}

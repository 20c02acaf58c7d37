/*
 * Binds the doctor app bar layout: a CoordinatorLayout root with a toolbar and an included content
 * layout. bind finds the included content's root by id, wraps it with
 * ContentActivityMainDoctorBinding.bind, and exposes the result as contentActivityMainDoctor for
 * nested typed access. Both inflate overloads end in bind, which returns an object with every
 * field set or throws for the first absent view.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class AppBarActivityMainDoctorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding over the view with id content_activity_main_doctor.
   */
  @NonNull
  public final ContentActivityMainDoctorBinding contentActivityMainDoctor;

  @NonNull
  public final Toolbar toolbar;

  private AppBarActivityMainDoctorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentActivityMainDoctorBinding contentActivityMainDoctor,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentActivityMainDoctor = contentActivityMainDoctor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarActivityMainDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarActivityMainDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the CoordinatorLayout itself is returned; the parent, if any, only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.app_bar_activity_main_doctor, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarActivityMainDoctorBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "contentActivityMainDoctor";
      View contentActivityMainDoctor = rootView.findViewById(R.id.content_activity_main_doctor);
      if (contentActivityMainDoctor == null) {
        break missingId;
      }
      // The content binding is created before the toolbar check runs, so it exists even when the
      // method goes on to throw for a missing toolbar.
      ContentActivityMainDoctorBinding binding_contentActivityMainDoctor = ContentActivityMainDoctorBinding.bind(contentActivityMainDoctor);

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the root to be a CoordinatorLayout.
      return new AppBarActivityMainDoctorBinding((CoordinatorLayout) rootView,
          binding_contentActivityMainDoctor, toolbar);
    }
    // Example: with the content view present but no toolbar, the message ends with "toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

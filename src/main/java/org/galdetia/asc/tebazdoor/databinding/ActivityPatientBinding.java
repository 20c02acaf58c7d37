/*
 * Wraps the R.layout.activity_patient tree under a CoordinatorLayout root. It exposes the app bar,
 * collapsing toolbar layout, toolbar and zoomable profile image as typed fields. It follows the
 * same inflate, bind and constructor path as the other bindings. The difference is that the view
 * found under R.id.content is not stored raw: it is passed to ContentScrollingBinding.bind, and
 * that nested binding is kept in the content field.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.galdetia.asc.tebazdoor.R;

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

public final class ActivityPatientBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding, so callers reach views inside the content section through content's own
   * fields.
   */
  @NonNull
  public final ContentScrollingBinding content;

  @NonNull
  public final ImageViewZoom imgProfilePic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityPatientBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ContentScrollingBinding content,
      @NonNull ImageViewZoom imgProfilePic, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.imgProfilePic = imgProfilePic;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static ActivityPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.app_bar;
      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      missingId = "content";
      // Fetched as plain View, because here it is only checked for presence before being handed
      // on.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // Called before the later lookups run, so any exception from ContentScrollingBinding.bind
      // propagates out before imgProfilePic, toolbar and toolbarLayout are checked.
      ContentScrollingBinding binding_content = ContentScrollingBinding.bind(content);

      id = R.id.img_profile_pic;
      missingId = "imgProfilePic";
      ImageViewZoom imgProfilePic = rootView.findViewById(id);
      if (imgProfilePic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      // This is androidx.appcompat's Toolbar, so a platform android.widget.Toolbar under this id
      // would fail the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      missingId = "toolbarLayout";
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Requires the layout's root element to be a CoordinatorLayout, otherwise ClassCastException
      // is thrown here.
      return new ActivityPatientBinding((CoordinatorLayout) rootView, appBar, binding_content,
          imgProfilePic, toolbar, toolbarLayout);
    }
    // Only reached by a break. For example, if R.id.toolbar_layout is missing, the message ends
    // with "toolbarLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the my_main_toolbar layout, whose Toolbar root holds a main_toolbar view and sign-out and
 * user-number text views. It is used both alone through inflate and nested inside
 * MyActivityMainBinding, which passes it the view found under tool_bar. bind resolves the three
 * children and returns a holder of final references, or throws naming the first one absent.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class MyMainToolbarBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a Toolbar, so getRoot returns that type.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView signoutButton;

  @NonNull
  public final TextView userNumberText;

  private MyMainToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar mainToolbar,
      @NonNull TextView signoutButton, @NonNull TextView userNumberText) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.signoutButton = signoutButton;
    this.userNumberText = userNumberText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMainToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "mainToolbar";
      // If the root carries the main_toolbar ID, findViewById returns the root itself, so
      // mainToolbar and rootView would be the same object.
      Toolbar mainToolbar = rootView.findViewById(R.id.main_toolbar);
      if (mainToolbar == null) {
        break missingId;
      }

      missingId = "signoutButton";
      TextView signoutButton = rootView.findViewById(R.id.signout_button);
      if (signoutButton == null) {
        break missingId;
      }

      missingId = "userNumberText";
      TextView userNumberText = rootView.findViewById(R.id.user_number_text);
      if (userNumberText == null) {
        break missingId;
      }

      // The root must be a Toolbar; a different type throws ClassCastException here.
      return new MyMainToolbarBinding((Toolbar) rootView, mainToolbar, signoutButton,
          userNumberText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

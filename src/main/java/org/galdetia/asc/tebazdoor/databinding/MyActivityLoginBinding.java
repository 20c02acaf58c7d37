/*
 * Binds the my_activity_login layout, whose LinearLayout root holds full-name and username text
 * fields, an image, a login button and a section LinearLayout. inflate creates the view tree and
 * bind resolves each child by ID. Callers can then use getRoot as the view to show and reach each
 * child through the public final fields. bind either returns a complete holder or throws on the
 * first child not found.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class MyActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fullnameText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginSection;

  @NonNull
  public final EditText usernameText;

  private MyActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText fullnameText,
      @NonNull ImageView imageView, @NonNull Button loginButton,
      @NonNull LinearLayout loginSection, @NonNull EditText usernameText) {
    this.rootView = rootView;
    this.fullnameText = fullnameText;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.loginSection = loginSection;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's root, not the parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.my_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Checks run in declaration order. For example, with both login_button and username_text
    // absent, missingId stops at loginButton and the throw reports that.
    missingId: {
      missingId = "fullnameText";
      EditText fullnameText = rootView.findViewById(R.id.fullname_text);
      if (fullnameText == null) {
        break missingId;
      }

      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "loginButton";
      Button loginButton = rootView.findViewById(R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      missingId = "loginSection";
      LinearLayout loginSection = rootView.findViewById(R.id.login_section);
      if (loginSection == null) {
        break missingId;
      }

      missingId = "usernameText";
      EditText usernameText = rootView.findViewById(R.id.username_text);
      if (usernameText == null) {
        break missingId;
      }

      return new MyActivityLoginBinding((LinearLayout) rootView, fullnameText, imageView,
          loginButton, loginSection, usernameText);
    }
    // Reached only via a break, which always follows an assignment to missingId, so the name is
    // never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

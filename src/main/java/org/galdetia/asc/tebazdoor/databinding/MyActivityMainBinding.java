/*
 * Binds the my_activity_main layout: a dial button, a dial section LinearLayout, a username text
 * field and an included toolbar that gets its own MyMainToolbarBinding. bind finds the direct
 * children by ID, then hands the toolbar subtree to MyMainToolbarBinding.bind. It builds the
 * holder only after both steps succeed. inflate creates the tree and feeds it to bind.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class MyActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialButton;

  @NonNull
  public final LinearLayout dialSection;

  @NonNull
  public final EditText dialUsernameText;

  /**
   * A nested binding rather than a view, giving access to the toolbar's own children through
   * toolBar.
   */
  @NonNull
  public final MyMainToolbarBinding toolBar;

  private MyActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button dialButton,
      @NonNull LinearLayout dialSection, @NonNull EditText dialUsernameText,
      @NonNull MyMainToolbarBinding toolBar) {
    this.rootView = rootView;
    this.dialButton = dialButton;
    this.dialSection = dialSection;
    this.dialUsernameText = dialUsernameText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the LinearLayout root that bind casts. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.my_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "dialButton";
      Button dialButton = rootView.findViewById(R.id.dial_button);
      if (dialButton == null) {
        break missingId;
      }

      missingId = "dialSection";
      LinearLayout dialSection = rootView.findViewById(R.id.dial_section);
      if (dialSection == null) {
        break missingId;
      }

      missingId = "dialUsernameText";
      EditText dialUsernameText = rootView.findViewById(R.id.dial_username_text);
      if (dialUsernameText == null) {
        break missingId;
      }

      missingId = "toolBar";
      // Found as a plain View because its children are resolved by the nested binding, not here.
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException naming a toolbar child such as
      // signoutButton. It also requires the tool_bar view to be a Toolbar, since that bind casts
      // its root.
      MyMainToolbarBinding binding_toolBar = MyMainToolbarBinding.bind(toolBar);

      return new MyActivityMainBinding((LinearLayout) rootView, dialButton, dialSection,
          dialUsernameText, binding_toolBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nav_header_activity_main_customer layout: an image, a text view and an inner container
 * LinearLayout, under a LinearLayout root. inflate builds the tree from that layout and bind
 * resolves each child by ID. bind returns a holder with final references or throws on the first
 * child not found. getRoot gives the outer view for placing in a parent.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class NavHeaderActivityMainCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout navigationHeaderContainerCustomer;

  @NonNull
  public final TextView textView;

  /**
   * Private; instances come only from bind, with all three children already found.
   */
  private NavHeaderActivityMainCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout navigationHeaderContainerCustomer,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navigationHeaderContainerCustomer = navigationHeaderContainerCustomer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderActivityMainCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's layout params are not taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderActivityMainCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root, which bind needs. parent,
    // when given, only informs its layout params.
    View root = inflater.inflate(R.layout.nav_header_activity_main_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderActivityMainCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "navigationHeaderContainerCustomer";
      // A failed lookup here, after imageView succeeded, reports navigationHeaderContainerCustomer
      // in the exception message.
      LinearLayout navigationHeaderContainerCustomer =
          rootView.findViewById(R.id.navigation_header_container_customer);
      if (navigationHeaderContainerCustomer == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      return new NavHeaderActivityMainCustomerBinding((LinearLayout) rootView, imageView,
          navigationHeaderContainerCustomer, textView);
    }
    // Names the field, not the resource ID: for example navigationHeaderContainerCustomer rather
    // than navigation_header_container_customer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

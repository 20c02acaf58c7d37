/*
 * Binds the customer app bar layout: a CoordinatorLayout root holding a toolbar, a menu image and
 * an included content layout. The included content is exposed as its own binding object. bind
 * finds that content's root by id and passes it to ContentActivityMainCustomerBinding.bind, so
 * callers get nested typed access through contentActivityMainCustomer. inflate always ends in
 * bind, and bind either returns a fully filled object or throws.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class AppBarActivityMainCustomerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included content, built from the view with id content_activity_main_customer
   * rather than from a fresh inflation.
   */
  @NonNull
  public final ContentActivityMainCustomerBinding contentActivityMainCustomer;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final Toolbar toolbar;

  private AppBarActivityMainCustomerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentActivityMainCustomerBinding contentActivityMainCustomer,
      @NonNull ImageView imgMenu, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentActivityMainCustomer = contentActivityMainCustomer;
    this.imgMenu = imgMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarActivityMainCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarActivityMainCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the CoordinatorLayout itself; the parent
    // only resolves its layout params.
    View root = inflater.inflate(R.layout.app_bar_activity_main_customer, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarActivityMainCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "contentActivityMainCustomer";
      // Only checked for presence here; the view is then handed whole to the nested binding.
      View contentActivityMainCustomer = rootView.findViewById(R.id.content_activity_main_customer);
      if (contentActivityMainCustomer == null) {
        break missingId;
      }
      // The content binding is created before imgMenu and toolbar are checked, so it is built even
      // when one of those turns out to be missing and the method throws.
      ContentActivityMainCustomerBinding binding_contentActivityMainCustomer = ContentActivityMainCustomerBinding.bind(contentActivityMainCustomer);

      missingId = "imgMenu";
      ImageView imgMenu = rootView.findViewById(R.id.img_menu);
      if (imgMenu == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new AppBarActivityMainCustomerBinding((CoordinatorLayout) rootView,
          binding_contentActivityMainCustomer, imgMenu, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the login screen's binding on ViewDataBinding, exposing thirteen views as final fields:
 * buttons and text fields for phone and one-time code, three LinearLayout groups, a RecyclerView,
 * a nested RelativeLayout and four TextViews. The static factories give the layout id to the data
 * binding library, which builds the concrete subclass and passes the resolved views into the
 * protected constructor. Every overload without a component argument uses
 * DataBindingUtil.getDefaultComponent().
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galdetia.asc.tebazdoor.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRequestOtp;

  @NonNull
  public final Button btnValidateOtp;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout llLearning;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RecyclerView recVLearning;

  /**
   * A RelativeLayout nested inside the root, not the root view itself.
   */
  @NonNull
  public final RelativeLayout rvLogin;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtGoToLogin;

  @NonNull
  public final TextView txtGoToPosts;

  @NonNull
  public final TextView txtResendOtp;

  /**
   * Parameters are ordered by field name, not by layout position; the subclass supplies each one
   * from its mapped slot.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRequestOtp, Button btnValidateOtp, EditText edtOtp, EditText edtPhone,
      LinearLayout llLearning, LinearLayout llOtp, LinearLayout llPhone, RecyclerView recVLearning,
      RelativeLayout rvLogin, TextView txtCounter, TextView txtGoToLogin, TextView txtGoToPosts,
      TextView txtResendOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequestOtp = btnRequestOtp;
    this.btnValidateOtp = btnValidateOtp;
    this.edtOtp = edtOtp;
    this.edtPhone = edtPhone;
    this.llLearning = llLearning;
    this.llOtp = llOtp;
    this.llPhone = llPhone;
    this.recVLearning = recVLearning;
    this.rvLogin = rvLogin;
    this.txtCounter = txtCounter;
    this.txtGoToLogin = txtGoToLogin;
    this.txtGoToPosts = txtGoToPosts;
    this.txtResendOtp = txtResendOtp;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and binds it in one step; attachToRoot decides
    // whether the tree joins root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: the component overload passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds an already inflated login view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses the activity_login layout id, whose binding is this
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

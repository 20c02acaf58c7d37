/*
 * Declares the health document entry screen's binding on top of ViewDataBinding, exposing an
 * upload button, description and title EditTexts, and a loading indicator as final fields. The
 * inflate and bind factories defer to the data binding library, which builds the concrete subclass
 * for this layout id and passes the resolved views into the protected constructor. Overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

public abstract class ActivityJustStringHealthDocumentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtDsc;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount is the number of
   * observable fields the subclass watches and is passed up unchanged.
   */
  protected ActivityJustStringHealthDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpload, EditText edtDsc, EditText edtTitle,
      AVLoadingIndicatorView pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.edtDsc = edtDsc;
    this.edtTitle = edtTitle;
    this.pbLoading = pbLoading;
  }

  @NonNull
  public static ActivityJustStringHealthDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both inflate paths share
    // one layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJustStringHealthDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds; whether the result is attached to root follows
    // attachToRoot.
    return ViewDataBinding.<ActivityJustStringHealthDocumentBinding>inflateInternal(inflater, R.layout.activity_just_string_health_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJustStringHealthDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: it reaches the component overload, which passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJustStringHealthDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJustStringHealthDocumentBinding>inflateInternal(inflater, R.layout.activity_just_string_health_document, null, false, component);
  }

  public static ActivityJustStringHealthDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJustStringHealthDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on an existing view; the cast is valid only
    // because the layout id names this binding's layout.
    return (ActivityJustStringHealthDocumentBinding)bind(component, view, R.layout.activity_just_string_health_document);
  }
}

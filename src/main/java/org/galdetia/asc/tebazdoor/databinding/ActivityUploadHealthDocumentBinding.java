/*
 * Declares the typed view fields of the health-document upload layout on top of the data binding
 * base class, together with the static entry points that inflate or bind that layout. Every
 * inflate and bind overload funnels into ViewDataBinding with the layout id
 * activity_upload_health_document. The forms without a component argument fill it from
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the objects these calls return
 * are of a concrete subclass such as ActivityUploadHealthDocumentBindingImpl, which supplies the
 * views to this constructor.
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

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

public abstract class ActivityUploadHealthDocumentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtDsc;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageViewZoom imgToUpload;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  /**
   * Receives the five views the subclass has already located, and passes the component, root and
   * local field count up to ViewDataBinding; the Impl passes a count of 0.
   */
  protected ActivityUploadHealthDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpload, EditText edtDsc, EditText edtTitle,
      ImageViewZoom imgToUpload, AVLoadingIndicatorView pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.edtDsc = edtDsc;
    this.edtTitle = edtTitle;
    this.imgToUpload = imgToUpload;
    this.pbLoading = pbLoading;
  }

  @NonNull
  public static ActivityUploadHealthDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadHealthDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate under root; the view is attached
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityUploadHealthDocumentBinding>inflateInternal(inflater, R.layout.activity_upload_health_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadHealthDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadHealthDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attaching.
    return ViewDataBinding.<ActivityUploadHealthDocumentBinding>inflateInternal(inflater, R.layout.activity_upload_health_document, null, false, component);
  }

  public static ActivityUploadHealthDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadHealthDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base bind produces for view; the cast is needed
    // because the base method returns a general ViewDataBinding.
    return (ActivityUploadHealthDocumentBinding)bind(component, view, R.layout.activity_upload_health_document);
  }
}

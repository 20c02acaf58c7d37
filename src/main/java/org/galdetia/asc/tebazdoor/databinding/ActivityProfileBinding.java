/*
 * Gives typed, final references to every view with an id in activity_profile, so callers reach
 * them as fields. The static inflate and bind methods all end in ViewDataBinding with
 * R.layout.activity_profile. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks the views up once and hands
 * them to the protected constructor in a fixed order.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

/**
 * Data binding for activity_profile: the picture and phone number on top, the input form
 * (scBefore) and the read-only summary (scAfter).
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final Switch btnGender;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox chbAgreement;

  @NonNull
  public final EditText edtDsc;

  @NonNull
  public final EditText edtEduDegree;

  @NonNull
  public final EditText edtFamily;

  @NonNull
  public final EditText edtIdentityCode;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNezamPezeshkiCode;

  @NonNull
  public final EditText edtSpeciality;

  @NonNull
  public final EditText edtTel;

  @NonNull
  public final ImageView imgFemale;

  @NonNull
  public final ImageView imgFemaleAfter;

  @NonNull
  public final ImageView imgMale;

  @NonNull
  public final ImageView imgMaleAfter;

  @NonNull
  public final ImageView imgProfilePic;

  /**
   * This is the third-party AVLoadingIndicatorView, not a platform ProgressBar.
   */
  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final ScrollView scAfter;

  @NonNull
  public final ScrollView scBefore;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtBirthdayAfter;

  @NonNull
  public final TextView txtDsc;

  @NonNull
  public final TextView txtEduDegree;

  @NonNull
  public final TextView txtFamily;

  @NonNull
  public final TextView txtIdCode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNezamPezeshkiCode;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtSpeciality;

  @NonNull
  public final TextView txtTel;

  /**
   * Views arrive by position, in alphabetical order of field name. Swapping two arguments of the
   * same type, such as two EditTexts, still compiles but binds the wrong view. The subclass's
   * argument list must therefore follow this order exactly.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch btnGender, Button btnSend, CheckBox chbAgreement, EditText edtDsc,
      EditText edtEduDegree, EditText edtFamily, EditText edtIdentityCode, EditText edtName,
      EditText edtNezamPezeshkiCode, EditText edtSpeciality, EditText edtTel, ImageView imgFemale,
      ImageView imgFemaleAfter, ImageView imgMale, ImageView imgMaleAfter, ImageView imgProfilePic,
      AVLoadingIndicatorView pbLoading, ScrollView scAfter, ScrollView scBefore,
      TextView txtBirthday, TextView txtBirthdayAfter, TextView txtDsc, TextView txtEduDegree,
      TextView txtFamily, TextView txtIdCode, TextView txtName, TextView txtNezamPezeshkiCode,
      TextView txtPhoneNumber, TextView txtSpeciality, TextView txtTel) {
    // _localFieldCount is the number of observable fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGender = btnGender;
    this.btnSend = btnSend;
    this.chbAgreement = chbAgreement;
    this.edtDsc = edtDsc;
    this.edtEduDegree = edtEduDegree;
    this.edtFamily = edtFamily;
    this.edtIdentityCode = edtIdentityCode;
    this.edtName = edtName;
    this.edtNezamPezeshkiCode = edtNezamPezeshkiCode;
    this.edtSpeciality = edtSpeciality;
    this.edtTel = edtTel;
    this.imgFemale = imgFemale;
    this.imgFemaleAfter = imgFemaleAfter;
    this.imgMale = imgMale;
    this.imgMaleAfter = imgMaleAfter;
    this.imgProfilePic = imgProfilePic;
    this.pbLoading = pbLoading;
    this.scAfter = scAfter;
    this.scBefore = scBefore;
    this.txtBirthday = txtBirthday;
    this.txtBirthdayAfter = txtBirthdayAfter;
    this.txtDsc = txtDsc;
    this.txtEduDegree = txtEduDegree;
    this.txtFamily = txtFamily;
    this.txtIdCode = txtIdCode;
    this.txtName = txtName;
    this.txtNezamPezeshkiCode = txtNezamPezeshkiCode;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtSpeciality = txtSpeciality;
    this.txtTel = txtTel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so it behaves like the four-argument form with no custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_profile with root as parent, attaching only if
    // attachToRoot is true, and returns the binding for the inflated view.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the view is inflated without a parent and placing it
    // is left to the caller.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind gets the binding for a view inflated from
    // activity_profile, and the cast narrows it to this type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}

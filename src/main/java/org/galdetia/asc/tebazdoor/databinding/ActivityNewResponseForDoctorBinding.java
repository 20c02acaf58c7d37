/*
 * Wraps the R.layout.activity_new_response_for_doctor view tree under a RelativeLayout root and
 * keeps 15 of its descendant views as typed final fields. The call path is inflate(inflater), then
 * inflate(inflater, parent, attachToParent), then bind, then the private constructor. bind may
 * also be applied to an existing tree. The fields are assigned once. bind returns only when all 15
 * lookups find a view, and otherwise throws naming the first one missing.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

public final class ActivityNewResponseForDoctorBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is typed RelativeLayout because bind casts to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendResponse;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.divider, and callers get only
   * View methods from it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText edtResponse;

  /**
   * ImageViewZoom comes from an image zoom library. A view of another class under
   * R.id.img_doctor_pic makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final ImageViewZoom imgDoctorPic;

  @NonNull
  public final LinearLayout llDoctorHeader;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  /**
   * RatingBar under R.id.rb_response. Any read or set of its rating goes through this reference.
   */
  @NonNull
  public final RatingBar rbResponse;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtDoctorDegree;

  @NonNull
  public final TextView txtDoctorDsc;

  @NonNull
  public final TextView txtDoctorName;

  @NonNull
  public final TextView txtNezamPezeshkiCode;

  @NonNull
  public final TextView txtSpeciality;

  @NonNull
  public final TextView txtTebAzDorCode;

  /**
   * Private, so the only route to an instance is bind, after its null checks.
   */
  private ActivityNewResponseForDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendResponse, @NonNull View divider, @NonNull View divider3,
      @NonNull EditText edtResponse, @NonNull ImageViewZoom imgDoctorPic,
      @NonNull LinearLayout llDoctorHeader, @NonNull AVLoadingIndicatorView pbLoading,
      @NonNull RatingBar rbResponse, @NonNull TextView textView8, @NonNull TextView txtDoctorDegree,
      @NonNull TextView txtDoctorDsc, @NonNull TextView txtDoctorName,
      @NonNull TextView txtNezamPezeshkiCode, @NonNull TextView txtSpeciality,
      @NonNull TextView txtTebAzDorCode) {
    this.rootView = rootView;
    this.btnSendResponse = btnSendResponse;
    this.divider = divider;
    this.divider3 = divider3;
    this.edtResponse = edtResponse;
    this.imgDoctorPic = imgDoctorPic;
    this.llDoctorHeader = llDoctorHeader;
    this.pbLoading = pbLoading;
    this.rbResponse = rbResponse;
    this.textView8 = textView8;
    this.txtDoctorDegree = txtDoctorDegree;
    this.txtDoctorDsc = txtDoctorDsc;
    this.txtDoctorName = txtDoctorName;
    this.txtNezamPezeshkiCode = txtNezamPezeshkiCode;
    this.txtSpeciality = txtSpeciality;
    this.txtTebAzDorCode = txtTebAzDorCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewResponseForDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() where it needs
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewResponseForDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so LayoutInflater can build matching layout params.
    // Attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_new_response_for_doctor, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewResponseForDoctorBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingId;
    // Each step stores id and the field name before searching, so a break out of this block leaves
    // missingId naming the failing view. Completing the block returns the binding and never
    // reaches the throw.
    missingId: {
      id = R.id.btn_send_response;
      missingId = "btnSendResponse";
      Button btnSendResponse = rootView.findViewById(id);
      if (btnSendResponse == null) {
        break missingId;
      }

      id = R.id.divider;
      missingId = "divider";
      // findViewById looks through rootView and its whole subtree, and yields null when nothing
      // has this id.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      missingId = "divider3";
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.edt_response;
      missingId = "edtResponse";
      EditText edtResponse = rootView.findViewById(id);
      if (edtResponse == null) {
        break missingId;
      }

      id = R.id.img_doctor_pic;
      missingId = "imgDoctorPic";
      ImageViewZoom imgDoctorPic = rootView.findViewById(id);
      if (imgDoctorPic == null) {
        break missingId;
      }

      id = R.id.ll_doctor_header;
      missingId = "llDoctorHeader";
      LinearLayout llDoctorHeader = rootView.findViewById(id);
      if (llDoctorHeader == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      missingId = "pbLoading";
      AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rb_response;
      missingId = "rbResponse";
      RatingBar rbResponse = rootView.findViewById(id);
      if (rbResponse == null) {
        break missingId;
      }

      id = R.id.textView8;
      missingId = "textView8";
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_doctor_degree;
      missingId = "txtDoctorDegree";
      TextView txtDoctorDegree = rootView.findViewById(id);
      if (txtDoctorDegree == null) {
        break missingId;
      }

      id = R.id.txt_doctor_dsc;
      missingId = "txtDoctorDsc";
      TextView txtDoctorDsc = rootView.findViewById(id);
      if (txtDoctorDsc == null) {
        break missingId;
      }

      id = R.id.txt_doctor_name;
      missingId = "txtDoctorName";
      TextView txtDoctorName = rootView.findViewById(id);
      if (txtDoctorName == null) {
        break missingId;
      }

      id = R.id.txt_nezam_pezeshki_code;
      missingId = "txtNezamPezeshkiCode";
      TextView txtNezamPezeshkiCode = rootView.findViewById(id);
      if (txtNezamPezeshkiCode == null) {
        break missingId;
      }

      id = R.id.txt_speciality;
      missingId = "txtSpeciality";
      TextView txtSpeciality = rootView.findViewById(id);
      if (txtSpeciality == null) {
        break missingId;
      }

      id = R.id.txt_teb_az_dor_code;
      missingId = "txtTebAzDorCode";
      TextView txtTebAzDorCode = rootView.findViewById(id);
      if (txtTebAzDorCode == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root element. Any other root class throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityNewResponseForDoctorBinding((RelativeLayout) rootView, btnSendResponse,
          divider, divider3, edtResponse, imgDoctorPic, llDoctorHeader, pbLoading, rbResponse,
          textView8, txtDoctorDegree, txtDoctorDsc, txtDoctorName, txtNezamPezeshkiCode,
          txtSpeciality, txtTebAzDorCode);
    }
    // Only reached by a break. For example, with R.id.rb_response absent, the first seven lookups
    // succeed and the message ends with "rbResponse".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

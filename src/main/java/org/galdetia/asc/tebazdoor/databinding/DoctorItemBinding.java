/*
 * Gives typed access to the views of the doctor_item layout: a card, a zoomable image, call and
 * detail icons, a rating bar and four text views. The inflate overloads build the tree from that
 * layout and pass its root to bind. bind finds each child by ID and either returns an instance
 * holding them in final fields or throws. Callers then read the fields directly, and getRoot
 * returns the outer LinearLayout to place in a list or screen.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

public final class DoctorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProject;

  @NonNull
  public final ImageViewZoom img;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgMoreDetail;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtDsc;

  @NonNull
  public final TextView txtEduDegree;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSpeciality;

  /**
   * Private, so instances come only from bind, after each reference has been checked non-null.
   */
  private DoctorItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
      @NonNull ImageViewZoom img, @NonNull ImageView imgCall, @NonNull ImageView imgMoreDetail,
      @NonNull RatingBar ratingBar, @NonNull TextView txtDsc, @NonNull TextView txtEduDegree,
      @NonNull TextView txtName, @NonNull TextView txtSpeciality) {
    this.rootView = rootView;
    this.cvProject = cvProject;
    this.img = img;
    this.imgCall = imgCall;
    this.imgMoreDetail = imgMoreDetail;
    this.ratingBar = ratingBar;
    this.txtDsc = txtDsc;
    this.txtEduDegree = txtEduDegree;
    this.txtName = txtName;
    this.txtSpeciality = txtSpeciality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. With false it returns the layout's own root
    // rather than the parent, which is what bind needs, while the parent still supplies that
    // root's layout params.
    View root = inflater.inflate(R.layout.doctor_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // A break leaves this labeled block, skipping the return and reaching the throw. Lookups run
    // in a fixed order, so if both img_call and txt_name were absent the error would name imgCall.
    missingId: {
      missingId = "cvProject";
      CardView cvProject = rootView.findViewById(R.id.cvProject);
      if (cvProject == null) {
        break missingId;
      }

      missingId = "img";
      ImageViewZoom img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "imgCall";
      ImageView imgCall = rootView.findViewById(R.id.img_call);
      if (imgCall == null) {
        break missingId;
      }

      missingId = "imgMoreDetail";
      ImageView imgMoreDetail = rootView.findViewById(R.id.img_more_detail);
      if (imgMoreDetail == null) {
        break missingId;
      }

      missingId = "ratingBar";
      RatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      missingId = "txtDsc";
      TextView txtDsc = rootView.findViewById(R.id.txt_dsc);
      if (txtDsc == null) {
        break missingId;
      }

      missingId = "txtEduDegree";
      TextView txtEduDegree = rootView.findViewById(R.id.txt_edu_degree);
      if (txtEduDegree == null) {
        break missingId;
      }

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      missingId = "txtSpeciality";
      TextView txtSpeciality = rootView.findViewById(R.id.txt_speciality);
      if (txtSpeciality == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other type fails with
      // ClassCastException rather than the error below.
      return new DoctorItemBinding((LinearLayout) rootView, cvProject, img, imgCall, imgMoreDetail,
          ratingBar, txtDsc, txtEduDegree, txtName, txtSpeciality);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one comment row that carries a rating: a LinearLayout root with a card, an image, an inner
 * layout, a RatingBar and three text views for comment, date and name. It uses the same ids as the
 * post comment row (cvProject, img, layout, txt_comment, txt_date, txt_name) plus
 * rb_customer_for_doctor, and inflates comment_for_visit_item. inflate always ends in bind. bind
 * checks the seven children in a fixed order and either returns an object with every field set or
 * throws for the first view it cannot find.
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

public final class CommentForVisitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProject;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layout;

  /**
   * Found by id rb_customer_for_doctor and checked fourth, so its name is the one reported when
   * the card, image and inner layout exist but the rating bar does not.
   */
  @NonNull
  public final RatingBar rbCustomerForDoctor;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so it runs only from bind once all seven views are found; it stores them without
   * further checks.
   */
  private CommentForVisitItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
      @NonNull ImageView img, @NonNull LinearLayout layout,
      @NonNull RatingBar rbCustomerForDoctor, @NonNull TextView txtComment,
      @NonNull TextView txtDate, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cvProject = cvProject;
    this.img = img;
    this.layout = layout;
    this.rbCustomerForDoctor = rbCustomerForDoctor;
    this.txtComment = txtComment;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentForVisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentForVisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the row's LinearLayout; the parent is used only to give
    // it matching layout params.
    View root = inflater.inflate(R.layout.comment_for_visit_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentForVisitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Lookups stop at the first null. For instance, a layout lacking both rb_customer_for_doctor
    // and txt_name reports only "rbCustomerForDoctor", because txt_name is never reached.
    missingId: {
      missingId = "cvProject";
      CardView cvProject = rootView.findViewById(R.id.cvProject);
      if (cvProject == null) {
        break missingId;
      }

      missingId = "img";
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "layout";
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "rbCustomerForDoctor";
      RatingBar rbCustomerForDoctor = rootView.findViewById(R.id.rb_customer_for_doctor);
      if (rbCustomerForDoctor == null) {
        break missingId;
      }

      missingId = "txtComment";
      TextView txtComment = rootView.findViewById(R.id.txt_comment);
      if (txtComment == null) {
        break missingId;
      }

      missingId = "txtDate";
      TextView txtDate = rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        break missingId;
      }

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CommentForVisitItemBinding((LinearLayout) rootView, cvProject, img, layout,
          rbCustomerForDoctor, txtComment, txtDate, txtName);
    }
    // Reached only after a break, so missingId names exactly one field, never a resource id such
    // as rb_customer_for_doctor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the patient_item layout: a card, an image, an inner LinearLayout and a name text view
 * under a LinearLayout root. inflate builds the tree and hands its root to bind. bind finds the
 * four children by ID in a fixed order and builds a holder of final references, or throws on the
 * first one not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class PatientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProject;

  /**
   * A plain ImageView, unlike the zoomable image in the doctor item layout.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtName;

  private PatientItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
      @NonNull ImageView img, @NonNull LinearLayout layout, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cvProject = cvProject;
    this.img = img;
    this.layout = layout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind. With attachToParent true,
    // the root is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Breaking out of this block skips construction, so the object exists only when all four
    // lookups succeed.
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

      missingId = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      return new PatientItemBinding((LinearLayout) rootView, cvProject, img, layout, txtName);
    }
    // For example, a layout without txt_name yields "Missing required view with ID: txtName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the health_document_item layout: a card, a zoomable document image, an inner LinearLayout
 * and date, description and title text views. inflate creates the tree from the layout and hands
 * its root to bind. bind resolves the six children by ID in a fixed order and wraps them in a
 * holder of final references, or throws on the first one absent. The outer LinearLayout is reached
 * through getRoot.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

public final class HealthDocumentItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProject;

  @NonNull
  public final ImageViewZoom imgDocument;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDsc;

  @NonNull
  public final TextView txtTitle;

  private HealthDocumentItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
      @NonNull ImageViewZoom imgDocument, @NonNull LinearLayout layout, @NonNull TextView txtDate,
      @NonNull TextView txtDsc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cvProject = cvProject;
    this.imgDocument = imgDocument;
    this.layout = layout;
    this.txtDate = txtDate;
    this.txtDsc = txtDsc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. Attaching, if
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.health_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthDocumentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Any failed lookup breaks out of this block to the throw below, so no partly filled instance
    // is ever built.
    missingId: {
      missingId = "cvProject";
      CardView cvProject = rootView.findViewById(R.id.cvProject);
      if (cvProject == null) {
        break missingId;
      }

      missingId = "imgDocument";
      ImageViewZoom imgDocument = rootView.findViewById(R.id.img_document);
      if (imgDocument == null) {
        break missingId;
      }

      missingId = "layout";
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "txtDate";
      TextView txtDate = rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        break missingId;
      }

      missingId = "txtDsc";
      TextView txtDsc = rootView.findViewById(R.id.txt_dsc);
      if (txtDsc == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new HealthDocumentItemBinding((LinearLayout) rootView, cvProject, imgDocument, layout,
          txtDate, txtDsc, txtTitle);
    }
    // The message carries the field name, for example imgDocument, not the layout ID img_document.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

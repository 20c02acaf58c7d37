/*
 * Binds the history_item layout: a card, an inner LinearLayout and three text views for date, type
 * and a field named txtUsrl. The inflate methods create the tree and pass it to bind. bind looks
 * up the five children in a fixed order and returns a holder of final references, or throws naming
 * the first child not found.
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

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProject;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUsrl;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
      @NonNull LinearLayout layout, @NonNull TextView txtDate, @NonNull TextView txtType,
      @NonNull TextView txtUsrl) {
    this.rootView = rootView;
    this.cvProject = cvProject;
    this.layout = layout;
    this.txtDate = txtDate;
    this.txtType = txtType;
    this.txtUsrl = txtUsrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor sized by a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item, parent, false);
    // Attaching is done here rather than by the inflater so that root stays the layout's own root,
    // which bind casts to LinearLayout. parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "cvProject";
      CardView cvProject = rootView.findViewById(R.id.cvProject);
      if (cvProject == null) {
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

      missingId = "txtType";
      TextView txtType = rootView.findViewById(R.id.txt_type);
      if (txtType == null) {
        break missingId;
      }

      missingId = "txtUsrl";
      TextView txtUsrl = rootView.findViewById(R.id.txt_usrl);
      if (txtUsrl == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException, even though every
      // child was found.
      return new HistoryItemBinding((LinearLayout) rootView, cvProject, layout, txtDate, txtType,
          txtUsrl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

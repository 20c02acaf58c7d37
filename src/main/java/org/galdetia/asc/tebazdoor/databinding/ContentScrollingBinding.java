/*
 * Binds the content_scrolling layout, rooted at a NestedScrollView, to fourteen typed child
 * fields. Either inflate overload reaches bind, which looks up each child ID in field order and
 * hands the root and all children to the private constructor. A missing ID stops the lookups at
 * once and throws a NullPointerException naming the first absent field, so no binding is built
 * with null members. Instances hold only these final references and never search the tree again.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class ContentScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The six divider fields are plain View references, ordered as strings so divider10 comes before
   * divider5; the constructor, the lookups and the constructor call all follow this same order.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * recVHealthDocuments is the RecyclerView and rvHealthDocuments the RelativeLayout. The binding
   * sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recVHealthDocuments;

  @NonNull
  public final RelativeLayout rvHealthDocuments;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtIdCode;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtTel;

  /**
   * Private, so only bind can create an instance, and only after all fourteen lookups have
   * returned non-null views.
   */
  private ContentScrollingBinding(@NonNull NestedScrollView rootView, @NonNull View divider10,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull View divider8, @NonNull View divider9, @NonNull RecyclerView recVHealthDocuments,
      @NonNull RelativeLayout rvHealthDocuments, @NonNull TextView txtBirthday,
      @NonNull TextView txtGender, @NonNull TextView txtIdCode, @NonNull TextView txtName,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtTel) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.recVHealthDocuments = recVHealthDocuments;
    this.rvHealthDocuments = rvHealthDocuments;
    this.txtBirthday = txtBirthday;
    this.txtGender = txtGender;
    this.txtIdCode = txtIdCode;
    this.txtName = txtName;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtTel = txtTel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, parent must be non-null
    // or the addView call below fails.
    View root = inflater.inflate(R.layout.content_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ContentScrollingBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String name;
    // Any null lookup breaks out of this labeled block to the throw below. For example, if only
    // txt_tel is missing, the first thirteen lookups succeed and the message ends with txtTel.
    missingId: {
      name = "divider10";
      View divider10 = rootView.findViewById(R.id.divider10);
      if (divider10 == null) {
        break missingId;
      }

      name = "divider5";
      View divider5 = rootView.findViewById(R.id.divider5);
      if (divider5 == null) {
        break missingId;
      }

      name = "divider6";
      View divider6 = rootView.findViewById(R.id.divider6);
      if (divider6 == null) {
        break missingId;
      }

      name = "divider7";
      View divider7 = rootView.findViewById(R.id.divider7);
      if (divider7 == null) {
        break missingId;
      }

      name = "divider8";
      View divider8 = rootView.findViewById(R.id.divider8);
      if (divider8 == null) {
        break missingId;
      }

      name = "divider9";
      View divider9 = rootView.findViewById(R.id.divider9);
      if (divider9 == null) {
        break missingId;
      }

      name = "recVHealthDocuments";
      RecyclerView recVHealthDocuments = rootView.findViewById(R.id.rec_v_health_documents);
      if (recVHealthDocuments == null) {
        break missingId;
      }

      name = "rvHealthDocuments";
      RelativeLayout rvHealthDocuments = rootView.findViewById(R.id.rv_health_documents);
      if (rvHealthDocuments == null) {
        break missingId;
      }

      name = "txtBirthday";
      TextView txtBirthday = rootView.findViewById(R.id.txt_birthday);
      if (txtBirthday == null) {
        break missingId;
      }

      name = "txtGender";
      TextView txtGender = rootView.findViewById(R.id.txt_gender);
      if (txtGender == null) {
        break missingId;
      }

      name = "txtIdCode";
      TextView txtIdCode = rootView.findViewById(R.id.txt_id_code);
      if (txtIdCode == null) {
        break missingId;
      }

      name = "txtName";
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      name = "txtPhoneNumber";
      TextView txtPhoneNumber = rootView.findViewById(R.id.txt_phone_number);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      name = "txtTel";
      TextView txtTel = rootView.findViewById(R.id.txt_tel);
      if (txtTel == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the root is not a NestedScrollView; it runs only
      // after every child was found.
      return new ContentScrollingBinding((NestedScrollView) rootView, divider10, divider5, divider6,
          divider7, divider8, divider9, recVHealthDocuments, rvHealthDocuments, txtBirthday,
          txtGender, txtIdCode, txtName, txtPhoneNumber, txtTel);
    }
    // Reports the field name, not the resource ID, such as txtPhoneNumber for a missing
    // txt_phone_number.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

/*
 * Holds typed references to the views of the transaction_item layout so a transaction row can be
 * filled without repeated lookups. inflate builds the view tree from R.layout.transaction_item,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each child by ID in a
 * fixed order and hands all of them to the private constructor. It throws a NullPointerException
 * naming the first view it cannot find, and it casts the root to LinearLayout, so the layout's
 * root must be a LinearLayout.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set exactly once.
 */
public final class TransactionItemBinding implements ViewBinding {
  /**
   * Root of the inflated row, exposed only through getRoot to satisfy the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Card found under R.id.cvProject; it is the first lookup in bind, so a layout without it fails
   * with the name cvProject.
   */
  @NonNull
  public final CardView cvProject;

  /**
   * Found under R.id.layout; it is a separate child, not the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * The ll fields are containers looked up by snake_case IDs, e.g. llCardNumber comes from
   * R.id.ll_card_number; the field name is the camel-case form of the ID.
   */
  @NonNull
  public final LinearLayout llCardNumber;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llFactorNumber;

  @NonNull
  public final LinearLayout llGate;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRefNumber;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llVat;

  /**
   * The txt fields follow the same naming rule, e.g. txtCardNumber comes from
   * R.id.txt_card_number.
   */
  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtFactorNumber;

  @NonNull
  public final TextView txtGate;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRefNumber;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVat;

  /**
   * Called only by bind, after all 24 child lookups have succeeded, so no argument reaching here
   * is null.
   */
  private TransactionItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
      @NonNull LinearLayout layout, @NonNull LinearLayout llCardNumber,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llFactorNumber,
      @NonNull LinearLayout llGate, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRefNumber, @NonNull LinearLayout llState,
      @NonNull LinearLayout llType, @NonNull LinearLayout llVat, @NonNull TextView txtCardNumber,
      @NonNull TextView txtCustomer, @NonNull TextView txtDate, @NonNull TextView txtDiscount,
      @NonNull TextView txtFactorNumber, @NonNull TextView txtGate, @NonNull TextView txtPrice,
      @NonNull TextView txtRefNumber, @NonNull TextView txtState, @NonNull TextView txtType,
      @NonNull TextView txtVat) {
    this.rootView = rootView;
    this.cvProject = cvProject;
    this.layout = layout;
    this.llCardNumber = llCardNumber;
    this.llCustomer = llCustomer;
    this.llDate = llDate;
    this.llDiscount = llDiscount;
    this.llFactorNumber = llFactorNumber;
    this.llGate = llGate;
    this.llPrice = llPrice;
    this.llRefNumber = llRefNumber;
    this.llState = llState;
    this.llType = llType;
    this.llVat = llVat;
    this.txtCardNumber = txtCardNumber;
    this.txtCustomer = txtCustomer;
    this.txtDate = txtDate;
    this.txtDiscount = txtDiscount;
    this.txtFactorNumber = txtFactorNumber;
    this.txtGate = txtGate;
    this.txtPrice = txtPrice;
    this.txtRefNumber = txtRefNumber;
    this.txtState = txtState;
    this.txtType = txtType;
    this.txtVat = txtVat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created detached, and LayoutInflater does not
    // apply the root's XML layout parameters without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, because inflating with
    // attach set to true would return the parent instead of the row's root. The parent is still
    // passed so that the root's layout parameters are generated.
    View root = inflater.inflate(R.layout.transaction_item, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws a NullPointerException here, so callers must
      // supply a parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Name of the first view that could not be found, used in the exception message.
    String missingName;
    // Each lookup sets missingName before searching and breaks out of this block on null. On a
    // failure, missingName therefore still names the view that failed. Example: if R.id.ll_date is
    // absent, cvProject, layout, llCardNumber and llCustomer succeed, and the message ends with
    // llDate.
    missingId: {
      // The message uses the field name, not the resource name, so R.id.ll_card_number is reported
      // as llCardNumber.
      missingName = "cvProject";
      CardView cvProject = rootView.findViewById(R.id.cvProject);
      if (cvProject == null) {
        break missingId;
      }

      missingName = "layout";
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingName = "llCardNumber";
      LinearLayout llCardNumber = rootView.findViewById(R.id.ll_card_number);
      if (llCardNumber == null) {
        break missingId;
      }

      missingName = "llCustomer";
      LinearLayout llCustomer = rootView.findViewById(R.id.ll_customer);
      if (llCustomer == null) {
        break missingId;
      }

      missingName = "llDate";
      LinearLayout llDate = rootView.findViewById(R.id.ll_date);
      if (llDate == null) {
        break missingId;
      }

      missingName = "llDiscount";
      LinearLayout llDiscount = rootView.findViewById(R.id.ll_discount);
      if (llDiscount == null) {
        break missingId;
      }

      missingName = "llFactorNumber";
      LinearLayout llFactorNumber = rootView.findViewById(R.id.ll_factor_number);
      if (llFactorNumber == null) {
        break missingId;
      }

      missingName = "llGate";
      LinearLayout llGate = rootView.findViewById(R.id.ll_gate);
      if (llGate == null) {
        break missingId;
      }

      missingName = "llPrice";
      LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      missingName = "llRefNumber";
      LinearLayout llRefNumber = rootView.findViewById(R.id.ll_ref_number);
      if (llRefNumber == null) {
        break missingId;
      }

      missingName = "llState";
      LinearLayout llState = rootView.findViewById(R.id.ll_state);
      if (llState == null) {
        break missingId;
      }

      missingName = "llType";
      LinearLayout llType = rootView.findViewById(R.id.ll_type);
      if (llType == null) {
        break missingId;
      }

      missingName = "llVat";
      LinearLayout llVat = rootView.findViewById(R.id.ll_vat);
      if (llVat == null) {
        break missingId;
      }

      missingName = "txtCardNumber";
      TextView txtCardNumber = rootView.findViewById(R.id.txt_card_number);
      if (txtCardNumber == null) {
        break missingId;
      }

      missingName = "txtCustomer";
      TextView txtCustomer = rootView.findViewById(R.id.txt_customer);
      if (txtCustomer == null) {
        break missingId;
      }

      missingName = "txtDate";
      TextView txtDate = rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        break missingId;
      }

      missingName = "txtDiscount";
      TextView txtDiscount = rootView.findViewById(R.id.txt_discount);
      if (txtDiscount == null) {
        break missingId;
      }

      missingName = "txtFactorNumber";
      TextView txtFactorNumber = rootView.findViewById(R.id.txt_factor_number);
      if (txtFactorNumber == null) {
        break missingId;
      }

      missingName = "txtGate";
      TextView txtGate = rootView.findViewById(R.id.txt_gate);
      if (txtGate == null) {
        break missingId;
      }

      missingName = "txtPrice";
      TextView txtPrice = rootView.findViewById(R.id.txt_price);
      if (txtPrice == null) {
        break missingId;
      }

      missingName = "txtRefNumber";
      TextView txtRefNumber = rootView.findViewById(R.id.txt_ref_number);
      if (txtRefNumber == null) {
        break missingId;
      }

      missingName = "txtState";
      TextView txtState = rootView.findViewById(R.id.txt_state);
      if (txtState == null) {
        break missingId;
      }

      missingName = "txtType";
      TextView txtType = rootView.findViewById(R.id.txt_type);
      if (txtType == null) {
        break missingId;
      }

      missingName = "txtVat";
      TextView txtVat = rootView.findViewById(R.id.txt_vat);
      if (txtVat == null) {
        break missingId;
      }

      // Throws a ClassCastException if the given root is not a LinearLayout, even when every child
      // was found.
      return new TransactionItemBinding((LinearLayout) rootView, cvProject, layout, llCardNumber,
          llCustomer, llDate, llDiscount, llFactorNumber, llGate, llPrice, llRefNumber, llState,
          llType, llVat, txtCardNumber, txtCustomer, txtDate, txtDiscount, txtFactorNumber, txtGate,
          txtPrice, txtRefNumber, txtState, txtType, txtVat);
    }
    // Reached only through a break, since the block otherwise ends with a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Binds the views of the content_activity_main_doctor layout to typed public fields, so callers
 * can reach them without repeated lookups. Control runs from either inflate overload into bind,
 * which searches the inflated tree for each of 44 child IDs in a fixed order and passes them, with
 * the root, to the private constructor. The root must be a RelativeLayout and every listed ID must
 * be present. Otherwise bind throws before any instance exists, so a built binding never holds a
 * null field. The instance keeps no state beyond these final references, and getRoot returns the
 * same root that was bound.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

/**
 * Holds final references to views inside one inflated tree and never searches that tree again, so
 * a view added or replaced after binding is not reflected in these fields.
 */
public final class ContentActivityMainDoctorBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind fills it by casting its argument to RelativeLayout, so the
   * outermost element of the layout must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendPost;

  @NonNull
  public final Button btnShowNewPostDialog;

  @NonNull
  public final CardView cvNewPost;

  /**
   * divider and divider2 are typed as plain View, so any widget class carrying those IDs satisfies
   * bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText edtPostText;

  @NonNull
  public final ImageView imgChangeProfile;

  /**
   * Typed as the zoomable image class from the image_zoom_view library rather than ImageView, so
   * the element with ID img_doctor_pic must be that class or a subclass; otherwise storing the
   * lookup result in bind raises ClassCastException.
   */
  @NonNull
  public final ImageViewZoom imgDoctorPic;

  @NonNull
  public final ImageView imgLastCommentsForVisits;

  @NonNull
  public final ImageView imgPostImage;

  @NonNull
  public final ImageView imgStatusReport;

  @NonNull
  public final LinearLayout llDoctorHeader;

  /**
   * Material bottom navigation bar found by the ID navigation; the binding only locates it and
   * attaches no menu or listener.
   */
  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Typed as the loading indicator class from the avi library, so the element with ID pb_loading
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  /**
   * Chart view from the MPAndroidChart library; the binding sets no data on it.
   */
  @NonNull
  public final PieChart pieChartMain;

  @NonNull
  public final RatingBar rbDoctorRate;

  /**
   * The four recV fields are RecyclerView instances. The binding sets no adapter or layout manager
   * on them, so they show nothing until those are supplied elsewhere.
   */
  @NonNull
  public final RecyclerView recVCommentsForVisit;

  @NonNull
  public final RecyclerView recVLearning;

  @NonNull
  public final RecyclerView recVOnlineDoctor;

  @NonNull
  public final RecyclerView recVWalletHistory;

  /**
   * Fields prefixed rv are RelativeLayout containers, not RecyclerViews. Keep them distinct from
   * the recV fields when adding or renaming views.
   */
  @NonNull
  public final RelativeLayout rvCommentsForVisit;

  @NonNull
  public final RelativeLayout rvLearning;

  @NonNull
  public final RelativeLayout rvOnlineDoctor;

  @NonNull
  public final RelativeLayout rvProfile;

  @NonNull
  public final RelativeLayout rvStatusReport;

  @NonNull
  public final RelativeLayout rvWallet;

  @NonNull
  public final ScrollView svDoctor;

  /**
   * textView8 and textView8654 match camel-case IDs used as they stand, while the other fields
   * come from snake_case IDs such as btn_send_post becoming btnSendPost.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView8654;

  @NonNull
  public final TextView txtChangeProfile;

  @NonNull
  public final TextView txtDoctorDegree;

  @NonNull
  public final TextView txtDoctorDsc;

  @NonNull
  public final TextView txtDoctorName;

  @NonNull
  public final TextView txtFollowerCount;

  @NonNull
  public final TextView txtLastCommentsForVisits;

  @NonNull
  public final TextView txtNezamPezeshkiCode;

  @NonNull
  public final TextView txtNoMoneyYet;

  @NonNull
  public final TextView txtNoPostYet;

  @NonNull
  public final TextView txtNoVisitYet;

  @NonNull
  public final TextView txtPostCount;

  @NonNull
  public final TextView txtSpeciality;

  @NonNull
  public final TextView txtStatusReport;

  @NonNull
  public final TextView txtTebAzDorCode;

  @NonNull
  public final TextView txtVisitType;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there. Parameters follow the field order, with the root first.
   */
  private ContentActivityMainDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendPost, @NonNull Button btnShowNewPostDialog,
      @NonNull CardView cvNewPost, @NonNull View divider, @NonNull View divider2,
      @NonNull EditText edtPostText, @NonNull ImageView imgChangeProfile,
      @NonNull ImageViewZoom imgDoctorPic, @NonNull ImageView imgLastCommentsForVisits,
      @NonNull ImageView imgPostImage, @NonNull ImageView imgStatusReport,
      @NonNull LinearLayout llDoctorHeader, @NonNull BottomNavigationView navigation,
      @NonNull AVLoadingIndicatorView pbLoading, @NonNull PieChart pieChartMain,
      @NonNull RatingBar rbDoctorRate, @NonNull RecyclerView recVCommentsForVisit,
      @NonNull RecyclerView recVLearning, @NonNull RecyclerView recVOnlineDoctor,
      @NonNull RecyclerView recVWalletHistory, @NonNull RelativeLayout rvCommentsForVisit,
      @NonNull RelativeLayout rvLearning, @NonNull RelativeLayout rvOnlineDoctor,
      @NonNull RelativeLayout rvProfile, @NonNull RelativeLayout rvStatusReport,
      @NonNull RelativeLayout rvWallet, @NonNull ScrollView svDoctor, @NonNull TextView textView8,
      @NonNull TextView textView8654, @NonNull TextView txtChangeProfile,
      @NonNull TextView txtDoctorDegree, @NonNull TextView txtDoctorDsc,
      @NonNull TextView txtDoctorName, @NonNull TextView txtFollowerCount,
      @NonNull TextView txtLastCommentsForVisits, @NonNull TextView txtNezamPezeshkiCode,
      @NonNull TextView txtNoMoneyYet, @NonNull TextView txtNoPostYet,
      @NonNull TextView txtNoVisitYet, @NonNull TextView txtPostCount,
      @NonNull TextView txtSpeciality, @NonNull TextView txtStatusReport,
      @NonNull TextView txtTebAzDorCode, @NonNull TextView txtVisitType) {
    // Plain assignments with no copying or checks; all validation happens in bind before this
    // runs.
    this.rootView = rootView;
    this.btnSendPost = btnSendPost;
    this.btnShowNewPostDialog = btnShowNewPostDialog;
    this.cvNewPost = cvNewPost;
    this.divider = divider;
    this.divider2 = divider2;
    this.edtPostText = edtPostText;
    this.imgChangeProfile = imgChangeProfile;
    this.imgDoctorPic = imgDoctorPic;
    this.imgLastCommentsForVisits = imgLastCommentsForVisits;
    this.imgPostImage = imgPostImage;
    this.imgStatusReport = imgStatusReport;
    this.llDoctorHeader = llDoctorHeader;
    this.navigation = navigation;
    this.pbLoading = pbLoading;
    this.pieChartMain = pieChartMain;
    this.rbDoctorRate = rbDoctorRate;
    this.recVCommentsForVisit = recVCommentsForVisit;
    this.recVLearning = recVLearning;
    this.recVOnlineDoctor = recVOnlineDoctor;
    this.recVWalletHistory = recVWalletHistory;
    this.rvCommentsForVisit = rvCommentsForVisit;
    this.rvLearning = rvLearning;
    this.rvOnlineDoctor = rvOnlineDoctor;
    this.rvProfile = rvProfile;
    this.rvStatusReport = rvStatusReport;
    this.rvWallet = rvWallet;
    this.svDoctor = svDoctor;
    this.textView8 = textView8;
    this.textView8654 = textView8654;
    this.txtChangeProfile = txtChangeProfile;
    this.txtDoctorDegree = txtDoctorDegree;
    this.txtDoctorDsc = txtDoctorDsc;
    this.txtDoctorName = txtDoctorName;
    this.txtFollowerCount = txtFollowerCount;
    this.txtLastCommentsForVisits = txtLastCommentsForVisits;
    this.txtNezamPezeshkiCode = txtNezamPezeshkiCode;
    this.txtNoMoneyYet = txtNoMoneyYet;
    this.txtNoPostYet = txtNoPostYet;
    this.txtNoVisitYet = txtNoVisitYet;
    this.txtPostCount = txtPostCount;
    this.txtSpeciality = txtSpeciality;
    this.txtStatusReport = txtStatusReport;
    this.txtTebAzDorCode = txtTebAzDorCode;
    this.txtVisitType = txtVisitType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact object given to bind, typed as RelativeLayout through a covariant override
    // of the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ContentActivityMainDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root is inflated standalone, so the layout parameters on its
    // outermost element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentActivityMainDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always tells the inflater not to attach. Passing the parent still lets the inflater build
    // the root's layout parameters from it, and attaching here would make inflate return the
    // parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.content_activity_main_doctor, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, bind still throws even though the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ContentActivityMainDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String name;
    // The labeled block lets any failed lookup jump straight to the throw after it; reaching the
    // return means every lookup succeeded. Lookups run in field order and stop at the first null,
    // so only the earliest missing view is named. For example, if both txt_doctor_name and
    // txt_visit_type are absent, the message ends with txtDoctorName.
    missingId: {
      name = "btnSendPost";
      // findViewById checks rootView itself and its descendants, so an ID repeated inside the tree
      // binds only one of its occurrences.
      Button btnSendPost = rootView.findViewById(R.id.btn_send_post);
      if (btnSendPost == null) {
        break missingId;
      }

      name = "btnShowNewPostDialog";
      Button btnShowNewPostDialog = rootView.findViewById(R.id.btn_show_new_post_dialog);
      if (btnShowNewPostDialog == null) {
        break missingId;
      }

      name = "cvNewPost";
      CardView cvNewPost = rootView.findViewById(R.id.cv_new_post);
      if (cvNewPost == null) {
        break missingId;
      }

      name = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      name = "divider2";
      View divider2 = rootView.findViewById(R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      name = "edtPostText";
      EditText edtPostText = rootView.findViewById(R.id.edt_post_text);
      if (edtPostText == null) {
        break missingId;
      }

      name = "imgChangeProfile";
      ImageView imgChangeProfile = rootView.findViewById(R.id.img_change_profile);
      if (imgChangeProfile == null) {
        break missingId;
      }

      name = "imgDoctorPic";
      ImageViewZoom imgDoctorPic = rootView.findViewById(R.id.img_doctor_pic);
      if (imgDoctorPic == null) {
        break missingId;
      }

      name = "imgLastCommentsForVisits";
      ImageView imgLastCommentsForVisits = rootView.findViewById(R.id.img_last_comments_for_visits);
      if (imgLastCommentsForVisits == null) {
        break missingId;
      }

      name = "imgPostImage";
      ImageView imgPostImage = rootView.findViewById(R.id.img_post_image);
      if (imgPostImage == null) {
        break missingId;
      }

      name = "imgStatusReport";
      ImageView imgStatusReport = rootView.findViewById(R.id.img_status_report);
      if (imgStatusReport == null) {
        break missingId;
      }

      name = "llDoctorHeader";
      LinearLayout llDoctorHeader = rootView.findViewById(R.id.ll_doctor_header);
      if (llDoctorHeader == null) {
        break missingId;
      }

      name = "navigation";
      BottomNavigationView navigation = rootView.findViewById(R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      name = "pbLoading";
      AVLoadingIndicatorView pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      name = "pieChartMain";
      PieChart pieChartMain = rootView.findViewById(R.id.pie_chart_main);
      if (pieChartMain == null) {
        break missingId;
      }

      name = "rbDoctorRate";
      RatingBar rbDoctorRate = rootView.findViewById(R.id.rb_doctor_rate);
      if (rbDoctorRate == null) {
        break missingId;
      }

      name = "recVCommentsForVisit";
      RecyclerView recVCommentsForVisit = rootView.findViewById(R.id.rec_v_comments_for_visit);
      if (recVCommentsForVisit == null) {
        break missingId;
      }

      name = "recVLearning";
      RecyclerView recVLearning = rootView.findViewById(R.id.rec_v_learning);
      if (recVLearning == null) {
        break missingId;
      }

      name = "recVOnlineDoctor";
      RecyclerView recVOnlineDoctor = rootView.findViewById(R.id.rec_v_online_doctor);
      if (recVOnlineDoctor == null) {
        break missingId;
      }

      name = "recVWalletHistory";
      RecyclerView recVWalletHistory = rootView.findViewById(R.id.rec_v_wallet_history);
      if (recVWalletHistory == null) {
        break missingId;
      }

      name = "rvCommentsForVisit";
      RelativeLayout rvCommentsForVisit = rootView.findViewById(R.id.rv_comments_for_visit);
      if (rvCommentsForVisit == null) {
        break missingId;
      }

      name = "rvLearning";
      RelativeLayout rvLearning = rootView.findViewById(R.id.rv_learning);
      if (rvLearning == null) {
        break missingId;
      }

      name = "rvOnlineDoctor";
      RelativeLayout rvOnlineDoctor = rootView.findViewById(R.id.rv_online_doctor);
      if (rvOnlineDoctor == null) {
        break missingId;
      }

      name = "rvProfile";
      RelativeLayout rvProfile = rootView.findViewById(R.id.rv_profile);
      if (rvProfile == null) {
        break missingId;
      }

      name = "rvStatusReport";
      RelativeLayout rvStatusReport = rootView.findViewById(R.id.rv_status_report);
      if (rvStatusReport == null) {
        break missingId;
      }

      name = "rvWallet";
      RelativeLayout rvWallet = rootView.findViewById(R.id.rv_wallet);
      if (rvWallet == null) {
        break missingId;
      }

      name = "svDoctor";
      ScrollView svDoctor = rootView.findViewById(R.id.sv_doctor);
      if (svDoctor == null) {
        break missingId;
      }

      name = "textView8";
      // The ID here is written in camel case, the same as the field name, unlike the converted
      // snake_case IDs around it.
      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        break missingId;
      }

      name = "textView8654";
      TextView textView8654 = rootView.findViewById(R.id.textView8654);
      if (textView8654 == null) {
        break missingId;
      }

      name = "txtChangeProfile";
      TextView txtChangeProfile = rootView.findViewById(R.id.txt_change_profile);
      if (txtChangeProfile == null) {
        break missingId;
      }

      name = "txtDoctorDegree";
      TextView txtDoctorDegree = rootView.findViewById(R.id.txt_doctor_degree);
      if (txtDoctorDegree == null) {
        break missingId;
      }

      name = "txtDoctorDsc";
      TextView txtDoctorDsc = rootView.findViewById(R.id.txt_doctor_dsc);
      if (txtDoctorDsc == null) {
        break missingId;
      }

      name = "txtDoctorName";
      TextView txtDoctorName = rootView.findViewById(R.id.txt_doctor_name);
      if (txtDoctorName == null) {
        break missingId;
      }

      name = "txtFollowerCount";
      TextView txtFollowerCount = rootView.findViewById(R.id.txt_follower_count);
      if (txtFollowerCount == null) {
        break missingId;
      }

      name = "txtLastCommentsForVisits";
      TextView txtLastCommentsForVisits = rootView.findViewById(R.id.txt_last_comments_for_visits);
      if (txtLastCommentsForVisits == null) {
        break missingId;
      }

      name = "txtNezamPezeshkiCode";
      TextView txtNezamPezeshkiCode = rootView.findViewById(R.id.txt_nezam_pezeshki_code);
      if (txtNezamPezeshkiCode == null) {
        break missingId;
      }

      name = "txtNoMoneyYet";
      TextView txtNoMoneyYet = rootView.findViewById(R.id.txt_no_money_yet);
      if (txtNoMoneyYet == null) {
        break missingId;
      }

      name = "txtNoPostYet";
      TextView txtNoPostYet = rootView.findViewById(R.id.txt_no_post_yet);
      if (txtNoPostYet == null) {
        break missingId;
      }

      name = "txtNoVisitYet";
      TextView txtNoVisitYet = rootView.findViewById(R.id.txt_no_visit_yet);
      if (txtNoVisitYet == null) {
        break missingId;
      }

      name = "txtPostCount";
      TextView txtPostCount = rootView.findViewById(R.id.txt_post_count);
      if (txtPostCount == null) {
        break missingId;
      }

      name = "txtSpeciality";
      TextView txtSpeciality = rootView.findViewById(R.id.txt_speciality);
      if (txtSpeciality == null) {
        break missingId;
      }

      name = "txtStatusReport";
      TextView txtStatusReport = rootView.findViewById(R.id.txt_status_report);
      if (txtStatusReport == null) {
        break missingId;
      }

      name = "txtTebAzDorCode";
      TextView txtTebAzDorCode = rootView.findViewById(R.id.txt_teb_az_dor_code);
      if (txtTebAzDorCode == null) {
        break missingId;
      }

      // Last lookup. Binding one more view means adding a matching field, constructor parameter,
      // lookup here and constructor argument below, all in the same order.
      name = "txtVisitType";
      TextView txtVisitType = rootView.findViewById(R.id.txt_visit_type);
      if (txtVisitType == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeds, and it raises ClassCastException
      // rather than the NullPointerException below if the root is not a RelativeLayout.
      return new ContentActivityMainDoctorBinding((RelativeLayout) rootView, btnSendPost,
          btnShowNewPostDialog, cvNewPost, divider, divider2, edtPostText, imgChangeProfile,
          imgDoctorPic, imgLastCommentsForVisits, imgPostImage, imgStatusReport, llDoctorHeader,
          navigation, pbLoading, pieChartMain, rbDoctorRate, recVCommentsForVisit, recVLearning,
          recVOnlineDoctor, recVWalletHistory, rvCommentsForVisit, rvLearning, rvOnlineDoctor,
          rvProfile, rvStatusReport, rvWallet, svDoctor, textView8, textView8654, txtChangeProfile,
          txtDoctorDegree, txtDoctorDsc, txtDoctorName, txtFollowerCount, txtLastCommentsForVisits,
          txtNezamPezeshkiCode, txtNoMoneyYet, txtNoPostYet, txtNoVisitYet, txtPostCount,
          txtSpeciality, txtStatusReport, txtTebAzDorCode, txtVisitType);
    }
    // Reached only through break missingId. The message carries the field name, not the resource
    // ID, so a missing rv_wallet is reported as rvWallet.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

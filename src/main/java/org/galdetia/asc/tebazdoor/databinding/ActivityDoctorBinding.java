/*
 * Binds the doctor profile layout to typed fields: buttons, a zoomable picture, a rating bar, a
 * pie chart, two RecyclerViews, a loading indicator and many text labels. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up thirty-six children by
 * ID in field order and stops at the first one missing. The resulting holder is immutable: each
 * field is final, set once in the private constructor, and none is null.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

import ozaydin.serkan.com.image_zoom_view.ImageViewZoom;

public final class ActivityDoctorBinding implements ViewBinding {
  /**
   * Holds the exact object passed to bind, cast to RelativeLayout, and is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Listeners are not set here, so whoever owns the binding must attach any click handling to
   * these three buttons.
   */
  @NonNull
  public final Button btnCallDoctor;

  @NonNull
  public final Button btnFave;

  @NonNull
  public final Button btnFollow;

  /**
   * The dividers are bound as the base View type, so any widget at these IDs passes the lookup and
   * none can fail on a type mismatch.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider30;

  /**
   * Typed as the image_zoom_view library's ImageViewZoom, so the layout must use that class at
   * img_doctor_pic, since a plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final ImageViewZoom imgDoctorPic;

  @NonNull
  public final ImageView imgLastCommentsForVisits;

  @NonNull
  public final ImageView imgLastPosts;

  @NonNull
  public final ImageView imgStatusReport;

  @NonNull
  public final LinearLayout llDoctorHeader;

  /**
   * Loading indicator from the AVLoadingIndicatorView library, under the same pb_loading ID the
   * other screens' bindings use.
   */
  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  /**
   * MPAndroidChart pie chart; bind only finds it, so data and styling are left to the caller.
   */
  @NonNull
  public final PieChart pieChartMain;

  @NonNull
  public final RatingBar rbDoctorRate;

  /**
   * Both RecyclerViews come back without adapters or layout managers and show no items until the
   * caller configures them.
   */
  @NonNull
  public final RecyclerView recVCommentsForVisit;

  @NonNull
  public final RecyclerView recVPosts;

  /**
   * These RelativeLayouts use the rv prefix, distinct from the recV RecyclerView fields above
   * despite the similar names.
   */
  @NonNull
  public final RelativeLayout rvCommentsForVisit;

  @NonNull
  public final RelativeLayout rvPosts;

  @NonNull
  public final RelativeLayout rvStatusReport;

  /**
   * Cannot be the root view: bind requires the root to be a RelativeLayout, and a ScrollView is
   * not one.
   */
  @NonNull
  public final ScrollView svDoctor;

  /**
   * Named exactly as its layout ID; like every field here it is required, so removing either of
   * these labels from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView8654;

  /**
   * bind checks only presence and type, so these labels show the layout's own text until the
   * caller sets it.
   */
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
  public final TextView txtLastPosts;

  @NonNull
  public final TextView txtNezamPezeshkiCode;

  @NonNull
  public final TextView txtPostCount;

  @NonNull
  public final TextView txtReportThisDoctor;

  @NonNull
  public final TextView txtSpeciality;

  @NonNull
  public final TextView txtStatusReport;

  @NonNull
  public final TextView txtTebAzDorCode;

  @NonNull
  public final TextView txtVisitType;

  /**
   * Takes thirty-seven views, the root and then the thirty-six children in field order; bind
   * passes them by position, so reordering parameters without matching the call would silently
   * swap same-typed views such as two TextViews.
   */
  private ActivityDoctorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCallDoctor,
      @NonNull Button btnFave, @NonNull Button btnFollow, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider30,
      @NonNull ImageViewZoom imgDoctorPic, @NonNull ImageView imgLastCommentsForVisits,
      @NonNull ImageView imgLastPosts, @NonNull ImageView imgStatusReport,
      @NonNull LinearLayout llDoctorHeader, @NonNull AVLoadingIndicatorView pbLoading,
      @NonNull PieChart pieChartMain, @NonNull RatingBar rbDoctorRate,
      @NonNull RecyclerView recVCommentsForVisit, @NonNull RecyclerView recVPosts,
      @NonNull RelativeLayout rvCommentsForVisit, @NonNull RelativeLayout rvPosts,
      @NonNull RelativeLayout rvStatusReport, @NonNull ScrollView svDoctor,
      @NonNull TextView textView8, @NonNull TextView textView8654, @NonNull TextView txtDoctorDegree,
      @NonNull TextView txtDoctorDsc, @NonNull TextView txtDoctorName,
      @NonNull TextView txtFollowerCount, @NonNull TextView txtLastCommentsForVisits,
      @NonNull TextView txtLastPosts, @NonNull TextView txtNezamPezeshkiCode,
      @NonNull TextView txtPostCount, @NonNull TextView txtReportThisDoctor,
      @NonNull TextView txtSpeciality, @NonNull TextView txtStatusReport,
      @NonNull TextView txtTebAzDorCode, @NonNull TextView txtVisitType) {
    this.rootView = rootView;
    this.btnCallDoctor = btnCallDoctor;
    this.btnFave = btnFave;
    this.btnFollow = btnFollow;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider30 = divider30;
    this.imgDoctorPic = imgDoctorPic;
    this.imgLastCommentsForVisits = imgLastCommentsForVisits;
    this.imgLastPosts = imgLastPosts;
    this.imgStatusReport = imgStatusReport;
    this.llDoctorHeader = llDoctorHeader;
    this.pbLoading = pbLoading;
    this.pieChartMain = pieChartMain;
    this.rbDoctorRate = rbDoctorRate;
    this.recVCommentsForVisit = recVCommentsForVisit;
    this.recVPosts = recVPosts;
    this.rvCommentsForVisit = rvCommentsForVisit;
    this.rvPosts = rvPosts;
    this.rvStatusReport = rvStatusReport;
    this.svDoctor = svDoctor;
    this.textView8 = textView8;
    this.textView8654 = textView8654;
    this.txtDoctorDegree = txtDoctorDegree;
    this.txtDoctorDsc = txtDoctorDsc;
    this.txtDoctorName = txtDoctorName;
    this.txtFollowerCount = txtFollowerCount;
    this.txtLastCommentsForVisits = txtLastCommentsForVisits;
    this.txtLastPosts = txtLastPosts;
    this.txtNezamPezeshkiCode = txtNezamPezeshkiCode;
    this.txtPostCount = txtPostCount;
    this.txtReportThisDoctor = txtReportThisDoctor;
    this.txtSpeciality = txtSpeciality;
    this.txtStatusReport = txtStatusReport;
    this.txtTebAzDorCode = txtTebAzDorCode;
    this.txtVisitType = txtVisitType;
  }

  /**
   * Narrows the return type from View to RelativeLayout while still satisfying
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root itself; with true it would
    // return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.activity_doctor, parent, false);
    // Attachment happens only after inflation, and a true flag with a null parent ends in
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, as long as its tree holds every ID below and its root is
   * a RelativeLayout.
   */
  @NonNull
  public static ActivityDoctorBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // A lookup that returns null records the field name and breaks out to the throw, so only the
    // first missing view is reported: with both btn_fave and txt_speciality absent, the message
    // names btnFave alone.
    missingId: {
      id = R.id.btn_call_doctor;
      // findViewById is generic, so a non-Button view at this ID throws ClassCastException on
      // assignment instead of being treated as missing.
      Button btnCallDoctor = rootView.findViewById(id);
      if (btnCallDoctor == null) {
        missingView = "btnCallDoctor";
        break missingId;
      }

      id = R.id.btn_fave;
      Button btnFave = rootView.findViewById(id);
      if (btnFave == null) {
        missingView = "btnFave";
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        missingView = "btnFollow";
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingView = "divider";
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        missingView = "divider2";
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        missingView = "divider3";
        break missingId;
      }

      id = R.id.divider30;
      View divider30 = rootView.findViewById(id);
      if (divider30 == null) {
        missingView = "divider30";
        break missingId;
      }

      id = R.id.img_doctor_pic;
      // The same generic lookup applies: the layout must provide an ImageViewZoom, or a subclass
      // of it, at this ID.
      ImageViewZoom imgDoctorPic = rootView.findViewById(id);
      if (imgDoctorPic == null) {
        missingView = "imgDoctorPic";
        break missingId;
      }

      id = R.id.img_last_comments_for_visits;
      ImageView imgLastCommentsForVisits = rootView.findViewById(id);
      if (imgLastCommentsForVisits == null) {
        missingView = "imgLastCommentsForVisits";
        break missingId;
      }

      id = R.id.img_last_posts;
      ImageView imgLastPosts = rootView.findViewById(id);
      if (imgLastPosts == null) {
        missingView = "imgLastPosts";
        break missingId;
      }

      id = R.id.img_status_report;
      ImageView imgStatusReport = rootView.findViewById(id);
      if (imgStatusReport == null) {
        missingView = "imgStatusReport";
        break missingId;
      }

      id = R.id.ll_doctor_header;
      LinearLayout llDoctorHeader = rootView.findViewById(id);
      if (llDoctorHeader == null) {
        missingView = "llDoctorHeader";
        break missingId;
      }

      id = R.id.pb_loading;
      AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        missingView = "pbLoading";
        break missingId;
      }

      id = R.id.pie_chart_main;
      PieChart pieChartMain = rootView.findViewById(id);
      if (pieChartMain == null) {
        missingView = "pieChartMain";
        break missingId;
      }

      id = R.id.rb_doctor_rate;
      RatingBar rbDoctorRate = rootView.findViewById(id);
      if (rbDoctorRate == null) {
        missingView = "rbDoctorRate";
        break missingId;
      }

      // rec_v_comments_for_visit and rv_comments_for_visit differ only in prefix and map to
      // different field types, so swapping them in the layout would fail the cast.
      id = R.id.rec_v_comments_for_visit;
      RecyclerView recVCommentsForVisit = rootView.findViewById(id);
      if (recVCommentsForVisit == null) {
        missingView = "recVCommentsForVisit";
        break missingId;
      }

      id = R.id.rec_v_posts;
      RecyclerView recVPosts = rootView.findViewById(id);
      if (recVPosts == null) {
        missingView = "recVPosts";
        break missingId;
      }

      id = R.id.rv_comments_for_visit;
      RelativeLayout rvCommentsForVisit = rootView.findViewById(id);
      if (rvCommentsForVisit == null) {
        missingView = "rvCommentsForVisit";
        break missingId;
      }

      id = R.id.rv_posts;
      RelativeLayout rvPosts = rootView.findViewById(id);
      if (rvPosts == null) {
        missingView = "rvPosts";
        break missingId;
      }

      id = R.id.rv_status_report;
      RelativeLayout rvStatusReport = rootView.findViewById(id);
      if (rvStatusReport == null) {
        missingView = "rvStatusReport";
        break missingId;
      }

      id = R.id.sv_doctor;
      ScrollView svDoctor = rootView.findViewById(id);
      if (svDoctor == null) {
        missingView = "svDoctor";
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        missingView = "textView8";
        break missingId;
      }

      id = R.id.textView8654;
      TextView textView8654 = rootView.findViewById(id);
      if (textView8654 == null) {
        missingView = "textView8654";
        break missingId;
      }

      id = R.id.txt_doctor_degree;
      TextView txtDoctorDegree = rootView.findViewById(id);
      if (txtDoctorDegree == null) {
        missingView = "txtDoctorDegree";
        break missingId;
      }

      id = R.id.txt_doctor_dsc;
      TextView txtDoctorDsc = rootView.findViewById(id);
      if (txtDoctorDsc == null) {
        missingView = "txtDoctorDsc";
        break missingId;
      }

      id = R.id.txt_doctor_name;
      TextView txtDoctorName = rootView.findViewById(id);
      if (txtDoctorName == null) {
        missingView = "txtDoctorName";
        break missingId;
      }

      id = R.id.txt_follower_count;
      TextView txtFollowerCount = rootView.findViewById(id);
      if (txtFollowerCount == null) {
        missingView = "txtFollowerCount";
        break missingId;
      }

      id = R.id.txt_last_comments_for_visits;
      TextView txtLastCommentsForVisits = rootView.findViewById(id);
      if (txtLastCommentsForVisits == null) {
        missingView = "txtLastCommentsForVisits";
        break missingId;
      }

      id = R.id.txt_last_posts;
      TextView txtLastPosts = rootView.findViewById(id);
      if (txtLastPosts == null) {
        missingView = "txtLastPosts";
        break missingId;
      }

      id = R.id.txt_nezam_pezeshki_code;
      TextView txtNezamPezeshkiCode = rootView.findViewById(id);
      if (txtNezamPezeshkiCode == null) {
        missingView = "txtNezamPezeshkiCode";
        break missingId;
      }

      id = R.id.txt_post_count;
      TextView txtPostCount = rootView.findViewById(id);
      if (txtPostCount == null) {
        missingView = "txtPostCount";
        break missingId;
      }

      id = R.id.txt_report_this_doctor;
      TextView txtReportThisDoctor = rootView.findViewById(id);
      if (txtReportThisDoctor == null) {
        missingView = "txtReportThisDoctor";
        break missingId;
      }

      id = R.id.txt_speciality;
      TextView txtSpeciality = rootView.findViewById(id);
      if (txtSpeciality == null) {
        missingView = "txtSpeciality";
        break missingId;
      }

      id = R.id.txt_status_report;
      TextView txtStatusReport = rootView.findViewById(id);
      if (txtStatusReport == null) {
        missingView = "txtStatusReport";
        break missingId;
      }

      id = R.id.txt_teb_az_dor_code;
      TextView txtTebAzDorCode = rootView.findViewById(id);
      if (txtTebAzDorCode == null) {
        missingView = "txtTebAzDorCode";
        break missingId;
      }

      // Last lookup; once it succeeds every local is non-null and construction can go ahead.
      id = R.id.txt_visit_type;
      TextView txtVisitType = rootView.findViewById(id);
      if (txtVisitType == null) {
        missingView = "txtVisitType";
        break missingId;
      }

      // Builds the holder from the thirty-six found views plus the root cast to RelativeLayout,
      // which throws ClassCastException if the layout's top element is another type.
      return new ActivityDoctorBinding((RelativeLayout) rootView, btnCallDoctor, btnFave,
          btnFollow, divider, divider2, divider3, divider30, imgDoctorPic, imgLastCommentsForVisits,
          imgLastPosts, imgStatusReport, llDoctorHeader, pbLoading, pieChartMain, rbDoctorRate,
          recVCommentsForVisit, recVPosts, rvCommentsForVisit, rvPosts, rvStatusReport, svDoctor,
          textView8, textView8654, txtDoctorDegree, txtDoctorDsc, txtDoctorName, txtFollowerCount,
          txtLastCommentsForVisits, txtLastPosts, txtNezamPezeshkiCode, txtPostCount,
          txtReportThisDoctor, txtSpeciality, txtStatusReport, txtTebAzDorCode, txtVisitType);
    }
    // Reached only through a break; the message carries the field name, not the resource name, so
    // it reports btnCallDoctor rather than btn_call_doctor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}

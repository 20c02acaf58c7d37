/*
 * Wraps the R.layout.activity_post_responses tree under a RelativeLayout root and keeps five of
 * its views as typed fields: the send button, text input, the layout around them, loading
 * indicator and list. inflate leads to bind, which leads to the private constructor. bind either
 * fills every field or throws with the name of the first view it cannot find.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

public final class ActivityPostResponsesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtDsc;

  @NonNull
  public final LinearLayout llNewComment;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  /**
   * The RecyclerView reference only. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView recVCommentList;

  private ActivityPostResponsesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edtDsc, @NonNull LinearLayout llNewComment,
      @NonNull AVLoadingIndicatorView pbLoading, @NonNull RecyclerView recVCommentList) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtDsc = edtDsc;
    this.llNewComment = llNewComment;
    this.pbLoading = pbLoading;
    this.recVCommentList = recVCommentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent serves only for building layout params, since attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_post_responses, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostResponsesBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingId;
    // Each step records id and field name before searching, so a break leaves missingId pointing
    // at the failed view. Reaching the end returns the binding instead.
    missingId: {
      id = R.id.btn_send;
      missingId = "btnSend";
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_dsc;
      missingId = "edtDsc";
      EditText edtDsc = rootView.findViewById(id);
      if (edtDsc == null) {
        break missingId;
      }

      id = R.id.ll_new_comment;
      missingId = "llNewComment";
      LinearLayout llNewComment = rootView.findViewById(id);
      if (llNewComment == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      missingId = "pbLoading";
      AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rec_v_comment_list;
      missingId = "recVCommentList";
      RecyclerView recVCommentList = rootView.findViewById(id);
      if (recVCommentList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root element and throws ClassCastException otherwise.
      return new ActivityPostResponsesBinding((RelativeLayout) rootView, btnSend, edtDsc,
          llNewComment, pbLoading, recVCommentList);
    }
    // Only reached by a break. For example, if R.id.rec_v_comment_list is absent, the first four
    // lookups succeed and the message ends with "recVCommentList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

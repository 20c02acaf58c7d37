/*
 * Binds the call screen layout to typed fields so callers reach its buttons and status texts
 * without repeated lookups. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind finds each required child by ID in a fixed order and throws, naming the first
 * one absent. A returned binding is immutable and none of its fields is null.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * Root view given to bind and returned by getRoot; bind casts it to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityCall;

  @NonNull
  public final ImageButton btnAccept;

  @NonNull
  public final ImageButton btnDocument;

  @NonNull
  public final ImageButton btnHangup;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final ImageButton btnPatient;

  @NonNull
  public final ImageButton btnReject;

  @NonNull
  public final ImageButton btnSpeaker;

  @NonNull
  public final TextView txtCallStatus;

  @NonNull
  public final TextView txtCallerUsername;

  @NonNull
  public final TextView txtMediaState;

  @NonNull
  public final TextView txtMessagingState;

  /**
   * Private so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityCallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityCall,
      @NonNull ImageButton btnAccept, @NonNull ImageButton btnDocument,
      @NonNull ImageButton btnHangup, @NonNull ImageButton btnMute,
      @NonNull ImageButton btnPatient, @NonNull ImageButton btnReject,
      @NonNull ImageButton btnSpeaker, @NonNull TextView txtCallStatus,
      @NonNull TextView txtCallerUsername, @NonNull TextView txtMediaState,
      @NonNull TextView txtMessagingState) {
    this.rootView = rootView;
    this.activityCall = activityCall;
    this.btnAccept = btnAccept;
    this.btnDocument = btnDocument;
    this.btnHangup = btnHangup;
    this.btnMute = btnMute;
    this.btnPatient = btnPatient;
    this.btnReject = btnReject;
    this.btnSpeaker = btnSpeaker;
    this.txtCallStatus = txtCallStatus;
    this.txtCallerUsername = txtCallerUsername;
    this.txtMediaState = txtMediaState;
    this.txtMessagingState = txtMessagingState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false still lets the inflater use parent to build the root's layout parameters, and
    // it returns the inflated root itself, whereas true would return parent and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    // Passing true with a null parent fails on this call, so callers that want attachment must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view whose tree holds all twelve IDs below; findViewById also checks the
   * root itself, so activityCall may be the root when the root carries that ID.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Each failed lookup records its field name and breaks to the throw, so later lookups are
    // skipped: with both btn_mute and txt_call_status absent, the message names btnMute only.
    missingId: {
      id = R.id.activity_call;
      LinearLayout activityCall = rootView.findViewById(id);
      if (activityCall == null) {
        missingView = "activityCall";
        break missingId;
      }

      id = R.id.btn_accept;
      ImageButton btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        missingView = "btnAccept";
        break missingId;
      }

      id = R.id.btn_document;
      ImageButton btnDocument = rootView.findViewById(id);
      if (btnDocument == null) {
        missingView = "btnDocument";
        break missingId;
      }

      id = R.id.btn_hangup;
      ImageButton btnHangup = rootView.findViewById(id);
      if (btnHangup == null) {
        missingView = "btnHangup";
        break missingId;
      }

      id = R.id.btn_mute;
      ImageButton btnMute = rootView.findViewById(id);
      if (btnMute == null) {
        missingView = "btnMute";
        break missingId;
      }

      id = R.id.btn_patient;
      ImageButton btnPatient = rootView.findViewById(id);
      if (btnPatient == null) {
        missingView = "btnPatient";
        break missingId;
      }

      id = R.id.btn_reject;
      ImageButton btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        missingView = "btnReject";
        break missingId;
      }

      id = R.id.btn_speaker;
      ImageButton btnSpeaker = rootView.findViewById(id);
      if (btnSpeaker == null) {
        missingView = "btnSpeaker";
        break missingId;
      }

      id = R.id.txt_call_status;
      TextView txtCallStatus = rootView.findViewById(id);
      if (txtCallStatus == null) {
        missingView = "txtCallStatus";
        break missingId;
      }

      id = R.id.txt_caller_username;
      TextView txtCallerUsername = rootView.findViewById(id);
      if (txtCallerUsername == null) {
        missingView = "txtCallerUsername";
        break missingId;
      }

      id = R.id.txt_media_state;
      TextView txtMediaState = rootView.findViewById(id);
      if (txtMediaState == null) {
        missingView = "txtMediaState";
        break missingId;
      }

      id = R.id.txt_messaging_state;
      TextView txtMessagingState = rootView.findViewById(id);
      if (txtMessagingState == null) {
        missingView = "txtMessagingState";
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's top element to be
      // a LinearLayout.
      return new ActivityCallBinding((LinearLayout) rootView, activityCall, btnAccept, btnDocument,
          btnHangup, btnMute, btnPatient, btnReject, btnSpeaker, txtCallStatus, txtCallerUsername,
          txtMediaState, txtMessagingState);
    }
    // A missing view raises NullPointerException instead of yielding null, so callers never hold a
    // binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}

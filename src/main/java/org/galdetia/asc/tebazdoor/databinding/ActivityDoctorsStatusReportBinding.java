/*
 * Binds the status report screen, a RelativeLayout root with one loading indicator, to a single
 * field looked up once when the object is built. inflate builds the view tree and hands it to
 * bind, which throws with the view's name if the indicator id is not found.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import org.galdetia.asc.tebazdoor.R;

@SuppressWarnings("unused")
public final class ActivityDoctorsStatusReportBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView pbLoading;

    private ActivityDoctorsStatusReportBinding(@NonNull RelativeLayout rootView,
            @NonNull AVLoadingIndicatorView pbLoading) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoctorsStatusReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoctorsStatusReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView gives the same attached result, but
        // attaching this way requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_doctors_status_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoctorsStatusReportBinding bind(@NonNull View rootView) {
        int id;
        String idName;
        // With only one required view, the labeled block exits to the throw only when pb_loading
        // is absent, and the message then ends in pbLoading.
        missingId: {
            id = R.id.pb_loading;
            idName = "pbLoading";
            AVLoadingIndicatorView pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; bind does not check this before casting.
            return new ActivityDoctorsStatusReportBinding((RelativeLayout) rootView, pbLoading);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}

/*
 * Binds the prescription_item layout, giving typed access to its card, its inner layout and three
 * text views: txtDate, txtType and txtUsrl. inflate builds the tree and delegates to bind. bind
 * checks the five children in declaration order and throws on the first one that is missing, so a
 * returned object always has every field set.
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

public final class PrescriptionItemBinding implements ViewBinding {
    /**
     * Root view of the layout; getRoot returns it and bind searches it for all five children.
     */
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
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private PrescriptionItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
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
    public static PrescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately through addView, so parent can still shape the root's
        // layout params when the caller does not attach. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.prescription_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrescriptionItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each check records the ID and field name before its lookup, so a break carries the name
        // of the absent view to the throw below.
        missingId: {
            id = R.id.cvProject;
            missingId = "cvProject";
            CardView cvProject = rootView.findViewById(id);
            if (cvProject == null) {
                break missingId;
            }

            id = R.id.layout;
            missingId = "layout";
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.txt_date;
            missingId = "txtDate";
            TextView txtDate = rootView.findViewById(id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_type;
            missingId = "txtType";
            TextView txtType = rootView.findViewById(id);
            if (txtType == null) {
                break missingId;
            }

            id = R.id.txt_usrl;
            missingId = "txtUsrl";
            TextView txtUsrl = rootView.findViewById(id);
            if (txtUsrl == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root itself is a LinearLayout.
            return new PrescriptionItemBinding((LinearLayout) rootView, cvProject, layout, txtDate,
                    txtType, txtUsrl);
        }
        // Example: a tree that lacks txt_type passes the cvProject, layout and txtDate checks,
        // then throws "Missing required view with ID: txtType".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

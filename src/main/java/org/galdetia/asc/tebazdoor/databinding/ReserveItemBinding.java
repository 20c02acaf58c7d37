/*
 * Binds the reserve_item layout, giving typed access to its card, its inner layout and the
 * txtCustomer, txtDate and txtDoctor text views. inflate creates the tree and passes the root to
 * bind. bind looks up the five children in order and builds the object only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first one that is missing.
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

public final class ReserveItemBinding implements ViewBinding {
    /**
     * Root view; getRoot returns it, and bind searches it for every child field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvProject;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView txtCustomer;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDoctor;

    /**
     * Private, so bind is the only way to obtain an instance, and it checks every argument for
     * null before calling here.
     */
    private ReserveItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
            @NonNull LinearLayout layout, @NonNull TextView txtCustomer, @NonNull TextView txtDate,
            @NonNull TextView txtDoctor) {
        this.rootView = rootView;
        this.cvProject = cvProject;
        this.layout = layout;
        this.txtCustomer = txtCustomer;
        this.txtDate = txtDate;
        this.txtDoctor = txtDoctor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReserveItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReserveItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given, and attaches afterwards only
        // when requested. parent must be non-null in that case, or addView throws.
        View root = inflater.inflate(R.layout.reserve_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReserveItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Labelled block: a null lookup breaks out to the throw with id and missingId already
        // naming that view, and only the final return leaves without an exception.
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

            id = R.id.txt_customer;
            missingId = "txtCustomer";
            TextView txtCustomer = rootView.findViewById(id);
            if (txtCustomer == null) {
                break missingId;
            }

            id = R.id.txt_date;
            missingId = "txtDate";
            TextView txtDate = rootView.findViewById(id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_doctor;
            missingId = "txtDoctor";
            TextView txtDoctor = rootView.findViewById(id);
            if (txtDoctor == null) {
                break missingId;
            }

            // The root passed to bind must itself be a LinearLayout; any other type throws
            // ClassCastException here.
            return new ReserveItemBinding((LinearLayout) rootView, cvProject, layout, txtCustomer,
                    txtDate, txtDoctor);
        }
        // Example: if txt_doctor is absent but the four earlier views exist, the message is
        // "Missing required view with ID: txtDoctor", using the field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

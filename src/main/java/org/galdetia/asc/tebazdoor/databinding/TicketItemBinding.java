/*
 * Binds the ticket_item layout, giving typed access to its card, five LinearLayouts and four text
 * views for create date, state, title and update date. inflate creates the view tree and passes
 * its root to bind. bind looks up the ten children in declaration order and builds the object only
 * when all of them are present. The first absent child ends the search with a NullPointerException
 * that names its field, so callers never receive a binding with a field left unset.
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

public final class TicketItemBinding implements ViewBinding {
    /**
     * Root view of the item; getRoot returns it, and bind finds every public field by searching
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvProject;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout llCreateDate;

    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llUpdateDate;

    @NonNull
    public final TextView txtCreateDate;

    @NonNull
    public final TextView txtState;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtUpdateDate;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private TicketItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
            @NonNull LinearLayout layout, @NonNull LinearLayout llCreateDate,
            @NonNull LinearLayout llState, @NonNull LinearLayout llTitle,
            @NonNull LinearLayout llUpdateDate, @NonNull TextView txtCreateDate,
            @NonNull TextView txtState, @NonNull TextView txtTitle,
            @NonNull TextView txtUpdateDate) {
        this.rootView = rootView;
        this.cvProject = cvProject;
        this.layout = layout;
        this.llCreateDate = llCreateDate;
        this.llState = llState;
        this.llTitle = llTitle;
        this.llUpdateDate = llUpdateDate;
        this.txtCreateDate = txtCreateDate;
        this.txtState = txtState;
        this.txtTitle = txtTitle;
        this.txtUpdateDate = txtUpdateDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params for the root and it is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params derived from
        // parent, and attachment is left to the explicit addView. A true attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.ticket_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are looked up on the root itself, so the binding does not depend on whether the
        // root was attached.
        return bind(root);
    }

    @NonNull
    public static TicketItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each step sets id and missingId before its lookup and breaks on null, which sends the
        // name of the failing view to the throw; only a full pass reaches the return.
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

            id = R.id.ll_create_date;
            missingId = "llCreateDate";
            LinearLayout llCreateDate = rootView.findViewById(id);
            if (llCreateDate == null) {
                break missingId;
            }

            id = R.id.ll_state;
            missingId = "llState";
            LinearLayout llState = rootView.findViewById(id);
            if (llState == null) {
                break missingId;
            }

            id = R.id.ll_title;
            missingId = "llTitle";
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.ll_update_date;
            missingId = "llUpdateDate";
            LinearLayout llUpdateDate = rootView.findViewById(id);
            if (llUpdateDate == null) {
                break missingId;
            }

            id = R.id.txt_create_date;
            missingId = "txtCreateDate";
            TextView txtCreateDate = rootView.findViewById(id);
            if (txtCreateDate == null) {
                break missingId;
            }

            id = R.id.txt_state;
            missingId = "txtState";
            TextView txtState = rootView.findViewById(id);
            if (txtState == null) {
                break missingId;
            }

            id = R.id.txt_title;
            missingId = "txtTitle";
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_update_date;
            missingId = "txtUpdateDate";
            TextView txtUpdateDate = rootView.findViewById(id);
            if (txtUpdateDate == null) {
                break missingId;
            }

            // All ten children were found at this point, but the root itself must be a
            // LinearLayout or this cast throws ClassCastException.
            return new TicketItemBinding((LinearLayout) rootView, cvProject, layout, llCreateDate,
                    llState, llTitle, llUpdateDate, txtCreateDate, txtState, txtTitle,
                    txtUpdateDate);
        }
        // Example: if ll_state is missing while cvProject, layout and llCreateDate exist, the
        // search stops at the fourth check and throws "Missing required view with ID: llState".
        // Later views such as txtTitle are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

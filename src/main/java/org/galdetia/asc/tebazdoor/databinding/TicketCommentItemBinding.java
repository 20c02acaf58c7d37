/*
 * Binds the ticket_comment_item layout, exposing its card, three LinearLayouts, two Space widgets
 * and three text views as typed final fields. inflate builds the tree and delegates to bind. bind
 * searches the root for the nine children in declaration order and constructs the object only when
 * every lookup succeeds. The first missing child aborts the search with a NullPointerException
 * carrying that field's name, so no instance ever has a field left unset.
 */
package org.galdetia.asc.tebazdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.galdetia.asc.tebazdoor.R;

public final class TicketCommentItemBinding implements ViewBinding {
    /**
     * Root of the item; getRoot returns it, and each public field was found by searching it.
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
    public final LinearLayout llDsc;

    /**
     * spaceMe and spaceSender must be android.widget.Space elements in the layout, or the
     * assignment in bind throws ClassCastException. Like the text views, they are required: if
     * either is absent, bind fails.
     */
    @NonNull
    public final Space spaceMe;

    @NonNull
    public final Space spaceSender;

    @NonNull
    public final TextView txtCreateDate;

    @NonNull
    public final TextView txtDsc;

    @NonNull
    public final TextView txtWriter;

    /**
     * Reachable only from bind, after all nine children have been found non-null.
     */
    private TicketCommentItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvProject,
            @NonNull LinearLayout layout, @NonNull LinearLayout llCreateDate,
            @NonNull LinearLayout llDsc, @NonNull Space spaceMe, @NonNull Space spaceSender,
            @NonNull TextView txtCreateDate, @NonNull TextView txtDsc,
            @NonNull TextView txtWriter) {
        this.rootView = rootView;
        this.cvProject = cvProject;
        this.layout = layout;
        this.llCreateDate = llCreateDate;
        this.llDsc = llDsc;
        this.spaceMe = spaceMe;
        this.spaceSender = spaceSender;
        this.txtCreateDate = txtCreateDate;
        this.txtDsc = txtDsc;
        this.txtWriter = txtWriter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root; attachment
        // happens through addView below. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.ticket_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketCommentItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Before each lookup, id and missingId are overwritten, so a break reaches the throw with
        // the values of the lookup that failed.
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

            id = R.id.ll_dsc;
            missingId = "llDsc";
            LinearLayout llDsc = rootView.findViewById(id);
            if (llDsc == null) {
                break missingId;
            }

            id = R.id.space_me;
            missingId = "spaceMe";
            // Space lookups are checked like every other view; a missing space_me stops the search
            // before space_sender is examined.
            Space spaceMe = rootView.findViewById(id);
            if (spaceMe == null) {
                break missingId;
            }

            id = R.id.space_sender;
            missingId = "spaceSender";
            Space spaceSender = rootView.findViewById(id);
            if (spaceSender == null) {
                break missingId;
            }

            id = R.id.txt_create_date;
            missingId = "txtCreateDate";
            TextView txtCreateDate = rootView.findViewById(id);
            if (txtCreateDate == null) {
                break missingId;
            }

            id = R.id.txt_dsc;
            missingId = "txtDsc";
            TextView txtDsc = rootView.findViewById(id);
            if (txtDsc == null) {
                break missingId;
            }

            id = R.id.txt_writer;
            missingId = "txtWriter";
            TextView txtWriter = rootView.findViewById(id);
            if (txtWriter == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other root type throws
            // ClassCastException here, even though every child was found.
            return new TicketCommentItemBinding((LinearLayout) rootView, cvProject, layout,
                    llCreateDate, llDsc, spaceMe, spaceSender, txtCreateDate, txtDsc, txtWriter);
        }
        // Example: a layout with everything except txt_writer passes the first eight checks, then
        // fails with "Missing required view with ID: txtWriter", which uses the field name rather
        // than the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
